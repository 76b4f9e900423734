/*
 * Binds the premium screen from R.layout.activity_premium. bind finds the buttomlayout
 * LinearLayout, a MaterialButton, the priceinfo TextView and a RatingBar under the RelativeLayout
 * root, and only then builds the instance. Each public field is therefore non-null once
 * construction succeeds.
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

public final class ActivityPremiumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttomlayout;

  @NonNull
  public final MaterialButton premiumbutton;

  @NonNull
  public final TextView priceinfo;

  /**
   * Looked up with R.id.rating_bar, so the field name and the resource id differ.
   */
  @NonNull
  public final RatingBar ratingBar;

  private ActivityPremiumBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params, but nothing is attached through the inflater. root is
    // therefore always the layout's RelativeLayout, and addView below handles attachToParent.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run buttomlayout, premiumbutton, priceinfo, rating_bar. A null breaks out with id
    // set to that lookup, so if priceinfo and rating_bar are both absent, only priceinfo is
    // reported.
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

      return new ActivityPremiumBinding((RelativeLayout) rootView, buttomlayout, premiumbutton,
          priceinfo, ratingBar);
    }
    // getResourceName yields the package:type/name form of the failed id for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
