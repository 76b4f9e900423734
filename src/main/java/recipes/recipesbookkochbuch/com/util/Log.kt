package recipes.recipesbookkochbuch.com.util

/**
 * Thin wrapper over android.util.Log for the calls the settings screen makes.
 */
object Log {

    @JvmStatic
    fun e(tag: String, msg: String): Int {
        return android.util.Log.e(tag, msg)
    }
}
