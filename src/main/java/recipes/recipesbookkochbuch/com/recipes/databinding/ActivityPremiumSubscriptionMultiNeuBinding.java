/*
 * Gives typed access to the views of the activity_premium_subscription_multi_neu layout. This
 * layout has an app bar, toolbar and scroll view around the main text, four MaterialButtons, a
 * price info text and a rating bar. The inflate overloads build the tree and pass its root to
 * bind, which resolves the eleven child views in order. bind throws on the first one it cannot
 * find and otherwise returns an instance with final fields. Unlike the other multi binding, it
 * holds no per-variant cards, headers or price texts, only the per-variant buttons.
 */
package recipes.recipesbookkochbuch.com.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import recipes.recipesbookkochbuch.com.recipes.R;

public final class ActivityPremiumSubscriptionMultiNeuBinding implements ViewBinding {
    /**
     * This is the root handed to bind, cast to RelativeLayout, and it is returned as-is by
     * getRoot().
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final LinearLayout buttomlayout;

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
    public final RatingBar ratingBar;

    /**
     * scrollview is a plain android.widget.ScrollView, and bind requires it to be present.
     */
    @NonNull
    public final ScrollView scrollview;

    /**
     * toolbar is the androidx.appcompat Toolbar, not android.widget.Toolbar. A layout that
     * declares the platform widget under this ID would fail the typed assignment in bind.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * The constructor takes twelve arguments in the order bind passes them. Four are
     * MaterialButtons and two are LinearLayouts, so reordering same-typed arguments compiles but
     * mixes up the fields.
     */
    private ActivityPremiumSubscriptionMultiNeuBinding(@NonNull RelativeLayout rootView,
            @NonNull AppBarLayout appbar, @NonNull LinearLayout buttomlayout,
            @NonNull LinearLayout maintext, @NonNull MaterialButton premiumbutton,
            @NonNull MaterialButton premiumbuttonmonthly,
            @NonNull MaterialButton premiumbuttonthreemonths,
            @NonNull MaterialButton premiumbuttonyearly, @NonNull TextView priceinfo,
            @NonNull RatingBar ratingBar, @NonNull ScrollView scrollview,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.buttomlayout = buttomlayout;
        this.maintext = maintext;
        this.premiumbutton = premiumbutton;
        this.premiumbuttonmonthly = premiumbuttonmonthly;
        this.premiumbuttonthreemonths = premiumbuttonthreemonths;
        this.premiumbuttonyearly = premiumbuttonyearly;
        this.priceinfo = priceinfo;
        this.ratingBar = ratingBar;
        this.scrollview = scrollview;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPremiumSubscriptionMultiNeuBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the root is created without parent layout
        // parameters and left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPremiumSubscriptionMultiNeuBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters here. Attaching is a separate
        // step below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_premium_subscription_multi_neu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPremiumSubscriptionMultiNeuBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block to report its ID.
        int id;
        // Because id is updated before each lookup, breaking out reports the first view missing in
        // this order. For example, if appbar exists but buttomlayout does not, the message names
        // buttomlayout.
        missingId: {
            // appbar is checked first, so a layout without it is rejected before any other view is
            // searched for.
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.buttomlayout;
            LinearLayout buttomlayout = ViewBindings.findChildViewById(rootView, id);
            if (buttomlayout == null) {
                break missingId;
            }

            id = R.id.maintext;
            LinearLayout maintext = ViewBindings.findChildViewById(rootView, id);
            if (maintext == null) {
                break missingId;
            }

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

            // The lookup uses the resource ID rating_bar, while the field is named ratingBar.
            id = R.id.rating_bar;
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.scrollview;
            ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
            if (scrollview == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // This is reached only if all eleven views were found. A root that is not a
            // RelativeLayout causes a ClassCastException here.
            return new ActivityPremiumSubscriptionMultiNeuBinding((RelativeLayout) rootView, appbar,
                    buttomlayout, maintext, premiumbutton, premiumbuttonmonthly,
                    premiumbuttonthreemonths, premiumbuttonyearly, priceinfo, ratingBar, scrollview,
                    toolbar);
        }
        // Turns the numeric ID of the missing view into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
