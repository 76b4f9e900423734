/*
 * Binds the activity_purchase_main layout, whose CoordinatorLayout root contains a toolbar and a
 * nested layout. That nested layout is exposed through its own binding rather than as a plain
 * view. bind finds the nested view, binds it with ContentPurchasemainBinding.bind, then finds the
 * toolbar. If a required view is absent, bind throws, and the message names its ID.
 */
package recipes.recipesbookkochbuch.com.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import recipes.recipesbookkochbuch.com.recipes.R;

public final class ActivityPurchaseMainBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * This field holds a nested binding object, not a view, so callers reach the inner views
     * through contentpurchasemain's own fields.
     */
    @NonNull
    public final ContentPurchasemainBinding contentpurchasemain;

    /**
     * mainContent is the same object as rootView, because bind assigns it from the cast root
     * rather than from a lookup.
     */
    @NonNull
    public final CoordinatorLayout mainContent;

    @NonNull
    public final Toolbar toolbar;

    private ActivityPurchaseMainBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ContentPurchasemainBinding contentpurchasemain,
            @NonNull CoordinatorLayout mainContent, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.contentpurchasemain = contentpurchasemain;
        this.mainContent = mainContent;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPurchaseMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPurchaseMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_purchase_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPurchaseMainBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block to report its ID.
        int id;
        missingId: {
            id = R.id.contentpurchasemain;
            // The view is found first as a plain View. A null result breaks out while id still
            // names contentpurchasemain.
            View contentpurchasemain = ViewBindings.findChildViewById(rootView, id);
            if (contentpurchasemain == null) {
                break missingId;
            }
            // The found view is handed to the nested binding's bind, and this runs before the
            // toolbar is looked up.
            ContentPurchasemainBinding binding_contentpurchasemain = ContentPurchasemainBinding.bind(contentpurchasemain);

            // There is no lookup or null check here, because the root itself is used. A root that
            // is not a CoordinatorLayout throws ClassCastException at this point.
            CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The same cast root is passed twice, once as rootView and once as mainContent.
            return new ActivityPurchaseMainBinding((CoordinatorLayout) rootView,
                    binding_contentpurchasemain, mainContent, toolbar);
        }
        // id holds whichever of contentpurchasemain or toolbar failed first, and it is resolved to
        // a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
