/*
 * Gives typed access to the views of the activity_premium_subscription layout, so callers do not
 * look each one up by ID themselves. Both inflate overloads build the layout and pass its root to
 * bind. bind finds four child views by ID and creates an instance whose fields are final, so a
 * binding stays tied to the one view tree it was built from. bind can also be called directly on a
 * root that was inflated elsewhere.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import recipes.recipesbookkochbuch.com.recipes.R;

public final class ActivityPremiumSubscriptionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout buttomlayout;

    @NonNull
    public final MaterialButton premiumbutton;

    @NonNull
    public final TextView priceinfo;

    @NonNull
    public final RatingBar ratingBar;

    private ActivityPremiumSubscriptionBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout buttomlayout, @NonNull MaterialButton premiumbutton,
            @NonNull TextView priceinfo, @NonNull RatingBar ratingBar) {
        this.rootView = rootView;
        this.buttomlayout = buttomlayout;
        this.premiumbutton = premiumbutton;
        this.priceinfo = priceinfo;
        this.ratingBar = ratingBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPremiumSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the new root gets no layout parameters from a parent
        // and is not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPremiumSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can create layout parameters for the root,
        // while attaching happens separately below. When attachToParent is true, parent must be
        // non-null because addView is called on it.
        View root = inflater.inflate(R.layout.activity_premium_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPremiumSubscriptionBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block to report its ID.
        int id;
        // Each lookup stores its ID in id before searching, so a break leaves id naming the view
        // that was missing. For example, if buttomlayout is found but premiumbutton is not, id
        // still holds R.id.premiumbutton. Because the checks run in order, only the first missing
        // view is reported.
        missingId: {
            id = R.id.buttomlayout;
            LinearLayout buttomlayout = ViewBindings.findChildViewById(rootView, id);
            if (buttomlayout == null) {
                break missingId;
            }

            id = R.id.premiumbutton;
            MaterialButton premiumbutton = ViewBindings.findChildViewById(rootView, id);
            if (premiumbutton == null) {
                break missingId;
            }

            id = R.id.priceinfo;
            TextView priceinfo = ViewBindings.findChildViewById(rootView, id);
            if (priceinfo == null) {
                break missingId;
            }

            id = R.id.rating_bar;
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            // This line is reached only when all four lookups returned views. The cast throws
            // ClassCastException if the root is not a RelativeLayout.
            return new ActivityPremiumSubscriptionBinding((RelativeLayout) rootView, buttomlayout,
                    premiumbutton, priceinfo, ratingBar);
        }
        // Turns the numeric ID into its package-qualified resource name so the exception text is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
