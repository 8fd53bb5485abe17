/*
 * Launches the manifest's launcher activity through Host and takes the screen that it opens next.
 * It then runs the main looper once, draws that screen's decor view into a bitmap of the same size
 * and writes it as a PNG. It never calls Host.serve, so a config server must already be listening.
 */
package com.lorbelor.qubilivetvapp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start (./start, not part of the tests): launches the launcher activity against the config
 * server that ./start runs, prints the screen then showing and writes target/start.png of its window.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        Activity screen = Host.launch();
        // A condition that is already true makes waitUntil idle the main looper exactly once, so
        // posted layout and startup work runs before drawing.
        Host.waitUntil(() -> true);
        View window = screen.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Showing: " + screen.getClass().getName() + " (picture: target/start.png)");
    }
}
