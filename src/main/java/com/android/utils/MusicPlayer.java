/*
 * Plays audio through two Android MediaPlayer objects: a main player and a background player.
 * Sources can be URLs, raw resources or asset files. Instances come from three lazily built
 * singletons. instance() uses a background HandlerThread that creates, stops and releases the
 * players in response to messages. instance2() and instance3() build both players up front and
 * drive them on the caller's thread. Each prepareAsync leads to onPrepared, which starts playback.
 * onCompletion uses the shared MEDIA_PLAYER_MODE and isLooper fields to decide whether to replay.
 */
package com.android.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.unity3d.player.StringFog;

import java.io.IOException;
import java.util.Timer;

public class MusicPlayer implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    private static final String TAG = StringFog.decrypt(new byte[]{}, new byte[]{});
    public MediaPlayer mediaPlayer;
    public MediaPlayer mediaPlayerBg;
    private Timer mTimer = new Timer();
    /**
     * A single flag shared by both players, so the latest playUrl or playFromRaw* call decides
     * whether either player loops on completion.
     */
    private boolean isLooper = true;
    /**
     * Message codes handled by playHandler; each code maps to one private action in the switch.
     */
    private static final int PLAY = 101;
    private static final int STOP = 102;
    private static final int ONSTOP = 104;
    private static final int RELEASE = 103;
    /**
     * Three static singletons share one lock object for their double-checked creation.
     */
    private static MusicPlayer mInstance = null;
    private static final byte[] lock = new byte[0];
    private String mCurrentUrl;
    /**
     * Written across the class as 0 after release, 1 after construction, 3 once prepared and
     * started, 4 on play(), 5 on pause and 6 on stop; onCompletion reads 5 and 6 to suppress
     * looping.
     */
    public int MEDIA_PLAYER_MODE = 0;

    private static final int PLAY_LOCAL = 105;
    private Handler playHandler;
    private HandlerThread playHandlerThread;
    /**
     * Asset descriptor read by playFileMusic and closed by releaseMediaPlayer02.
     */
    private AssetFileDescriptor file;

    private static MusicPlayer mTipsPlayer = null;
    private static MusicPlayer mBGPlayer = null;

    /**
     * Kept by playFromRawFileLooper so onCompletion can reopen the same raw resource for the
     * background player.
     */
    private Context mContext;
    private Handler handler;
    private int resourceId;

    /**
     * With isAudioTool true, both players are created immediately and no thread exists, so
     * playHandler stays null. With false, only the main-looper handler and the worker thread are
     * set up, and players are made later by createPlayerIfNeed.
     */
    public MusicPlayer(boolean isAudioTool) {
        try {
            if(isAudioTool){
                try {
                    mediaPlayer = new MediaPlayer(); // 创建MediaPlayer对象
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC); // 设置流媒体类型为音乐(背景音乐)
                    mediaPlayer.setOnBufferingUpdateListener(this);
                    mediaPlayer.setOnPreparedListener(this);
                    mediaPlayer.setOnCompletionListener(this);

                    mediaPlayerBg = new MediaPlayer(); // 创建MediaPlayer对象
                    mediaPlayerBg.setAudioStreamType(AudioManager.STREAM_MUSIC); // 设置流媒体类型为音乐(背景音乐)
                    mediaPlayerBg.setOnBufferingUpdateListener(this);
                    mediaPlayerBg.setOnPreparedListener(this);
                    mediaPlayerBg.setOnCompletionListener(this);

                    MEDIA_PLAYER_MODE = 1;
                }catch (Exception e){
                    try {
                        e.printStackTrace();
                    }catch (Exception e2){
                        e2.printStackTrace();
                        return;
                    }
                }
            }else {
                handler = new Handler(Looper.getMainLooper());
                // The thread must be started first, because createHandlerIfNeed reads its looper.
                createHandlerThreadIfNeed();
                createHandlerIfNeed();
            }

            MEDIA_PLAYER_MODE = 1;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void createHandlerIfNeed() {
        if (null == playHandler) {
            // Messages run one at a time on the worker thread, so creating, stopping and releasing
            // players never overlap within this instance.
            playHandler = new Handler(playHandlerThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case PLAY:
                            playCurrentUrl();
                            break;
                        case STOP:
                            stopMediaPlayers();
                            break;
                        case RELEASE:
                            releaseMediaPlayer02();
                            break;
                        case PLAY_LOCAL:
                            playLocalMusic();
                            break;
                    }
                }
            };
        }
    }

    private void playLocalMusic() {
        createPlayerIfNeed();
        playFileMusic();
    }

    /**
     * stop() throws IllegalStateException on a player that never started; that is swallowed so
     * release() still runs. The descriptor is closed in whichever block runs first, and the later
     * block sees null.
     */
    public void releaseMediaPlayer02() {
        if (null != mediaPlayer) {
            try {
                try {
                    mediaPlayer.stop();
                } catch (IllegalStateException illegalStateException) {
                }
                mediaPlayer.release();
                MEDIA_PLAYER_MODE = 0;// 释放资源
                if (file != null) {
                    file.close();
                    file = null;
                }
            } catch (Exception e) {

            }
        }
        mediaPlayer = null;
        if (null != mediaPlayerBg) {
            try {
                try {
                    mediaPlayerBg.stop();
                } catch (IllegalStateException illegalStateException) {
                }
                mediaPlayerBg.release();
                MEDIA_PLAYER_MODE = 0;// 释放资源
                if (file != null) {
                    file.close();
                    file = null;
                }
            } catch (Exception e) {

            }
        }
        mediaPlayerBg = null;

        // Clears anything queued on the main-looper handler.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Listeners are detached before stopping so no late onPrepared or onCompletion restarts
     * playback. The fields are then nulled so the next PLAY builds fresh players through
     * createPlayerIfNeed.
     */
    private void stopMediaPlayers() {
        if (null != mediaPlayer) {
            mediaPlayer.setOnPreparedListener(null);
            mediaPlayer.setOnCompletionListener(null);
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException illegalStateException) {
            }
            mediaPlayer.release();
        }
        mediaPlayer = null;// 释放资源

        if (null != mediaPlayerBg) {
            mediaPlayerBg.setOnPreparedListener(null);
            mediaPlayerBg.setOnCompletionListener(null);
            try {
                mediaPlayerBg.stop();
            } catch (IllegalStateException illegalStateException) {
            }
            mediaPlayerBg.release();
        }
        mediaPlayerBg = null;
    }

    private void playCurrentUrl() {
        createPlayerIfNeed();
        playFromUrl(mCurrentUrl);
    }

    /**
     * reset returns the player to its idle state before a new source can be set. prepareAsync
     * returns at once, and playback begins in onPrepared; errors are only printed.
     */
    private void playFromUrl(String url) {
        try {
            mediaPlayer.stop();
            mediaPlayer.reset();// 重置为初始状态
            mediaPlayer.setDataSource(url);// 设置路径
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC); // 设置流
            mediaPlayer.prepareAsync(); // 预先准备
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same asset is loaded into both players in separate try blocks, so a failure on the main
     * player still lets the background player be prepared. A null file skips each player.
     */
    private void playFileMusic() {
        try {
            Log.d(TAG, StringFog.decrypt(new byte[]{}, new byte[]{}) + (file == null));
            if (file == null) return;
            mediaPlayer.stop();
            mediaPlayer.reset();// 重置为初始状态
            mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());// 设置路径
            mediaPlayer.prepareAsync(); // 预先准备
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Log.d(TAG, StringFog.decrypt(new byte[]{}, new byte[]{}) + (file == null));
            if (file == null) return;
            mediaPlayerBg.stop();
            mediaPlayerBg.reset();// 重置为初始状态
            mediaPlayerBg.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());// 设置路径
            mediaPlayerBg.prepareAsync(); // 预先准备
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按需创建播放器
     */
    private void createPlayerIfNeed() {
        // Creates only the players that are missing, so existing ones keep their state. Unlike the
        // constructor, it sets no stream type here.
        if (null == mediaPlayer) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
        }

        if (null == mediaPlayerBg) {
            mediaPlayerBg = new MediaPlayer();
            mediaPlayerBg.setOnBufferingUpdateListener(this);
            mediaPlayerBg.setOnPreparedListener(this);
            mediaPlayerBg.setOnCompletionListener(this);
        }
    }

    private void createHandlerThreadIfNeed() {
        if (null == playHandlerThread) {
            playHandlerThread = new HandlerThread(StringFog.decrypt(new byte[]{}, new byte[]{}));
            playHandlerThread.start();
        }
    }

    /**
     * Resumes the main player. The mode becomes 4 even when there is no player to start.
     */
    public void play() {
        try {
            Log.d(TAG, StringFog.decrypt(new byte[]{}, new byte[]{}));
            MEDIA_PLAYER_MODE = 4;
            if (mediaPlayer == null) return;
            mediaPlayer.start();
        } catch (Exception e) {
        }
    }

    /**
     * Always turns looping on. An empty or null url leaves mCurrentUrl unchanged. With a handler,
     * playback happens later on the worker thread via PLAY.
     */
    public void playUrl(String url) {
        try {
            Log.d(TAG, StringFog.decrypt(new byte[]{}, new byte[]{}));
            isLooper = true;
            if (TextUtils.isEmpty(url)) return;

            mCurrentUrl = url;

            if (playHandler == null) { // an audio tool plays on the caller's thread
                playCurrentUrl();
                return;
            }
            playHandler.sendEmptyMessageDelayed(PLAY, 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the caller's thread and uses mediaPlayer as it is, so it needs the players the
     * audio-tool constructor creates. If the player is null, the resulting exception is caught and
     * printed.
     */
    public void playUrl(AssetFileDescriptor fd, boolean isLooper) {
        try {
            Log.d(TAG, StringFog.decrypt(new byte[]{}, new byte[]{}) + isLooper);
            if (fd == null) return;

            this.isLooper = isLooper;

            mediaPlayer.reset();// 重置为初始状态
            mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());// 设置路径
            mediaPlayer.prepareAsync(); // 预先准备
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as playUrl(fd, ...) but targets the background player. The new isLooper value also
     * affects the main player's completion.
     */
    public void playUrlBg(AssetFileDescriptor fd, boolean isLooper) {
        try {
            Log.d(TAG, StringFog.decrypt(new byte[]{}, new byte[]{}) + isLooper);
            if (fd == null) return;

            this.isLooper = isLooper;

            mediaPlayerBg.reset();// 重置为初始状态
            mediaPlayerBg.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());// 设置路径
            mediaPlayerBg.prepareAsync(); // 预先准备
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mode 5 makes onCompletion return without replaying.
     */
    public void pause() {
        Log.d(TAG, StringFog.decrypt(new byte[]{}, new byte[]{}));
        try {
            if (mediaPlayer == null) return;
            MEDIA_PLAYER_MODE = 5;
            mediaPlayer.pause();
        } catch (Exception e2) {
        }
    }

    public void pauseBg() {
        Log.d(TAG, StringFog.decrypt(new byte[]{}, new byte[]{}));
        try {
            if (mediaPlayerBg == null) return;
            MEDIA_PLAYER_MODE = 5;
            mediaPlayerBg.pause();
        } catch (Exception e2) {
        }
    }

    /**
     * Mode 6 likewise blocks replay. Threaded instances post STOP, which releases and discards
     * both players; audio-tool instances only stop theirs.
     */
    public void stop() {
        try {
            Log.d(TAG, StringFog.decrypt(new byte[]{}, new byte[]{}));
            MEDIA_PLAYER_MODE = 6;
            if (playHandler == null) { // an audio tool keeps its players to play again
                for (MediaPlayer player : new MediaPlayer[]{mediaPlayer, mediaPlayerBg}) {
                    try {
                        player.stop();
                    } catch (Exception e) {
                    }
                }
                return;
            }
            playHandler.sendEmptyMessage(STOP);
        } catch (Exception e2) {
        }
    }

    /**
     * Only the threaded instance posts RELEASE; for audio-tool instances this does nothing.
     */
    public void release() {

        Log.d(TAG, StringFog.decrypt(new byte[]{}, new byte[]{}));
        try {
            if (playHandler == null) return;
            playHandler.sendEmptyMessage(RELEASE);
        } catch (Exception e2) {
        }
    }

    /**
     * Every prepareAsync in the class ends here for whichever player finished preparing, and that
     * player starts at once.
     */
    @Override
    public void onPrepared(MediaPlayer player) {
        try {

            player.start();

            MEDIA_PLAYER_MODE = 3;
        } catch (Exception exception) {
        }

        Log.d(TAG, StringFog.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * The checks look at which fields are non-null, not at which player finished. For example,
     * with mode 3 and isLooper true, one completion replays mCurrentUrl on the main player and
     * reopens resourceId on the background player.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.d(TAG, StringFog.decrypt(new byte[]{}, new byte[]{}) + MEDIA_PLAYER_MODE + StringFog.decrypt(new byte[]{}, new byte[]{}) + isLooper);

        try {
            if (MEDIA_PLAYER_MODE == 5 || MEDIA_PLAYER_MODE == 6) return;

            if (null != mediaPlayer) {
                if (isLooper) playUrl(mCurrentUrl);
            }

            if (null != mediaPlayerBg) {
                if (isLooper) playFromRawFileLooper(mContext, resourceId);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer player, int bufferingProgress) {
        Log.d(TAG, bufferingProgress + StringFog.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Plays once on the main player, since isLooper is set to false. The descriptor is closed
     * after prepareAsync is requested, and close failures are ignored.
     */
    public void playFromRawFile(Context context, int resId) {
        try {
            AssetFileDescriptor afd = context.getResources().openRawResourceFd(resId);
            try {
                playUrl(afd, false);
                afd.close();
            } catch (IOException e) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as playFromRawFile but opens a file from the app's assets by path.
     */
    public void playFromRawPath(Context context, String path) {
        try {
            AssetFileDescriptor afd = context.getResources().getAssets().openFd(path);
            try {
                playUrl(afd, false);
                afd.close();
            } catch (IOException e) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the context and id before playing so onCompletion can call this again with the same
     * arguments to loop the background player.
     */
    public void playFromRawFileLooper(Context mContext, int resourceId) {

        this.mContext = mContext;
        this.resourceId = resourceId;

        try {
            AssetFileDescriptor afd = mContext.getResources().openRawResourceFd(resourceId);
            try {
                playUrlBg(afd, true);
                afd.close();
            } catch (IOException e) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The thread-driven instance, whose players are created on the worker thread on the first PLAY
     * or PLAY_LOCAL.
     */
    public static MusicPlayer instance() {
        if (mInstance == null) {
            synchronized (lock) {
                if (mInstance == null) {
                    mInstance = new MusicPlayer(false);
                }
            }
        }
        return mInstance;
    }

    /**
     * One of two separate audio-tool instances, each owning its own pair of players.
     */
    public static MusicPlayer instance2() {
        if (mTipsPlayer == null) {
            synchronized (lock) {
                if (mTipsPlayer == null) {
                    mTipsPlayer = new MusicPlayer(true);
                }
            }
        }
        return mTipsPlayer;
    }

    /**
     * A second audio-tool instance, independent of instance2() apart from the shared lock.
     */
    public static MusicPlayer instance3() {
        if (mBGPlayer == null) {
            synchronized (lock) {
                if (mBGPlayer == null) {
                    mBGPlayer = new MusicPlayer(true);
                }
            }
        }
        return mBGPlayer;
    }
}
