/*
 * Bundles ActivityResultContract classes that launch system pickers and document creators for zip
 * archives, text, PDF and Word files, images, camera capture and ringtones, and hand back the
 * chosen content Uri. The Intent-typed contracts ignore their input and build their own request.
 * Every parseResult yields a Uri only when the result is RESULT_OK and carries one; otherwise it
 * returns null. The camera paths make a FileProvider Uri for a new file under the app's external
 * files folder, named by getUniqueFileNameNew, and save it to Prefs.cameraPic before launch.
 */
package recipes.recipesbookkochbuch.com.contractresult

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.provider.MediaStore

import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import recipes.recipesbookkochbuch.com.constants.FileDirectories.RECIPESTAG
import recipes.recipesbookkochbuch.com.recipes.R
import recipes.recipesbookkochbuch.com.recipes.utilskotlin.Prefs

object ContractsForResults {

    /**
     * Lets the user choose where to create a new zip document, prefilled with the name from the
     * databasezipfile string resource.
     */
    class saveZipBackup : ActivityResultContract<Intent, Uri?>() {
        override fun createIntent(context: Context, input: Intent): Intent {
            val name = context.getString(R.string.databasezipfile)
            val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
                .apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = "application/zip"
                    putExtra(Intent.EXTRA_TITLE, name)
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                }
            return intent
        }

        /**
         * The return inside also is a non-local return from parseResult, allowed because also is
         * inline. A cancelled picker or a result without data falls through to null.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            if (resultCode == Activity.RESULT_OK) {
                intent?.data?.also { uri ->
                    return uri
                }
            }
            return null
        }

    }

    /**
     * Lets the user open an existing zip document; only files reported as application/zip are
     * offered.
     */
    class restoreZipBackup : ActivityResultContract<Intent, Uri?>() {

        override fun createIntent(context: Context, input: Intent): Intent {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                .apply {
                    // Filter to only show results that can be "opened", such as
                    // a file (as opposed to a list of contacts or timezones)
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = "application/zip"
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                }
            return intent
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            if (resultCode == Activity.RESULT_OK) {
                intent?.data?.also { uri ->
                    return uri
                }
            }
            return null
        }
    }

    /**
     * Opens an existing plain-text document, and parseResult follows the same RESULT_OK-and-data
     * rule as the zip contracts.
     */
    class openTextFile : ActivityResultContract<Intent, Uri?>() {
        override fun createIntent(context: Context, input: Intent): Intent {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                .apply {
                    // Filter to only show results that can be "opened", such as
                    // a file (as opposed to a list of contacts or timezones)
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = "text/plain"
                    flags = Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                }
            return intent
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            if (resultCode == Activity.RESULT_OK) {
                intent?.data?.also { uri ->
                    return uri
                }
            }
            return null
        }
    }

    class saveTextFile : ActivityResultContract<Intent, Uri?>() {
        override fun createIntent(context: Context, input: Intent): Intent {
            // The suggested title is the date in dd-MMM-yyyy form, directly followed by the
            // millisecond clock and .txt with no separator. The month abbreviation follows the
            // default locale. Because the millisecond clock is part of the title, two requests in
            // different milliseconds suggest different titles.
            val sdf = SimpleDateFormat("dd-MMM-yyyy")
            val currentDate = sdf.format(Date())
            val name = "${currentDate}" + "${System.currentTimeMillis()}" + ".txt"
            val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
                .apply {
                    // Filter to only show results that can be "opened", such as
                    // a file (as opposed to a list of contacts or timezones)
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TITLE, name)
                    flags = Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                }
            return intent
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            if (resultCode == Activity.RESULT_OK) {
                intent?.data?.also { uri ->
                    return uri
                }
            }
            return null
        }
    }

    class savePdf : ActivityResultContract<Intent, Uri?>() {
        override fun createIntent(context: Context, input: Intent): Intent {
            // The title pattern is yyyy-MM-dd HH:mm:ss plus .pdf. Only the single space becomes a
            // hyphen, so the suggestion has the shape date-HH:mm:ss.pdf with the colons kept.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val currentDate = sdf.format(Calendar.getInstance().time) + ".pdf"
            val fileName = currentDate.replace(" ", "-")
            val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
                .apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = "application/pdf"
                    putExtra(Intent.EXTRA_TITLE, fileName)
                    flags = Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION

                }
            return intent
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {

            if (resultCode == Activity.RESULT_OK) {
                intent?.data?.also { uri ->
                    return uri

                }
            }
            return null
        }
    }

    class saveDoc : ActivityResultContract<Intent, Uri?>() {
        override fun createIntent(context: Context, input: Intent): Intent {
            // Uses the same naming as savePdf with a .docx suffix, offered under the Word document
            // MIME type.
            val currentDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().time) + ".docx"
            val fileName = currentDate.replace(" ", "-")

            val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
                .apply {
                    // Filter to only show results that can be "opened", such as
                    // a file (as opposed to a list of contacts or timezones)
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                    putExtra(Intent.EXTRA_TITLE, fileName)
                    flags = Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                }
            return intent
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            if (resultCode == Activity.RESULT_OK) {
                intent?.data?.also { uri ->
                    return uri
                }
            }
            return null
        }
    }

    class PickImageUri : ActivityResultContract<Intent, Uri?>() {
        override fun createIntent(context: Context, input: Intent): Intent {
            // Although built as ACTION_VIEW, the action is overwritten to ACTION_GET_CONTENT
            // inside apply, so the request is a get-content image pick.
            val intent = Intent(Intent.ACTION_VIEW).apply {
                type = "image/*"
                action = Intent.ACTION_GET_CONTENT
                addCategory(Intent.CATEGORY_OPENABLE)
                flags = Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
            return intent
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            // The inner return exits the function directly. The returned Uri may still be null if
            // the result intent carries no data.
            return if (resultCode == Activity.RESULT_OK && intent != null) {
                return intent.data
            } else {
                null
            }
        }
    }

    /**
     * Uses ACTION_OPEN_DOCUMENT rather than ACTION_GET_CONTENT, so images are chosen through the
     * system document picker.
     */
    class PickImageUriLocalPictures : ActivityResultContract<Intent, Uri?>() {
        override fun createIntent(context: Context, input: Intent): Intent {
            val intent =
                Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    type = "image/*"
                    addCategory(Intent.CATEGORY_OPENABLE)
                    flags = Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                }
            return intent
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            return if (resultCode == Activity.RESULT_OK && intent != null) {
                return intent.data

            } else {
                null
            }
        }
    }

    class PickCameraUri : ActivityResultContract<Intent, Uri?>() {

        override fun createIntent(context: Context, input: Intent): Intent {
            var prefs = Prefs(context)
            // Only a File path is computed here; the file itself is not created, and the camera
            // app writes to it through the Uri. getUriForFile throws IllegalArgumentException if
            // the provider's configured paths do not cover this folder, and the authority string
            // must match the app's declared FileProvider.
            val fileName = getUniqueFileNameNew()
            val photoFile = File(context.getExternalFilesDir(RECIPESTAG), fileName)
            val newPic = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val photoURI = FileProvider.getUriForFile(
                context,
                "recipes.recipesbookkochbuch.com.recipes.fileprovider",
                photoFile
            )
            newPic.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            newPic.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            // The target Uri is stored before launch because parseResult returns only intent data,
            // which a capture with EXTRA_OUTPUT commonly lacks, so the photo location stays
            // available in Prefs.cameraPic. Each launch overwrites the previous value.
            prefs.cameraPic = photoURI.toString()
            return newPic
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            if (resultCode == Activity.RESULT_OK) {
                return intent?.data
            }
            return null

        }

    }

    /**
     * Builds the same capture request as PickCameraUri.createIntent as a plain Intent. Every call
     * creates a new file name and overwrites Prefs.cameraPic.
     */
    fun PickTheCamUri(context: Context): Intent {
        var prefs = Prefs(context)
        val fileName = getUniqueFileNameNew()
        val photoFile = File(context.getExternalFilesDir(RECIPESTAG), fileName)
        val newPic = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val photoURI = FileProvider.getUriForFile(
            context,
            "recipes.recipesbookkochbuch.com.recipes.fileprovider",
            photoFile
        )
        newPic.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        newPic.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
        prefs.cameraPic = photoURI.toString()
        return newPic
    }

    class PickRingtone : ActivityResultContract<Int, Uri?>() {
        /**
         * The Int input is passed as EXTRA_RINGTONE_TYPE, so it should be a RingtoneManager type
         * constant such as TYPE_ALARM.
         */
        override fun createIntent(context: Context, text: Int): Intent {
            return Intent(RingtoneManager.ACTION_RINGTONE_PICKER).apply {
                   putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, text)
            }
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            return if (resultCode == Activity.RESULT_OK && intent != null) {
                // The picked sound comes from EXTRA_RINGTONE_PICKED_URI, not from intent data.
                // Without that extra, the result is null even for RESULT_OK.
                return intent.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)

            } else {
                null
            }
        }
    }

    /**
     * The name is the prefix, the epoch milliseconds and _.jpg; for example, 1700000000000 gives
     * Foldernotes_1700000000000_.jpg. Two calls within the same millisecond produce the same name.
     */
    fun getUniqueFileNameNew(): String {
        val imagename = "Foldernotes_"
        return imagename + System.currentTimeMillis().toString() + "_.jpg"
    }
}
