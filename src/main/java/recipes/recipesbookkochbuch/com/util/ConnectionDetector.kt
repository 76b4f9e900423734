package recipes.recipesbookkochbuch.com.util

import android.content.Context

/**
 * Network state helper; MainActivity only declares a field of this type.
 */
class ConnectionDetector(private val _context: Context)
