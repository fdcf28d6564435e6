/*
 * Keeps one matrix that maps the drawable into the view, plus zoom, the scale relative to the
 * fitted size. resetZoom rebuilds the matrix whenever the drawable or the view size changes.
 * Pinches and double taps go through zoomTo, and drags post a translation. Both paths end in
 * fitBounds, which snaps the mapped picture back to centred or edge to edge before the matrix is
 * applied. canScrollHorizontally reads the same mapped bounds, so a parent pager only takes a drag
 * once the picture's edge sits at the view's edge.
 */
package com.brateren.atlantis.UI.Custom_Widget.CustomImageView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view for viewing a picture up close: it opens fitted and centred, pinches zoom it up to
 * four times, a drag pans the zoomed picture, and a double tap zooms in twice or back out.
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MAX_ZOOM = 4f;
    private Matrix matrix;
    /**
     * Scale relative to the fitted picture. zoomTo keeps it between 1 and MAX_ZOOM, and 1 means
     * the fit that resetZoom sets.
     */
    private float zoom = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        matrix = new Matrix();
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(zoom * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                matrix.postTranslate(-distanceX, -distanceY);
                fitBounds();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoomTo(zoom > 1f ? 1f : 2f, e.getX(), e.getY());
                return true;
            }
        });
        // Does nothing while the view has no width yet; onSizeChanged repeats it once layout gives
        // a size. The matrix null check in resetZoom covers setImageDrawable being called from the
        // superclass constructor before matrix is assigned.
        resetZoom();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetZoom();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetZoom();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Drags are not passed on while a pinch runs, so moving two fingers does not also pan.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }

    /**
     * True while the zoomed picture reaches past the side the pager would scroll towards, so the
     * pager leaves the drag to the picture.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        RectF bounds = bounds();
        if (bounds == null) {
            return false;
        }
        // One pixel of slack keeps rounding in the mapped bounds from holding back the pager when
        // the picture sits flush with the edge.
        return direction < 0 ? bounds.left < -1 : bounds.right > getWidth() + 1;
    }

    private void resetZoom() {
        Drawable drawable = getDrawable();
        if (matrix == null || drawable == null || getWidth() == 0 || drawable.getIntrinsicWidth() <= 0) {
            return;
        }
        float dw = drawable.getIntrinsicWidth();
        float dh = drawable.getIntrinsicHeight();
        // Fits the whole picture: a 1000 by 500 image in a 500 by 500 view gets scale 0.5 and is
        // moved down 125 to centre it vertically.
        float scale = Math.min(getWidth() / dw, getHeight() / dh);
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - dw * scale) / 2f, (getHeight() - dh * scale) / 2f);
        zoom = 1f;
        setImageMatrix(matrix);
    }

    private void zoomTo(float target, float focusX, float focusY) {
        // The target is clamped before the factor is taken, so zoom 3 asked to go to 6 gets factor
        // 4/3 and ends at 4.
        target = Math.max(1f, Math.min(MAX_ZOOM, target));
        float factor = target / zoom;
        zoom = target;
        // Scaling about the focus point keeps the spot under the fingers or the tap in place.
        matrix.postScale(factor, factor, focusX, focusY);
        fitBounds();
    }

    private RectF bounds() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(rect);
        return rect;
    }

    /**
     * Centres the picture on an axis where it is smaller than the view, and otherwise keeps its
     * edges from leaving a gap.
     */
    private void fitBounds() {
        RectF rect = bounds();
        if (rect == null) {
            return;
        }
        matrix.postTranslate(shift(rect.left, rect.right, getWidth()), shift(rect.top, rect.bottom, getHeight()));
        setImageMatrix(matrix);
    }

    /**
     * Returns how far to move one axis. For size 500: a span of 0 to 300 moves by 100 to centre,
     * 50 to 850 moves by -50, and -400 to 400 moves by 100 so its end meets the edge.
     */
    private static float shift(float start, float end, float size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }
}
