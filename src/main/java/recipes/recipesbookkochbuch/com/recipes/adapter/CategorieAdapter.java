/*
 * Shows a list of Categorie objects as rows in a list-style view. Each row is inflated once and
 * then reused through a holder kept in its tag. Binding fills in the title, an image and a count
 * of the category's recipes. The row's edit button opens AddCategorieActivity with the category's
 * icon, title, id and an editCategory flag. The count comes from CategorieFragment.mDBHelper, so
 * that must be set before any row is drawn.
 */
package recipes.recipesbookkochbuch.com.recipes.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import java.io.File;
import java.util.List;

import recipes.recipesbookkochbuch.com.recipes.R;
import recipes.recipesbookkochbuch.com.recipes.categories.AddCategorieActivity;
import recipes.recipesbookkochbuch.com.recipes.fragments.CategorieFragment;
import recipes.recipesbookkochbuch.com.recipes.models.Categorie;

public class CategorieAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Keeps a reference to the caller's list, so changes made to that list appear after
     * notifyDataSetChanged.
     */
    private List<Categorie> mCategorieList;
    public CategorieAdapter(Context context, List<Categorie> list) {
        mContext = context;
        mCategorieList = list;
    }
    @Override
    public int getCount() {
        return mCategorieList.size();
    }

    @Override
    public Object getItem(int position) {
        return mCategorieList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the category's own getId value, not its position in the list.
        return mCategorieList.get(position).getId();
    }

    /**
     * Caches the row's child views so findViewById runs once per inflated row, not on every bind.
     */
    public class ViewHolder{
        TextView txs;
        TextView txv ;
        TextView textView2;
        ShapeableImageView img;
        MaterialButton editcat;
        private ViewHolder(View view){
            txv = view.findViewById(R.id.textView1);
            txs = view.findViewById(R.id.item_subtitle);
            textView2 = view.findViewById(R.id.textView2);
            img = view.findViewById(R.id.imageView1);
            editcat = view.findViewById(R.id.editcat);
        }
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a missing row is inflated; a recycled row relies on the holder stored in its tag,
        // so dropping setTag would make getTag return null.
        if(convertView == null){
            LayoutInflater inflater =
                    (LayoutInflater) mContext.getSystemService
                            (Context.LAYOUT_INFLATER_SERVICE);
            // Passing the parent supplies layout params, while false lets the list attach the row
            // itself.
            convertView =  inflater.inflate(R.layout.item_categorie,  parent, false);
            holder  = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Categorie currentItem = mCategorieList.get(position);
        // A new listener is set on every bind, replacing the recycled row's old one, so the button
        // edits the category now shown.
        holder.editcat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Open the category editor prefilled with this category
                Intent intent = new Intent(mContext, AddCategorieActivity.class);
                intent.putExtra("editCategory", true);
                intent.putExtra("categoryImage", currentItem.getIcon() );
                intent.putExtra("categoryName", currentItem.getTitle() );
                intent.putExtra("categoryID", currentItem.getId() );
                mContext.startActivity(intent);
            }
        });

        // An icon string containing "standart_cat_icon" gets the bundled placeholder; any other
        // string, such as a full image path, is loaded as a file.
        if(mCategorieList.get(position).getIcon().contains("standart_cat_icon")) {
            Glide.with(mContext)
                    .load(R.drawable.place_holder_medium)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)

                    .into(holder.img);
        }else {
         File imgFile = new  File(mCategorieList.get(position).getIcon());
                Log.e("CategoryAdapter ", "Filename " + imgFile.toString());
                // The existence check only logs; the load below runs either way.
                if(imgFile.exists()){
                    Log.e("CategoryAdapter","File exists");
                }

                // DiskCacheStrategy.NONE rereads the file each time, so a replaced image at the
                // same path shows up.
                Glide.with(mContext)
                        .load(imgFile)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)

                        .into(holder.img);

        }

        holder.txv.setText(mCategorieList.get(position).getTitle().trim());
        // Fetches all recipes of the category and uses only the size, giving for example "3 "
        // followed by the catsubrecipes string.
        holder.txs.setText(CategorieFragment.mDBHelper.getAllRecipesCategorie(mCategorieList.get(position).getId()).size()+ " "+mContext.getResources().getString(R.string.catsubrecipes));
        holder.textView2.setPadding(0,5,0,5);
        return convertView;
    }
}
