/*
 * Robolectric test for the full-screen image viewer. showAndShare starts the viewer with a path or
 * URI string in the "photo" extra and waits until Picasso has set a drawable on the pinch view. It
 * then picks the share menu item and returns the stream URI from the send intent inside the
 * chooser. The test feeds it a PNG file in the app's external files and a content URI served by
 * the shadow content resolver, and checks the URI each one is shared as.
 */
package recipes.recipesbookkochbuch.com.imagezoom

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import recipes.recipesbookkochbuch.com.pinchview.PinchImageView
import recipes.recipesbookkochbuch.com.recipes.R
import recipes.recipesbookkochbuch.com.recipes.TestSupport
import java.io.ByteArrayOutputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImageviewActivityTest {

    /** Opens the full image for [photo], waits until Picasso shows it, shares it from the menu. */
    private fun showAndShare(photo: String): Uri {
        val activity = Robolectric.buildActivity(ImageviewActivity::class.java,
            Intent(TestSupport.app(), ImageviewActivity::class.java).putExtra("photo", photo)).setup().get()
        val image = activity.findViewById<PinchImageView>(R.id.imageViewFull)!!
        // Picasso's dispatcher batches after a delay: waitFor lets the (paused) clock run on.
        TestSupport.waitFor("Picasso to show $photo") { image.drawable != null }
        shadowOf(activity).clickMenuItem(R.id.menu_share_button)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        @Suppress("DEPRECATION")
        return send.getParcelableExtra(Intent.EXTRA_STREAM)!!
    }

    @Test
    fun showsAPictureFileOrContentUriAndSharesIt() {
        // Picasso gets its context from PicassoProvider, which Robolectric does not start on its
        // own; registering it under this authority lets Picasso load.
        Robolectric.setupContentProvider(PicassoProvider::class.java,
            "recipes.recipesbookkochbuch.com.recipes.com.squareup.picasso")
        val app = TestSupport.app()
        // An 8 x 6 pixel PNG, encoded once and reused as the file's content and as the content
        // URI's stream.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val picture = File(app.getExternalFilesDir("RecipeFilesDirectory/"), "dish.png")
        picture.writeBytes(png)
        // A local file is expected to be shared through the FileProvider URI built for it, not as
        // a file path.
        assertEquals(FileProvider.getUriForFile(app, "recipes.recipesbookkochbuch.com.recipes.fileprovider", picture),
            showAndShare(picture.path))

        // A picture another app offers (as a gallery would) is shown and shared as given.
        val offered = Uri.parse("content://com.example.gallery/pictures/7")
        // The supplier returns a new stream on each open, so every read starts at the first byte.
        shadowOf(app.contentResolver).registerInputStreamSupplier(offered) { png.inputStream() }
        assertEquals(offered, showAndShare(offered.toString()))
    }
}
