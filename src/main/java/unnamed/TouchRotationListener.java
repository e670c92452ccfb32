/*
 * Turns one-finger drags on a view into a yaw angle and a pitch angle clamped to ±45 for a GL
 * renderer, rebuilding its rotation matrices on every scroll. Taps go to the view's click
 * handling. process supplies an angle that rotates drag directions before they are applied.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.opengl.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class TouchRotationListener
        extends GestureDetector.SimpleOnGestureListener
        implements View.OnTouchListener, FloatArrayProcessor {
    public final PointF touchStart;
    public final PointF rotation;
    public final GlRenderer renderer;
    public final float touchSensitivity;
    public final GestureDetector gestureDetector;
    /**
     * Written by process and read on each scroll; volatile makes each write visible to readers on
     * other threads.
     */
    public volatile float yaw;

    public TouchRotationListener(Context context, GlRenderer renderer) {
        this.touchStart = new PointF();
        this.rotation = new PointF();
        this.renderer = renderer;
        this.touchSensitivity = 25f;
        gestureDetector = new GestureDetector(context, this);
        // With PI, cos is -1 and sin is 0, so a 50-pixel drag to the right adds 2 to rotation.x.
        yaw = (float) Math.PI;
    }

    @Override
    public final void process(float[] value, float angle) {
        yaw = -angle;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        this.touchStart.set(e.getX(), e.getY());
        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // The drag distance is divided by 25, so 25 pixels of movement give one degree of
        // rotation.
        float deltaX = (e2.getX() - this.touchStart.x) / this.touchSensitivity;
        float deltaY = (e2.getY() - this.touchStart.y) / this.touchSensitivity;
        // Moving the start point here makes each scroll event apply only its own increment.
        this.touchStart.set(e2.getX(), e2.getY());

        double currentYaw = this.yaw;
        float cosYaw = (float) Math.cos(currentYaw);
        float sinYaw = (float) Math.sin(currentYaw);

        // Turn around the vertical axis
        this.rotation.x -= cosYaw * deltaX - sinYaw * deltaY;
        // Tilt, limited to 45 degrees either way
        this.rotation.y += sinYaw * deltaX + cosYaw * deltaY;
        this.rotation.y = Math.max(-45f, Math.min(45f, this.rotation.y));

        GlRenderer renderer = this.renderer;
        PointF rotation = this.rotation;
        // Pitch and both matrices change together under the renderer's lock.
        synchronized (renderer) {
            float pitch = renderer.touchPitch = rotation.y;
            // The pitch axis lies in the x-y plane at angle renderer.roll from the x axis.
            Matrix.setRotateM(renderer.touchPitchMatrix, 0, -pitch, (float) Math.cos(renderer.roll), (float) Math.sin(renderer.roll), 0f);
            Matrix.setRotateM(renderer.touchYawMatrix, 0, -rotation.x, 0f, 1f, 0f);
        }
        return true;

    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        return renderer.view.performClick();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

}
