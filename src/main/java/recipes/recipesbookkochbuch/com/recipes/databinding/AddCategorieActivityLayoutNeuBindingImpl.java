/*
 * Concrete binding for the category data-binding layout: maps eleven ID'd views plus the root into
 * one array and hands them to the abstract parent's constructor. The layout declares no variables
 * or expressions, so the dirty-flag cycle of invalidateAll, requestRebind and executeBindings only
 * sets and clears a flag and never touches a view.
 */
package recipes.recipesbookkochbuch.com.recipes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import recipes.recipesbookkochbuch.com.recipes.R;

public class AddCategorieActivityLayoutNeuBindingImpl extends AddCategorieActivityLayoutNeuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.appBarShadow, 2);
        sViewsWithIds.put(R.id.contentMain, 3);
        sViewsWithIds.put(R.id.scrollView2, 4);
        sViewsWithIds.put(R.id.categoryNameEditText, 5);
        sViewsWithIds.put(R.id.categoryImageLayout, 6);
        sViewsWithIds.put(R.id.categoryImageView, 7);
        sViewsWithIds.put(R.id.categoryCancelImageView, 8);
        sViewsWithIds.put(R.id.categoryImageCircularButton, 9);
        sViewsWithIds.put(R.id.categoryConfirmationCircularButton, 10);
        sViewsWithIds.put(R.id.ad_view_container, 11);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public AddCategorieActivityLayoutNeuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and fills the array, so the private
        // constructor receives every view without separate lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AddCategorieActivityLayoutNeuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[11]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (recipes.recipesbookkochbuch.com.recipes.circlebutton.CircleButton) bindings[10]
            , (recipes.recipesbookkochbuch.com.recipes.circlebutton.CircleButton) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ScrollView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the plain tag used to recognize the root while mapping; setRootTag then stores
        // this binding on the root under its own key so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the object's lock because executeBindings and
        // hasPendingBindings use the same field under that lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
