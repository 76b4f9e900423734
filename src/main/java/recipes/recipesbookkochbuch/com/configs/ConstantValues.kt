/*
 * Holds app-wide compile-time string constants, which are inlined at each use site.
 */
package recipes.recipesbookkochbuch.com.configs

object ConstantValues {
    const val ZEROADID = "00000000-0000-0000-0000-000000000000"
    const val APPTAG = "Bloodpressurediary"
}
