/*
 * Checks PhonePermissionUtils and MPermission on a fresh activity: the phone-state request, the
 * settings tip that replaces a second request, and the denial report. The report lists only
 * permissions that were not granted, chosen by their rationale flag. Reported events are read back
 * from SharedPreferences by polling until the stored string grows.
 */
package com.android.utils.permission;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import com.appbox.baseutils.SharedPreferencesUtil;
import com.unity3d.player.R;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// Permissions.
@RunWith(RobolectricTestRunner.class)
public class PermissionTest {
    Activity a;

    @Before
    public void setUp() throws Exception {
        // DialogHelper keeps a dialog in a static field, and it is cleared so that a dialog from
        // an earlier test is not found instead.
        Field f = com.android.utils.dialog.DialogHelper.class.getDeclaredField("dialog");
        f.setAccessible(true);
        f.set(null, null);
        a = Robolectric.setupActivity(Activity.class);
    }

    @Test
    public void askThenNeverAskAgainLeadsToSettingsTips() {
        assertFalse(PhonePermissionUtils.isPermissionGranted());
        // The first request asks the system, with request code 4113.
        PhonePermissionUtils.requestPhoneStatusPermission();
        assertEquals(4113, shadowOf(a).getLastRequestedPermission().requestCode);
        // A second request, still not granted and with no rationale to show, brings up the tips
        // dialog with an OK button instead of asking again.
        PhonePermissionUtils.requestPhoneStatusPermission();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertNotNull(d.findViewById(R.id.btn_ok));
    }

    @Test
    public void grantedAsksNothing() {
        shadowOf(a.getApplication()).grantPermissions("");
        assertTrue(PhonePermissionUtils.isPermissionGranted());
        // Once the permission is granted, a request never reaches the system.
        PhonePermissionUtils.requestPhoneStatusPermission();
        assertNull(shadowOf(a).getLastRequestedPermission());
    }

    @Test
    public void deniedReportLeavesOutGrantedAndNeverAskAgain() throws Exception {
        String[] p = {CAMERA, RECORD_AUDIO, READ_CONTACTS, SEND_SMS};
        shadowOf(a.getApplication()).grantPermissions(CAMERA);
        // CAMERA is already granted, so only the other three are asked for.
        MPermission.with(a).permissions(p).request();
        // The rationale flags are set after the request, so they change only the reports that
        // follow.
        shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale(READ_CONTACTS, true);
        shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale(SEND_SMS, true);
        assertEquals(3, shadowOf(a).getLastRequestedPermission().requestedPermissions.length);
        // With false, the report lists READ_CONTACTS and SEND_SMS, which have a rationale, and
        // leaves out RECORD_AUDIO, which has none, and the granted CAMERA.
        PhonePermissionUtils.reportPermissionDenied(false, p);
        String q = queued(0);
        assertTrue(q.contains(READ_CONTACTS) && q.contains(SEND_SMS) && !q.contains(RECORD_AUDIO) && !q.contains(CAMERA));
        // With true, RECORD_AUDIO and SEND_SMS are listed, and CAMERA still is not.
        PhonePermissionUtils.reportPermissionDenied(true, p);
        // The stored string only grows, so only the part after the first report is read.
        q = queued(q.length());
        assertTrue(q.contains(RECORD_AUDIO) && q.contains(SEND_SMS) && !q.contains(CAMERA));
    }

    // the events queued before the privacy agreement (hidden key "")
    static String queued(int after) throws InterruptedException {
        // Polls up to 100 times, 20 ms apart, about two seconds in all, for the string to grow
        // past after; it returns the new part, or an empty string on time-out.
        for (int i = 0; i < 100; i++) {
            String s = SharedPreferencesUtil.getString("", "");
            if (s.length() > after) {
                return s.substring(after);
            }
            Thread.sleep(20);
        }
        return "";
    }
}
