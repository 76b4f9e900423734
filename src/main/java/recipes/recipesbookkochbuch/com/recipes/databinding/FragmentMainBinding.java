/*
 * Gives typed, direct access to the main recipe screen's views, so callers need no findViewById or
 * casts. Either inflate overload builds the tree from R.layout.fragment_main and hands its root to
 * bind. bind finds each child by id and passes them all to the private constructor, and it can
 * also wrap a tree inflated elsewhere. Every field is final and set once, so the holder does not
 * change after bind returns, and getRoot gives back that same root on each call.
 */
package recipes.recipesbookkochbuch.com.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import recipes.recipesbookkochbuch.com.recipes.R;
import recipes.recipesbookkochbuch.com.recipes.buttonanimation.LikeButtonView;

/**
 * Binding for R.layout.fragment_main: a RelativeLayout root holding the four filter toggles with
 * their sort arrows, the recipe grid and the add button. All twelve child views must be present
 * for bind to return.
 */
public final class FragmentMainBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type is narrowed from View to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Cost, difficulty and time each have a downward and an upward arrow field; the like toggle has
   * no arrows.
   */
  @NonNull
  public final ImageView costDownwardArrow;

  @NonNull
  public final ImageView costUpwardArrow;

  @NonNull
  public final ImageView difficultyDownwardArrow;

  @NonNull
  public final ImageView difficultyUpwardArrow;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final GridView gridView;

  /**
   * The four LikeButtonView fields, like every field here, are ordered by id name, which is also
   * the constructor's parameter order.
   */
  @NonNull
  public final LikeButtonView recipeCostButtonView;

  @NonNull
  public final LikeButtonView recipeDifficultyButtonView;

  @NonNull
  public final LikeButtonView recipeLikeButtonView;

  @NonNull
  public final LikeButtonView recipeTimeButtonView;

  @NonNull
  public final ImageView timeDownwardArrow;

  @NonNull
  public final ImageView timeUpwardArrow;

  private FragmentMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView costDownwardArrow, @NonNull ImageView costUpwardArrow,
      @NonNull ImageView difficultyDownwardArrow, @NonNull ImageView difficultyUpwardArrow,
      @NonNull FloatingActionButton fab, @NonNull GridView gridView,
      @NonNull LikeButtonView recipeCostButtonView,
      @NonNull LikeButtonView recipeDifficultyButtonView,
      @NonNull LikeButtonView recipeLikeButtonView, @NonNull LikeButtonView recipeTimeButtonView,
      @NonNull ImageView timeDownwardArrow, @NonNull ImageView timeUpwardArrow) {
    this.rootView = rootView;
    this.costDownwardArrow = costDownwardArrow;
    this.costUpwardArrow = costUpwardArrow;
    this.difficultyDownwardArrow = difficultyDownwardArrow;
    this.difficultyUpwardArrow = difficultyUpwardArrow;
    this.fab = fab;
    this.gridView = gridView;
    this.recipeCostButtonView = recipeCostButtonView;
    this.recipeDifficultyButtonView = recipeDifficultyButtonView;
    this.recipeLikeButtonView = recipeLikeButtonView;
    this.recipeTimeButtonView = recipeTimeButtonView;
    this.timeDownwardArrow = timeDownwardArrow;
    this.timeUpwardArrow = timeUpwardArrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_ attributes are not turned into layout params, and
   * nothing is attached.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // Attaching by hand after inflating with false keeps root as the layout's own root. Inflating
    // with true would return the parent instead, and bind would then cast the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    // A break from this labeled block skips the return and falls through to the throw below, with
    // id still holding the lookup that failed.
    missingId: {
      // The first missing id stops the sequence, so the views after it are not checked.
      id = R.id.costDownwardArrow;
      ImageView costDownwardArrow = ViewBindings.findChildViewById(rootView, id);
      if (costDownwardArrow == null) {
        break missingId;
      }

      id = R.id.costUpwardArrow;
      ImageView costUpwardArrow = ViewBindings.findChildViewById(rootView, id);
      if (costUpwardArrow == null) {
        break missingId;
      }

      id = R.id.difficultyDownwardArrow;
      ImageView difficultyDownwardArrow = ViewBindings.findChildViewById(rootView, id);
      if (difficultyDownwardArrow == null) {
        break missingId;
      }

      id = R.id.difficultyUpwardArrow;
      ImageView difficultyUpwardArrow = ViewBindings.findChildViewById(rootView, id);
      if (difficultyUpwardArrow == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.recipeCostButtonView;
      LikeButtonView recipeCostButtonView = ViewBindings.findChildViewById(rootView, id);
      if (recipeCostButtonView == null) {
        break missingId;
      }

      id = R.id.recipeDifficultyButtonView;
      LikeButtonView recipeDifficultyButtonView = ViewBindings.findChildViewById(rootView, id);
      if (recipeDifficultyButtonView == null) {
        break missingId;
      }

      id = R.id.recipeLikeButtonView;
      LikeButtonView recipeLikeButtonView = ViewBindings.findChildViewById(rootView, id);
      if (recipeLikeButtonView == null) {
        break missingId;
      }

      id = R.id.recipeTimeButtonView;
      LikeButtonView recipeTimeButtonView = ViewBindings.findChildViewById(rootView, id);
      if (recipeTimeButtonView == null) {
        break missingId;
      }

      id = R.id.timeDownwardArrow;
      ImageView timeDownwardArrow = ViewBindings.findChildViewById(rootView, id);
      if (timeDownwardArrow == null) {
        break missingId;
      }

      id = R.id.timeUpwardArrow;
      ImageView timeUpwardArrow = ViewBindings.findChildViewById(rootView, id);
      if (timeUpwardArrow == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a RelativeLayout fails here with
      // ClassCastException.
      return new FragmentMainBinding((RelativeLayout) rootView, costDownwardArrow, costUpwardArrow,
          difficultyDownwardArrow, difficultyUpwardArrow, fab, gridView, recipeCostButtonView,
          recipeDifficultyButtonView, recipeLikeButtonView, recipeTimeButtonView, timeDownwardArrow,
          timeUpwardArrow);
    }
    // Example: if the layout lacked gridView, the first five lookups succeed, id holds
    // R.id.gridView, and the message ends with the package name followed by ':id/gridView'.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is named, so a layout lacking several views needs
    // one run per view to find them all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
