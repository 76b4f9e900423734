/*
 * Gives typed access to the splash screen's views: a RelativeLayout root holding a header image, a
 * Lottie animation, a loading-dots indicator, a title text and one more view. inflate builds the
 * layout and passes its root to bind, which finds the five child views by ID and throws naming the
 * first one it cannot find. The root is exposed twice, through getRoot and through activitySplash,
 * and both refer to the same object.
 */
package recipes.recipesbookkochbuch.com.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.eyalbira.loadingdots.LoadingDots;

import recipes.recipesbookkochbuch.com.recipes.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; since it is the layout's root, bind takes it from a cast instead of a
   * search.
   */
  @NonNull
  public final RelativeLayout activitySplash;

  @NonNull
  public final ImageView headImageview;

  @NonNull
  public final LoadingDots loadingdots;

  @NonNull
  public final LottieAnimationView logo;

  @NonNull
  public final TextView title;

  @NonNull
  public final View viewsplash;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activitySplash, @NonNull ImageView headImageview,
      @NonNull LoadingDots loadingdots, @NonNull LottieAnimationView logo, @NonNull TextView title,
      @NonNull View viewsplash) {
    this.rootView = rootView;
    this.activitySplash = activitySplash;
    this.headImageview = headImageview;
    this.loadingdots = loadingdots;
    this.logo = logo;
    this.title = title;
    this.viewsplash = viewsplash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root that bind needs; attaching happens
    // separately and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its ID is reported below.
    int id;
    missingId: {
      // The root is cast rather than looked up because findChildViewById only searches below
      // rootView and would never find the root's own ID; a root that is not a RelativeLayout
      // throws ClassCastException here, before any lookup.
      RelativeLayout activitySplash = (RelativeLayout) rootView;

      id = R.id.head_imageview;
      ImageView headImageview = ViewBindings.findChildViewById(rootView, id);
      if (headImageview == null) {
        break missingId;
      }

      id = R.id.loadingdots;
      LoadingDots loadingdots = ViewBindings.findChildViewById(rootView, id);
      if (loadingdots == null) {
        break missingId;
      }

      id = R.id.logo;
      LottieAnimationView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewsplash;
      View viewsplash = ViewBindings.findChildViewById(rootView, id);
      if (viewsplash == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, activitySplash, headImageview,
          loadingdots, logo, title, viewsplash);
    }
    // For example, if the logo lookup fails, id still holds R.id.logo and the exception message
    // ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
