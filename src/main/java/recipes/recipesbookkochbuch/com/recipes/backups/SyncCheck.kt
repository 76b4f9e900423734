package recipes.recipesbookkochbuch.com.recipes.backups

/**
 *  Interface to relay notification of sync backup and sync restore results
 */
interface SyncCheck {
    /**
     * Called from DatabaseBackupSync.onPostExecute with true or false.
     */
    fun onSynckDone(syncvalue: Boolean?)
    /**
     * Called from DatabaseRestoreSync.onPostExecute with true or false.
     */
    fun onSynckBackupRestoreDone(syncvalue: Boolean?)
}
