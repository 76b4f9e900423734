/*
 * The screen keeps only the recipe's id and reads the recipe from DataBaseHelper again each time
 * it is drawn. onCreate reads the id, wires the like, edit and delete controls and then calls
 * showRecipe. Every change (like, edit, delete) goes through recipeChanged, so the result is
 * already set whenever the screen closes, whether by back, the up arrow or a delete.
 */
package recipes.recipesbookkochbuch.com.recipes

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import java.io.File

import recipes.recipesbookkochbuch.com.recipes.database.DataBaseHelper
import recipes.recipesbookkochbuch.com.recipes.databinding.ActivityShowRecipeBinding

/**
 * The recipe screen: every field of the recipe given by EXTRA_RECIPE_ID, its like button, edit
 * and delete. After a change it returns RESULT_OK with "result" = true, so the grid reloads.
 */
class ShowRecipeActivity : AppCompatActivity() {

    private lateinit var binding: ActivityShowRecipeBinding
    private var recipeId = 0

    /**
     * Registered as a property initializer so the launcher exists before the activity starts.
     * After a successful edit the change is passed on to this screen's caller, and the recipe is
     * read again from the database.
     */
    private val editRecipe = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data?.getBooleanExtra("result", false) == true) {
            recipeChanged()
            showRecipe()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShowRecipeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.appBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(MainActivity.drawableHome)

        // A missing extra gives 0, which showRecipe treats as no recipe and closes the screen.
        recipeId = intent.getIntExtra(EXTRA_RECIPE_ID, 0)

        // The name must be set before init, which inflates the layout of that name; with a
        // listener set, taps go only to the listener and never change the main list's filters.
        binding.recipeLikeButtonView.setLayoutName("view_like_button_main_list_activity")
        binding.recipeLikeButtonView.init()
        // Each tap writes the new liked state for this id at once, not on leaving the screen.
        binding.recipeLikeButtonView.setOnLikeChangedListener { checked ->
            DataBaseHelper(this).setRecipeLiked(recipeId.toString(), checked)
            recipeChanged()
        }

        binding.buttoneditrecipe.setOnClickListener {
            editRecipe.launch(
                Intent(this, NewAndEditRecipeActivity::class.java).putExtra(EXTRA_RECIPE_ID, recipeId)
            )
        }

        binding.buttondeleterecipe.setOnClickListener {
            // The result is set before finish so the grid still learns of the deletion.
            DataBaseHelper(this).deleteRecipe(recipeId)
            recipeChanged()
            finish()
        }

        showRecipe()
    }

    private fun showRecipe() {
        val db = DataBaseHelper(this)
        // An id of 0 or below skips the lookup; an id with no row also gives null, and the screen
        // closes.
        val shown = if (recipeId > 0) db.getRecipeById(recipeId.toString()) else null
        if (shown == null) {
            finish()
            return
        }
        title = shown.name
        binding.textRecipeName.text = shown.name
        binding.recipeTimeTextView.text = shown.time.toString()
        binding.recipeCostTextView.text = shown.cost.toString() + " " + Application.getCurrencySymbol
        binding.recipeDifficultyTextView.text = shown.difficulty.toString()
        binding.textIngredients.text = shown.ingredients
        binding.textPreparation.text = shown.preparation
        // A category id with no match shows empty text instead of failing.
        binding.textCategorie.text = db.getCategorieById(shown.categorieId)?.title ?: ""
        // Setting isChecked only updates the button's look and does not call the like listener, so
        // showing a recipe writes nothing to the database.
        binding.recipeLikeButtonView.isChecked = shown.aimer

        val image = shown.image
        // Both null and "" mean no picture.
        if (image.isNullOrEmpty()) {
            Glide.with(this)
                .load(R.drawable.place_holder_medium)
                .centerCrop()
                .into(binding.recipeImageView)
        } else {
            // With DiskCacheStrategy.NONE Glide keeps no disk-cached copy, so the file is decoded
            // from its path on each load.
            Glide.with(this)
                .load(File(image))
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.place_holder_medium)
                .into(binding.recipeImageView)
        }
    }

    private fun recipeChanged() {
        setResult(Activity.RESULT_OK, Intent().putExtra("result", true))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the screen the same way back does, so any result already set still
        // reaches the caller.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val EXTRA_RECIPE_ID = "recipeId"
    }
}
