/*
 * Tests MusicPlayer's three singletons and MusicNotification: instance plays URL streams through
 * its own handler thread, instance2 plays one-shot raw sounds and instance3 loops background
 * music. setUp clears the singletons and MusicNotification's post counter by reflection, gives
 * every media source a one-second length with no prepare delay, and maps the blank service name to
 * the notification manager. Player state is read from the Robolectric shadow rather than from the
 * player itself.
 */
package com.android.utils;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaPlayer.State.END;
import static org.robolectric.shadows.ShadowMediaPlayer.State.IDLE;
import static org.robolectric.shadows.ShadowMediaPlayer.State.PAUSED;
import static org.robolectric.shadows.ShadowMediaPlayer.State.PLAYBACK_COMPLETED;
import static org.robolectric.shadows.ShadowMediaPlayer.State.STARTED;
import static org.robolectric.shadows.ShadowMediaPlayer.State.STOPPED;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.unity3d.player.R;
import com.unity3d.player.UnityPlayerActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Music players (on Robolectric's media player: any source plays 1 s) and the music notification. */
@RunWith(RobolectricTestRunner.class)
public class MusicTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private NotificationManager nm;

    @Before
    public void setUp() throws Exception {
        for (String name : new String[]{"mInstance", "mTipsPlayer", "mBGPlayer", "showTimes"}) {
            Class<?> c = name.equals("showTimes") ? MusicNotification.class : MusicPlayer.class;
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            // showTimes gets a boxed 0 and the player fields get null; Field.set unboxes the
            // Integer for a primitive field.
            f.set(null, name.equals("showTimes") ? (Object) 0 : null);
        }
        // MediaInfo(1000, 0) means a 1000 ms length and a prepare delay of 0, so a one-shot sound
        // completes within the 1100 ms advanced below.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The notification service's name is hidden (blank): the host answers it as the real name would.
        nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ((ShadowContextImpl) Shadow.extract(app.getBaseContext())).setSystemService("", nm);
    }

    private static ShadowMediaPlayer.State state(MediaPlayer mp) {
        return shadowOf(mp).getState();
    }

    /** Runs the url player's own thread, then the main thread. */
    private static void idle(MusicPlayer p) throws Exception {
        // Work passes between the player thread and the main thread, so three rounds of both
        // loopers let it settle.
        Field f = MusicPlayer.class.getDeclaredField("playHandler");
        f.setAccessible(true);
        for (int i = 0; i < 3; i++) {
            shadowOf(((Handler) f.get(p)).getLooper()).idle();
            shadowOf(getMainLooper()).idle();
        }
    }

    @Test
    public void urlMusicPlaysPausesStopsAndReleases() throws Exception {
        MusicPlayer p = MusicPlayer.instance();
        assertSame(p, MusicPlayer.instance());
        p.playUrl("http://h/a.mp3");
        idle(p);
        MediaPlayer mp = p.mediaPlayer;
        assertEquals(STARTED, state(mp));
        assertEquals(DataSource.toDataSource("http://h/a.mp3"), shadowOf(mp).getDataSource());
        // URL playback uses mediaPlayer only; the background player exists but stays IDLE.
        assertEquals(IDLE, state(p.mediaPlayerBg));
        p.pause();
        assertEquals(PAUSED, state(mp));
        p.play();
        assertEquals(STARTED, state(mp));
        p.stop();
        idle(p);
        assertNull(p.mediaPlayer);
        // stop releases the player and clears the field, so the next playUrl builds a new one.
        assertEquals(END, state(mp));
        p.playUrl("http://h/a.mp3");
        idle(p);
        mp = p.mediaPlayer;
        assertEquals(STARTED, state(mp));
        p.release();
        idle(p);
        // release also ends the player.
        assertEquals(END, state(mp));
    }

    @Test
    public void soundsPlayOnceBackgroundMusicLoops() {
        MusicPlayer tips = MusicPlayer.instance2();
        MusicPlayer bg = MusicPlayer.instance3();
        // instance2 and instance3 are separate objects of the same class.
        assertNotSame(tips, bg);
        // No raw sounds in this module: any resource file stands for one.
        tips.playFromRawFile(app, R.drawable.share_img_red_pack);
        bg.playFromRawFileLooper(app, R.drawable.share_img_red_pack);
        shadowOf(getMainLooper()).idle();
        assertEquals(STARTED, state(tips.mediaPlayer));
        assertEquals(STARTED, state(bg.mediaPlayerBg));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        // Past the 1000 ms length the one-shot sound has completed while the looping one still
        // plays.
        assertEquals(PLAYBACK_COMPLETED, state(tips.mediaPlayer));
        assertEquals(STARTED, state(bg.mediaPlayerBg));
        bg.pauseBg();
        assertEquals(PAUSED, state(bg.mediaPlayerBg));
        bg.stop();
        // Unlike the URL stop, stopping background music leaves it STOPPED rather than released,
        // and the next looped play starts it again.
        assertEquals(STOPPED, state(bg.mediaPlayerBg));
        bg.playFromRawFileLooper(app, R.drawable.share_img_red_pack);
        shadowOf(getMainLooper()).idle();
        assertEquals(STARTED, state(bg.mediaPlayerBg));
    }

    private View shown() {
        // Inflates the RemoteViews of notification id 1 into a throwaway layout so its texts can
        // be read.
        return shadowOf(nm).getNotification(1).contentView.apply(app, new FrameLayout(app));
    }

    private String text(int id) {
        return ((TextView) shown().findViewById(id)).getText().toString();
    }

    @Test
    public void showNotificationPostsTheOngoingMusicNotification() {
        MusicNotification.showNotification(app, "<b>Song</b>", "Play");
        assertEquals(Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR, shadowOf(nm).getNotification(1).flags);
        // The title is rendered as HTML, so the bold tags vanish and only Song shows.
        assertEquals("Song", text(R.id.tv_desc));
    }

    @Test
    public void updatesUntilTheHundredthRepostAndClickOpensTheGame() {
        MusicNotification.showNotification(app, "S", "P");
        for (int i = 0; i < 99; i++) {
            MusicNotification.updateData("T" + i, "B");
        }
        // One show and 99 updates, T0 to T98, all display their text.
        assertEquals("T98", text(R.id.tv_desc));
        assertEquals("B", text(R.id.tv_btn));
        MusicNotification.updateData("T99", "B");
        // The hundredth update leaves the description empty.
        assertEquals("", text(R.id.tv_desc));

        MusicNotification.updateClick(app, false);
        shown().findViewById(R.id.lay_home).performClick();
        // With false, the click sends an intent that has no component.
        assertNull(shadowOf(app).getNextStartedActivity().getComponent());
        MusicNotification.updateClick(app, true);
        shown().findViewById(R.id.lay_home).performClick();
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), i.getComponent().getClassName());
        // NEW_TASK is needed to start an activity from the application context.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, i.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
