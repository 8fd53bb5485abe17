/*
 * Builds and shows the dialog from the constructor, so creating the object is what displays it,
 * and nothing is kept afterwards. Rate sends an ACTION_VIEW intent for the store page of the
 * running app's package.
 */
package appkit.core.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.lorbelor.qubilivetvapp.R;

/** Asks for a rating: Rate opens this app's store page (when an app opens links), Later closes the dialog. */
public class RateAppDialog {
    public RateAppDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage("Enjoying the app? Please rate it on the store.")
                .setPositiveButton("Rate", (dialog, which) -> {
                    try {
                        // The package name is read from the activity when Rate is tapped; if no
                        // app can handle the intent, ActivityNotFoundException is caught and the
                        // tap only closes the dialog.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                    } catch (ActivityNotFoundException e) {
                    }
                })
                .setNegativeButton("Later", null)
                .show();
    }
}
