/*
 * Inflates or binds the content_purchasemain layout and keeps its three required child views as
 * public fields. Both inflate overloads end in bind, which looks each child up by id in a fixed
 * order. It either builds the binding or throws a NullPointerException naming the first id it
 * could not find. The constructor is private, so a binding exists only once every view has been
 * found.
 */
package recipes.recipesbookkochbuch.com.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import recipes.recipesbookkochbuch.com.recipes.R;

/**
 * Binding for R.layout.content_purchasemain, which activity_purchase_main includes as
 * contentpurchasemain. Its LinearLayout root holds the two purchase choices and the banner
 * container.
 */
public final class ContentPurchasemainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final MaterialButton monthlysubscription;

  @NonNull
  public final MaterialButton ontimepurchase;

  private ContentPurchasemainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull MaterialButton monthlysubscription,
      @NonNull MaterialButton ontimepurchase) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.monthlysubscription = monthlysubscription;
    this.ontimepurchase = ontimepurchase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the view bind was given, cast to LinearLayout, so it is the included layout's root,
    // not any parent it was added to.
    return rootView;
  }

  @NonNull
  public static ContentPurchasemainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPurchasemainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand afterwards, so the result is the
    // layout's own root rather than the parent. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.content_purchasemain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPurchasemainBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    // A failed lookup breaks out of this labelled block to the throw below, with id still holding
    // the id that failed. Only a run where all three lookups succeed reaches the return.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.monthlysubscription;
      MaterialButton monthlysubscription = ViewBindings.findChildViewById(rootView, id);
      if (monthlysubscription == null) {
        break missingId;
      }

      id = R.id.ontimepurchase;
      MaterialButton ontimepurchase = ViewBindings.findChildViewById(rootView, id);
      if (ontimepurchase == null) {
        break missingId;
      }

      // The included root keeps the include's id (contentpurchasemain); it is cast, not looked up.
      return new ContentPurchasemainBinding((LinearLayout) rootView, adViewContainer,
          monthlysubscription, ontimepurchase);
    }
    // For example, if monthlysubscription is absent, id is R.id.monthlysubscription and the
    // message ends with its full resource name, such as package:id/monthlysubscription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
