/*
 * Draws a gray line with five evenly spaced dots and a larger primary-colored dot at the selected
 * index. onMeasure fixes the height at 40dp plus padding. getStartX and getStep derive each dot's
 * x from the width, density and padding; onDraw and onTouchEvent share them. A touch release snaps
 * to the nearest dot, redraws and notifies the listener.
 */
package com.calbedor.jczx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.calbedor.jczx.R;

/**
 * 字号选择条: 一条横线上 0-4 五个档位, 点击选中最近的档位并回调 OnRangeBarListener。
 */
public class RangeBar extends View {

    private static final int COUNT = 5;

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels per dp; converts the 2, 5, 10, 12 and 40 dp constants.
     */
    private float mDensity;
    /**
     * Expected to be within 0 to COUNT - 1; only touch input is clamped, not values passed to the
     * setter.
     */
    private int mSelectPosition;
    private OnRangeBarListener mOnRangeBarListener;

    public interface OnRangeBarListener {
        void onClick(int position);
    }

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    public void setOnRangeBarListener(OnRangeBarListener onRangeBarListener) {
        mOnRangeBarListener = onRangeBarListener;
    }

    public void setmSelectPosition(int selectPosition) {
        mSelectPosition = selectPosition;
        invalidate();
    }

    /** 两端各留一个选中圆点的半径 */
    private float getStartX() {
        return getPaddingLeft() + 12 * mDensity;
    }

    /**
     * Spacing between dots; for example, width 412px at density 2 with no padding gives (412 - 24
     * - 24) / 4 = 91px.
     */
    private float getStep() {
        return (getWidth() - getPaddingRight() - 12 * mDensity - getStartX()) / (COUNT - 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The fixed 40dp leaves room for the 10dp-radius selected dot; width takes what the parent
        // offers.
        int height = (int) (40 * mDensity) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Vertical center of the area inside the padding.
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float startX = getStartX();
        float step = getStep();
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.text_gray));
        mPaint.setStrokeWidth(2 * mDensity);
        // The line runs from the first dot to the last.
        canvas.drawLine(startX, y, startX + step * (COUNT - 1), y, mPaint);
        for (int i = 0; i < COUNT; i++) {
            canvas.drawCircle(startX + step * i, y, 5 * mDensity, mPaint);
        }
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        // Drawn last, so it covers the small gray dot at the same spot.
        canvas.drawCircle(startX + step * mSelectPosition, y, 10 * mDensity, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming DOWN is needed for this view to receive the later UP.
                return true;
            case MotionEvent.ACTION_UP:
                // Rounds to the nearest dot; for example, with startX 24 and step 91, x 160 gives
                // 136 / 91 = 1.49, which rounds to 1.
                int position = Math.round((event.getX() - getStartX()) / getStep());
                // Releases beyond either end round to indices below 0 or above 4 and are clamped
                // to the end dots.
                position = Math.max(0, Math.min(COUNT - 1, position));
                setmSelectPosition(position);
                if (mOnRangeBarListener != null) {
                    mOnRangeBarListener.onClick(position);
                }
                return true;
        }
        // Other actions, such as MOVE, go to the default View handling.
        return super.onTouchEvent(event);
    }
}
