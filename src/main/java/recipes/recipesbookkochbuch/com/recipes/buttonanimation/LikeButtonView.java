package recipes.recipesbookkochbuch.com.recipes.buttonanimation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import recipes.recipesbookkochbuch.com.recipes.MainActivity;
import recipes.recipesbookkochbuch.com.recipes.R;
import recipes.recipesbookkochbuch.com.recipes.fragments.MainListFragment;

/**
 * A toggle button whose look is a layout chosen by name (setLayoutName, then init). A tap flips
 * the checked state, which shows as the image being selected and fully opaque.
 *
 * With a listener set (the recipe screen's like button) the listener gets the new state. Without
 * one, the four layouts of the main list act as its filters: view_like_button_main_list_activity,
 * view_cost_button, view_time_button and view_difficulty_button set MainActivity's likeFilter,
 * costFilter, timeFilter and difficultyFilter to '1' or '0', the sort buttons show the upward
 * arrow while on (lowest first) and hide their arrows while off, then the grid is filtered again
 * and the active filters are named in a toast.
 */
public class LikeButtonView extends FrameLayout implements View.OnClickListener {

    public interface OnLikeChangedListener {
        void onLikeChanged(boolean checked);
    }

    private static final float ALPHA_UNCHECKED = 0.4f;

    private String layoutName;
    private ImageView likeImage;
    private boolean checked;
    private OnLikeChangedListener onLikeChangedListener;

    public LikeButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setLayoutName(String name) {
        layoutName = name;
    }

    /**
     * Inflates the layout named by setLayoutName into this view (replacing an earlier one).
     */
    public void init() {
        removeAllViews();
        likeImage = null;
        if (layoutName == null) {
            return;
        }
        int layoutId = getResources().getIdentifier(layoutName, "layout",
                getContext().getPackageName());
        if (layoutId == 0) {
            return;
        }
        LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        likeImage = findViewById(R.id.like_image);
        showChecked();
        showArrows();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        showChecked();
    }

    public void setOnLikeChangedListener(OnLikeChangedListener listener) {
        onLikeChangedListener = listener;
    }

    @Override
    public void onClick(View v) {
        setChecked(!checked);
        if (onLikeChangedListener != null) {
            onLikeChangedListener.onLikeChanged(checked);
        } else {
            applyListFilter();
        }
    }

    private void showChecked() {
        setSelected(checked);
        if (likeImage != null) {
            likeImage.setSelected(checked);
            likeImage.setAlpha(checked ? 1f : ALPHA_UNCHECKED);
        }
    }

    /**
     * Sets the main list's filter char that belongs to this button's layout and filters again.
     */
    private void applyListFilter() {
        if (layoutName == null) {
            return;
        }
        char value = checked ? '1' : '0';
        switch (layoutName) {
            case "view_like_button_main_list_activity":
                MainActivity.likeFilter = value;
                break;
            case "view_cost_button":
                MainActivity.costFilter = value;
                break;
            case "view_time_button":
                MainActivity.timeFilter = value;
                break;
            case "view_difficulty_button":
                MainActivity.difficultyFilter = value;
                break;
            default:
                return;
        }
        showArrows();
        MainActivity.performFiltering();
        MainActivity.showToastAfterFilter();
    }

    /**
     * A sort button that is on orders from the lowest value up and shows its upward arrow; off,
     * its arrows are hidden (as fragment_main starts them).
     */
    private void showArrows() {
        if (layoutName == null) {
            return;
        }
        ImageView up;
        ImageView down;
        switch (layoutName) {
            case "view_cost_button":
                up = MainListFragment.Companion.getCostUpwardArrow();
                down = MainListFragment.Companion.getCostDownwardArrow();
                break;
            case "view_time_button":
                up = MainListFragment.Companion.getTimeUpwardArrow();
                down = MainListFragment.Companion.getTimeDownwardArrow();
                break;
            case "view_difficulty_button":
                up = MainListFragment.Companion.getDifficultyUpwardArrow();
                down = MainListFragment.Companion.getDifficultyDownwardArrow();
                break;
            default:
                return;
        }
        if (up != null) up.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        if (down != null) down.setVisibility(View.INVISIBLE);
    }
}
