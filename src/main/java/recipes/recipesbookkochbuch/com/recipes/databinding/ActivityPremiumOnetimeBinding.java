/*
 * Binds R.layout.activity_premium_onetime using the same four views, ids, types and lookup order
 * as ActivityPremiumBinding. It is a separate type, though, so neither binding can be passed where
 * the other is expected. bind must find all four views under the RelativeLayout root before the
 * private constructor runs, so no field of an instance is null.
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

public final class ActivityPremiumOnetimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttomlayout;

  @NonNull
  public final MaterialButton premiumbutton;

  @NonNull
  public final TextView priceinfo;

  /**
   * Filled from the view whose id is rating_bar.
   */
  @NonNull
  public final RatingBar ratingBar;

  private ActivityPremiumOnetimeBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityPremiumOnetimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumOnetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the layout's own RelativeLayout.
    // Attaching, when requested, happens through addView.
    View root = inflater.inflate(R.layout.activity_premium_onetime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumOnetimeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block ends at the first null lookup, and id then holds that lookup's id. For
    // example, it holds R.id.premiumbutton when buttomlayout was found but premiumbutton was not.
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

      // The cast requires the layout's root to be a RelativeLayout and fails with a
      // ClassCastException otherwise.
      return new ActivityPremiumOnetimeBinding((RelativeLayout) rootView, buttomlayout,
          premiumbutton, priceinfo, ratingBar);
    }
    // Only reached after a break; turns id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
