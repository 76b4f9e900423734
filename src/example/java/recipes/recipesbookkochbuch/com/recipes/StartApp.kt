/*
 * Drives the app under Robolectric from launch to the main screen, and the order of calls matters.
 * The startup provider is set up first, then Splash is built. The main looper's clock is then
 * moved forward so Splash can request its next activity, and MainActivity is built from that
 * request. Once the looper is idle, the toolbar, recipe grid and visible drawer items are read
 * from the live views and printed, and the decor view is drawn into a bitmap and written as a PNG.
 */
package recipes.recipesbookkochbuch.com.recipes

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.GridView
import androidx.appcompat.widget.Toolbar
import androidx.startup.InitializationProvider
import com.google.android.material.navigation.NavigationView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import recipes.recipesbookkochbuch.com.recipes.models.FullRecipe
import java.io.File
import java.time.Duration

/**
 * The start command (README): Robolectric plays the device. It creates the app's Application,
 * runs the manifest's androidx.startup provider (Android does, Robolectric does not), launches the
 * launcher activity Splash, lets it open MainActivity, then prints what is on the screen and saves
 * it as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        // The provider is set up before any activity is built, so whatever its initializers
        // prepare already exists when Splash and MainActivity are created.
        Robolectric.setupContentProvider(InitializationProvider::class.java,
            "recipes.recipesbookkochbuch.com.recipes.androidx-startup")
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        println("Launcher: ${splash.javaClass.simpleName}")
        // Moving the clock forward three seconds runs the work Splash posted up to that point;
        // nextStartedActivity holds an intent only once Splash has called startActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val next = shadowOf(splash).nextStartedActivity
        // The intent Splash started is reused, so MainActivity is built with the extras and flags
        // it would get on a device.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // Runs the tasks MainActivity posted while it was being set up, so the views read below
        // are in their settled state.
        shadowOf(Looper.getMainLooper()).idle()

        println("Screen: ${main.javaClass.simpleName}")
        println("Toolbar title: ${main.findViewById<Toolbar>(R.id.toolbar)!!.title}")
        val grid = main.findViewById<GridView>(R.id.gridView)!!
        println("Recipe grid: ${grid.adapter.count} recipes")
        for (i in 0 until grid.adapter.count) {
            // Each grid item is cast to FullRecipe; the cast throws if the adapter holds anything
            // else.
            val recipe = grid.adapter.getItem(i) as FullRecipe
            println("  ${recipe.name} (${recipe.time} min, cost ${recipe.cost}, difficulty ${recipe.difficulty})")
        }
        val menu = main.findViewById<NavigationView>(R.id.nav_view)!!.menu
        println("Drawer:")
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            // Hidden items are skipped, so only the entries a user can see are printed.
            if (item.isVisible) println("  ${item.title}")
        }

        val root = main.window.decorView
        // createBitmap rejects a zero width or height, so a decor view that was never laid out
        // (0x0) gives a 1x1 bitmap instead.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        // PNG is lossless, so the quality of 100 is ignored. The path is relative to the working
        // directory, and outputStream does not create a missing target folder.
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved target/start-screen.png (${bitmap.width}x${bitmap.height})")
        root.visibility = View.VISIBLE
    }
}
