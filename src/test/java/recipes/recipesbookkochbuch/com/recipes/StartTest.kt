/*
 * Checks that the splash screen, after its delay has passed on the looper clock, starts
 * MainActivity, and that this activity, built from the started intent, shows the single seeded
 * recipe.
 */
package recipes.recipesbookkochbuch.com.recipes

import android.os.Looper
import android.widget.GridView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun splashOpensMainActivityWithTheRecipeGrid() {
        MainActivity.CategorieId = 0 // an earlier test may have left a category open
        TestSupport.addRecipe("Pancakes")
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        // Advancing the main looper's clock by three seconds runs whatever the splash posted with
        // a delay up to then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        TestSupport.idle()
        val grid = main.findViewById<GridView>(R.id.gridView)!!
        // Exactly one recipe was seeded, so the unfiltered grid holds one item.
        assertEquals(1, grid.adapter.count)
    }
}
