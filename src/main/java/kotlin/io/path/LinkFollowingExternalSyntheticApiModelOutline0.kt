/*
 * Each member forwards directly to one platform or Material Components call: setting a view
 * property, passing on an autofill request, reading insets or an autofill id, or constructing an
 * object. The object holds no state, so the calls need no particular order.
 */
package kotlin.io.path

import android.app.Notification
import android.content.Context
import android.content.res.loader.ResourcesLoader
import android.view.ViewStructure
import android.view.WindowInsets
import android.view.autofill.AutofillId
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.navigation.NavigationBarItemView
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.textfield.TextInputLayout
import java.nio.file.FileSystemException

/**
 * Static wrappers around platform calls that need a newer API level than the minimum SDK.
 */
object LinkFollowingExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun noOp() {
    }

    @JvmStatic
    fun noOpFirst() {
    }

    @JvmStatic
    fun noOpSecond() {
    }

    @JvmStatic
    fun applyKeyboardNavigationCluster(layout: AppBarLayout, cluster: Boolean) {
        // Marks the app bar as a keyboard navigation cluster, a group that keyboard focus moves
        // into and out of as one unit.
        layout.isKeyboardNavigationCluster = cluster
    }

    @JvmStatic
    fun applyOutlineAmbientShadowColor(bar: BottomAppBar, color: Int) {
        // The colour is an ARGB int passed through unchanged; shadow colour setters exist only
        // from API 28.
        bar.outlineAmbientShadowColor = color
    }

    @JvmStatic
    fun applyDefaultFocusHighlightEnabled(view: NavigationBarItemView,
            enabled: Boolean) {
        view.defaultFocusHighlightEnabled = enabled
    }

    @JvmStatic
    fun provideAutofillStructure(layout: TextInputLayout, structure: ViewStructure?, flags: Int) {
        // A null structure and the flags are passed on exactly as received.
        layout.onProvideAutofillStructure(structure, flags)
    }

    @JvmStatic
    fun applyOutlineSpotShadowColor(bar: BottomAppBar, color: Int) {
        bar.outlineSpotShadowColor = color
    }

    @JvmStatic
    fun provideAutofillVirtualStructure(layout: TextInputLayout, structure: ViewStructure?,
            flags: Int) {
        layout.onProvideAutofillVirtualStructure(structure, flags)
    }

    @JvmStatic
    fun getAutofillId(layout: TextInputLayout): AutofillId? {
        return layout.autofillId
    }

    @JvmStatic
    @Suppress("INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
    fun getWindowInsets(layout: BaseTransientBottomBar.SnackbarBaseLayout): WindowInsets? {
        // The result is null while the snackbar layout is not attached to a window.
        return layout.rootWindowInsets
    }

    @JvmStatic
    fun newFileSystemException(file: String?): FileSystemException {
        // The file string becomes what getFile() reports and may be null.
        return FileSystemException(file)
    }

    @JvmStatic
    fun newResourcesLoader() = ResourcesLoader()

    @JvmStatic
    fun newNotificationBuilder(context: Context?, channelId: String?): Notification.Builder {
        // The channel id picks the notification channel the built notification posts to.
        return Notification.Builder(context, channelId)
    }
}
