/*
 * Stand-in for InAppUpdate (in.myinnos.inappupdate): the library is not served here. It asks the
 * served Play app-update library (com.google.android.play:app-update) for update info and starts
 * the immediate update flow when the store offers an update that allows it.
 */
package in.myinnos.inappupdate;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

public final class InAppUpdate {

    private static final int REQUEST_CODE_IMMEDIATE_UPDATE = 530;
    private static final String TAG = "InAppUpdate";

    private InAppUpdate() {
    }

    /**
     * Starts the immediate update flow when an update is available and may be installed at once.
     */
    public static void setImmediateUpdate(AppUpdateManager appUpdateManager, Activity activity) {
        appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(info -> {
                    if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                            && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        startImmediateUpdate(appUpdateManager, info, activity);
                    }
                })
                .addOnFailureListener(e -> Log.e(TAG, "Update info not available: " + e));
    }

    /**
     * Resumes an immediate update that was started and left before it finished.
     */
    public static void setImmediateUpdateOnResume(AppUpdateManager appUpdateManager, Activity activity) {
        appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(info -> {
                    if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        startImmediateUpdate(appUpdateManager, info, activity);
                    }
                })
                .addOnFailureListener(e -> Log.e(TAG, "Update info not available: " + e));
    }

    private static void startImmediateUpdate(AppUpdateManager appUpdateManager, AppUpdateInfo info, Activity activity) {
        try {
            appUpdateManager.startUpdateFlowForResult(info, activity,
                    AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), REQUEST_CODE_IMMEDIATE_UPDATE);
        } catch (IntentSender.SendIntentException e) {
            Log.e(TAG, "Update flow could not start: " + e);
        }
    }
}
