/*
 * Inflates or binds the fragment_categorie layout and exposes its add button and list as fields.
 * Inflation always goes through bind, which finds fab and then listView. If either is absent, bind
 * throws a NullPointerException naming that id.
 */
package recipes.recipesbookkochbuch.com.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import recipes.recipesbookkochbuch.com.recipes.R;

/**
 * Binding for R.layout.fragment_categorie: a RelativeLayout root holding the category list and
 * the add button, both of which are required.
 */
public final class FragmentCategorieBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ListView listView;

  private FragmentCategorieBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull ListView listView) {
    this.rootView = rootView;
    this.fab = fab;
    this.listView = listView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategorieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategorieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand instead of through inflate, so bind always receives the
    // layout's own root. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_categorie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategorieBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    // The first null lookup breaks out of this block to the throw below, with id left on the view
    // that was not found.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view error.
      return new FragmentCategorieBinding((RelativeLayout) rootView, fab, listView);
    }
    // For example, without listView the message names that view's full resource name, such as
    // package:id/listView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
