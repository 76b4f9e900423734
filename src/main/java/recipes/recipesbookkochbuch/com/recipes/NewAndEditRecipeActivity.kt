/*
 * An editor for a single recipe. The two spinners are filled with the category titles from the
 * database and the difficulty levels 1 to 5. When a recipe id is passed, that recipe's fields,
 * category, difficulty and picture are filled in. A picked picture is copied by SaveImageTask,
 * which reports the new path through onSavedImage; that path is kept in imageURL until saving.
 * saveRecipe reads the fields back, then either inserts a new FullRecipe or updates the loaded one
 * in place.
 */
package recipes.recipesbookkochbuch.com.recipes

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import es.dmoral.toasty.Toasty

import java.io.File

import recipes.recipesbookkochbuch.com.contractresult.ContractsForResults
import recipes.recipesbookkochbuch.com.imagetools.ImageSavedInterface
import recipes.recipesbookkochbuch.com.imagetools.SaveImageTask
import recipes.recipesbookkochbuch.com.recipes.database.DataBaseHelper
import recipes.recipesbookkochbuch.com.recipes.databinding.ActivityNewAndEditRecipeLayoutBinding
import recipes.recipesbookkochbuch.com.recipes.models.Categorie
import recipes.recipesbookkochbuch.com.recipes.models.FullRecipe
import recipes.recipesbookkochbuch.com.recipes.utilskotlin.Prefs
import recipes.recipesbookkochbuch.constentstuff.ConsentFunctions

/**
 * The recipe editor. Opened without extras it adds a recipe; opened with
 * ShowRecipeActivity.EXTRA_RECIPE_ID it edits that recipe. Saving returns RESULT_OK with
 * "result" = true. preparationEditText holds the time in minutes, instructionsEditText the
 * preparation text.
 */
class NewAndEditRecipeActivity : AppCompatActivity(), ImageSavedInterface {

    private lateinit var binding: ActivityNewAndEditRecipeLayoutBinding
    private lateinit var prefs: Prefs
    /**
     * Loaded once in onCreate in the same order the spinner shows, so a spinner position indexes
     * this list directly.
     */
    private var categories: List<Categorie> = ArrayList()

    // The recipe being edited; null while adding.
    private var recipe: FullRecipe? = null

    // Path of the recipe's picture, "" for none (the image column takes no NULL).
    private var imageURL = ""

    /**
     * Registered as a field initialiser because a result launcher must exist before the activity
     * is started; a null uri gives an error toast.
     */
    private val pickImage = registerForActivityResult(ContractsForResults.PickImageUri()) { uri ->
        if (uri != null) {
            // This activity is passed as the ImageSavedInterface, so the saved path comes back
            // through onSavedImage.
            SaveImageTask(this, this, uri, "", true, prefs.isRotateCampic).execute()
        } else {
            Toasty.error(this, resources.getString(R.string.couldnt_retrieve_image), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prefs = Prefs(this)
        binding = ActivityNewAndEditRecipeLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(MainActivity.drawableHome)

        val db = DataBaseHelper(this)
        categories = db.listCategorie
        // The spinner shows only the titles; the Categorie objects are kept so saving can look up
        // the id.
        val categoryAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, categories.map { it.title })
        categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.categorySpinner.adapter = categoryAdapter

        val difficultyAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, DIFFICULTIES)
        difficultyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.difficultySpinner.adapter = difficultyAdapter

        binding.recipecosts.text = resources.getString(R.string.cost_name) + " (" + Application.getCurrencySymbol + ")"

        // A missing extra reads as 0, so an id of 0 always opens the screen for adding.
        val recipeId = intent.getIntExtra(ShowRecipeActivity.EXTRA_RECIPE_ID, 0)
        if (recipeId != 0) recipe = db.getRecipeById(recipeId.toString())

        val editing = recipe
        if (editing != null) {
            title = resources.getString(R.string.edit_recipe_title)
            binding.recipeNameEditText.setText(editing.name)
            binding.ingredientsEditText.setText(editing.ingredients)
            binding.instructionsEditText.setText(editing.preparation)
            binding.preparationEditText.setText(editing.time.toString())
            binding.costEditText.setText(editing.cost.toString())
            // Matched by id because the recipe stores only the category id; an id not in the list
            // leaves the spinner on its first entry.
            val categoryPosition = categories.indexOfFirst { it.id == editing.categorieId }
            if (categoryPosition >= 0) binding.categorySpinner.setSelection(categoryPosition)
            // Difficulty d sits at position d − 1, so difficulty 3 selects the third entry; a
            // value outside 1 to 5 keeps the first entry.
            if (editing.difficulty in DIFFICULTIES) binding.difficultySpinner.setSelection(editing.difficulty - 1)
            imageURL = editing.image ?: ""
        } else {
            title = resources.getString(R.string.new_recipe_title)
        }
        showPicture()

        binding.recipeImageCircularButton.setOnClickListener { pickImage.launch(Intent()) }

        binding.recipeCancelImageView.setOnClickListener {
            // Only the path held here is cleared; the file stays on disk, and the stored recipe
            // keeps its picture until the recipe is saved.
            imageURL = ""
            showPicture()
        }

        binding.recipeConfirmationCircularButton.setOnClickListener { saveRecipe() }
    }

    private fun showPicture() {
        if (imageURL.isEmpty()) {
            binding.recipeImageLayout.visibility = View.GONE
        } else {
            binding.recipeImageLayout.visibility = View.VISIBLE
            // With the disk cache off, Glide reads the picture from its file each time.
            Glide.with(this)
                .load(File(imageURL))
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.recipeImageView)
        }
    }

    /**
     * A blank name is refused with a toast and the field cleared, as AddCategorieActivity does for
     * a category name.
     */
    private fun saveRecipe() {
        val name = binding.recipeNameEditText.text.toString()
        // Trimming makes a name of only spaces count as blank.
        if (name.trim().isEmpty()) {
            Toasty.info(this, resources.getString(R.string.add_recipetitlenotempty), Toast.LENGTH_LONG).show()
            binding.recipeNameEditText.setText("")
            return
        }
        // With no categories there is nothing to file the recipe under, so saving stops.
        if (categories.isEmpty()) {
            Toasty.error(this, resources.getString(R.string.category_nocats), Toast.LENGTH_LONG).show()
            return
        }

        // Clamping keeps the index in range: INVALID_POSITION (−1), meaning nothing is selected,
        // becomes 0.
        val categorie = categories[binding.categorySpinner.selectedItemPosition.coerceIn(0, categories.size - 1)]
        // Positions 0 to 4 become difficulties 1 to 5; for example, position 2 saves difficulty 3.
        val difficulty = binding.difficultySpinner.selectedItemPosition.coerceIn(0, DIFFICULTIES.size - 1) + 1
        val ingredients = binding.ingredientsEditText.text.toString()
        val preparation = binding.instructionsEditText.text.toString()
        // Non-numeric or empty input becomes 0: " 45 " gives 45, while "abc" and "" give 0.
        val time = binding.preparationEditText.text.toString().trim().toIntOrNull() ?: 0
        val cost = binding.costEditText.text.toString().trim().toIntOrNull() ?: 0

        val db = DataBaseHelper(this)
        val editing = recipe
        if (editing == null) {
            db.insertRecipe(
                FullRecipe(0, name, ingredients, preparation, time, cost, difficulty, imageURL, false, categorie.id)
            )
            // Each recipe saved on the trial (unpaid, ads not serving) uses one of the trial recipes.
            if (!prefs.isPurchased && !ConsentFunctions(this).AdsAreServing() && prefs.demoAppCount > 0) {
                // The > 0 check above keeps the count from going below zero.
                prefs.demoAppCount = prefs.demoAppCount - 1
            }
        } else {
            // The loaded object is changed in place, so any fields this screen does not edit keep
            // their stored values when it is written back.
            editing.name = name
            editing.ingredients = ingredients
            editing.preparation = preparation
            editing.time = time
            editing.cost = cost
            editing.difficulty = difficulty
            editing.image = imageURL
            editing.categorieId = categorie.id
            db.updateRecipe(editing)
        }

        // A result is set only after a successful save; leaving by Up or Back finishes without
        // one, which the caller receives as RESULT_CANCELED.
        setResult(Activity.RESULT_OK, Intent().putExtra("result", true))
        finish()
    }

    override fun onSavedImage(theimagestring: String) {
        // A path whose file does not exist counts as no picture, which hides the preview.
        imageURL = if (File(theimagestring).exists()) theimagestring else ""
        showPicture()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up only closes the screen, and unsaved edits are dropped.
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * The order ties spinner positions to levels: a level sits at its value minus one.
         */
        private val DIFFICULTIES = listOf(1, 2, 3, 4, 5)
    }
}
