/*
 * Turns gestures on the swipe video view into player actions. SwipeTouchListener feeds it every
 * touch. Only a single tap changes anything, by toggling whether the activity's player plays when
 * ready.
 */
package app.ui.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final SwipeTouchListener touchListener;

    public SwipeGestureListener(SwipeTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return super.onDoubleTap(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        super.onFling(e1, e2, velocityX, velocityY);

        float dif = Math.abs((e1.getX() - e2.getX()));
        if (dif > 100) {
            if (dif < 1000) {
            } else if (dif == 1000) {
            } else {
            }
        }
        // Returning true reports every fling as handled, whatever its horizontal distance.
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // The toggle reads the play state from the touch listener's controller and writes the
        // opposite to the activity's player.
        super.onSingleTapUp(e);

        // a tap toggles between play and pause
        if (!touchListener.controller.getPlayWhenReady()) {
            touchListener.activity.player.setPlayWhenReady(true);
        } else {
            touchListener.activity.player.setPlayWhenReady(false);
        }

        // True marks the tap as consumed.
        return true;
    }
}
