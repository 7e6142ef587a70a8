/*
 * Shows text as a single column, one character per row. onMeasure sizes the view to the widest
 * character by the character count times the font's line height. onDraw centers each character
 * horizontally and centers the whole column vertically inside the padding. onDraw never calls
 * super, so TextView's own text drawing is replaced.
 */
package com.calbedor.jczx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;

/**
 * 竖排文字: 每个字一行, 从上到下排列, 整列在控件中居中。
 */
public class VerticalTextView extends AppCompatTextView {

    public VerticalTextView(Context context) {
        super(context);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private float getCharHeight() {
        Paint.FontMetrics fm = getPaint().getFontMetrics();
        // Ascent is negative, so this is the full line height; for example, ascent -38 and descent
        // 10 give 48.
        return fm.descent - fm.ascent;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        String text = getText().toString();
        float charWidth = 0;
        for (int i = 0; i < text.length(); i++) {
            // Each character is measured alone, and the widest one sets the column width.
            charWidth = Math.max(charWidth, getPaint().measureText(text, i, i + 1));
        }
        int width = (int) Math.ceil(charWidth) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(getCharHeight() * text.length()) + getPaddingTop() + getPaddingBottom();
        // The content size is raised to the suggested minimum, then resolved against the parent's
        // spec.
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = getText().toString();
        TextPaint paint = getPaint();
        // Uses the current text color, which depends on the view's state, for the manual drawing.
        paint.setColor(getCurrentTextColor());
        paint.setTextAlign(Paint.Align.CENTER);
        float charHeight = getCharHeight();
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        // For example, height 200 with no padding and 3 characters of height 48 gives top = (200 -
        // 144) / 2 = 28.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - charHeight * text.length()) / 2f;
        float ascent = paint.getFontMetrics().ascent;
        for (int i = 0; i < text.length(); i++) {
            // Subtracting the negative ascent moves from a row's top down to its baseline.
            canvas.drawText(text, i, i + 1, x, top + charHeight * i - ascent, paint);
        }
        // The paint belongs to the TextView, so left alignment is restored for its other uses.
        paint.setTextAlign(Paint.Align.LEFT);
    }
}
