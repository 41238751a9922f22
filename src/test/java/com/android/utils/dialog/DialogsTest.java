/*
 * Checks DialogHelper's dialogs on a fresh activity. A permission tip's OK button opens the app's
 * settings page. A permission description is pinned to the top and handed back unchanged while it
 * is held. A two-button dialog hides its empty parts and reports its clicks in order. setUp clears
 * DialogHelper's static dialog field by reflection so that no dialog from an earlier test is
 * reused.
 */
package com.android.utils.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.unity3d.player.R;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// General dialogs.
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    Activity a;

    @Before
    public void setUp() throws Exception {
        Field f = DialogHelper.class.getDeclaredField("dialog");
        f.setAccessible(true);
        f.set(null, null);
        a = Robolectric.setupActivity(Activity.class);
    }

    /**
     * Reads the text of a TextView in the dialog; it fails with a ClassCastException if the view
     * is not a TextView and a NullPointerException if it is missing.
     */
    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void permissionTipsLeadToSettings() {
        Dialog d = DialogHelper.showPermissionTipsDialog(a, "tips");
        assertEquals("tips", text(d, R.id.tv_permisstion_content));
        // OK dismisses the dialog and starts the settings screen for this package, addressed by a
        // package: URI.
        d.findViewById(R.id.btn_ok).performClick();
        assertFalse(d.isShowing());
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, i.getAction());
        assertEquals("package:" + a.getPackageName(), i.getDataString());
        // The overload without text also shows a dialog, and its close button dismisses it and
        // starts nothing.
        d = DialogHelper.showPermissionTipsDialog(a);
        d.findViewById(R.id.btn_close).performClick();
        assertFalse(d.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void permissionDescShownOnceAtTop() {
        // With a privacy dialog already open, the description still comes as a separate dialog.
        Dialog privacy = DialogHelper.showPrivacyDialog(a, null);
        Dialog d = DialogHelper.showPermissionDesDialog(a, "T", "M");
        assertNotSame(privacy, d);
        assertEquals("T", text(d, R.id.tv_title));
        assertEquals("M", text(d, R.id.tv_permission_content));
        // The description dialog's window is placed at the top of the screen.
        assertEquals(Gravity.TOP, d.getWindow().getAttributes().gravity);
        // A second call while the dialog is held returns the same one, and the new title X is not
        // applied.
        assertSame(d, DialogHelper.showPermissionDesDialog(a, "X", "Y"));
        assertEquals("T", text(d, R.id.tv_title));
    }

    @Test
    public void leftAndRightButtons() {
        StringBuilder log = new StringBuilder();
        // The button listener and the first dialog's callback append to one log, so the order of
        // the calls can be checked.
        DialogHelper.DialogBtnClickListener l = new DialogHelper.DialogBtnClickListener() {
            public void clickLeftBtn() {
                log.append("L");
            }

            public void clickRightBtn() {
                log.append("R");
            }
        };
        // With an empty content text and icon id 0, the content view and icon are hidden and only
        // the description shows.
        Dialog d = DialogHelper.showLeftAndRightBtnDialog(a, "", "D", "no", "yes", 0, x -> log.append("x"), l);
        assertEquals(View.GONE, d.findViewById(R.id.content_text).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.icon).getVisibility());
        assertEquals("D", text(d, R.id.desc));
        assertEquals("yes", text(d, R.id.btn_right));
        d.findViewById(R.id.btn_right).performClick();
        // With a null description and a real icon, the description is hidden while the icon and
        // content show, and no callback is given this time.
        d = DialogHelper.showLeftAndRightBtnDialog(a, "C", null, "no", "yes", R.drawable.ic_launcher, null, l);
        assertEquals(View.GONE, d.findViewById(R.id.desc).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.icon).getVisibility());
        assertEquals("C", text(d, R.id.content_text));
        d.findViewById(R.id.btn_left).performClick();
        // The first dialog's callback appends x only after both clicks, so the log reads RLx:
        // right, then left, then x.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(d.isShowing());
        assertEquals("RLx", log.toString());
    }
}
