/*
 * Holds references to the views of the scrollview layout, whose root is a ScrollView. The inflate
 * overloads build the tree and pass it to bind. bind looks up twelve child views by id in a fixed
 * order and then uses the root itself as scrollView2. The first view not found stops the chain and
 * raises a NullPointerException naming that resource, so a constructed binding never holds a null
 * field.
 */
package recipes.recipesbookkochbuch.com.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ScrollviewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ScrollView so callers need no
   * cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText costEditText;

  @NonNull
  public final Spinner difficultySpinner;

  @NonNull
  public final EditText ingredientsEditText;

  @NonNull
  public final EditText instructionsEditText;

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
   * Typed ImageView here, whereas NewRecipeActivityLayoutBinding binds the same id as ImageButton;
   * each binding's type must match its own layout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView recipeImageView;

  @NonNull
  public final EditText recipeNameEditText;

  /**
   * The only view bound here that NewRecipeActivityLayoutBinding does not also bind; a layout
   * without this id makes bind throw.
   */
  @NonNull
  public final CircleButton recipeTakePhotoCircularButton;

  /**
   * The same object as the private rootView, because bind fills both from the root.
   */
  @NonNull
  public final ScrollView scrollView2;

  /**
   * Private so that every instance comes through bind with all lookups checked; it only stores the
   * references.
   */
  private ScrollviewBinding(@NonNull ScrollView rootView, @NonNull EditText costEditText,
      @NonNull Spinner difficultySpinner, @NonNull EditText ingredientsEditText,
      @NonNull EditText instructionsEditText, @NonNull EditText preparationEditText,
      @NonNull ImageView recipeCancelImageView,
      @NonNull CircleButton recipeConfirmationCircularButton,
      @NonNull CircleButton recipeImageCircularButton, @NonNull LinearLayout recipeImageLayout,
      @NonNull ImageView recipeImageView, @NonNull EditText recipeNameEditText,
      @NonNull CircleButton recipeTakePhotoCircularButton, @NonNull ScrollView scrollView2) {
    this.rootView = rootView;
    this.costEditText = costEditText;
    this.difficultySpinner = difficultySpinner;
    this.ingredientsEditText = ingredientsEditText;
    this.instructionsEditText = instructionsEditText;
    this.preparationEditText = preparationEditText;
    this.recipeCancelImageView = recipeCancelImageView;
    this.recipeConfirmationCircularButton = recipeConfirmationCircularButton;
    this.recipeImageCircularButton = recipeImageCircularButton;
    this.recipeImageLayout = recipeImageLayout;
    this.recipeImageView = recipeImageView;
    this.recipeNameEditText = recipeNameEditText;
    this.recipeTakePhotoCircularButton = recipeTakePhotoCircularButton;
    this.scrollView2 = scrollView2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflater returns the ScrollView root rather than the parent; any
    // attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.scrollview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollviewBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    // Each null lookup breaks out of this labelled block to the exception below, with id holding
    // the failed id. If costEditText and recipeTakePhotoCircularButton were both missing,
    // costEditText would be reported, because its check runs first.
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
      ImageView recipeImageView = ViewBindings.findChildViewById(rootView, id);
      if (recipeImageView == null) {
        break missingId;
      }

      id = R.id.recipeNameEditText;
      EditText recipeNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (recipeNameEditText == null) {
        break missingId;
      }

      id = R.id.recipeTakePhotoCircularButton;
      CircleButton recipeTakePhotoCircularButton = ViewBindings.findChildViewById(rootView, id);
      if (recipeTakePhotoCircularButton == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so no null check is needed; this runs after the
      // twelve lookups, so a missing view is reported before a wrong root type throws
      // ClassCastException.
      ScrollView scrollView2 = (ScrollView) rootView;

      // The root is passed twice, as rootView and again as scrollView2.
      return new ScrollviewBinding((ScrollView) rootView, costEditText, difficultySpinner,
          ingredientsEditText, instructionsEditText, preparationEditText, recipeCancelImageView,
          recipeConfirmationCircularButton, recipeImageCircularButton, recipeImageLayout,
          recipeImageView, recipeNameEditText, recipeTakePhotoCircularButton, scrollView2);
    }
    // getResourceName gives the package:type/entry name of the failed id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
