/*
 * Centers a left drawable and its text as one block: gravity is forced to the left when the view
 * is created, and onDraw then shifts the canvas by half the unused width.
 */
package com.calbedor.jczx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * 左侧图标和文字作为一个整体在控件中水平居中绘制。
 */
public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context) {
        super(context);
        init();
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 内容从左边开始排, 居中由 onDraw 平移完成
        setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawableLeft = getCompoundDrawables()[0];
        // The text is measured as a single plain string; multi-line or styled text is not split or
        // measured per span.
        float bodyWidth = getPaint().measureText(getText().toString());
        if (drawableLeft != null) {
            // For example, 100px of text, a 24px icon and 8px padding give a body of 132; in a
            // 300px content area the shift is (300 - 132) / 2 = 84.
            bodyWidth += drawableLeft.getIntrinsicWidth() + getCompoundDrawablePadding();
        }
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // save and restore limit the translation to this view's own drawing.
        canvas.save();
        canvas.translate((contentWidth - bodyWidth) / 2, 0);
        super.onDraw(canvas);
        canvas.restore();
    }
}
