/*
 * Holds the nineteen child views of the recipe form under a RelativeLayout root. These are edit
 * texts for name, ingredients, instructions, preparation and cost; spinners for category and
 * difficulty; image and confirmation buttons; and containers such as the toolbar, scrollView2 and
 * unitads. inflate builds the tree from R.layout.activity_new_and_edit_recipe_layout and passes
 * its root to bind. bind must find every view before the private constructor runs, so an instance
 * never carries a null field.
 */
package recipes.recipesbookkochbuch.com.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import recipes.recipesbookkochbuch.com.recipes.R;
import recipes.recipesbookkochbuch.com.recipes.circlebutton.CircleButton;

public final class ActivityNewAndEditRecipeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View appBarShadow;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final Spinner categorySpinner;

  /**
   * Looked up by id like the other fields, so it is a separate field from rootView even though
   * both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout contentMain;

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
   * An ImageButton, not an ImageView; the lookup in bind needs the layout view to be an
   * ImageButton or a subclass of it.
   */
  @NonNull
  public final ImageButton recipeImageView;

  @NonNull
  public final EditText recipeNameEditText;

  @NonNull
  public final TextView recipecosts;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout unitads;

  /**
   * Argument order matches both the field order and the lookup order in bind. The parameter types
   * overlap: five EditTexts, two Spinners, two CircleButtons, two LinearLayouts. A swapped
   * argument in the call from bind would therefore still compile, so keep that call aligned with
   * this list.
   */
  private ActivityNewAndEditRecipeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull View appBarShadow, @NonNull AppBarLayout appbarlayout,
      @NonNull Spinner categorySpinner, @NonNull RelativeLayout contentMain,
      @NonNull EditText costEditText, @NonNull Spinner difficultySpinner,
      @NonNull EditText ingredientsEditText, @NonNull EditText instructionsEditText,
      @NonNull EditText preparationEditText, @NonNull ImageView recipeCancelImageView,
      @NonNull CircleButton recipeConfirmationCircularButton,
      @NonNull CircleButton recipeImageCircularButton, @NonNull LinearLayout recipeImageLayout,
      @NonNull ImageButton recipeImageView, @NonNull EditText recipeNameEditText,
      @NonNull TextView recipecosts, @NonNull ScrollView scrollView2, @NonNull Toolbar toolbar,
      @NonNull LinearLayout unitads) {
    this.rootView = rootView;
    this.appBarShadow = appBarShadow;
    this.appbarlayout = appbarlayout;
    this.categorySpinner = categorySpinner;
    this.contentMain = contentMain;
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
    this.recipecosts = recipecosts;
    this.scrollView2 = scrollView2;
    this.toolbar = toolbar;
    this.unitads = unitads;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewAndEditRecipeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewAndEditRecipeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. attachToParent is applied by addView below, so the value
    // passed on is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_new_and_edit_recipe_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewAndEditRecipeLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup under way; the message after the block reports it.
    int id;
    // Nineteen lookups run in field order, and the first null breaks out. For example, a layout
    // missing both costEditText and toolbar reports costEditText only, because it is checked
    // earlier.
    missingId: {
      id = R.id.appBarShadow;
      View appBarShadow = ViewBindings.findChildViewById(rootView, id);
      if (appBarShadow == null) {
        break missingId;
      }

      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.categorySpinner;
      Spinner categorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (categorySpinner == null) {
        break missingId;
      }

      id = R.id.contentMain;
      RelativeLayout contentMain = ViewBindings.findChildViewById(rootView, id);
      if (contentMain == null) {
        break missingId;
      }

      id = R.id.costEditText;
      // findChildViewById returns the declared type through an unchecked generic cast. A view with
      // this id but of another class, such as a plain TextView, therefore throws a
      // ClassCastException here instead of the missing-view error.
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
      ImageButton recipeImageView = ViewBindings.findChildViewById(rootView, id);
      if (recipeImageView == null) {
        break missingId;
      }

      id = R.id.recipeNameEditText;
      EditText recipeNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (recipeNameEditText == null) {
        break missingId;
      }

      id = R.id.recipecosts;
      TextView recipecosts = ViewBindings.findChildViewById(rootView, id);
      if (recipecosts == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unitads;
      LinearLayout unitads = ViewBindings.findChildViewById(rootView, id);
      if (unitads == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The root cast requires the layout's top
      // element to be a RelativeLayout.
      return new ActivityNewAndEditRecipeLayoutBinding((RelativeLayout) rootView, appBarShadow,
          appbarlayout, categorySpinner, contentMain, costEditText, difficultySpinner,
          ingredientsEditText, instructionsEditText, preparationEditText, recipeCancelImageView,
          recipeConfirmationCircularButton, recipeImageCircularButton, recipeImageLayout,
          recipeImageView, recipeNameEditText, recipecosts, scrollView2, toolbar, unitads);
    }
    // id still names the failed lookup and is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
