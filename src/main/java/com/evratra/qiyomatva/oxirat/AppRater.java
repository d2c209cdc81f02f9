package com.evratra.qiyomatva.oxirat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the app's store page, and asks for a rating when the user leaves the home screen.
 */
public class AppRater {

    /**
     * Tries the Play Store app first and falls back to the store's web page for the same package.
     */
    public static void rateLink(Context context) {
        String packageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /** The dialog shown by Back on home: Rate, Exit (finishes the activity) or Later. */
    public static void app_launched(final Activity activity) {
        DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only Rate and Exit use this listener; Later has none and Back cancels, so both
                // just close the dialog and keep the activity.
                if (which == DialogInterface.BUTTON_POSITIVE) rateLink(activity);
                else activity.finish();
            }
        };
        new AlertDialog.Builder(activity)
                .setTitle("Ilovani baholang")
                .setMessage("Ilova sizga yoqdimi? Uni baholab qo'ying.")
                .setPositiveButton("Baholash", answer)
                .setNegativeButton("Chiqish", answer)
                .setNeutralButton("Keyinroq", null)
                .show();
    }
}
