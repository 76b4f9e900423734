package recipes.recipesbookkochbuch.com.recipes.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.google.android.material.button.MaterialButton

import recipes.recipesbookkochbuch.com.contractresult.ContractsForResults
import recipes.recipesbookkochbuch.com.recipes.R
import recipes.recipesbookkochbuch.com.recipes.backups.SyncCheck
import recipes.recipesbookkochbuch.com.recipes.backupszip.BackupRestoreHelperZipwithPassword

/**
 * Backup and restore of the recipes. Backup lets the user pick a new document and writes a zip of
 * the database, the recipe pictures and the preferences to it; restore reads such a zip back. The
 * work runs in WorkManager workers. The restore worker reads no password, so backups are written
 * without one.
 */
class FragSettings : Fragment(), SyncCheck {

    private lateinit var backupRestoreHelper: BackupRestoreHelperZipwithPassword

    // Registered as properties, so they exist before the fragment is created as the Activity
    // Result API requires. The contracts ignore their input intent.
    private val saveZipBackup =
        registerForActivityResult(ContractsForResults.saveZipBackup()) { uri: Uri? ->
            if (uri != null) backupRestoreHelper.DoBackupWork(uri, false, "")
        }

    private val restoreZipBackup =
        registerForActivityResult(ContractsForResults.restoreZipBackup()) { uri: Uri? ->
            if (uri != null) backupRestoreHelper.DoRestoreWork(uri, false, "")
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_settings, container, false)

        // The helper observes the work with its context as LifecycleOwner, so it gets the activity.
        backupRestoreHelper = BackupRestoreHelperZipwithPassword(requireActivity(), this)

        view.findViewById<MaterialButton>(R.id.btnBackup)!!.setOnClickListener {
            saveZipBackup.launch(Intent())
        }
        view.findViewById<MaterialButton>(R.id.btnRestore)!!.setOnClickListener {
            restoreZipBackup.launch(Intent())
        }
        return view
    }

    override fun onSynckDone(syncvalue: Boolean?) {
        // Only the zip backup and restore report here, through onSynckBackupRestoreDone.
    }

    override fun onSynckBackupRestoreDone(syncvalue: Boolean?) {
        // The helper shows the success or failure toast; the list reloads when the user goes back
        // to it.
    }
}
