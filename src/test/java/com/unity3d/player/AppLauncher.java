/*
 * Brings UnityPlayerActivity up under Robolectric's native graphics and runs its main looper. It
 * then composes one 720x1280 picture by passing the window, and then any dialog that is showing,
 * through draw. printTexts is run on each of them first. The dialog check comes last, so the texts
 * and the PNG are written even when the test fails.
 */
package com.unity3d.player;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as Android does (application, then the launch activity through create, start and resume),
 * prints the texts on the screen and on any dialog over it, and writes target/screen.png of what is shown.
 * Run: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // Runs the work posted to the main looper during startup, so a dialog shown by a posted
        // task exists before the screen is read.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        System.out.println("== Screen:");
        printTexts(screen);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(screen, canvas, 720, View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== Dialog:");
            View dialogView = dialog.getWindow().getDecorView();
            printTexts(dialogView);
            // Dims the screen drawn so far with half-transparent black (alpha 0x80 of 0xFF) before
            // the dialog goes on top.
            canvas.drawARGB(0x80, 0, 0, 0);
            canvas.save();
            // Offsets the dialog by 60 px from the left and 200 px from the top. With its 600 px
            // width this leaves 60 px on each side of 720, and at no more than 880 px high it ends
            // by y 1080 of 1280.
            canvas.translate(60, 200);
            draw(dialogView, canvas, 600, View.MeasureSpec.makeMeasureSpec(880, View.MeasureSpec.AT_MOST));
            canvas.restore();
        }
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== Picture: " + png.getAbsolutePath());
        assertTrue(dialog != null && dialog.isShowing());
    }

    /**
     * Measure must come before layout, and layout before draw; without measure the measured size
     * stays 0 and nothing is drawn.
     */
    private static void draw(View view, Canvas canvas, int width, int heightSpec) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.draw(canvas);
    }

    /**
     * Walks the tree depth-first in child order. Empty TextViews, and views that are neither a
     * TextView nor a ViewGroup, print nothing.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
