package recipes.recipesbookkochbuch.com.util

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

object MediaStoreQueries {

    /**
     * Size in bytes of the document behind the uri, as the provider reports it, or null when the
     * provider gives no size.
     */
    @JvmStatic
    fun getSize(context: Context, uri: Uri): String? {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) return cursor.getString(0)
        }
        return null
    }
}
