package recipes.recipesbookkochbuch.com.imagetools

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri

import androidx.exifinterface.media.ExifInterface

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Random

import recipes.recipesbookkochbuch.com.constants.FileDirectories

/**
 * Copies a picked picture as a JPEG into the app's external RecipeFilesDirectory/, where the
 * backup looks for the recipe pictures.
 */
object PictureTools {

    /** Longest side of a resized picture, in pixels. */
    private const val MAX_SIZE = 1024
    private const val JPEG_QUALITY = 80

    /**
     * Reads the picture behind uri (content or file), scales it down to at most MAX_SIZE pixels
     * on its longest side when resize is true, turns it upright by its EXIF orientation when
     * rotate is true, and writes it at JPEG_QUALITY. Returns the new file's path; throws when the
     * uri holds no picture or the folder cannot be had.
     */
    @JvmStatic
    fun saveImageLowerQuality(uri: Uri, context: Context, resize: Boolean, rotate: Boolean): String {
        val resolver = context.contentResolver

        val bounds = BitmapFactory.Options()
        bounds.inJustDecodeBounds = true
        resolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, bounds) }

        val options = BitmapFactory.Options()
        if (resize) {
            // A power of two sample size first, so a large photo is never decoded whole.
            var sample = 1
            while (bounds.outWidth / (sample * 2) >= MAX_SIZE || bounds.outHeight / (sample * 2) >= MAX_SIZE) {
                sample *= 2
            }
            options.inSampleSize = sample
        }
        var bitmap: Bitmap = resolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, options) }
            ?: throw IOException("No picture in $uri")

        if (resize) {
            val longest = Math.max(bitmap.width, bitmap.height)
            if (longest > MAX_SIZE) {
                val factor = MAX_SIZE.toFloat() / longest
                val width = Math.max(1, Math.round(bitmap.width * factor))
                val height = Math.max(1, Math.round(bitmap.height * factor))
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)
            }
        }

        if (rotate) {
            val degrees = resolver.openInputStream(uri).use { input ->
                if (input == null) 0 else when (ExifInterface(input).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }
            }
            if (degrees != 0) {
                val matrix = Matrix()
                matrix.setRotate(degrees.toFloat())
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            }
        }

        val directory = context.getExternalFilesDir(FileDirectories.RECIPES_DIRECTORY)
            ?: throw IOException("No external files folder")
        if (!directory.exists()) directory.mkdirs()
        val file = File(directory, "recipe_" + System.currentTimeMillis() + Random().nextInt(10000) + ".jpg")
        FileOutputStream(file).use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)
            out.flush()
        }
        return file.path
    }
}
