/*
 * Converts between dp, sp and pixel units, reads screen and window sizes from DisplayMetrics, and
 * offers two random-number helpers. Most methods read a Context's resources or the WindowManager
 * system service. getWindowWidthAndHeight and getTotalHeightDp cast the Context to Activity. The
 * dp2px, px2dp and sp2px conversions round to nearest by adding 0.5 before truncating to int.
 */
package com.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import com.unity3d.player.StringFog;

import java.util.Random;

public class DimenUtil {
    public static int getRandomInt(int endExclusive) {
        // Creates a new Random on each call; endExclusive must be positive or nextInt throws
        // IllegalArgumentException.
        return new Random().nextInt(endExclusive);
    }
    public static float  getRandomFloat(int endExclusive) {
        // Returns a whole number in [0, endExclusive) widened to float, never a fractional value.
        return new Random().nextInt(endExclusive);
    }

    public static float dpToPixel(float dp) {
        // Uses the system resources' metrics, so no Context is needed; for example, 16 dp at
        // density 2.0 gives 32.0 px.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return dp * metrics.density;
    }

    // 获取屏幕宽度(像素)
    public static int getScreenWidth(Context context) {
        // The service name is a decoded string, and the cast assumes it resolves to a
        // WindowManager.
        WindowManager wm = (WindowManager) context
                .getSystemService(StringFog.decrypt(new byte[]{}, new byte[]{}));
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    //获取屏幕高度(像素)
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(StringFog.decrypt(new byte[]{}, new byte[]{}));
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    //整个窗口的宽、高(像素)
    public static int[] getWindowWidthAndHeight(Context context) {
        int[] window_wh = new int[2];
        // Casts to Activity, so any other Context throws ClassCastException.
        WindowManager wm = ((Activity) context).getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        window_wh[0] = width;
        window_wh[1] = height;
        return window_wh;
    }

    //获取屏幕的宽、高(dp)
    public static int[] getScreenHeightDp(Context context) {
        int[] result = new int[2];
        WindowManager wm = (WindowManager) context
                .getSystemService(StringFog.decrypt(new byte[]{}, new byte[]{}));
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        float density = dm.density;
        int densityDpi = dm.densityDpi;
        // Divides pixels by density and truncates, so 1080 px at density 2.75 gives 392 dp.
        result[0] = (int) (width / density);
        result[1] = (int) (height / density);
        return result;
    }


    //dip  -> px
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to nearest. For example, 10 dp at density 1.5 is 15.0 + 0.5, giving 15, and 11 dp
        // is 16.5 + 0.5, giving 17.
        return (int) ((dpValue * scale) + 0.5f);
    }

    //px -> dip
    public static float px2dp(Context context, int pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds through an int cast, so the returned float is always whole; for example, 45 px at
        // density 2.0 is 22.5 + 0.5, giving 23.0.
        return (int) (pxValue / scale + 0.5f);
    }

    //sp - > px
    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font-size setting, so the same sp value gives more
        // pixels when system fonts are larger.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static int getTotalHeightDp(Context context) {
        if (context == null) {
            // A null Context yields 0 rather than throwing.
            return 0;
        }
        try {
            Rect frame = new Rect();
            Window window = ((Activity) context).getWindow();
            // If this branch is skipped, the Rect stays all zeros and contentTop is 0.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
                window.getDecorView().getWindowVisibleDisplayFrame(frame);
            }
            int contentTop = frame.top;
            int heightPixel = context.getResources().getDisplayMetrics().heightPixels;
            // Adds the visible frame's top offset to the display height before converting to dp;
            // for example, 2340 px plus a 66 px top at density 3.0 gives 802 dp.
            return (int) ((heightPixel + contentTop)/ context.getResources().getDisplayMetrics().density);
        } catch (Exception e) {
            return 0;
        }
    }

    public static float getScreenWidthDp(Context context) {
        if (context == null) {
            return 0;
        }
        float density = context.getResources().getDisplayMetrics().density;
        // A zero or negative density is replaced by 1, then the result rounds to nearest; for
        // example, 1080 px at 2.75 gives 392.7 + 0.5, which becomes 393.
        return (int) ((context.getResources().getDisplayMetrics().widthPixels / (density <= 0 ? 1 : density)) + 0.5f);
    }
}
