/*
 * The Builder collects the settings, and create builds the window, applies them and then gives the
 * inflated root to the callback. The window keeps the dim level, lowers the host Activity's window
 * alpha to it after each show, and sets alpha back to 1.0 on dismiss. With a context that is not
 * an Activity, no dimming happens.
 */
package com.calbedor.jczx.view.PopupWindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 通用弹窗: 用 Builder 指定布局、宽高、背景变暗程度和动画, create 时加载布局并交给
 * ViewInterface.getChildView 设置子控件。显示期间按 backGroundLevel 调暗所在 Activity, 关闭后恢复。
 */
public class CommonPopupWindow extends PopupWindow {

    /**
     * Used only to reach the Activity whose window alpha is changed.
     */
    private final Context mContext;
    /**
     * 1.0 means the host stays fully opaque; create overwrites it with the Builder's value.
     */
    private float mBackGroundLevel = 1.0f;

    public interface ViewInterface {
        /**
         * Receives the inflated root and its layout id, so one implementation can serve several
         * layouts.
         */
        void getChildView(View view, int layoutResId);
    }

    /**
     * Private, so instances come only from Builder.create.
     */
    private CommonPopupWindow(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // The popup is its own window, so lowering the Activity window's alpha dims only what lies
        // behind it.
        setWindowAlpha(mBackGroundLevel);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        setWindowAlpha(mBackGroundLevel);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Restores full opacity whatever level was used when showing.
        setWindowAlpha(1.0f);
    }

    private void setWindowAlpha(float alpha) {
        // A non-Activity context has no window to change, so showing and dismissing leave alpha as
        // it was.
        if (mContext instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) mContext).getWindow().getAttributes();
            // For example, level 0.5 draws the Activity at half opacity behind the popup.
            params.alpha = alpha;
            ((Activity) mContext).getWindow().setAttributes(params);
        }
    }

    public static class Builder {
        private Context context;
        private int layoutResId;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private float backGroundLevel = 1.0f;
        /**
         * -1 means not set, so create leaves PopupWindow's default animation in place.
         */
        private int animationStyle = -1;
        private ViewInterface listener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Must be called before create, which inflates this id; the default 0 is not a layout.
         */
        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** 背景透明度 0-1, 1 为不变暗 */
        public Builder setBackGroundLevel(float level) {
            this.backGroundLevel = level;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            this.listener = listener;
            return this;
        }

        public CommonPopupWindow create() {
            CommonPopupWindow popupWindow = new CommonPopupWindow(context);
            // Inflated without a parent, so the root's own layout_ attributes are dropped and the
            // size comes from setWidth and setHeight.
            View view = LayoutInflater.from(context).inflate(layoutResId, null);
            popupWindow.setContentView(view);
            popupWindow.setWidth(width);
            popupWindow.setHeight(height);
            popupWindow.mBackGroundLevel = backGroundLevel;
            if (animationStyle != -1) {
                popupWindow.setAnimationStyle(animationStyle);
            }
            // 点外部或返回键关闭
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            if (listener != null) {
                // Called last, so the callback finds its child views in the final content view.
                listener.getChildView(view, layoutResId);
            }
            return popupWindow;
        }
    }
}
