/*
 * Gives typed access to the activity_settings_toolbar layout, which has a CoordinatorLayout root
 * holding an app bar layout, a toolbar, a FrameLayout and a RelativeLayout. The inflate overloads
 * create the tree and pass its root to bind. bind looks up the four child views in a fixed order.
 * It returns an instance with final fields only if all are present, and otherwise throws for the
 * first one missing.
 */
package recipes.recipesbookkochbuch.com.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import recipes.recipesbookkochbuch.com.recipes.R;

public final class ActivitySettingsToolbarBinding implements ViewBinding {
    /**
     * This is the root passed to bind, cast to CoordinatorLayout, and getRoot() returns it
     * directly.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbarlayout;

    /**
     * The field contentFrame is filled from the resource ID content_frame. The next field,
     * contentMain, uses the ID contentMain unchanged, so the two follow different naming in the
     * layout.
     */
    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final RelativeLayout contentMain;

    @NonNull
    public final Toolbar toolbar;

    private ActivitySettingsToolbarBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appbarlayout, @NonNull FrameLayout contentFrame,
            @NonNull RelativeLayout contentMain, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appbarlayout = appbarlayout;
        this.contentFrame = contentFrame;
        this.contentMain = contentMain;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument overload with a null parent and false, so the result is
        // detached and has no parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsToolbarBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the root itself, and attaching is done by addView below. A
        // true attachToParent therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_settings_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingsToolbarBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block to report its ID.
        int id;
        // id is overwritten before each of the four lookups, so a break leaves it on the first
        // missing view in this order. For example, if appbarlayout and content_frame are found but
        // contentMain is not, the message names contentMain.
        missingId: {
            id = R.id.appbarlayout;
            AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
            if (appbarlayout == null) {
                break missingId;
            }

            id = R.id.content_frame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.contentMain;
            RelativeLayout contentMain = ViewBindings.findChildViewById(rootView, id);
            if (contentMain == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // This is reached only when all four views were found. The cast requires the layout
            // root to be a CoordinatorLayout and throws ClassCastException otherwise.
            return new ActivitySettingsToolbarBinding((CoordinatorLayout) rootView, appbarlayout,
                    contentFrame, contentMain, toolbar);
        }
        // Turns the ID of the missing view into its resource name so the NullPointerException
        // message identifies it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
