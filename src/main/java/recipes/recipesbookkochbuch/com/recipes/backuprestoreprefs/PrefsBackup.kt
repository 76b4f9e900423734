/*
 * Copies the app's default shared-preferences XML file to a fixed backup file in the app's
 * external files directory, and reads that file back into the default preferences. backupUserPrefs
 * and restoreUserPrefs share only the backup location: the RECIPES_DIRECTORY subfolder and the
 * name preferenceBackup.xml. A restore therefore sees whatever the last backup wrote. Restore
 * writes through a SharedPreferences editor instead of replacing the file. restartApp can then
 * relaunch the app through the Splash activity, so every screen rereads the settings.
 */
package recipes.recipesbookkochbuch.com.recipes.backuprestoreprefs

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import android.widget.Toast
import androidx.preference.PreferenceManager
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import org.w3c.dom.Element
import org.w3c.dom.Node
import recipes.recipesbookkochbuch.com.constants.FileDirectories
import recipes.recipesbookkochbuch.com.recipes.Splash

/**
 * Backup and Restores the user specific preference settings to external storage
 */
class PrefsBackup(private val mContext: Context) {

    /**
     * Backup user preference settings to external storage
     */
    fun backupUserPrefs() {

        // filesDir is the app's files folder, so going up one level reaches the sibling
        // shared_prefs folder. The name packageName_preferences.xml is the file that
        // PreferenceManager.getDefaultSharedPreferences reads and writes.
        val prefsFile = File(mContext.filesDir, "../shared_prefs/" + mContext.packageName + "_preferences.xml")
        val backup = File(mContext.getExternalFilesDir(FileDirectories.RECIPES_DIRECTORY),
                "preferenceBackup.xml")

        //delete and recreate an existing backup file
        if (backup.exists()) {
            backup.delete()
            try {
                backup.createNewFile()
            } catch (el: Exception) {
                if (el.message != null) Log.e("Recipies", el.message!!)
            }

        }
        try {
            // The channel copy writes src.size() bytes starting at position 0 of the backup. use
            // closes both channels even on failure. Errors are only logged, so callers learn
            // nothing about the outcome.
            FileInputStream(prefsFile).channel.use { src ->
                FileOutputStream(backup).channel.use { dst ->
                    dst.transferFrom(src, 0, src.size())
                }
            }
        } catch (em: Exception) {
            val msg = em.message
            em.printStackTrace()
            if (msg != null) Log.e("Recipies", msg)
        }

    }

    /**
     * Restore user preference settings from external storage
     * @return flag value indicting if restore preferences was successfull or not
     */
    fun restoreUserPrefs(): Boolean {
        val backup = File(mContext.getExternalFilesDir(FileDirectories.RECIPES_DIRECTORY), "preferenceBackup.xml")
        var editor: SharedPreferences.Editor
        try {
            //restore the info from backup file in to sharedpreferences
            editor = PreferenceManager.getDefaultSharedPreferences(mContext).edit()

            val fstream = FileInputStream(backup)

            val docFactory = DocumentBuilderFactory.newInstance();
            // reject DOCTYPE declarations where the parser supports it
            try {
                docFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
            } catch (pe: ParserConfigurationException) {
                // If the parser lacks that feature, entity references are left unexpanded instead.
                docFactory.isExpandEntityReferences = false
            }
            val docBuilder = docFactory.newDocumentBuilder();
            val doc = fstream.use { docBuilder.parse(it) };
            val root = doc.getDocumentElement();
            // Only direct children of the root are visited, and the nodeType check skips the
            // whitespace text nodes between entries.
            var node: Node? = root.firstChild

            while (node != null) {
                if (node.nodeType == Node.ELEMENT_NODE) {
                    var el = node as Element
                    var tag: String = el.getNodeName();
                    val sv = el.getAttribute("name");
                    // Only string and boolean entries are restored; int, long, float and set
                    // entries are skipped. Keys absent from the backup keep their current values,
                    // because the editor is never cleared.
                    if (tag == "string") editor.putString(sv, el.getTextContent())
                    else if (tag == "boolean") {
                        // Any value other than exactly "true", including a missing attribute, is
                        // stored as false.
                        editor.putBoolean(sv, el.getAttribute("value") == "true")
                    }
                }
                node = node.getNextSibling()
            }

            // apply updates the in-memory preferences at once and writes to disk asynchronously.
            // An exception before this point leaves the preferences unchanged, since nothing is
            // applied.
            editor.apply()

            return true
        } catch (em: Exception) {
            val msg = em.message
            em.printStackTrace()
            Toast.makeText(mContext, "Failed to restore user prefs from " + backup.absolutePath + " - " + msg, Toast.LENGTH_SHORT).show()
            return false
        }

    }

    /**
     * Restart the app by scheduling the splash screen and killing the current process
     */
    fun restartApp() {
        val alarmManager = mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 1000,
                PendingIntent.getActivity(mContext, 0, Intent(mContext, Splash::class.java),
                        PendingIntent.FLAG_IMMUTABLE))
        // The alarm must be set before the process kills itself. About one second later, the
        // system starts Splash in a fresh process.
        android.os.Process.sendSignal(android.os.Process.myPid(),
                android.os.Process.SIGNAL_KILL)
    }

}// end of prefs backup class
