/*
 * Holds references to the views of the one_recipe layout, whose root is a CardView. The inflate
 * overloads build the tree from the resource and pass it to bind. bind takes the root itself as
 * cardView, then looks up nine child views by id in a fixed order. The first view not found stops
 * the chain and raises a NullPointerException naming that resource, so a constructed binding never
 * has a null field.
 */
package recipes.recipesbookkochbuch.com.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import recipes.recipesbookkochbuch.com.recipes.R;

public final class OneRecipeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as the private rootView, since bind fills both from the root.
   */
  @NonNull
  public final CardView cardView;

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
  public final LinearLayout recipeItemLayout;

  @NonNull
  public final TextView recipeTimeTextView;

  @NonNull
  public final TextView recipetitle;

  /**
   * Private so that every instance comes through bind, with every lookup already checked; it
   * stores the references without checking them again.
   */
  private OneRecipeBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull TextView recipeCostTextView, @NonNull TextView recipeDifficultyTextView,
      @NonNull ImageView recipeImageView, @NonNull LinearLayout recipeItemLayout,
      @NonNull TextView recipeTimeTextView, @NonNull TextView recipetitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.recipeCostTextView = recipeCostTextView;
    this.recipeDifficultyTextView = recipeDifficultyTextView;
    this.recipeImageView = recipeImageView;
    this.recipeItemLayout = recipeItemLayout;
    this.recipeTimeTextView = recipeTimeTextView;
    this.recipetitle = recipetitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OneRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflater returns the card itself rather than the parent; attaching,
    // if asked for, happens on the next line.
    View root = inflater.inflate(R.layout.one_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneRecipeBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    // Each null lookup breaks out of this block to the exception below, with id holding the failed
    // id; the first missing view in lookup order is the one reported.
    missingId: {
      // The root is cast rather than looked up, so no null check is needed; a wrong root type
      // fails here with ClassCastException before any id is checked.
      CardView cardView = (CardView) rootView;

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

      id = R.id.recipeItemLayout;
      LinearLayout recipeItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (recipeItemLayout == null) {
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

      // The root is passed twice, once as rootView and once as cardView, so both fields hold the
      // same CardView.
      return new OneRecipeBinding((CardView) rootView, cardView, imageView, imageView2, imageView3,
          recipeCostTextView, recipeDifficultyTextView, recipeImageView, recipeItemLayout,
          recipeTimeTextView, recipetitle);
    }
    // getResourceName gives the readable resource name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
