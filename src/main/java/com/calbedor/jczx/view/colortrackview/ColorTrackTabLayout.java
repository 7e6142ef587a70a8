/*
 * Gives every tab view of a TabLayout the same start and end padding. The pair is stored in two
 * fields, with -1 meaning unset, and applyTabPadding walks the tab views inside the layout's first
 * child. setTabPaddingLeftAndRight stores and applies the pair at once, and the addTab override
 * applies it again after each new tab, so tabs added later, for example from a pager, get the same
 * padding.
 */
package com.calbedor.jczx.view.colortrackview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 频道标签栏: TabLayout, 可统一设置每个标签的左右内边距 (包括 setupWithViewPager 之后新加的标签)。
 */
public class ColorTrackTabLayout extends TabLayout {

    /**
     * -1 marks the padding as unset; only the left value is checked before applying.
     */
    private int mTabPaddingLeft = -1;
    private int mTabPaddingRight = -1;

    public ColorTrackTabLayout(Context context) {
        super(context);
    }

    public ColorTrackTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorTrackTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTabPaddingLeftAndRight(int left, int right) {
        mTabPaddingLeft = left;
        mTabPaddingRight = right;
        applyTabPadding();
    }

    @Override
    public void addTab(@NonNull Tab tab, int position, boolean setSelected) {
        // The superclass call comes first so the new tab view is already in the strip when the
        // padding loop runs.
        super.addTab(tab, position, setSelected);
        applyTabPadding();
    }

    /** 标签视图都在第一个子 View (标签条) 里 */
    private void applyTabPadding() {
        // No tab strip yet or no padding set means nothing to do; a right value alone is never
        // applied.
        if (mTabPaddingLeft < 0 || getChildCount() == 0) {
            return;
        }
        ViewGroup tabStrip = (ViewGroup) getChildAt(0);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tabView = tabStrip.getChildAt(i);
            // Relative padding: left goes to start and right to end, so the sides swap in
            // right-to-left layouts, while top and bottom are kept.
            ViewCompat.setPaddingRelative(tabView, mTabPaddingLeft, tabView.getPaddingTop(),
                    mTabPaddingRight, tabView.getPaddingBottom());
        }
    }
}
