package recipes.recipesbookkochbuch.com.recipes

/**
 * App-wide switches and the publisher's store name and contact address.
 */
object SettingsApp {
    const val supportRTL = false
    const val developer_name_store = "pub:Example Publisher"
    const val contactMail = "support@recipes-app.example"
}
