/*
 * Runs ConfigHelper, APKUpdateUtils and OAIDUtils against a MockWebServer whose address is handed
 * over through the http.base.url system property. Static state (the cached config entity and
 * result and the OAID singleton) is reset before and after each test so results do not leak
 * between tests. Callbacks arrive on the main thread, so waitFor sleeps and idles the main looper
 * in turns. fetch wraps getConfigEntity's two callbacks into a single slot that holds either the
 * entity or the exception.
 */
package com.android.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.BaseApplication;
import com.appbox.baseutils.AesUtils;
import com.appbox.baseutils.GlobalConfig;
import com.appbox.retrofithttp.exception.ApiException;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.unity3d.player.R;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.GzipSource;
import okio.Okio;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Remote config, app update and OAID against a local HTTP server. */
@RunWith(RobolectricTestRunner.class)
public class HttpTest {
    /**
     * Plain config the server returns AES-encrypted under the blank key; notice_delay 3 matches
     * the three seconds after which the notice closes.
     */
    static final String CONFIG = "{\"forbid_screen\":true,\"notice_content\":\"Notice\",\"notice_delay\":3}";
    final MockWebServer server = new MockWebServer();
    Activity plain;

    @Before
    public void setUp() throws Exception {
        server.start();
        // Set before any request so the code under test points at the local server; cleared in
        // tearDown.
        System.setProperty("http.base.url", server.url("/").toString());
        ConfigHelper.configEntity = null;
        ConfigHelper.result = null;
        // A fresh OAIDUtils in the holder drops any in-flight request state left by an earlier
        // test.
        newOaid();
        plain = Robolectric.buildActivity(Activity.class).setup().get();
    }

    static void newOaid() throws Exception {
        Field oaid = Class.forName("com.android.utils.OAIDUtils$InstanceHolder").getDeclaredField("INSTANCE");
        oaid.setAccessible(true);
        oaid.set(null, new OAIDUtils());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        System.clearProperty("http.base.url");
        ConfigHelper.configEntity = null;
        ConfigHelper.result = null;
    }

    /**
     * Waits at most tries × 10 ms, so 300 gives about three seconds, and returns the last check,
     * which is false on timeout. With a condition of false it is a fixed wait.
     */
    static boolean waitFor(BooleanSupplier done, int tries) throws Exception {
        for (int i = 0; i < tries && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }

    static MockResponse answer(String key, Object value) throws Exception {
        return new MockResponse().setBody(new JSONObject().put(key, value).toString());
    }

    /**
     * A null answer queues nothing; it is used for calls expected to be served from the cache
     * without a request.
     */
    Object fetch(UnityPlayerActivity activity, MockResponse answer) throws Exception {
        if (answer != null) {
            server.enqueue(answer);
        }
        // A one-element array lets the anonymous callback hand back its value.
        Object[] got = new Object[1];
        ConfigHelper.getConfigEntity(activity, new ConfigHelper.ConfigCallback() {
            public void onSuccess(ConfigHelper.ConfigEntity e) {
                got[0] = e;
            }

            public void onError(Exception e) {
                got[0] = e;
            }
        });
        assertTrue(waitFor(() -> got[0] != null, 300));
        return got[0];
    }

    @Test
    public void remoteConfigAnswersTheGameAndShowsTheNotice() throws Exception {
        // Messages sent during activity setup are cleared so that index 0 below belongs to this
        // fetch.
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        UnityPlayer.sent.clear();
        Object entity = fetch(activity, answer("", AesUtils.encrypt(CONFIG)));
        // The request body is gzip-compressed JSON whose blank key holds the AES-encrypted device
        // info.
        JSONObject sent = new JSONObject(Okio.buffer(new GzipSource(server.takeRequest().getBody())).readUtf8());
        JSONObject device = new JSONObject(AesUtils.decrypt(sent.getString("")));
        assertEquals(0, device.getJSONArray("").length());
        assertTrue(((ConfigHelper.ConfigEntity) entity).forbid_screen);
        assertArrayEquals(new String[]{"AndroidCallBack", "", CONFIG}, UnityPlayer.sent.get(0));
        assertEquals(CONFIG, ConfigHelper.getConfigResult());
        // The second fetch queues no answer yet returns the same entity, and the request count
        // stays at one, so the result is cached.
        assertSame(entity, fetch(activity, null));
        assertEquals(1, server.getRequestCount());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("Notice", ((TextView) notice.findViewById(R.id.tv_notice)).getText().toString());
        // The notice shows notice_content with its exit button hidden and closes after
        // notice_delay seconds.
        assertEquals(View.GONE, notice.findViewById(R.id.dialog_exist).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(notice.isShowing());
    }

    @Test
    public void remoteConfigErrorsFallBackToTheStoredConfigElseOnError() throws Exception {
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // A 500 fails with ApiException, and an answer without the blank-keyed field fails with
        // IllegalArgumentException; nothing is stored yet, so forbid_screen reads false.
        assertTrue(fetch(activity, new MockResponse().setResponseCode(500)) instanceof ApiException);
        assertTrue(fetch(activity, new MockResponse().setBody("{}")) instanceof IllegalArgumentException);
        assertFalse(ConfigHelper.isForbidScreen());
        fetch(activity, answer("", AesUtils.encrypt(CONFIG)));
        ConfigHelper.configEntity = null;
        ConfigHelper.result = null;
        // With both in-memory fields cleared the flag still reads true, so it comes from the copy
        // stored by the successful fetch.
        assertTrue(ConfigHelper.isForbidScreen());
        ConfigHelper.result = null;
        // A malformed answer still fails here even though a copy is stored; only the server error
        // below is answered from that copy, which is also sent to the game.
        assertTrue(fetch(activity, new MockResponse().setBody("{}")) instanceof IllegalArgumentException);
        UnityPlayer.sent.clear();
        Object entity = fetch(activity, new MockResponse().setResponseCode(500));
        assertTrue(((ConfigHelper.ConfigEntity) entity).forbid_screen);
        assertEquals(CONFIG, UnityPlayer.sent.get(0)[2]);
    }

    @Test
    public void updateAsksTheServerForcesTheUpdateAndDownloadsTheApk() throws Exception {
        server.enqueue(answer("", ""));
        APKUpdateUtils.instance().checkUpdate(plain, "7");
        // The path is the package name with the version appended and no separator: for package p
        // and "7" it is /p7.
        assertEquals("/" + plain.getPackageName() + "7", server.takeRequest().getRequestUrl().encodedPath());
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null, 300));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The update dialog cannot be cancelled, so the user must pick a button.
        assertFalse(shadowOf(dialog).isCancelable());
        // The answer's url is under the hidden key "" too, so it is "": the download stops at a toast.
        dialog.findViewById(R.id.btn_right).performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        server.enqueue(new MockResponse().setBody("APK")); // the library's trial request
        server.enqueue(new MockResponse().setBody("APK"));
        // Android binds the download service that the library declares; here the test hands it over.
        shadowOf(BaseApplication.getInstance()).setComponentNameAndServiceForBindService(null,
                Robolectric.setupService(FileDownloadService.SeparateProcessService.class).onBind(null));
        // Saved under the external cache dir as g.apk once the two queued responses are served.
        APKUpdateUtils.instance().downloadAPK(server.url("/g.apk").toString(), "g.apk");
        File apk = new File(BaseApplication.getInstance().getExternalCacheDir(), "g.apk");
        // Handing it to the installer needs the FileProvider authority, hidden (""): FileProvider refuses.
        IllegalArgumentException refused = null;
        // Advances the main looper 10 ms at a time for up to 300 rounds, catching the FileProvider
        // refusal thrown from posted work.
        for (int i = 0; i < 300 && refused == null; i++) {
            Thread.sleep(10);
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            } catch (IllegalArgumentException e) {
                refused = e;
            }
        }
        assertNotNull(refused);
        // Three bytes, the body APK, reached the file even though the install step failed, and no
        // installer activity started.
        assertEquals(3, apk.length());
        assertNull(shadowOf(BaseApplication.getInstance()).getNextStartedActivity());
    }

    @Test
    public void updateRulesLeftButtonOtherStatusErrorAndSavePathOutsideTheCache() throws Exception {
        server.enqueue(answer("", ""));
        APKUpdateUtils.instance().checkUpdate(plain, "7");
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null, 300));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
        // The left button finishes the host activity.
        assertTrue(plain.isFinishing());
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        server.enqueue(answer("", "1"));
        server.enqueue(new MockResponse().setResponseCode(500));
        APKUpdateUtils.instance().checkUpdate(other, "7");
        APKUpdateUtils.instance().checkUpdate(other, "7");
        waitFor(() -> false, 50);
        // There is one request from the first check and one for each later check; neither the
        // answer holding "1" nor the 500 shows a second dialog.
        assertEquals(3, server.getRequestCount());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // A name that climbs out of the cache dir gets no request: the count stays at three and no
        // file appears in the parent dir.
        APKUpdateUtils.instance().downloadAPK(server.url("/g.apk").toString(), "../g.apk");
        waitFor(() -> false, 20);
        assertEquals(3, server.getRequestCount());
        assertFalse(new File(BaseApplication.getInstance().getExternalCacheDir().getParent(), "g.apk").exists());
    }

    @Test
    public void oaidRequestsTheCertificateThenLoadsTheOaidOnTheMainThread() throws Exception {
        // The certificate answer is base64 text, AES-encrypted under the blank key.
        server.enqueue(answer("", AesUtils.encrypt(Base64.encodeToString("PEM".getBytes(), Base64.DEFAULT))));
        boolean[] onMain = new boolean[1];
        // True asks for the OAID load after the request; the callback records whether it ran on
        // the main thread.
        OAIDUtils.instance().requestQAIDConf(true, () -> onMain[0] = Looper.myLooper() == Looper.getMainLooper());
        assertEquals("GET", server.takeRequest().getMethod());
        assertTrue(waitFor(() -> onMain[0], 300));
        // The loaded OAID is also copied into GlobalConfig.
        assertFalse(OAIDUtils.instance().getOaid().isEmpty());
        assertEquals(OAIDUtils.instance().getOaid(), GlobalConfig.getInstance().getOaid());
    }

    @Test
    public void oaidOnlyOneRequestAtATimeNoLoadWithoutRetryLoadEvenOnError() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        boolean[] loaded = new boolean[1];
        OAIDUtils.instance().requestQAIDConf(false, () -> loaded[0] = true);
        // This call is dropped while the first request is in flight, so one request reaches the
        // server, and because the first call passed false, nothing loads.
        OAIDUtils.instance().requestQAIDConf(true, () -> loaded[0] = true);
        server.takeRequest();
        waitFor(() -> false, 50);
        assertEquals(1, server.getRequestCount());
        assertFalse(loaded[0]);
        assertEquals("", OAIDUtils.instance().getOaid());
        // A fresh instance clears the in-flight state.
        newOaid();
        server.enqueue(new MockResponse().setResponseCode(500));
        OAIDUtils.instance().requestQAIDConf(true, () -> loaded[0] = true);
        // With true the load still runs after the server answers 500.
        assertTrue(waitFor(() -> loaded[0], 300));
    }
}
