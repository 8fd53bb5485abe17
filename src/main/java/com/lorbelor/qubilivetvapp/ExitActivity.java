/*
 * Shows a goodbye screen whose text container runs a fade animation. After 2000 ms it calls
 * finishAffinity, which closes this activity and those beneath it in the task that share its
 * affinity.
 */
package com.lorbelor.qubilivetvapp;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

public class ExitActivity extends AppCompatActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_goodbye);
    View textContainer = findViewById(R.id.text_container);
    Animation fadeAnim = AnimationUtils.loadAnimation(this, R.anim.goodby_activity);
    textContainer.startAnimation(fadeAnim);
    new Handler().postDelayed(() -> {
      finishAffinity();
    }, 2000);
  }}
