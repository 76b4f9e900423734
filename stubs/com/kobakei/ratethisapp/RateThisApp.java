/*
 * Stand-in for RateThisApp (com.kobakei.ratethisapp): the library is not served here. It counts
 * launches and keeps the first launch date in its own SharedPreferences; once the configured
 * number of launches is reached, or the configured days since then have passed, it asks for a
 * rating in an AlertDialog: "Rate now" opens the store page, "Later" starts counting launches and
 * days again from that moment, "No, thanks" never asks again. Until init sets a Config, the
 * default of 7 days and 10 launches applies.
 */
package com.kobakei.ratethisapp;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public final class RateThisApp {

    private static final String PREF_NAME = "RateThisApp";
    private static final String KEY_INSTALL_DATE = "rta_install_date";
    private static final String KEY_LAUNCH_TIMES = "rta_launch_times";
    private static final String KEY_OPT_OUT = "rta_opt_out";

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private static Config sConfig = new Config(7, 10);

    private RateThisApp() {
    }

    /** Sets the days and launches after which the dialog is shown. */
    public static void init(Config config) {
        sConfig = config;
    }

    /** Counts one launch; the first call also stores the date counting starts from. */
    public static void onCreate(Context context) {
        SharedPreferences pref = prefs(context);
        SharedPreferences.Editor editor = pref.edit();
        if (pref.getLong(KEY_INSTALL_DATE, 0) == 0) {
            editor.putLong(KEY_INSTALL_DATE, System.currentTimeMillis());
        }
        editor.putInt(KEY_LAUNCH_TIMES, pref.getInt(KEY_LAUNCH_TIMES, 0) + 1);
        editor.apply();
    }

    /** Shows the dialog when shouldShowRateDialog says so; returns whether it was shown. */
    public static boolean showRateDialogIfNeeded(Context context, int themeId) {
        if (shouldShowRateDialog(context)) {
            showRateDialog(context, themeId);
            return true;
        }
        return false;
    }

    /**
     * True when the user has not opted out and either the launch count or the days since the first
     * launch (or the last "Later") reach the config.
     */
    private static boolean shouldShowRateDialog(Context context) {
        SharedPreferences pref = prefs(context);
        if (pref.getBoolean(KEY_OPT_OUT, false)) {
            return false;
        }
        long installDate = pref.getLong(KEY_INSTALL_DATE, 0);
        if (installDate == 0) {
            return false;
        }
        long days = (System.currentTimeMillis() - installDate) / DAY_MILLIS;
        int launches = pref.getInt(KEY_LAUNCH_TIMES, 0);
        return days >= sConfig.criteriaInstallDays || launches >= sConfig.criteriaLaunchTimes;
    }

    private static void showRateDialog(final Context context, int themeId) {
        new AlertDialog.Builder(context, themeId)
                .setTitle("Rate this app")
                .setMessage("If you enjoy using this app, would you mind taking a moment to rate it? Thanks for your support!")
                .setPositiveButton("Rate now", (dialog, which) -> {
                    openStore(context);
                    setOptOut(context, true);
                })
                .setNeutralButton("Later", (dialog, which) -> clearCounts(context))
                .setNegativeButton("No, thanks", (dialog, which) -> setOptOut(context, true))
                .setOnCancelListener(dialog -> clearCounts(context))
                .show();
    }

    private static void openStore(Context context) {
        String packageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /** Starts counting days and launches from now again. */
    private static void clearCounts(Context context) {
        prefs(context).edit()
                .putLong(KEY_INSTALL_DATE, System.currentTimeMillis())
                .putInt(KEY_LAUNCH_TIMES, 0)
                .apply();
    }

    private static void setOptOut(Context context, boolean optOut) {
        prefs(context).edit().putBoolean(KEY_OPT_OUT, optOut).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** The days since the first launch, or the launches, after which the dialog shows. */
    public static class Config {
        private final int criteriaInstallDays;
        private final int criteriaLaunchTimes;

        public Config(int criteriaInstallDays, int criteriaLaunchTimes) {
            this.criteriaInstallDays = criteriaInstallDays;
            this.criteriaLaunchTimes = criteriaLaunchTimes;
        }
    }
}
