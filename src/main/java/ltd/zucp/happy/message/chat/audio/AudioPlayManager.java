package ltd.zucp.happy.message.chat.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays one local recording at a time (the voice-card screen's preview). While a uri plays,
 * getCurrentUri() returns it. The UriListener hears onUriCleared when playback starts, onUriReady
 * when it runs to its end and onUriFailed when it is stopped or fails; the ProgressListener gets
 * (percent, position ms, duration ms) about every 200 ms.
 */
public class AudioPlayManager {

    private static final AudioPlayManager instance = new AudioPlayManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private Uri currentUri;
    private UriListener uriListener;
    private ProgressListener progressListener;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (player == null) {
                return;
            }
            long position = player.getCurrentPosition();
            long duration = player.getDuration();
            if (progressListener != null) {
                int percent = duration > 0 ? (int) (position * 100 / duration) : 0;
                progressListener.onProgress(percent, position, duration);
            }
            handler.postDelayed(this, 200);
        }
    };

    public static AudioPlayManager getInstance() {
        return instance;
    }

    public Uri getCurrentUri() {
        return currentUri;
    }

    public void setProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    public void play(Context context, Uri uri, UriListener listener) {
        stop();
        uriListener = listener;
        currentUri = uri;
        try {
            player = new MediaPlayer();
            player.setDataSource(context, uri);
            player.setOnCompletionListener(mp -> finish(true));
            player.setOnErrorListener((mp, what, extra) -> {
                finish(false);
                return true;
            });
            player.setOnPreparedListener(mp -> {
                if (mp != player) {
                    return;
                }
                mp.start();
                if (uriListener != null) {
                    uriListener.onUriCleared(uri);
                }
                handler.post(progressTask);
            });
            // Remote clips load in the background, so the UI thread never waits on the network.
            player.prepareAsync();
        } catch (Exception e) {
            finish(false);
        }
    }

    public void stop() {
        if (currentUri != null) {
            finish(false);
        }
    }

    private void finish(boolean completed) {
        handler.removeCallbacks(progressTask);
        Uri uri = currentUri;
        UriListener listener = uriListener;
        currentUri = null;
        uriListener = null;
        if (player != null) {
            try {
                player.release();
            } catch (Exception ignored) {
            }
            player = null;
        }
        if (listener != null) {
            if (completed) {
                listener.onUriReady(uri);
            } else {
                listener.onUriFailed(uri);
            }
        }
    }
}
