/*
 * Holds references to the views of the row_home_item layout, whose root is a RelativeLayout. The
 * inflate overloads build the tree and pass it to bind. bind looks up nine child views by id in a
 * fixed order and passes them with the root to the private constructor. The first view not found
 * stops the lookups and raises a NullPointerException naming its resource, so a returned binding
 * has all of its fields set.
 */
package recipes.recipesbookkochbuch.com.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import recipes.recipesbookkochbuch.com.recipes.R;

public final class RowHomeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike cardView in OneRecipeBinding, this is a child found by id, not the root itself.
   */
  @NonNull
  public final LinearLayout bottomlayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView recipeCostTextView;

  @NonNull
  public final TextView recipeDifficultyTextView;

  @NonNull
  public final ImageView recipeImageView;

  @NonNull
  public final TextView recipeTimeTextView;

  @NonNull
  public final TextView recipetitle;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it stores the
   * references without checking them.
   */
  private RowHomeItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomlayout,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull TextView recipeCostTextView, @NonNull TextView recipeDifficultyTextView,
      @NonNull ImageView recipeImageView, @NonNull TextView recipeTimeTextView,
      @NonNull TextView recipetitle) {
    this.rootView = rootView;
    this.bottomlayout = bottomlayout;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.recipeCostTextView = recipeCostTextView;
    this.recipeDifficultyTextView = recipeDifficultyTextView;
    this.recipeImageView = recipeImageView;
    this.recipeTimeTextView = recipeTimeTextView;
    this.recipetitle = recipetitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflater returns the RelativeLayout itself rather than the parent,
    // which is what bind expects; any attaching is done by hand just below.
    View root = inflater.inflate(R.layout.row_home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHomeItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    // A null lookup breaks out of this labelled block past the return, and id keeps the failed id
    // for the message. If bottomlayout and recipetitle were both missing, bottomlayout is
    // reported, because its check comes first.
    missingId: {
      id = R.id.bottomlayout;
      LinearLayout bottomlayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomlayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.recipeCostTextView;
      TextView recipeCostTextView = ViewBindings.findChildViewById(rootView, id);
      if (recipeCostTextView == null) {
        break missingId;
      }

      id = R.id.recipeDifficultyTextView;
      TextView recipeDifficultyTextView = ViewBindings.findChildViewById(rootView, id);
      if (recipeDifficultyTextView == null) {
        break missingId;
      }

      id = R.id.recipeImageView;
      ImageView recipeImageView = ViewBindings.findChildViewById(rootView, id);
      if (recipeImageView == null) {
        break missingId;
      }

      id = R.id.recipeTimeTextView;
      TextView recipeTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (recipeTimeTextView == null) {
        break missingId;
      }

      id = R.id.recipetitle;
      TextView recipetitle = ViewBindings.findChildViewById(rootView, id);
      if (recipetitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, which is checked only after
      // all nine lookups pass.
      return new RowHomeItemBinding((RelativeLayout) rootView, bottomlayout, imageView, imageView2,
          imageView3, recipeCostTextView, recipeDifficultyTextView, recipeImageView,
          recipeTimeTextView, recipetitle);
    }
    // Converts the numeric id into its package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
