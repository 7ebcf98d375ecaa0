/*
 * Routes every touch on the swipe video view to a GestureDetector backed by SwipeGestureListener.
 * That listener reads the controller and activity fields kept here.
 */
package app.ui.listeners;

import com.google.android.exoplayer2.SimpleExoPlayer;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import musica.apps.hotvideo.ui.SwipeVideoActivity;

public class SwipeTouchListener implements View.OnTouchListener {
    public final SwipeVideoActivity activity;
    public final SimpleExoPlayer controller;
    public GestureDetector gestureDetector;

    public SwipeTouchListener(SwipeVideoActivity activity, SimpleExoPlayer controller) {
        this.activity = activity;
        this.controller = controller;
        gestureDetector = new GestureDetector(activity.context, new SwipeGestureListener(this));
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        gestureDetector.onTouchEvent(motionEvent);
        // Returning true consumes every event, so the detector receives the whole gesture stream
        // and the view's own touch handling sees none of it.
        return true;
    }
}
