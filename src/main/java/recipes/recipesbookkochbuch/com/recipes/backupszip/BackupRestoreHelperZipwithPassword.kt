/*
 * Starts background jobs that back up or restore the database archive at a given Uri, and reports
 * how each job ends. DoBackupWork and DoRestoreWork build the same input data and constraints.
 * They differ only in the worker class and the unique work name. Each passes its new request id to
 * a matching observer. The observers cast the stored context to LifecycleOwner, so the helper must
 * be built with an activity or another lifecycle owner. When a job finishes, its observer shows a
 * toast and calls syncCheck.onSynckBackupRestoreDone with true or false.
 */
package recipes.recipesbookkochbuch.com.recipes.backupszip

import android.app.AlarmManager
import android.content.Context
import android.net.Uri
import android.os.PowerManager
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager

import es.dmoral.toasty.Toasty

import java.util.UUID
import java.util.concurrent.TimeUnit

import recipes.recipesbookkochbuch.com.recipes.R
import recipes.recipesbookkochbuch.com.recipes.backuprestoreprefs.PrefsBackup
import recipes.recipesbookkochbuch.com.recipes.backups.SyncCheck

/**
 * The listener is kept in syncCheck by init, so it is set before either observer can fire.
 */
class BackupRestoreHelperZipwithPassword(private val _context: Context, listener: SyncCheck) {

    private lateinit var syncCheck: SyncCheck
    /**
     * This is the same object as _context. Both observers cast it to LifecycleOwner, so a plain
     * application context throws ClassCastException when observe is called.
     */
    private var mContext: Context = _context
    private var prefsBackup: PrefsBackup? = null
    private var encrypting = false
    private var thepassword: String? = null

    // Wakelock
    var wakeLock: PowerManager.WakeLock? = null

    var mReceivedID = 0
    var mAlarmManager: AlarmManager? = null

    init {
        this.syncCheck = listener

    }

    /**
     * The keys "bakup_uri", "encrypting" and "thepassword" must match the keys
     * BackupWorkZipDatabasewithpassword.doWork reads. A missing password makes that worker fail on
     * its non-null assertion. The exponential backoff starts at 30000 ms and doubles on each
     * retry: 30 s, then 60 s, then 120 s.
     */
    fun DoBackupWork(backupuri: Uri, encrypting: Boolean, thepassword: String) {
        // Create the input for the worker
        val data = Data.Builder()
                .putString("bakup_uri", backupuri.toString())
                .putBoolean("encrypting", encrypting)
                .putString("thepassword", thepassword)
                .build()

        // Add constraints
        val constraints = Constraints.Builder()
                .setRequiresDeviceIdle(false)
                .setRequiresCharging(false)
                .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                .build()

        //Add the OneTime workrequest
        val mWorker = OneTimeWorkRequest.Builder(BackupWorkZipDatabasewithpassword::class.java)
                .setInputData(data)
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30000, TimeUnit.MILLISECONDS)
                .build()

        // Enqueue the workmanager and observe the workmanager
        val workManager = WorkManager.getInstance(_context)
        // REPLACE cancels any unfinished backup enqueued under this name and runs only the new
        // one. cancel() expects this name.
        workManager.enqueueUniqueWork(BackupWorkZipDatabasewithpassword.workerDatabaseZipPasswordTag, ExistingWorkPolicy.REPLACE, mWorker)

        Log.e("Reminder", "Setting up workmanager ")
        // The observer is attached after enqueueing, but the LiveData still delivers the current
        // state. A job that finishes quickly is therefore still reported.
        observerBackup(mWorker.id)

    }

    fun observerBackup(pushWorkid: UUID) {
        // Check the workmanager
        val workManager = WorkManager.getInstance(mContext)

        val status = workManager.getWorkInfoByIdLiveData(pushWorkid)

        // SUCCEEDED reports true; FAILED or CANCELLED work reports false. The observer stays
        // attached until the owner is destroyed.
        status.observe(mContext as LifecycleOwner, Observer { workInfo: WorkInfo? ->
            if (workInfo!= null) {

                // SUCCEEDED is tested first because isFinished is also true for it. Swapping the
                // branches would report every success as an error.
                if (workInfo.state === WorkInfo.State.SUCCEEDED) {

                    Toasty.success(mContext, " Database backup was sucessful", Toast.LENGTH_SHORT).show()
                    syncCheck.onSynckBackupRestoreDone(true)

                } else if (workInfo.state.isFinished) {
                    Toasty.error(mContext, mContext.getString(R.string.backuperror), Toast.LENGTH_SHORT).show()
                    syncCheck.onSynckBackupRestoreDone(false)
                }
            }

        })

    }

    /**
     * workeruniquetag must be the name used at enqueue time, such as
     * BackupWorkZipDatabasewithpassword.workerDatabaseZipPasswordTag. The cancelled job then
     * reaches CANCELLED, and its observer reports false.
     */
    fun cancel(context: Context, workeruniquetag: String) {

        WorkManager.getInstance(context).cancelUniqueWork(workeruniquetag)

    }


    /**
     * The restore input reuses the backup key "bakup_uri", so the restore worker must read that
     * same key.
     */
    fun DoRestoreWork(restoreuri: Uri, encrypting: Boolean, thepassword: String) {
        // Create the input for the worker
        val data = Data.Builder()
                .putString("bakup_uri", restoreuri.toString())
                .putBoolean("encrypting", encrypting)
                .putString("thepassword", thepassword)
                .build()

        // Add constraints
        val constraints = Constraints.Builder()
                .setRequiresDeviceIdle(false)
                .setRequiresCharging(false)
                .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                .build()

        //Add the OneTime workrequest
        val mWorker = OneTimeWorkRequest.Builder(RestoreWorkUnzipDatabasewithpassword::class.java)
                .setInputData(data)
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30000, TimeUnit.MILLISECONDS)
                .build()

        // Enqueue the workmanager and observe the workmanager
        val workManager = WorkManager.getInstance(_context)
        // Each call adds a new observer for a new id. If a job is still pending, REPLACE cancels
        // it, so that job's observer reports a failure before the new job reports its own result.
        workManager.enqueueUniqueWork(RestoreWorkUnzipDatabasewithpassword.workerDatabaseUnZipPasswordTag, ExistingWorkPolicy.REPLACE, mWorker)

        Log.e("Reminder", "Setting up workmanager ")
        observerRestore(mWorker.id)



    }

    fun observerRestore(pushWorkid: UUID) {
        // Check the workmanager
        val workManager = WorkManager.getInstance(mContext)
        val status = workManager.getWorkInfoByIdLiveData(pushWorkid)
        // Only a finished state reports: SUCCEEDED true, FAILED or CANCELLED false. ENQUEUED and
        // RUNNING report nothing.
        status.observe(mContext as LifecycleOwner, Observer { workInfo: WorkInfo? ->
            if (workInfo != null && workInfo.state === WorkInfo.State.SUCCEEDED) {

                Toasty.success(mContext, " Restoring database was sucessful", Toast.LENGTH_SHORT).show()
                syncCheck.onSynckBackupRestoreDone(true)



            } else if (workInfo != null && workInfo.state.isFinished) {

                Toasty.error(mContext, mContext.getString(R.string.restoreerror), Toast.LENGTH_SHORT).show()
                syncCheck.onSynckBackupRestoreDone(false)
            }

        })

    }

    fun notiperiodic() {

    }

}
