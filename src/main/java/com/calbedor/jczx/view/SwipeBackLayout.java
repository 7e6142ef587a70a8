/*
 * Lets the first child be dragged sideways through ViewDragHelper. Touches are intercepted and
 * passed to the helper, which keeps the child within one width toward the chosen edge. On release
 * the child settles back to 0 or fully off-screen, computeScroll drives that animation frame by
 * frame, and once the offset reaches a full width the host Activity finishes.
 */
package com.calbedor.jczx.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 侧滑返回: 横向拖动第一个子 View, 超过宽度的 1/3 松手后滑出并关闭所在 Activity, 否则弹回。
 */
public class SwipeBackLayout extends FrameLayout {

    /**
     * For example, on a 1080px layout, releasing past 360px finishes the Activity.
     */
    private static final float FINISH_THRESHOLD = 1 / 3f;

    public enum DragEdge {
        LEFT,
        RIGHT
    }

    private ViewDragHelper mDragHelper;
    private DragEdge mDragEdge = DragEdge.LEFT;
    private boolean mEnablePullToBack = true;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A sensitivity of 1.0 keeps the helper's normal touch slop.
        mDragHelper = ViewDragHelper.create(this, 1.0f, new DragHelperCallback());
    }

    public void setDragEdge(DragEdge dragEdge) {
        mDragEdge = dragEdge;
    }

    public void setEnablePullToBack(boolean enablePullToBack) {
        mEnablePullToBack = enablePullToBack;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, children receive every touch unchanged.
        return mEnablePullToBack && mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnablePullToBack) {
            return super.onTouchEvent(event);
        }
        // Returning true keeps this layout receiving the rest of the gesture.
        mDragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        // Advances the settle started in onViewReleased; posting another frame repeats this until
        // the settle ends.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragHelperCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the first child can be captured; any other children stay in place.
            return child == getChildAt(0);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A non-zero range lets the helper detect horizontal drags that start over clickable
            // children.
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // LEFT: 从左往右拖; RIGHT: 从右往左拖
            if (mDragEdge == DragEdge.LEFT) {
                // For example, with width 1080, LEFT keeps the offset within 0 to 1080 and RIGHT
                // within -1080 to 0.
                return Math.min(Math.max(left, 0), getWidth());
            }
            return Math.min(Math.max(left, -getWidth()), 0);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int finalLeft = 0;
            // Velocity is ignored and only the offset at release decides; for example, 400 of 1080
            // finishes and 300 springs back.
            if (Math.abs(releasedChild.getLeft()) > getWidth() * FINISH_THRESHOLD) {
                finalLeft = mDragEdge == DragEdge.LEFT ? getWidth() : -getWidth();
            }
            mDragHelper.settleCapturedViewAt(finalLeft, 0);
            // Starts the computeScroll loop that runs the settle.
            invalidate();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // A full-width offset is reached only by settling after a release past the threshold,
            // or by dragging to the clamp limit.
            if (Math.abs(left) >= getWidth() && getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        }
    }
}
