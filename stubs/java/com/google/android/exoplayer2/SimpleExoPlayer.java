// Stand-in for ExoPlayer 2.9's SimpleExoPlayer: keeps the player's state and reports buffering, then ready; renders nothing.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import com.google.android.exoplayer2.source.MediaSource;
import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer implements Player {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Player.EventListener> listeners = new ArrayList<>();
    private boolean playWhenReady;
    private int repeatMode;
    private int playbackState = STATE_IDLE;
    private MediaSource mediaSource;

    public void prepare(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
        // Reports buffering and then ready with nothing loaded; ExoPlayer instead reaches ready
        // only once the source has buffered, or reports an error.
        mainHandler.post(() -> setPlaybackState(STATE_BUFFERING));
        mainHandler.post(() -> setPlaybackState(STATE_READY));
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        notifyPlayerStateChanged();
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setRepeatMode(int repeatMode) {
        // No onRepeatModeChanged callback is sent here, unlike ExoPlayer.
        this.repeatMode = repeatMode;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(Player.EventListener listener) {
        listeners.remove(listener);
    }

    public void release() {
        mainHandler.removeCallbacksAndMessages(null);
        listeners.clear();
        playbackState = STATE_IDLE;
    }

    private void setPlaybackState(int playbackState) {
        this.playbackState = playbackState;
        notifyPlayerStateChanged();
    }

    private void notifyPlayerStateChanged() {
        for (Player.EventListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }
}
