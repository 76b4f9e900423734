/*
 * Gives typed access to the seventeen child views of the activity_premium_subscription_multi
 * layout. These include one card, header, price text and button for each of the monthly,
 * threemonth(s) and yearly variants, alongside shared views such as premiumbutton, priceinfo and
 * the rating bar. The inflate overloads create the tree and hand its root to bind. bind resolves
 * every view in a fixed order and either returns a complete instance or throws for the first
 * missing view. Callers read the public final fields directly, and nothing can be reassigned after
 * construction.
 */
package recipes.recipesbookkochbuch.com.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import recipes.recipesbookkochbuch.com.recipes.R;

public final class ActivityPremiumSubscriptionMultiBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout buttomlayout;

    /**
     * The three CardView fields come from the androidx cardview library rather than
     * android.widget, so that dependency must stay on the classpath.
     */
    @NonNull
    public final CardView cardviewmonthly;

    @NonNull
    public final CardView cardviewthreemonths;

    @NonNull
    public final CardView cardviewyearly;

    @NonNull
    public final LinearLayout headermonthly;

    @NonNull
    public final LinearLayout headerthreemonth;

    @NonNull
    public final LinearLayout headeryearly;

    @NonNull
    public final LinearLayout maintext;

    @NonNull
    public final MaterialButton premiumbutton;

    @NonNull
    public final MaterialButton premiumbuttonmonthly;

    @NonNull
    public final MaterialButton premiumbuttonthreemonths;

    @NonNull
    public final MaterialButton premiumbuttonyearly;

    @NonNull
    public final TextView priceinfo;

    @NonNull
    public final TextView pricemonthly;

    @NonNull
    public final TextView pricethreemonth;

    @NonNull
    public final TextView priceyearly;

    @NonNull
    public final RatingBar ratingBar;

    /**
     * The constructor takes eighteen arguments in exactly the order bind supplies them. Several
     * share a type: five LinearLayouts, four MaterialButtons and four TextViews. Swapping two of
     * the same type would still compile but would store the wrong view in a field.
     */
    private ActivityPremiumSubscriptionMultiBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout buttomlayout, @NonNull CardView cardviewmonthly,
            @NonNull CardView cardviewthreemonths, @NonNull CardView cardviewyearly,
            @NonNull LinearLayout headermonthly, @NonNull LinearLayout headerthreemonth,
            @NonNull LinearLayout headeryearly, @NonNull LinearLayout maintext,
            @NonNull MaterialButton premiumbutton, @NonNull MaterialButton premiumbuttonmonthly,
            @NonNull MaterialButton premiumbuttonthreemonths,
            @NonNull MaterialButton premiumbuttonyearly, @NonNull TextView priceinfo,
            @NonNull TextView pricemonthly, @NonNull TextView pricethreemonth,
            @NonNull TextView priceyearly, @NonNull RatingBar ratingBar) {
        this.rootView = rootView;
        this.buttomlayout = buttomlayout;
        this.cardviewmonthly = cardviewmonthly;
        this.cardviewthreemonths = cardviewthreemonths;
        this.cardviewyearly = cardviewyearly;
        this.headermonthly = headermonthly;
        this.headerthreemonth = headerthreemonth;
        this.headeryearly = headeryearly;
        this.maintext = maintext;
        this.premiumbutton = premiumbutton;
        this.premiumbuttonmonthly = premiumbuttonmonthly;
        this.premiumbuttonthreemonths = premiumbuttonthreemonths;
        this.premiumbuttonyearly = premiumbuttonyearly;
        this.priceinfo = priceinfo;
        this.pricemonthly = pricemonthly;
        this.pricethreemonth = pricethreemonth;
        this.priceyearly = priceyearly;
        this.ratingBar = ratingBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPremiumSubscriptionMultiBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the returned root is detached until the caller adds
        // it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPremiumSubscriptionMultiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The attach flag is always false here, and attaching is done by hand afterwards so that
        // bind always receives the inflated root itself. A true attachToParent with a null parent
        // fails on addView.
        View root = inflater.inflate(R.layout.activity_premium_subscription_multi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPremiumSubscriptionMultiBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block to report its ID.
        int id;
        // There are seventeen sequential lookups, each overwriting id before its search. The value
        // left in id at a break is therefore the first ID, in this order, that has no matching
        // child. If every card and header exists but pricemonthly does not, the exception names
        // pricemonthly even when views checked later are also missing.
        missingId: {
            id = R.id.buttomlayout;
            LinearLayout buttomlayout = ViewBindings.findChildViewById(rootView, id);
            if (buttomlayout == null) {
                break missingId;
            }

            id = R.id.cardviewmonthly;
            CardView cardviewmonthly = ViewBindings.findChildViewById(rootView, id);
            if (cardviewmonthly == null) {
                break missingId;
            }

            id = R.id.cardviewthreemonths;
            CardView cardviewthreemonths = ViewBindings.findChildViewById(rootView, id);
            if (cardviewthreemonths == null) {
                break missingId;
            }

            id = R.id.cardviewyearly;
            CardView cardviewyearly = ViewBindings.findChildViewById(rootView, id);
            if (cardviewyearly == null) {
                break missingId;
            }

            id = R.id.headermonthly;
            LinearLayout headermonthly = ViewBindings.findChildViewById(rootView, id);
            if (headermonthly == null) {
                break missingId;
            }

            id = R.id.headerthreemonth;
            LinearLayout headerthreemonth = ViewBindings.findChildViewById(rootView, id);
            if (headerthreemonth == null) {
                break missingId;
            }

            id = R.id.headeryearly;
            LinearLayout headeryearly = ViewBindings.findChildViewById(rootView, id);
            if (headeryearly == null) {
                break missingId;
            }

            id = R.id.maintext;
            LinearLayout maintext = ViewBindings.findChildViewById(rootView, id);
            if (maintext == null) {
                break missingId;
            }

            // premiumbutton is looked up in addition to the three per-variant buttons and is
            // required just like them.
            id = R.id.premiumbutton;
            MaterialButton premiumbutton = ViewBindings.findChildViewById(rootView, id);
            if (premiumbutton == null) {
                break missingId;
            }

            id = R.id.premiumbuttonmonthly;
            MaterialButton premiumbuttonmonthly = ViewBindings.findChildViewById(rootView, id);
            if (premiumbuttonmonthly == null) {
                break missingId;
            }

            id = R.id.premiumbuttonthreemonths;
            MaterialButton premiumbuttonthreemonths = ViewBindings.findChildViewById(rootView, id);
            if (premiumbuttonthreemonths == null) {
                break missingId;
            }

            id = R.id.premiumbuttonyearly;
            MaterialButton premiumbuttonyearly = ViewBindings.findChildViewById(rootView, id);
            if (premiumbuttonyearly == null) {
                break missingId;
            }

            id = R.id.priceinfo;
            TextView priceinfo = ViewBindings.findChildViewById(rootView, id);
            if (priceinfo == null) {
                break missingId;
            }

            id = R.id.pricemonthly;
            TextView pricemonthly = ViewBindings.findChildViewById(rootView, id);
            if (pricemonthly == null) {
                break missingId;
            }

            id = R.id.pricethreemonth;
            TextView pricethreemonth = ViewBindings.findChildViewById(rootView, id);
            if (pricethreemonth == null) {
                break missingId;
            }

            id = R.id.priceyearly;
            TextView priceyearly = ViewBindings.findChildViewById(rootView, id);
            if (priceyearly == null) {
                break missingId;
            }

            // The resource ID is rating_bar while the field is ratingBar. Renaming the ID in the
            // layout means changing this constant, or the lookup fails and bind throws.
            id = R.id.rating_bar;
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            // This point is reached only after all seventeen lookups succeeded. The cast assumes
            // the layout root is a RelativeLayout and throws ClassCastException otherwise.
            return new ActivityPremiumSubscriptionMultiBinding((RelativeLayout) rootView,
                    buttomlayout, cardviewmonthly, cardviewthreemonths, cardviewyearly,
                    headermonthly, headerthreemonth, headeryearly, maintext, premiumbutton,
                    premiumbuttonmonthly, premiumbuttonthreemonths, premiumbuttonyearly, priceinfo,
                    pricemonthly, pricethreemonth, priceyearly, ratingBar);
        }
        // Converts the ID of the first missing view into its resource name for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
