// Stand-in for the Unity engine: a plain view in the game's place; UnitySendMessage logs and keeps what the Java side hands to the game.
package com.unity3d.player;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer extends FrameLayout {
    /** The last messages sent, oldest first: {gameObject, method, arg}. */
    public static final List<String[]> sent = new ArrayList<>();

    public UnityPlayer(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(40, 44, 52));
        TextView text = new TextView(context);
        text.setText("Unity");
        text.setTextColor(Color.WHITE);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public static void UnitySendMessage(String gameObject, String method, String arg) {
        Log.i("UnityPlayer", "UnitySendMessage " + gameObject + "." + method + "(" + arg + ")");
        synchronized (sent) {
            if (sent.size() == 10) {
                sent.remove(0);
            }
            sent.add(new String[]{gameObject, method, arg});
        }
    }
}
