/*
 * Keeps a zoom factor that pinch gestures multiply, and applies it through setScaleX and
 * setScaleY, so the whole view scales about its pivot. Every touch is fed to a
 * ScaleGestureDetector.
 */
package com.dravevik.ksa.utility.customView.zoomable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.DraweeView;

/**
 * A DraweeView that a pinch zooms, between its own size and four times that.
 */
public class ZoomableDraweeView extends DraweeView<GenericDraweeHierarchy> {

    private static final float maxScale = 4f;

    private final ScaleGestureDetector scaleDetector;
    private float scale = 1f;

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Each step multiplies the running scale, so steps of 1.2 and then 1.5 from 1 give
                // 1.8.
                setScale(scale * detector.getScaleFactor());
                return true;
            }
        });
    }

    public float getScale() {
        return scale;
    }

    private void setScale(float newScale) {
        // Clamped to the range 1 to 4: a product of 5 becomes 4, and 0.5 becomes 1.
        scale = Math.max(1f, Math.min(newScale, maxScale));
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Returning true claims the gesture from ACTION_DOWN on, so the later moves and the second
        // finger still reach the detector.
        return true;
    }
}
