/*
 * Robolectric tests that drive the recipe grid, the recipe screen and the editor the way a user
 * would, then check both the views and the stored rows. Rows are seeded through TestSupport or
 * DataBaseHelper before MainActivity is launched. Screens are opened from the intents the previous
 * screen started. Results are passed back by hand: a test reads the result an activity set and
 * delivers it with receiveResult to the screen that started it. Grid contents come from the
 * adapter and are polled, because filtering and image loading finish off the test thread.
 */
package recipes.recipesbookkochbuch.com.recipes

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.TransitionDrawable
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import recipes.recipesbookkochbuch.com.recipes.adapter.RecipesAdapter
import recipes.recipesbookkochbuch.com.recipes.buttonanimation.LikeButtonView
import recipes.recipesbookkochbuch.com.recipes.database.DataBaseHelper
import recipes.recipesbookkochbuch.com.recipes.models.FullRecipe
import java.io.File

/** Native graphics: the pictures keep their pixels through PNG files and the image loaders. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RecipesTest {

    /**
     * Set by openRecipe to the intent of the last recipe screen it opened, and null before that;
     * the delete test needs it to hand that screen's result back to the main activity under the
     * same request.
     */
    private var showIntent: Intent? = null

    /**
     * Each call builds a new helper on the test Application, and callers do not close it.
     */
    private fun db() = DataBaseHelper(TestSupport.app())

    private fun grid(main: Activity) = main.findViewById<GridView>(R.id.gridView)!!

    /**
     * Reads names in adapter order, which is the order the grid shows after searching, filtering
     * and sorting; assertGrid compares this list exactly, order included.
     */
    private fun names(main: Activity): List<String> {
        val adapter = grid(main).adapter as RecipesAdapter
        return (0 until adapter.count).map { adapter.getItem(it).name }
    }

    /** The grid's filter publishes from its own thread: waits until the grid shows [expected]. */
    private fun assertGrid(main: Activity, vararg expected: String) =
        TestSupport.waitFor("the grid to show ${expected.toList()}") { names(main) == expected.toList() }

    /**
     * Writes an opaque 8x6 red bitmap as a PNG, which is lossless, so the centre pixel read back
     * later equals Color.RED. The nanoTime suffix keeps two pictures written in one test from
     * sharing a name.
     */
    private fun redPng(dir: File): File {
        val file = File(dir, "picture" + System.nanoTime() + ".png")
        val bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.RED)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id)!!.text.toString()

    /**
     * Returns the texts in the same order as the ids given.
     */
    private fun texts(a: Activity, vararg ids: Int) = ids.map { text(a, it) }

    /** The list's add button; an unpaid user without serving ads first gets the trial dialog. */
    private fun clickAdd(main: MainActivity): Intent? {
        main.findViewById<View>(R.id.fab)!!.performClick()
        TestSupport.idle()
        // The latest dialog may be left over from an earlier step, so it is answered only while it
        // is still showing.
        val trial = ShadowDialog.getLatestDialog() as? AlertDialog
        if (trial != null && trial.isShowing) {
            trial.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            TestSupport.idle()
        }
        // Null when the tap started no activity for a result, as happens once every category has
        // been deleted.
        return shadowOf(main).nextStartedActivityForResult?.intent
    }

    /** Shows the recipe screen for the grid item named [name], as a tap on it does. */
    private fun openRecipe(main: MainActivity, name: String): ShowRecipeActivity {
        // Child positions match adapter positions here because the grid starts at its first item
        // and holds only a few rows.
        grid(main).getChildAt(names(main).indexOf(name)).performClick()
        val started = shadowOf(main).nextStartedActivityForResult
        // Request code 1 is the one the delete test's receiveResult relies on when it replies to
        // the main activity.
        assertEquals(1, started.requestCode)
        assertEquals(ShowRecipeActivity::class.java.name, started.intent.component!!.className)
        showIntent = started.intent
        return Robolectric.buildActivity(ShowRecipeActivity::class.java, started.intent).setup().get()
    }

    /**
     * Every screen under test must finish with RESULT_OK and a true "result" extra; the intent is
     * returned so it can be passed on to the caller through receiveResult.
     */
    private fun resultOf(a: Activity): Intent {
        val shadow = shadowOf(a)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        assertTrue(shadow.resultIntent.getBooleanExtra("result", false))
        return shadow.resultIntent
    }

    /**
     * Seeds one row without a picture and one whose image path points to a real PNG, then checks
     * the second grid cell's title, time, cost and difficulty, and the loaded picture.
     */
    @Test
    fun gridShowsEveryRecipeWithItsFields() {
        val picture = redPng(TestSupport.app().getExternalFilesDir("RecipeFilesDirectory/")!!)
        TestSupport.addRecipe("Soup")
        // Positional fields follow addRecipe's order: id, name, ingredients, preparation, time 20,
        // cost 3, difficulty 2, image path, liked, category.
        db().insertRecipe(FullRecipe(0, "Pancakes", "", "", 20, 3, 2, picture.path, false, db().listCategorie[0].id))
        val main = TestSupport.launchMain().get()
        assertGrid(main, "Soup", "Pancakes")
        // Index 1 is Pancakes, because assertGrid has just confirmed the order Soup, Pancakes.
        val row = grid(main).getChildAt(1)
        assertEquals(listOf("Pancakes", "20", "3", "2"), listOf(R.id.recipetitle, R.id.recipeTimeTextView,
            R.id.recipeCostTextView, R.id.recipeDifficultyTextView).map { row.findViewById<TextView>(it)!!.text.toString() })
        val image = row.findViewById<ImageView>(R.id.recipeImageView)!!
        // The image arrives asynchronously as a TransitionDrawable; its last layer is the loaded
        // bitmap, and the wait ends once that bitmap's centre pixel is red.
        TestSupport.waitFor("the red picture") {
            val shown = (image.drawable as? TransitionDrawable)?.run { getDrawable(numberOfLayers - 1) }
            (shown as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) } == Color.RED
        }
    }

    /**
     * Matching ignores case and works on substrings. "pa" keeps only Pancakes, "p" keeps all three
     * because Soup contains a p, and "pie" keeps only Apple pie.
     */
    @Test
    fun searchFieldNarrowsTheGridAsYouType() {
        TestSupport.addRecipe("Apple pie")
        TestSupport.addRecipe("Pancakes")
        TestSupport.addRecipe("Soup")
        val main = TestSupport.launchMain().get()
        // The toolbar is read from MainActivity's companion, not from the activity instance.
        val item = MainActivity.toolbar.menu.findItem(R.id.action_search)!!
        item.expandActionView()
        val search = item.actionView as SearchView
        search.setQuery("pa", false)
        assertGrid(main, "Pancakes")
        search.setQuery("p", false)
        assertGrid(main, "Apple pie", "Pancakes", "Soup")
        search.setQuery("pie", false)
        assertGrid(main, "Apple pie")
    }

    /**
     * With Dear (cost 5, liked), Cheap (1) and Middle (3, liked), favourites keep Dear and Middle
     * in insertion order. Adding cost sorts ascending to Middle, Dear. Dropping favourites gives
     * Cheap, Middle, Dear. Dropping cost restores insertion order. Each toggle flips a companion
     * char flag between '1' and '0' and toasts the active filters.
     */
    @Test
    fun togglesFilterFavouritesOrderByCostAndNameTheFilters() {
        // insertRecipe leaves the like flag at the table default: liked ones are set afterwards.
        db().setRecipeLiked(TestSupport.addRecipe("Dear", cost = 5).toString(), true)
        TestSupport.addRecipe("Cheap", cost = 1)
        db().setRecipeLiked(TestSupport.addRecipe("Middle", cost = 3).toString(), true)
        val main = TestSupport.launchMain().get()
        val like = main.findViewById<LikeButtonView>(R.id.recipeLikeButtonView)!!
        val cost = main.findViewById<LikeButtonView>(R.id.recipeCostButtonView)!!
        val costUp = main.findViewById<View>(R.id.costUpwardArrow)!!

        like.performClick()
        assertEquals('1', MainActivity.likeFilter)
        assertGrid(main, "Dear", "Middle")
        assertEquals("Filtered by favourites.", ShadowToast.getTextOfLatestToast())

        cost.performClick()
        assertEquals('1', MainActivity.costFilter)
        assertEquals(View.VISIBLE, costUp.visibility)
        assertGrid(main, "Middle", "Dear")
        assertEquals("Filtered by favourites, cost.", ShadowToast.getTextOfLatestToast())

        like.performClick()
        assertEquals('0', MainActivity.likeFilter)
        assertGrid(main, "Cheap", "Middle", "Dear")
        assertEquals("Filtered by cost.", ShadowToast.getTextOfLatestToast())

        cost.performClick()
        assertEquals('0', MainActivity.costFilter)
        assertEquals(View.INVISIBLE, costUp.visibility)
        assertGrid(main, "Dear", "Cheap", "Middle")
    }

    /** Adds [name] through the list's add button and the editor, with [picture] picked when given. */
    private fun addThroughEditor(main: MainActivity, name: String, picture: File?): FullRecipe {
        // clickAdd also answers the trial dialog, so this works whatever the user's paid state is.
        val editorIntent = clickAdd(main)!!
        assertEquals(NewAndEditRecipeActivity::class.java.name, editorIntent.component!!.className)
        val editor = Robolectric.buildActivity(NewAndEditRecipeActivity::class.java, editorIntent).setup().get()
        // The time goes into preparationEditText and the preparation text into
        // instructionsEditText; the add test's assertion on time 90 and preparation "stew it" pins
        // this mapping.
        mapOf(R.id.recipeNameEditText to name, R.id.preparationEditText to "90", R.id.costEditText to "4",
            R.id.ingredientsEditText to "beef, onions", R.id.instructionsEditText to "stew it")
            .forEach { (id, value) -> editor.findViewById<EditText>(id)!!.setText(value) }
        if (picture != null) {
            editor.findViewById<View>(R.id.recipeImageCircularButton)!!.performClick()
            val picker = shadowOf(editor).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
            // Answers the image picker with a file Uri, as a gallery would.
            shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
            val shown = editor.findViewById<View>(R.id.recipeImageLayout)!!
            // The picked picture is handled off the main thread; its layout becomes visible once
            // it is ready.
            TestSupport.waitFor("the picked picture") { shown.visibility == View.VISIBLE }
        }
        editor.findViewById<View>(R.id.recipeConfirmationCircularButton)!!.performClick()
        assertTrue(editor.isFinishing)
        resultOf(editor)
        // Returns the first stored row with this name, so tests keep names unique.
        return db().allRecipes.first { it.name == name }
    }

    /**
     * The stored picture is a new file in the app's external recipe directory, not the cache
     * original, while a recipe saved without a picture stores an empty image path.
     */
    @Test
    fun addRecipesWithAndWithoutPictureShowsThemInTheGrid() {
        val controller = TestSupport.launchMain()
        val main = controller.get()
        val withPicture = addThroughEditor(main, "Goulash", redPng(main.cacheDir))
        assertEquals(listOf("Goulash", "beef, onions", "stew it", 90, 4),
            withPicture.run { listOf(name, ingredients, preparation, time, cost) })
        val picture = File(withPicture.image)
        assertTrue(picture.exists())
        assertEquals(main.getExternalFilesDir("RecipeFilesDirectory/"), picture.parentFile)
        assertEquals("", addThroughEditor(main, "Salad", null).image)

        // No result is delivered to main here; pausing and resuming it is what makes the grid show
        // the new rows.
        controller.pause().resume()
        assertGrid(main, "Goulash", "Salad")
    }

    /**
     * A name of only spaces counts as blank: a toast appears, the editor stays open and nothing is
     * stored. With no category left, the add button starts nothing and toasts instead.
     */
    @Test
    fun addIsRefusedWithoutCategoryAndForABlankName() {
        val main = TestSupport.launchMain().get()
        val editor = Robolectric.buildActivity(NewAndEditRecipeActivity::class.java, clickAdd(main)).setup().get()
        editor.findViewById<EditText>(R.id.recipeNameEditText)!!.setText("   ")
        editor.findViewById<View>(R.id.recipeConfirmationCircularButton)!!.performClick()
        assertEquals(main.getString(R.string.add_recipetitlenotempty), ShadowToast.getTextOfLatestToast())
        assertFalse(editor.isFinishing)
        assertTrue(db().allRecipes.isEmpty())

        val helper = db()
        // The category list is read once and then each category is deleted by id.
        helper.listCategorie.forEach { helper.deleteCategory(it.id.toLong()) }
        assertNull(clickAdd(main))
        assertEquals(main.getString(R.string.category_nocats), ShadowToast.getTextOfLatestToast())
    }

    /**
     * Cost is shown with the currency symbol appended ("3 €"), and the category label is the title
     * of the first seeded category.
     */
    @Test
    fun tappingARecipeShowsEveryField() {
        TestSupport.addRecipe("Pancakes", time = 20, cost = 3, difficulty = 2)
        val main = TestSupport.launchMain().get()
        val show = openRecipe(main, "Pancakes")
        assertEquals(listOf("Pancakes", "20", "2", "ingredients", "preparation"), texts(show, R.id.textRecipeName,
            R.id.recipeTimeTextView, R.id.recipeDifficultyTextView, R.id.textIngredients, R.id.textPreparation))
        assertEquals("3 €", text(show, R.id.recipeCostTextView))
        assertEquals(db().listCategorie[0].title, text(show, R.id.textCategorie))
    }

    /**
     * The like is written to the row as soon as it is tapped; a reopened screen shows it checked,
     * and a second tap clears it.
     */
    @Test
    fun likeOnTheRecipeScreenIsStored() {
        val id = TestSupport.addRecipe("Pancakes")
        val main = TestSupport.launchMain().get()
        val show = openRecipe(main, "Pancakes")
        show.findViewById<LikeButtonView>(R.id.recipeLikeButtonView)!!.performClick()
        resultOf(show)
        assertTrue(db().getRecipeById(id.toString()).aimer)
        val again = openRecipe(main, "Pancakes")
        assertTrue(again.findViewById<LikeButtonView>(R.id.recipeLikeButtonView)!!.isChecked)
        again.findViewById<LikeButtonView>(R.id.recipeLikeButtonView)!!.performClick()
        assertFalse(db().getRecipeById(id.toString()).aimer)
    }

    /**
     * The difficulty spinner is zero-based, so difficulty 2 selects position 1. Saving updates the
     * existing row rather than inserting a second one, and the recipe screen shows the new name
     * once it receives the editor's result.
     */
    @Test
    fun editFromTheRecipeScreenUpdatesTheRow() {
        val id = TestSupport.addRecipe("Pancakes", time = 20, cost = 3, difficulty = 2)
        val main = TestSupport.launchMain().get()
        val show = openRecipe(main, "Pancakes")
        show.findViewById<View>(R.id.buttoneditrecipe)!!.performClick()
        val started = shadowOf(show).nextStartedActivityForResult
        val editor = Robolectric.buildActivity(NewAndEditRecipeActivity::class.java, started.intent).setup().get()
        assertEquals(listOf("Pancakes", "20", "3", "ingredients", "preparation"), texts(editor, R.id.recipeNameEditText,
            R.id.preparationEditText, R.id.costEditText, R.id.ingredientsEditText, R.id.instructionsEditText))
        assertEquals(1, editor.findViewById<Spinner>(R.id.difficultySpinner)!!.selectedItemPosition)
        editor.findViewById<EditText>(R.id.recipeNameEditText)!!.setText("Crêpes")
        editor.findViewById<View>(R.id.recipeConfirmationCircularButton)!!.performClick()
        shadowOf(show).receiveResult(started.intent, Activity.RESULT_OK, resultOf(editor))
        TestSupport.idle()
        val row = db().getRecipeById(id.toString())
        assertEquals(listOf("Crêpes", 20, 3, 2), listOf(row.name, row.time, row.cost, row.difficulty))
        assertEquals(1, db().allRecipes.size)
        assertEquals("Crêpes", text(show, R.id.textRecipeName))
    }

    /**
     * The recipe screen finishes itself, and its result, delivered to main under the intent kept
     * in showIntent, makes the grid drop the deleted recipe.
     */
    @Test
    fun deleteFromTheRecipeScreenRemovesItFromTheGrid() {
        TestSupport.addRecipe("Pancakes")
        TestSupport.addRecipe("Soup")
        val main = TestSupport.launchMain().get()
        val show = openRecipe(main, "Pancakes")
        show.findViewById<View>(R.id.buttondeleterecipe)!!.performClick()
        assertTrue(show.isFinishing)
        shadowOf(main).receiveResult(showIntent, Activity.RESULT_OK, resultOf(show))
        assertGrid(main, "Soup")
        assertEquals(listOf("Soup"), db().allRecipes.map(FullRecipe::getName))
    }
}
