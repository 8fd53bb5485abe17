package com.lorbelor.dataactivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.lorbelor.qubilivetvapp.R;

import appkit.core.config.ConfigLoader;
import appkit.core.config.callbacks.ConfigCallback;
import appkit.core.utils.IntentUtils;

/**
 * Entry screen. It loads the remote config first and opens StartActivity only after that succeeds.
 */
public class SplashActivity extends AppCompatActivity {
    AppCompatActivity activity;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);

        activity = this;

        SharedPreferences sp = getSharedPreferences("mypref", Context.MODE_PRIVATE);
        SharedPreferences.Editor spe = getSharedPreferences("mypref", Context.MODE_PRIVATE).edit();

        fetchConfigAndNavigate();
    }

    //Method to fetch the config and
    // navigate to the next screen
    private void fetchConfigAndNavigate() {

        // Each call starts a fresh load with a new callback; Retry comes back through here.
        ConfigLoader.load(SplashActivity.this, getPackageName(), null, new ConfigCallback() {
            @Override
            public void onError(String error) {
                super.onError(error);
                showErrorDialog();
            }

            @Override
            public void onSuccess() {
                //We have got the config, now switch to the next screen
                Intent i = new Intent(SplashActivity.this, StartActivity.class);
                // finish() below drops the splash from the back stack. CLEAR_TOP reuses a
                // StartActivity already in the task by closing the activities above it.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                IntentUtils.startIntent(SplashActivity.this, i);
                finish();
            }

            //If loading the config fails, show a message to the user
            //with buttons to retry or exit
            public void showErrorDialog() {
                AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
                builder.setTitle("Oops");        // Title
                builder.setMessage("Something went wrong please try again."); // Body Text
                // The dialog can only be left through Retry or Exit, and every failed retry shows
                // another dialog.
                builder.setCancelable(false);
                // OK button with action
                builder.setPositiveButton("Retry", (dialog, which) -> {
                    // Retry repeats the whole load; Exit's finishAffinity closes every activity in
                    // this task.
                    fetchConfigAndNavigate();

                });
                // Cancel button
                builder.setNegativeButton("Exit", (dialog, which) -> finishAffinity());
// Creating Dialog
                final AlertDialog alertDialog = builder.create();
// Adding title automatically with app name
                alertDialog.setTitle(getString(R.string.app_name));

                alertDialog.show();
            }
        });

    }
}
