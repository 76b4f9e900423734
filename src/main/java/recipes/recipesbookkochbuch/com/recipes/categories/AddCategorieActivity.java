/*
 * Screen for creating a recipe category or editing an existing one: a name plus an optional image.
 * onCreate reads the intent extras "addCategory", "editCategory", "categoryName", "categoryImage"
 * and "categoryID" to choose the mode and fill in the fields. The image button opens a content
 * picker. SaveImageTask copies the result and reports back through onSavedImage, which sets
 * imageURL. The confirm button inserts or updates the category through a freshly opened
 * DataBaseHelper, storing "standart_cat_icon" when no image is set. imageURL and removedImageURL
 * are the state shared by the click handlers and callbacks. Banner and interstitial ads are
 * prepared only when nothing is purchased and ConsentFunctions reports that ads are serving.
 */
package recipes.recipesbookkochbuch.com.recipes.categories;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.gms.ads.VideoController;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileOutputStream;
import java.sql.SQLException;
import java.util.Random;

import recipes.recipesbookkochbuch.admobstuff.AdmobAdsAdaptive;
import recipes.recipesbookkochbuch.admobstuff.InterstitAdvertising;
import recipes.recipesbookkochbuch.com.constants.FileDirectories;
import recipes.recipesbookkochbuch.com.imagetools.ImageSavedInterface;
import recipes.recipesbookkochbuch.com.imagetools.SaveImageTask;
import recipes.recipesbookkochbuch.com.interfaces.Constants;
import recipes.recipesbookkochbuch.com.recipes.MainActivity;
import recipes.recipesbookkochbuch.com.recipes.R;
import recipes.recipesbookkochbuch.com.recipes.SettingsApp;
import recipes.recipesbookkochbuch.com.recipes.database.DataBaseHelper;
import recipes.recipesbookkochbuch.com.recipes.databinding.AddCategorieActivityLayoutNeuBinding;
import recipes.recipesbookkochbuch.com.recipes.models.Categorie;
import recipes.recipesbookkochbuch.com.recipes.utilskotlin.Prefs;
import recipes.recipesbookkochbuch.com.util.DayNightTools;
import recipes.recipesbookkochbuch.com.util.Preferences;
import recipes.recipesbookkochbuch.constentstuff.ConsentFunctions;

public class AddCategorieActivity extends AppCompatActivity implements Constants, ImageSavedInterface {

    /**
     * Request code for the image picker; onActivityResult acts only on results that carry this
     * value.
     */
    public static int SELECT_IMAGE = 45;
    private static String LOG_TAG = "ADS";
    public Context mContext;

    private ImageView categoryImageView;
    /**
     * Custom toolbar reference.
     */
    private ActionBar actionBar;
    private EditText categoryNameEditText;
    private Categorie categorie;
    /**
     * Holds this activity, so SaveImageTask can deliver the saved path to onSavedImage.
     */
    private ImageSavedInterface imageSavedInterface;
    /**
     * Url of the added image
     */
    private String imageURL = null;
    /**
     * Stored image of the edited category that the user removed; its file is deleted on save.
     */
    private String removedImageURL = null;
    /**
     * Set only by an insert in add mode. onBackPressed reads it to decide whether to show the
     * interstitial.
     */
    private boolean categoryAdded;
    private AddCategorieActivityLayoutNeuBinding binding;
    /**
     * Read from preferences in setColorTheme, which only runs outside night mode, so it stays
     * false in night mode.
     */
    private boolean mIsBackgroundWhite;
    private AdmobAdsAdaptive admobAdsAdaptive;
    private ConsentFunctions consentFunctionsKotlin;
    private Prefs prefs;
    private DayNightTools dayNightTools;

    /**
     * @see android.app.Activity#onCreate(Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Keeps the soft keyboard closed when the screen opens, even though the name field is
        // present.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        mContext = this;
        dayNightTools = new DayNightTools(this);
        prefs = new Prefs(mContext);

        // setTheme only affects views inflated after it, so setColorTheme must run before
        // setContentView below.
        if (!dayNightTools.NightModeActive()) {
            setColorTheme();
        }

        imageSavedInterface = this;
        // Placeholder only; the confirm handler replaces it with the result of a database lookup
        // by name.
        categorie = new Categorie();

        binding = DataBindingUtil.setContentView(this, R.layout.add_categorie_activity_layout_neu);


        if (SettingsApp.supportRTL) {
            forceRTLIfSupported();
        }

        setSupportActionBar(binding.toolbar);

        binding.toolbar.setTitle(getResources().getString(R.string.add_category));

        actionBar = getSupportActionBar();

        consentFunctionsKotlin = new ConsentFunctions(this);

        // When this is skipped, admobAdsAdaptive and mInterstitialAd stay null, which is why
        // onPause, onResume and showInterstitial check for null.
        if (!prefs.isPurchased() && consentFunctionsKotlin.AdsAreServing()) {
            prepareAdmobBanner();
            prepareinterstitial();
        }


        findViewById(R.id.appBarShadow).setVisibility(View.INVISIBLE);

        //Set back Button
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(MainActivity.drawableHome);
        }

        binding.categoryImageCircularButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action given here is replaced by ACTION_GET_CONTENT two lines down, so the
                // picker receives a GET_CONTENT request for any image type.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                // setFlags replaces every flag set earlier rather than adding to them.
                intent
                        .setFlags(
                                Intent.FLAG_GRANT_READ_URI_PERMISSION
                                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                        );
                // The chosen image comes back in onActivityResult with SELECT_IMAGE as the request
                // code.
                startActivityForResult(intent, SELECT_IMAGE);


            }
        });

        categoryImageView = findViewById(R.id.categoryImageView);
        categoryNameEditText = findViewById(R.id.categoryNameEditText);


        // Only the presence of "editCategory" is checked here, while the save handler also
        // requires its boolean value to be true.
        if (getIntent().hasExtra("editCategory")) {
            setTitle(getResources().getString(R.string.edit_category));
            categoryNameEditText.setText(getIntent().getStringExtra("categoryName"));
        }
        else setTitle(getResources().getString(R.string.add_category));


        // Preloads an image only when the extra is non-null and non-empty; otherwise imageURL
        // stays null.
        if (getIntent()
                .getStringExtra("categoryImage") != null
                && getIntent().getStringExtra("categoryImage").length() > 0
                ) {

            // contains() is used, so any value holding the marker text counts as the built-in
            // icon, which shows the placeholder drawable.
            if (getIntent()
                    .getStringExtra("categoryImage").contains("standart_cat_icon")) {
                binding.categoryImageLayout.setVisibility(View.VISIBLE);
                Glide
                        .with(this)
                        .load(R.drawable.place_holder_medium)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(categoryImageView);
                imageURL = "standart_cat_icon";


            } else {
                // Any other value is treated as a file path. The preview layout is shown only if
                // the file exists, but imageURL keeps the path either way, so an unchanged edit
                // stores it again.
                File file = new File(getIntent()
                        .getStringExtra("categoryImage"));

                if (file.exists()) {
                    binding.categoryImageLayout.setVisibility(View.VISIBLE);
                }

                Log.e("Imageurltoload is", " " + file.toString());

                Glide
                        .with(this)
                        .load(file)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(categoryImageView);
                imageURL = file.toString();
            }
        }
        // Removes the picked or existing image. A picked file is deleted at once; the edited
        // category's stored file only when the edit is saved. The built-in marker is never
        // deleted. With imageURL null, a save falls back to "standart_cat_icon".
        binding.categoryCancelImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.categoryImageLayout.setVisibility(View.GONE);

                if (!imageURL.contains("standart_cat_icon")) {
                    File file = new File(imageURL);

                    Log.e("Imagefile", " " + file.toString());

                    // A path equal to the incoming extra is the edited category's stored file.
                    // Deleting it is deferred to the save step, so leaving without saving keeps
                    // the file.
                    if (imageURL.equals(getIntent().getStringExtra("categoryImage"))) {
                        removedImageURL = imageURL;
                    } else if (file.exists()) {
                        file.delete();
                    }
                }
                // A save now falls back to the built-in marker.
                imageURL = null;
            }
        });


        binding.categoryConfirmationCircularButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.e("New category attempt",
                        categoryNameEditText.getText().toString() + "  ImageURL " + imageURL

                );

                // The lookup result is null when no category has this name.
                categorie = retrieveDBInstance().getCategorieByName(categoryNameEditText.getText().toString());


                if (categorie != null)
                    Log.e("Catname", "name is " + categorie.getTitle());

                // The duplicate check runs only in add mode and compares upper-cased text, so
                // "Soup" and "SOUP" match and the add is rejected. Edit mode may reuse an existing
                // name.
                if (getIntent().hasExtra("addCategory")
                        && getIntent().getBooleanExtra("addCategory", false)
                        && (categorie != null && (categorie.getTitle().toUpperCase().equals(categoryNameEditText.getText().toString().toUpperCase())))
                ) {

                    Log.e("Catname", "duplicate is " + categorie.getTitle());

                    Toasty.info(AddCategorieActivity.this, getResources().getString(R.string.category_exists), Toast.LENGTH_LONG).show();
                } else {

                    // Names made only of spaces count as empty: the user sees a message and the
                    // field is cleared. The stored name itself is not trimmed.
                    if (!categoryNameEditText.getText().toString().trim().isEmpty()) {

                        if (getIntent().hasExtra("addCategory")
                                && getIntent().getBooleanExtra("addCategory", false)) {

                            if (imageURL != null) {
                                // insertCategorie reports success as a boolean, which both picks
                                // the toast and sets categoryAdded.
                                categoryAdded = retrieveDBInstance().insertCategorie(categoryNameEditText.getText().toString(), imageURL);

                            } else {
                                categoryAdded = retrieveDBInstance().insertCategorie(categoryNameEditText.getText().toString(), "standart_cat_icon");
                            }

                            if (categoryAdded) {
                                Toasty.success(AddCategorieActivity.this, getResources().getString(R.string.add_categoryadded), Toast.LENGTH_LONG).show();
                                // categoryAdded is true here, so onBackPressed may show the
                                // interstitial before closing.
                                onBackPressed();
                            } else
                                Toasty.error(AddCategorieActivity.this, getResources().getString(R.string.add_categorynotadded), Toast.LENGTH_LONG).show();
                        }


                        // This is a separate if and not an else, so an intent with both flags true
                        // would run the insert and the update.
                        if (getIntent().hasExtra("editCategory")
                                && getIntent().getBooleanExtra("editCategory", false)) {

                            Log.e("Intent", " Editcategory");

                            // Defaults to 0 when the intent carries no "categoryID".
                            int id = getIntent().getIntExtra("categoryID", 0);

                            if (imageURL != null) {

                                Log.e("Imageurltosave is", " " + imageURL);
                                retrieveDBInstance()
                                        .updateCategory(id
                                                , categoryNameEditText.getText().toString()
                                                , imageURL
                                        );
                            } else {
                                retrieveDBInstance()
                                        .updateCategory(id
                                                , categoryNameEditText.getText().toString()
                                                , "standart_cat_icon"
                                        );
                            }

                            // The old file is deleted only after the update call, so an abandoned
                            // edit never loses it.
                            if (removedImageURL != null) {
                                new File(removedImageURL).delete();
                            }

                            Toasty.info(AddCategorieActivity.this, getResources().getString(R.string.add_categoryupdated), Toast.LENGTH_LONG).show();
                            // categoryAdded stays false in edit mode, so no interstitial is shown.
                            onBackPressed();
                        }


                    } else {
                        Toasty.info(AddCategorieActivity.this, getResources().getString(R.string.add_categorytitlenotempty), Toast.LENGTH_LONG).show();
                        categoryNameEditText.setText("");
                    }

                }
            }
        });

    }

    /**
     * Forces the UI layout direction to RTL
     */
    private void forceRTLIfSupported() {
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_add_category, menu);

        return true;
    }

    /**
     * Returns true for every item, so items other than home are also reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Take appropriate action for each action item click

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return true;
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {

        // finish() only schedules the close, so the code after it still runs. The second finish()
        // below covers the case where nothing was added.
        if (categoryAdded) {
            finish();
            Log.e("Cat added", "Categorie added");

            if (!prefs.isPurchased())
                showInterstitial();

        }
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == SELECT_IMAGE) {

            if (resultCode == Activity.RESULT_OK) {

                // A null result intent means no Uri to save; nothing happens and no message is
                // shown.
                if (data != null) {
                    try {

                        Uri uri = data.getData();

                        try {
                            // The grant is made to this app's own package. A failure is only
                            // printed and the save still goes ahead.
                            grantUriPermission(getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        // Runs asynchronously; its result reaches onSavedImage, which updates
                        // imageURL and the preview.
                        new SaveImageTask(
                                imageSavedInterface,
                                mContext,
                                uri,
                                "",
                                true,
                                prefs.isRotateCampic()
                        ).execute();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else if (resultCode == Activity.RESULT_CANCELED) {
                Toasty.error(this, R.string.couldnt_retrieve_image, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns a new bitmap rotated by degree around the origin and covering the whole source, with
     * filtering on. For example, 90 turns a 400x300 image into 300x400.
     */
    public Bitmap rotate(Bitmap bitmapimg, int degree) {
        int w = bitmapimg.getWidth();
        int h = bitmapimg.getHeight();

        Matrix mtx = new Matrix();

        mtx.setRotate(degree);

        return Bitmap.createBitmap(bitmapimg, 0, 0, w, h, mtx, true);
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 under the app's external recipes directory. The
     * name joins "recipecat_", the current millis and a random number from 0 to 9999 with no
     * separator: millis 1234 and code 42 give "recipecat_123442.jpg".
     */
    public String saveImage(Bitmap finalBitmap) {

        File myDir = getExternalFilesDir(FileDirectories.RECIPES_DIRECTORY);
        Random generator = new Random();
        long millis = System.currentTimeMillis();
        int randomcode = generator.nextInt(10000);
        String fname = "recipecat_" + String.valueOf(millis) + randomcode + ".jpg";

        File file = new File(myDir, fname);

        // A write failure is only printed, and the path is still returned even if no file was
        // written.
        try {
            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return file.toString();
    }

    /**
     * Builds and opens a new helper on every call, so each lookup, insert and update in the
     * confirm handler uses its own instance. The helper is returned even when opening throws
     * SQLException.
     */
    public DataBaseHelper retrieveDBInstance() {

        DataBaseHelper mDBHelper = new DataBaseHelper(this);

        try {

            mDBHelper.openDataBase();

        } catch (SQLException mSQLException) {
            mSQLException.printStackTrace();
        }

        return mDBHelper;
    }

    private void setColorTheme() {

        // Maps the stored index 0 to 20 to a style. Any other value matches no case and leaves the
        // current theme in place.
        int colorTheme = Preferences.getSettingsFromPreferences(mContext, "COLOR_THEME");
        mIsBackgroundWhite = Preferences.getSettingsFromPreferences(mContext, "IS_BACKGROUND_WHITE", 1);

        switch (colorTheme) {
            case 0: {
                setTheme(R.style.DeeppinkTheme);
                break;
            }
            case 1: {
                setTheme(R.style.PinkTheme);
                break;
            }
            case 2: {
                setTheme(R.style.IndigoTheme);
                break;
            }
            case 3: {
                setTheme(R.style.PurpleTheme);
                break;
            }
            case 4: {
                setTheme(R.style.DeepPurpleTheme);
                break;
            }
            case 5: {
                setTheme(R.style.RedTheme);
                break;
            }
            case 6: {
                setTheme(R.style.BlueTheme);
                break;
            }
            case 7: {
                setTheme(R.style.LightBlueTheme);
                break;
            }
            case 8: {
                setTheme(R.style.CyanTheme);
                break;
            }
            case 9: {
                setTheme(R.style.TealTheme);
                break;
            }
            case 10: {
                setTheme(R.style.GreenTheme);
                break;
            }
            case 11: {
                setTheme(R.style.LightGreenTheme);
                break;
            }
            case 12: {
                setTheme(R.style.LimeTheme);
                break;
            }
            case 13: {
                setTheme(R.style.YellowTheme);
                break;
            }
            case 14: {
                setTheme(R.style.AmberTheme);
                break;
            }
            case 15: {
                setTheme(R.style.OrangeTheme);
                break;
            }
            case 16: {
                setTheme(R.style.DeepOrangeTheme);
                break;
            }
            case 17: {
                setTheme(R.style.BrownTheme);
                break;
            }
            case 18: {
                setTheme(R.style.GreyTheme);
                break;
            }
            case 19: {
                setTheme(R.style.BlueGreyTheme);
                break;
            }
            case 20: {
                setTheme(R.style.BlackWhiteTheme);
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * mInterstitialAd is non-null only when the ads were prepared in onCreate.
     */
    public void showInterstitial() {

        if (!prefs.isPurchased()) {
            if (mInterstitialAd != null) {

                mInterstitialAd.showInterstitial();
            }
        }

    }

    /**
     * Callback from SaveImageTask. A missing file sets imageURL to null, so a save stores the
     * built-in icon marker.
     */
    @Override
    public void onSavedImage(String path) {

        // The preview and imageURL are set only when the file exists, e.g. when the task produced
        // a real copy.
        File file = new File(path);

        if (file.exists()) {
            binding.categoryImageLayout.setVisibility(View.VISIBLE);

            Glide
                    .with(this)
                    .load(file)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(categoryImageView);
            imageURL = path;

        } else {
            imageURL = null;
        }
    }


    /**
     * Created only by prepareinterstitial, so it stays null for purchased users or when ads are
     * not serving.
     */
    InterstitAdvertising mInterstitialAd;


    void prepareinterstitial() {
        mInterstitialAd = new InterstitAdvertising(this, mContext);
    }

    void prepareAdmobBanner() {
        admobAdsAdaptive = new AdmobAdsAdaptive(mContext, binding.adViewContainer);
        admobAdsAdaptive.prepareAdmobBanner();
    }

    VideoController mVideoController;

    @Override
    protected void onPause() {

        super.onPause();

        // The banner exists only when ads were prepared in onCreate.
        if (admobAdsAdaptive != null) {
            admobAdsAdaptive.pause();
        }

    }

    @Override
    protected void onResume() {

        super.onResume();

        if (admobAdsAdaptive != null) {
            admobAdsAdaptive.resume();
        }
    }
}
