/*
 * Gives typed view references for the category form: a LinearLayout root with a scrolling name
 * field, an image area holding an image button and a cancel image, two CircleButton controls and a
 * layout for ads. inflate creates the layout without attaching it, optionally adds it to a parent,
 * and passes the root to bind. bind resolves each of the eight child views in a fixed order and
 * either returns a fully populated instance or throws a NullPointerException naming the first ID
 * it could not find. The root is not one of the looked-up views; it is only cast and returned by
 * getRoot.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import recipes.recipesbookkochbuch.com.recipes.R;
import recipes.recipesbookkochbuch.com.recipes.circlebutton.CircleButton;

/**
 * Instances exist only through bind, so each public field is non-null and refers to a view in the
 * tree returned by getRoot.
 */
public final class AddCategorieActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryCancelImageView;

  @NonNull
  public final CircleButton categoryConfirmationCircularButton;

  @NonNull
  public final CircleButton categoryImageCircularButton;

  @NonNull
  public final LinearLayout categoryImageLayout;

  @NonNull
  public final ImageButton categoryImageView;

  @NonNull
  public final EditText categoryNameEditText;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final LinearLayout unitads;

  /**
   * Private so that callers cannot build an instance with missing views; bind is the only caller.
   */
  private AddCategorieActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView categoryCancelImageView,
      @NonNull CircleButton categoryConfirmationCircularButton,
      @NonNull CircleButton categoryImageCircularButton,
      @NonNull LinearLayout categoryImageLayout, @NonNull ImageButton categoryImageView,
      @NonNull EditText categoryNameEditText, @NonNull ScrollView scrollView2,
      @NonNull LinearLayout unitads) {
    this.rootView = rootView;
    this.categoryCancelImageView = categoryCancelImageView;
    this.categoryConfirmationCircularButton = categoryConfirmationCircularButton;
    this.categoryImageCircularButton = categoryImageCircularButton;
    this.categoryImageLayout = categoryImageLayout;
    this.categoryImageView = categoryImageView;
    this.categoryNameEditText = categoryNameEditText;
    this.scrollView2 = scrollView2;
    this.unitads = unitads;
  }

  /**
   * Returns the view given to bind, typed as LinearLayout for use with setContentView or a
   * parent's addView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCategorieActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCategorieActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root instead of the parent, which is the view
    // bind must receive.
    View root = inflater.inflate(R.layout.add_categorie_activity_layout, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCategorieActivityLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its ID is reported below.
    int id;
    // id is assigned before each lookup, so at any break it names the view that was not found;
    // views after the first missing one are never searched.
    missingId: {
      id = R.id.categoryCancelImageView;
      ImageView categoryCancelImageView = ViewBindings.findChildViewById(rootView, id);
      if (categoryCancelImageView == null) {
        break missingId;
      }

      id = R.id.categoryConfirmationCircularButton;
      CircleButton categoryConfirmationCircularButton = ViewBindings.findChildViewById(rootView, id);
      if (categoryConfirmationCircularButton == null) {
        break missingId;
      }

      id = R.id.categoryImageCircularButton;
      CircleButton categoryImageCircularButton = ViewBindings.findChildViewById(rootView, id);
      if (categoryImageCircularButton == null) {
        break missingId;
      }

      id = R.id.categoryImageLayout;
      LinearLayout categoryImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryImageLayout == null) {
        break missingId;
      }

      id = R.id.categoryImageView;
      // The lookup does not check the class, so the view with this ID must be an ImageButton or a
      // subclass, or this assignment throws ClassCastException.
      ImageButton categoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (categoryImageView == null) {
        break missingId;
      }

      id = R.id.categoryNameEditText;
      EditText categoryNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameEditText == null) {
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

      // Runs only when all eight lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new AddCategorieActivityLayoutBinding((LinearLayout) rootView,
          categoryCancelImageView, categoryConfirmationCircularButton,
          categoryImageCircularButton, categoryImageLayout, categoryImageView, categoryNameEditText,
          scrollView2, unitads);
    }
    // For example, a missing name field leaves id at R.id.categoryNameEditText, and the message
    // ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
