/*
 * Declares the data-binding form of the category screen: an abstract ViewDataBinding holding
 * eleven typed view fields, while a concrete subclass does the view mapping. Every inflate and
 * bind overload funnels into the data binding library with the add_categorie_activity_layout_neu
 * layout ID, using the default component unless one is passed in. The library creates the concrete
 * binding for that layout, which calls the protected constructor; the base class is set up with
 * the root first, then the view fields are stored.
 */
package recipes.recipesbookkochbuch.com.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import recipes.recipesbookkochbuch.com.recipes.R;
import recipes.recipesbookkochbuch.com.recipes.circlebutton.CircleButton;

public abstract class AddCategorieActivityLayoutNeuBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final View appBarShadow;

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
  public final RelativeLayout contentMain;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount tells the base class how many observable fields it must track; the concrete
   * subclass passes 0. _bindingComponent may be null when the default component is used.
   */
  protected AddCategorieActivityLayoutNeuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adViewContainer, View appBarShadow,
      ImageView categoryCancelImageView, CircleButton categoryConfirmationCircularButton,
      CircleButton categoryImageCircularButton, LinearLayout categoryImageLayout,
      ImageButton categoryImageView, EditText categoryNameEditText, RelativeLayout contentMain,
      ScrollView scrollView2, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.appBarShadow = appBarShadow;
    this.categoryCancelImageView = categoryCancelImageView;
    this.categoryConfirmationCircularButton = categoryConfirmationCircularButton;
    this.categoryImageCircularButton = categoryImageCircularButton;
    this.categoryImageLayout = categoryImageLayout;
    this.categoryImageView = categoryImageView;
    this.categoryNameEditText = categoryNameEditText;
    this.contentMain = contentMain;
    this.scrollView2 = scrollView2;
    this.toolbar = toolbar;
  }

  /**
   * Uses the library's default component; attachToRoot is passed through, so a true value adds the
   * inflated layout to root.
   */
  @NonNull
  public static AddCategorieActivityLayoutNeuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddCategorieActivityLayoutNeuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by ID and returns the binding the library made for it;
    // the type argument fixes the return type for this layout.
    return ViewDataBinding.<AddCategorieActivityLayoutNeuBinding>inflateInternal(inflater, R.layout.add_categorie_activity_layout_neu, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, using the default component.
   */
  @NonNull
  public static AddCategorieActivityLayoutNeuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddCategorieActivityLayoutNeuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null root and false mirror inflating with no parent, so the caller places the returned root.
    return ViewDataBinding.<AddCategorieActivityLayoutNeuBinding>inflateInternal(inflater, R.layout.add_categorie_activity_layout_neu, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the default component is used.
   */
  public static AddCategorieActivityLayoutNeuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddCategorieActivityLayoutNeuBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID tells the library which binding to build for the view; the result is cast to
    // this class.
    return (AddCategorieActivityLayoutNeuBinding)bind(component, view, R.layout.add_categorie_activity_layout_neu);
  }
}
