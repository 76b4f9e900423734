/*
 * Holds typed references to the views of the about screen, whose root is a CoordinatorLayout. Both
 * inflate methods build the tree from R.layout.activity_about and hand its root to bind. bind
 * looks up eleven child views by id in a fixed order and passes them to the private constructor.
 * An instance exists only once every view was found, so callers can use each public field without
 * a null check; instead, the first absent view ends bind with a NullPointerException.
 */
package recipes.recipesbookkochbuch.com.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import recipes.recipesbookkochbuch.com.recipes.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete
   * CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout aboutContact;

  @NonNull
  public final LinearLayout aboutDeveloper;

  @NonNull
  public final LinearLayout aboutMoreapps;

  @NonNull
  public final LinearLayout aboutRate;

  @NonNull
  public final LinearLayout aboutShare;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final TextView appName;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView versionName;

  /**
   * Private, so bind is the only way to get an instance; every argument has already passed its
   * null check there.
   */
  private ActivityAboutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout aboutContact, @NonNull LinearLayout aboutDeveloper,
      @NonNull LinearLayout aboutMoreapps, @NonNull LinearLayout aboutRate,
      @NonNull LinearLayout aboutShare, @NonNull FrameLayout adViewContainer,
      @NonNull TextView appName, @NonNull AppBarLayout appbarlayout,
      @NonNull ScrollView scrollview, @NonNull Toolbar toolbar, @NonNull TextView versionName) {
    this.rootView = rootView;
    this.aboutContact = aboutContact;
    this.aboutDeveloper = aboutDeveloper;
    this.aboutMoreapps = aboutMoreapps;
    this.aboutRate = aboutRate;
    this.aboutShare = aboutShare;
    this.adViewContainer = adViewContainer;
    this.appName = appName;
    this.appbarlayout = appbarlayout;
    this.scrollview = scrollview;
    this.toolbar = toolbar;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to derive layout params from for the layout's
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. parent only supplies layout params here, and
    // attaching is done by addView below. This way bind always receives the layout's own root
    // rather than the parent, which the inflater would return on attach.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup under way; after a break it still holds the id that failed, and
    // the message below reports it.
    int id;
    // Each lookup leaves this labelled block at the first null, which skips the later lookups and
    // the constructor. For example, if the five about_* rows are found but ad_view_container is
    // not, id holds R.id.ad_view_container when the break happens, and only that view is reported.
    missingId: {
      id = R.id.about_contact;
      LinearLayout aboutContact = ViewBindings.findChildViewById(rootView, id);
      if (aboutContact == null) {
        break missingId;
      }

      id = R.id.about_developer;
      LinearLayout aboutDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (aboutDeveloper == null) {
        break missingId;
      }

      id = R.id.about_moreapps;
      LinearLayout aboutMoreapps = ViewBindings.findChildViewById(rootView, id);
      if (aboutMoreapps == null) {
        break missingId;
      }

      id = R.id.about_rate;
      LinearLayout aboutRate = ViewBindings.findChildViewById(rootView, id);
      if (aboutRate == null) {
        break missingId;
      }

      id = R.id.about_share;
      LinearLayout aboutShare = ViewBindings.findChildViewById(rootView, id);
      if (aboutShare == null) {
        break missingId;
      }

      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view error.
      return new ActivityAboutBinding((CoordinatorLayout) rootView, aboutContact, aboutDeveloper,
          aboutMoreapps, aboutRate, aboutShare, adViewContainer, appName, appbarlayout, scrollview,
          toolbar, versionName);
    }
    // Only reached through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
