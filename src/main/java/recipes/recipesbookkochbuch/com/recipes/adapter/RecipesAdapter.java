/*
 * The adapter keeps two lists. mAllRecipes is the full set and is never changed here, and mRecipes
 * is what the grid shows. The filter always reads mAllRecipes, then swaps a new list into mRecipes
 * and redraws. getView reuses each row's binding through the view tag, and it rebinds the text,
 * the picture and the click target on every call. Filtering starts only when getFilter().filter is
 * called; until then, every recipe shows in its given order.
 */
package recipes.recipesbookkochbuch.com.recipes.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

import recipes.recipesbookkochbuch.com.recipes.R;
import recipes.recipesbookkochbuch.com.recipes.ShowRecipeActivity;
import recipes.recipesbookkochbuch.com.recipes.databinding.RowHomeItemBinding;
import recipes.recipesbookkochbuch.com.recipes.models.FullRecipe;

/**
 * Grid adapter over row_home_item. The filter takes the search text followed by four flag chars
 * (like, cost, time, difficulty; '1' is on), as MainActivity.performFiltering builds it: the like
 * flag keeps only liked recipes, the other three order the grid from the lowest value up (cost
 * first, then time, then difficulty when several are on). Tapping an item opens the recipe
 * screen for a result with request code 1.
 */
public class RecipesAdapter extends BaseAdapter implements Filterable {

    public static final int SHOW_RECIPE_REQUEST = 1;

    private final Context mContext;
    private final Activity mActivity;
    /**
     * The caller's list itself is kept, not a copy; a null list becomes an empty one.
     */
    private final ArrayList<FullRecipe> mAllRecipes;
    /**
     * This starts as the same list object and is replaced only by publishResults.
     */
    private ArrayList<FullRecipe> mRecipes;
    private Filter mFilter;

    public RecipesAdapter(Context context, ArrayList<FullRecipe> recipes, Activity activity) {
        mContext = context;
        mActivity = activity;
        mAllRecipes = recipes != null ? recipes : new ArrayList<FullRecipe>();
        mRecipes = mAllRecipes;
    }

    @Override
    public int getCount() {
        return mRecipes.size();
    }

    @Override
    public FullRecipe getItem(int position) {
        return mRecipes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mRecipes.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RowHomeItemBinding binding;
        // A recycled row already carries its binding in its tag, so only new rows are inflated.
        if (convertView == null) {
            binding = RowHomeItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (RowHomeItemBinding) convertView.getTag();
        }

        final FullRecipe recipe = mRecipes.get(position);
        binding.recipetitle.setText(recipe.getName());
        binding.recipeTimeTextView.setText(String.valueOf(recipe.getTime()));
        binding.recipeCostTextView.setText(String.valueOf(recipe.getCost()));
        binding.recipeDifficultyTextView.setText(String.valueOf(recipe.getDifficulty()));

        // No picture is stored as "": the placeholder is shown then.
        String image = recipe.getImage();
        // TextUtils.isEmpty also treats null as no picture.
        if (TextUtils.isEmpty(image)) {
            Glide.with(mContext)
                    .load(R.drawable.place_holder_medium)
                    .centerCrop()
                    .into(binding.recipeImageView);
        } else {
            Glide.with(mContext)
                    .load(new File(image))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.place_holder_medium)
                    .into(binding.recipeImageView);
        }

        // The listener is replaced on every bind, so a recycled row opens the recipe it now shows,
        // not an earlier one.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShowRecipeActivity.class);
                intent.putExtra(ShowRecipeActivity.EXTRA_RECIPE_ID, recipe.getId());
                // MainActivity.onActivityResult refreshes the grid for request code 1.
                if (mActivity != null) {
                    mActivity.startActivityForResult(intent, SHOW_RECIPE_REQUEST);
                } else {
                    // Without an activity, the intent is started from a plain context, which needs
                    // NEW_TASK, and no result comes back to the grid.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    @Override
    public Filter getFilter() {
        // A single filter is created on first use and reused after that.
        if (mFilter == null) {
            mFilter = new RecipeFilter();
        }
        return mFilter;
    }

    private class RecipeFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Example: "Pasta1010" gives like '1', cost '0', time '1', difficulty '0' and the text
            // "Pasta". A constraint shorter than four chars is all text with every flag off.
            String query = constraint != null ? constraint.toString() : "";
            char like = '0';
            char cost = '0';
            char time = '0';
            char difficulty = '0';
            // The last four chars are the flags; what comes before them is the search text.
            if (query.length() >= 4) {
                int n = query.length();
                like = query.charAt(n - 4);
                cost = query.charAt(n - 3);
                time = query.charAt(n - 2);
                difficulty = query.charAt(n - 1);
                query = query.substring(0, n - 4);
            }
            // Trimmed and lower-cased in the default locale; empty text keeps every recipe that
            // passes the like check.
            final String text = query.trim().toLowerCase(Locale.getDefault());

            ArrayList<FullRecipe> filtered = new ArrayList<FullRecipe>();
            for (FullRecipe recipe : mAllRecipes) {
                if (like == '1' && !recipe.getAimer()) {
                    continue;
                }
                // A recipe with a null name is dropped only when there is search text.
                if (!text.isEmpty() && (recipe.getName() == null
                        || !recipe.getName().toLowerCase(Locale.getDefault()).contains(text))) {
                    continue;
                }
                filtered.add(recipe);
            }

            final boolean byCost = cost == '1';
            final boolean byTime = time == '1';
            final boolean byDifficulty = difficulty == '1';
            if (byCost || byTime || byDifficulty) {
                // Collections.sort is stable, so ties keep their order from mAllRecipes. Example
                // with cost and time on: A(3, 20), B(3, 10), C(1, 30) sorts to C, B, A.
                Collections.sort(filtered, new Comparator<FullRecipe>() {
                    @Override
                    public int compare(FullRecipe a, FullRecipe b) {
                        int result = 0;
                        if (byCost) result = compareInts(a.getCost(), b.getCost());
                        if (result == 0 && byTime) result = compareInts(a.getTime(), b.getTime());
                        if (result == 0 && byDifficulty)
                            result = compareInts(a.getDifficulty(), b.getDifficulty());
                        return result;
                    }
                });
            }

            FilterResults results = new FilterResults();
            results.values = filtered;
            results.count = filtered.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // publishResults runs on the UI thread, so the grid's list is swapped there before it
            // redraws.
            mRecipes = (ArrayList<FullRecipe>) results.values;
            notifyDataSetChanged();
        }
    }

    private static int compareInts(int a, int b) {
        // An explicit comparison, unlike a - b, cannot overflow for ints of opposite sign.
        return a < b ? -1 : (a == b ? 0 : 1);
    }
}
