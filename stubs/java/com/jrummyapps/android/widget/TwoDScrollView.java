// Stand-in for com.jrummyapps.android.widget.TwoDScrollView, an old jcenter widget that no
// registry serves now: a FrameLayout whose one child can be dragged both horizontally and
// vertically within its bounds.
package com.jrummyapps.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Unlike the jcenter TwoDScrollView, which flings, this one only moves with the finger and does
 * not fling, and it takes no touches away from its child.
 */
public class TwoDScrollView extends FrameLayout {

    private float lastX;
    private float lastY;

    public TwoDScrollView(Context context) {
        super(context);
    }

    public TwoDScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TwoDScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        int unbounded = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        child.measure(unbounded, unbounded);
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        int unbounded = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        child.measure(unbounded, unbounded);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) (lastX - event.getX());
                int dy = (int) (lastY - event.getY());
                lastX = event.getX();
                lastY = event.getY();
                scrollBy(dx, dy);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        if (getChildCount() == 0) {
            super.scrollTo(0, 0);
            return;
        }
        View child = getChildAt(0);
        int maxX = Math.max(0, child.getMeasuredWidth() - getWidth());
        int maxY = Math.max(0, child.getMeasuredHeight() - getHeight());
        super.scrollTo(Math.max(0, Math.min(x, maxX)), Math.max(0, Math.min(y, maxY)));
    }
}
