package recipes.recipesbookkochbuch.com.recipes

import android.content.Intent
import android.os.Looper
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.android.material.navigation.NavigationView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import recipes.recipesbookkochbuch.com.recipes.database.DataBaseHelper
import recipes.recipesbookkochbuch.com.recipes.models.FullRecipe
import java.time.Duration

/** What the tests share: the host's part (startup provider, looper) and seeding the database. */
object TestSupport {

    fun app(): Application = RuntimeEnvironment.getApplication() as Application

    /** Runs the main looper until nothing is due. */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Android starts WorkManager through the manifest's androidx.startup provider; Robolectric
     * does not, and WorkManager's statics outlive a test bound to its Application. So each test
     * that runs workers builds one for its own Application, as the startup initializer does, and
     * drops it afterwards with stopWorkManager.
     */
    fun startWorkManager() {
        val config = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app(), config, WorkManagerTaskExecutor(config.taskExecutor)))
    }

    fun stopWorkManager() = WorkManagerImpl.setDelegate(null)

    /**
     * Polls until [done] holds (background work: filters, tasks, workers, image loaders), letting
     * 50 ms pass on the main looper's clock and in real time between looks.
     */
    fun waitFor(what: String, timeoutMs: Long = 20000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("Timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }

    /** MainActivity's category filter is a companion static: every launch starts on all recipes (0). */
    fun launchMain(): ActivityController<MainActivity> {
        MainActivity.CategorieId = 0
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        return controller
    }

    /** Taps the drawer's item [id]; returns the activity the item started, if any. */
    fun tapDrawer(main: MainActivity, id: Int): Intent? {
        main.findViewById<NavigationView>(R.id.nav_view)!!.menu.performIdentifierAction(id, 0)
        idle()
        return shadowOf(main).nextStartedActivity
    }

    /** Inserts a recipe in the first seeded category and returns its id. */
    fun addRecipe(name: String, time: Int = 30, cost: Int = 2, difficulty: Int = 3): Int {
        val db = DataBaseHelper(app())
        val categorie = db.listCategorie[0].id
        db.insertRecipe(FullRecipe(0, name, "ingredients", "preparation", time, cost, difficulty,
            "", false, categorie))
        val id = db.allRecipes.first { it.name == name }.id
        db.close()
        return id
    }
}
