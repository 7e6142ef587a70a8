/*
 * Static screen that sets its title in initView, does nothing in initData, and closes when the
 * back arrow is tapped.
 */
package com.calbedor.jczx.activity.left_menu;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbedor.jczx.R;
import com.calbedor.jczx.base.BaseActivity;

/**
 * 微信：显示公众号二维码（占位图）和说明文字。
 */
public class WeiXinActivity extends BaseActivity {

    @BindView(R.id.tvTitlebarName)
    TextView tvTitlebarName;

    @Override
    public int initLayout() {
        return R.layout.activity_weixin;
    }

    @Override
    public void initView() {
        tvTitlebarName.setText("微信");
    }

    @Override
    public void initData() {

    }

    /**
     * Bound to the back arrow; finish() is the screen's only action.
     */
    @OnClick(R.id.ivLeft)
    public void onViewClicked() {
        finish();
    }
}
