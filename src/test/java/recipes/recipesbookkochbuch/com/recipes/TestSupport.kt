package recipes.recipesbookkochbuch.com.recipes

import android.os.Looper
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import recipes.recipesbookkochbuch.com.recipes.database.DataBaseHelper
import recipes.recipesbookkochbuch.com.recipes.models.FullRecipe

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

    fun launchMain(): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        return controller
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
