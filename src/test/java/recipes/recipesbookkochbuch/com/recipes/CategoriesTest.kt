/*
 * Robolectric tests for the categories list opened from the drawer, for the AddCategorieActivity
 * screen that adds and edits categories, and for deleting and filtering by category. The activity
 * controller is kept in a field so comeBack can pause and resume the same main activity. The tests
 * use that to reload the list after another screen has saved. Helpers find the list in the
 * fragment tagged "fragment_category", lay it out to reach its rows, choose long-press options by
 * position and drive the add screen, including picking an icon through an activity result. db
 * builds a fresh DataBaseHelper to check what was stored.
 */
package recipes.recipesbookkochbuch.com.recipes

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import recipes.recipesbookkochbuch.com.recipes.categories.AddCategorieActivity
import recipes.recipesbookkochbuch.com.recipes.database.DataBaseHelper
import recipes.recipesbookkochbuch.com.recipes.models.FullRecipe
import java.io.File
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
class CategoriesTest {

    /**
     * Set by launch; main returns the activity of the latest launch.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private val main get() = controller.get()

    /** Launches the app; unless [firstVisit], the categories' info notice counts as read. */
    private fun launch(firstVisit: Boolean = false) {
        // The flag is committed synchronously before launch, so the categories screen reads the
        // notice as already seen; a first visit leaves it out and the notice appears.
        if (!firstVisit) TestSupport.app().getSharedPreferences("localPreferences", Context.MODE_PRIVATE)
            .edit().putBoolean("whatsnewinfo1", false).commit()
        controller = TestSupport.launchMain()
    }

    /** Drawer > categories; returns the categories' list. */
    private fun openCategories(): ListView {
        TestSupport.tapDrawer(main, R.id.nav_categories)
        return list()
    }

    private fun list(): ListView = main.supportFragmentManager.findFragmentByTag("fragment_category")!!
        .requireView().findViewById(R.id.listView)!!

    private fun row(list: ListView, title: String): View {
        // A ListView creates row views only during layout, so it is measured and laid out first;
        // only rows that fit in the 1920 pixel height exist, and first throws
        // NoSuchElementException when the title is not among them.
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.textView1)!!.text == title }
    }

    private fun rows(list: ListView): List<String> {
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        // Each row becomes "title / subtitle", for example "Noodles / 1 recipes".
        return (0 until list.childCount).map { list.getChildAt(it) }.map {
            it.findViewById<TextView>(R.id.textView1)!!.text.toString() + " / " +
                it.findViewById<TextView>(R.id.item_subtitle)!!.text
        }
    }

    /** The main screen comes back to the front (onPause/onResume), as after another screen closes. */
    private fun comeBack() {
        // Pausing and resuming runs onResume again, where the list reloads; a save in another
        // activity does not reach the main screen otherwise.
        controller.pause().resume()
        TestSupport.idle()
    }

    private fun longPressAndChoose(list: ListView, title: String, option: Int) {
        row(list, title).performLongClick()
        TestSupport.idle()
        val options = ShadowDialog.getLatestDialog() as AlertDialog
        // Options are chosen by position: the tests use 0 to edit and 1 to delete.
        options.listView.performItemClick(null, option, 0)
        TestSupport.idle()
    }

    /** Runs AddCategorieActivity from [intent], types [name] and presses the confirm button. */
    private fun saveCategory(intent: Intent, name: String, icon: Uri? = null): AddCategorieActivity {
        val screen = Robolectric.buildActivity(AddCategorieActivity::class.java, intent).setup().get()
        if (icon != null) {
            // The icon button starts an activity for a result; the result delivered with RESULT_OK
            // and the URI is what a picker would return, and the icon is saved behind a progress
            // dialog that waitFor watches until it hides.
            screen.findViewById<View>(R.id.categoryImageCircularButton)!!.performClick()
            val pick = shadowOf(screen).nextStartedActivityForResult
            shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(icon))
            val progress = ShadowDialog.getLatestDialog() as ProgressDialog
            TestSupport.waitFor("the icon to be saved") { !progress.isShowing }
        }
        screen.findViewById<EditText>(R.id.categoryNameEditText)!!.setText(name)
        screen.findViewById<View>(R.id.categoryConfirmationCircularButton)!!.performClick()
        TestSupport.idle()
        return screen
    }

    /**
     * A new helper on each call, so assertions read the database as it is at that moment.
     */
    private fun db() = DataBaseHelper(TestSupport.app())

    @Test
    fun categoriesListTheSeededOnesWithTheirRecipeCountsAndTheInfoOnce() {
        // The recipe goes in before launch; the expected counts show it under Noodles.
        TestSupport.addRecipe("Pancakes")
        launch(firstVisit = true)
        val list = openCategories()
        // Rows come in alphabetical order, which is why a new Soups row later shows up between the
        // two seeded ones.
        assertEquals(listOf("Noodles / 1 recipes", "Steak recipes / 0 recipes"), rows(list))
        val info = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(info.isShowing)
        assertEquals(main.getString(R.string.category_message),
            info.findViewById<TextView>(android.R.id.message)!!.text.toString())
        info.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestSupport.idle()
        assertFalse(info.isShowing)

        // Counting shown dialogs before and after reopening proves that the info notice does not
        // appear a second time.
        val shown = ShadowDialog.getShownDialogs().size
        openCategories()
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun theAddButtonAddsSoups() {
        launch()
        val list = openCategories()
        // Looked up inside the fragment's view because the main activity has its own view with the
        // id fab, which an activity-wide search could return.
        main.supportFragmentManager.findFragmentByTag("fragment_category")!!.requireView()
            .findViewById<View>(R.id.fab)!!.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(AddCategorieActivity::class.java.name, intent.component!!.className)

        val screen = saveCategory(intent, "Soups")
        assertEquals(main.getString(R.string.add_categoryadded), ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
        // The add screen runs in its own activity, so the list only shows Soups after the main
        // screen resumes.
        comeBack()
        assertEquals(listOf("Noodles / 0 recipes", "Soups / 0 recipes", "Steak recipes / 0 recipes"), rows(list))
    }

    @Test
    fun theMenuActionOpensAddWhereADuplicateOrBlankNameIsRefused() {
        launch()
        openCategories()
        MainActivity.toolbar.menu.performIdentifierAction(R.id.action_addcategory, 0)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(AddCategorieActivity::class.java.name, intent.component!!.className)
        // The same intent starts three fresh add screens in turn.
        assertTrue(saveCategory(intent, "Soups").isFinishing)

        // "soups" is refused next to the stored "Soups", so the name check ignores case.
        val again = saveCategory(intent, "soups")
        assertEquals(main.getString(R.string.category_exists), ShadowToast.getTextOfLatestToast())
        assertFalse(again.isFinishing)
        // A name made only of spaces counts as blank.
        val blank = saveCategory(intent, "   ")
        assertEquals(main.getString(R.string.add_categorytitlenotempty), ShadowToast.getTextOfLatestToast())
        assertFalse(blank.isFinishing)
        // The refused names left nothing in the database: only the three categories are stored.
        assertEquals(listOf("Noodles", "Soups", "Steak recipes"), db().listCategorie.map { it.title })
    }

    @Test
    fun theEditButtonAndLongPressEditRenameACategoryAndChangeItsIcon() {
        launch()
        val list = openCategories()
        row(list, "Noodles").findViewById<View>(R.id.editcat)!!.performClick()
        val edit = shadowOf(main).nextStartedActivity
        assertEquals(AddCategorieActivity::class.java.name, edit.component!!.className)
        val picture = File(TestSupport.app().cacheDir, "pasta.png")
        // A 40 x 30 pixel PNG in the cache directory, passed to the add screen as a file URI.
        FileOutputStream(picture).use {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val screen = saveCategory(edit, "Pasta", Uri.fromFile(picture))
        assertEquals(main.getString(R.string.add_categoryupdated), ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
        val pasta = db().listCategorie.first { it.title == "Pasta" }
        // The saved icon is a new .jpg file that exists on disk; its path serves as the failure
        // message.
        assertTrue(pasta.icon, pasta.icon.endsWith(".jpg") && File(pasta.icon).exists())

        comeBack()
        longPressAndChoose(list, "Pasta", 0)
        val edit2 = shadowOf(main).nextStartedActivity
        // The long-press edit option passes the current name in the categoryName extra.
        assertEquals("Pasta", edit2.getStringExtra("categoryName"))
        // Removing the icon and leaving without saving keeps the stored picture.
        val left = Robolectric.buildActivity(AddCategorieActivity::class.java, edit2).setup().get()
        left.findViewById<View>(R.id.categoryCancelImageView)!!.performClick()
        left.onBackPressed()
        assertTrue(File(pasta.icon).exists())
        // Saving a new name without picking an icon renames the category, so Pasta turns into
        // Noodle dishes.
        saveCategory(edit2, "Noodle dishes")
        comeBack()
        assertEquals(listOf("Noodle dishes / 0 recipes", "Steak recipes / 0 recipes"), rows(list))
    }

    @Test
    fun longPressDeleteRemovesAnEmptyCategoryAndKeepsOneWithRecipes() {
        TestSupport.addRecipe("Pancakes")
        launch()
        val list = openCategories()
        longPressAndChoose(list, "Steak recipes", 1)
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(main.getString(R.string.category_dialog_message),
            ask.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Confirming deletes Steak recipes, which holds no recipes.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestSupport.idle()
        assertEquals("Category deleted", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("Noodles / 1 recipes"), rows(list))

        longPressAndChoose(list, "Noodles", 1)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestSupport.idle()
        // Noodles holds Pancakes, so the delete is refused and the category stays.
        assertEquals("Category is not empty", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("Noodles"), db().listCategorie.map { it.title })
    }

    @Test
    fun tappingACategoryShowsOnlyItsRecipesUnderItsName() {
        TestSupport.addRecipe("Pancakes")
        val steak = db().listCategorie.first { it.title == "Steak recipes" }.id
        // The category id as the last argument files Tartare under Steak recipes, while Pancakes
        // stays under Noodles.
        db().insertRecipe(FullRecipe(0, "Tartare", "beef", "chop", 20, 3, 2, "", false, steak))
        launch()
        val list = openCategories()
        // performItemClick needs the row's position and item id to act like a real tap on the
        // list.
        val position = list.getPositionForView(row(list, "Steak recipes"))
        list.performItemClick(row(list, "Steak recipes"), position, list.adapter.getItemId(position))
        TestSupport.idle()
        val grid = MainActivity.gridView
        // The grid shows only the tapped category's recipes: Tartare, not Pancakes.
        assertEquals(listOf("Tartare"), (0 until grid.adapter.count).map { (grid.adapter.getItem(it) as FullRecipe).name })
        assertEquals("Steak recipes", main.supportActionBar!!.title)
    }
}
