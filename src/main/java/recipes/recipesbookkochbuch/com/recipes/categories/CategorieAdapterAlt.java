/*
 * Adapter that shows each category as a row with its icon, trimmed title and a recipe count.
 * getView reuses the recycled view when there is one. It loads a drawable resource when the icon
 * string contains "standart_cat_icon" and otherwise loads the icon as a file path. The recipe
 * count is read through the static CategorieFragment.mDBHelper, so that helper must be set before
 * any row is bound. Both typefaces are loaded once in the constructor and shared by all rows.
 */
package recipes.recipesbookkochbuch.com.recipes.categories;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

import recipes.recipesbookkochbuch.com.recipes.R;
import recipes.recipesbookkochbuch.com.recipes.fragments.CategorieFragment;
import recipes.recipesbookkochbuch.com.recipes.models.Categorie;

public class CategorieAdapterAlt extends BaseAdapter {

    /**
     * Activity context
     */
    private Context mContext;

    private List<Categorie> mCategorieList;

    public CategorieAdapterAlt( Context context, List<Categorie> categorieList) {
        mContext = context;
        mCategorieList = categorieList;

        type1 = Typeface.createFromAsset(mContext.getAssets(), "fonts/HelveticaNeueLTStd-Lt.otf");
        type2 = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Bold.ttf");
    }

    @Override
    public int getCount() {
        return mCategorieList.size();
    }

    @Override
    public Object getItem(int i) {
        return mCategorieList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Returns the category's database id rather than the list position.
        return mCategorieList.get(i).getId();
    }

    Typeface type1;
    Typeface type2 ;
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.item_categorie, viewGroup, false);
        }

        // Image View
        ImageView imageView = view.findViewById(R.id.imageView1);

        // Check if it's path or drawable resource
        if(mCategorieList.get(i).getIcon().contains("standart_cat_icon")) {

            // Drawable Thumbnail
            int resId = mContext.getResources().getIdentifier(
                    mCategorieList.get(i).getIcon(),
                    "drawable",
                    mContext.getPackageName()
            );
            Picasso.get()
                    .load(resId)
                    .into(imageView);

        } else {
            // Default Thumbnail from Path

            File file = new File(mCategorieList.get(i).getIcon());

            Log.e("CategoryAdapter ","Filename " + file.toString());

            if (file.exists()){
                Log.e("CategoryAdapter","File exists");
            }

                // The load runs whether or not the file exists; a missing or unreadable file shows
                // the built-in drawable through error().
                Picasso.get()
                        .load(file)
                        .error(R.drawable.standart_cat_icon)
                        .into(imageView);
        }

        // Name
        TextView tvDesc = view.findViewById(R.id.textView1);
        tvDesc.setTypeface(type2);
        tvDesc.setText(mCategorieList.get(i).getTitle().trim());

        // Subtitle
        TextView subTitle  = view.findViewById(R.id.item_subtitle);
        subTitle.setTypeface(type2);
        // Runs a database query on every bind. For a category with 3 recipes the text is "3 "
        // followed by the catsubrecipes string.
        subTitle.setText(CategorieFragment.mDBHelper.getAllRecipesCategorie(
                mCategorieList.get(i).getId()).size() + " "
        +mContext.getResources().getString(R.string.catsubrecipes));

        TextView dummy = view.findViewById(R.id.textView2);
        dummy.setTypeface(type1);

        view.setPadding(0,5,0,5);


        return view;
    }
}
