/*
 * Holds direct references to the views of the new_recipe_activity_layout resource so callers can
 * use them without repeated lookups. Both inflate overloads build the view tree from that resource
 * and hand it to bind. bind looks up fourteen required child views by resource id, in a fixed
 * order, and passes them with the root to the private constructor. The first view that is not
 * found stops the lookups and raises a NullPointerException naming its resource, so a returned
 * binding has every field set. The root must be a LinearLayout, because bind casts it to one.
 */
package recipes.recipesbookkochbuch.com.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import recipes.recipesbookkochbuch.com.recipes.R;
import recipes.recipesbookkochbuch.com.recipes.circlebutton.CircleButton;

public final class NewRecipeActivityLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type is narrowed to LinearLayout
   * so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText costEditText;

  @NonNull
  public final Spinner difficultySpinner;

  @NonNull
  public final EditText ingredientsEditText;

  @NonNull
  public final EditText instructionsEditText;

  /**
   * Filled from R.id.item_category, whose resource name differs from this field name; search the
   * layout for item_category when renaming either.
   */
  @NonNull
  public final Spinner itemCategory;

  @NonNull
  public final EditText preparationEditText;

  @NonNull
  public final ImageView recipeCancelImageView;

  @NonNull
  public final CircleButton recipeConfirmationCircularButton;

  @NonNull
  public final CircleButton recipeImageCircularButton;

  @NonNull
  public final LinearLayout recipeImageLayout;

  /**
   * The lookup result is cast to ImageButton on assignment in bind, so the widget with this id in
   * the layout must be an ImageButton or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton recipeImageView;

  @NonNull
  public final EditText recipeNameEditText;

  /**
   * Found as a child by id here, unlike ScrollviewBinding, where scrollView2 is the root itself.
   */
  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final LinearLayout unitads;

  /**
   * Only stores references and checks nothing; it is private so that instances come only from
   * bind, after every lookup has succeeded.
   */
  private NewRecipeActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText costEditText, @NonNull Spinner difficultySpinner,
      @NonNull EditText ingredientsEditText, @NonNull EditText instructionsEditText,
      @NonNull Spinner itemCategory, @NonNull EditText preparationEditText,
      @NonNull ImageView recipeCancelImageView,
      @NonNull CircleButton recipeConfirmationCircularButton,
      @NonNull CircleButton recipeImageCircularButton, @NonNull LinearLayout recipeImageLayout,
      @NonNull ImageButton recipeImageView, @NonNull EditText recipeNameEditText,
      @NonNull ScrollView scrollView2, @NonNull LinearLayout unitads) {
    this.rootView = rootView;
    this.costEditText = costEditText;
    this.difficultySpinner = difficultySpinner;
    this.ingredientsEditText = ingredientsEditText;
    this.instructionsEditText = instructionsEditText;
    this.itemCategory = itemCategory;
    this.preparationEditText = preparationEditText;
    this.recipeCancelImageView = recipeCancelImageView;
    this.recipeConfirmationCircularButton = recipeConfirmationCircularButton;
    this.recipeImageCircularButton = recipeImageCircularButton;
    this.recipeImageLayout = recipeImageLayout;
    this.recipeImageView = recipeImageView;
    this.recipeNameEditText = recipeNameEditText;
    this.scrollView2 = scrollView2;
    this.unitads = unitads;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent there is nothing to resolve the root's layout parameters against; use the
   * three-argument form when the container is known.
   */
  @NonNull
  public static NewRecipeActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, since addView is called on it
   * directly.
   */
  @NonNull
  public static NewRecipeActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because an inflater told to attach returns the parent
    // rather than the inflated view, and bind needs the layout's own root; parent is still passed
    // so that its layout parameters apply to root.
    View root = inflater.inflate(R.layout.new_recipe_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree built from this layout by any means; rootView must be its LinearLayout root,
   * and each id is searched among its children.
   */
  @NonNull
  public static NewRecipeActivityLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    // A null lookup breaks out of this labelled block and skips the return, so control reaches the
    // exception with id still holding the id that failed. If costEditText and unitads were both
    // absent, the message would name costEditText, because its check runs first.
    missingId: {
      id = R.id.costEditText;
      EditText costEditText = ViewBindings.findChildViewById(rootView, id);
      if (costEditText == null) {
        break missingId;
      }

      id = R.id.difficultySpinner;
      Spinner difficultySpinner = ViewBindings.findChildViewById(rootView, id);
      if (difficultySpinner == null) {
        break missingId;
      }

      id = R.id.ingredientsEditText;
      EditText ingredientsEditText = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsEditText == null) {
        break missingId;
      }

      id = R.id.instructionsEditText;
      EditText instructionsEditText = ViewBindings.findChildViewById(rootView, id);
      if (instructionsEditText == null) {
        break missingId;
      }

      id = R.id.item_category;
      Spinner itemCategory = ViewBindings.findChildViewById(rootView, id);
      if (itemCategory == null) {
        break missingId;
      }

      id = R.id.preparationEditText;
      EditText preparationEditText = ViewBindings.findChildViewById(rootView, id);
      if (preparationEditText == null) {
        break missingId;
      }

      id = R.id.recipeCancelImageView;
      ImageView recipeCancelImageView = ViewBindings.findChildViewById(rootView, id);
      if (recipeCancelImageView == null) {
        break missingId;
      }

      id = R.id.recipeConfirmationCircularButton;
      CircleButton recipeConfirmationCircularButton = ViewBindings.findChildViewById(rootView, id);
      if (recipeConfirmationCircularButton == null) {
        break missingId;
      }

      id = R.id.recipeImageCircularButton;
      CircleButton recipeImageCircularButton = ViewBindings.findChildViewById(rootView, id);
      if (recipeImageCircularButton == null) {
        break missingId;
      }

      id = R.id.recipeImageLayout;
      LinearLayout recipeImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (recipeImageLayout == null) {
        break missingId;
      }

      id = R.id.recipeImageView;
      ImageButton recipeImageView = ViewBindings.findChildViewById(rootView, id);
      if (recipeImageView == null) {
        break missingId;
      }

      id = R.id.recipeNameEditText;
      EditText recipeNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (recipeNameEditText == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.unitads;
      LinearLayout unitads = ViewBindings.findChildViewById(rootView, id);
      if (unitads == null) {
        break missingId;
      }

      // The cast runs only after all fourteen lookups succeed, and it throws ClassCastException if
      // the root is not a LinearLayout.
      return new NewRecipeActivityLayoutBinding((LinearLayout) rootView, costEditText,
          difficultySpinner, ingredientsEditText, instructionsEditText, itemCategory,
          preparationEditText, recipeCancelImageView, recipeConfirmationCircularButton,
          recipeImageCircularButton, recipeImageLayout, recipeImageView, recipeNameEditText,
          scrollView2, unitads);
    }
    // Turns the numeric id into its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
