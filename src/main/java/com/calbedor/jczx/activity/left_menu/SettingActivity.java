/*
 * Two switches mirror stored preferences: initData loads each saved value into its switch, then
 * attaches listeners that write each later change back, the push switch also stopping or resuming
 * JPush.
 */
package com.calbedor.jczx.activity.left_menu;

import android.support.v7.widget.SwitchCompat;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.calbedor.jczx.R;
import com.calbedor.jczx.base.BaseActivity;
import com.calbedor.jczx.utils.SharedPreferenceUtils;

/**
 * 设置：推送开关（保存推送标志并停止/恢复推送）和仅WiFi加载图片开关（ImageLoaderManager 读取的标志）。
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.tvTitlebarName)
    TextView tvTitlebarName;
    @BindView(R.id.switch_push)
    SwitchCompat switchPush;
    @BindView(R.id.switch_wifi)
    SwitchCompat switchWifi;

    @Override
    public int initLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        tvTitlebarName.setText("设置");
    }

    @Override
    public void initData() {
        // 先显示保存的状态，再设监听，免得初始化时触发
        switchPush.setChecked((Boolean) SharedPreferenceUtils.getPush(this, true));
        // As with the push switch above, the getter's result is cast to Boolean and unboxed, so it
        // must be a non-null Boolean or this line throws.
        switchWifi.setChecked((Boolean) SharedPreferenceUtils.getWifiLoad(this, false));
        switchPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saves the flag first, then applies it: true resumes push, false stops it, both
                // with the application context.
                SharedPreferenceUtils.setPush(SettingActivity.this, isChecked);
                if (isChecked) {
                    JPushInterface.resumePush(getApplicationContext());
                } else {
                    JPushInterface.stopPush(getApplicationContext());
                }
            }
        });
        switchWifi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the stored flag changes; no other work happens on toggle.
                SharedPreferenceUtils.setWifiLoad(SettingActivity.this, isChecked);
            }
        });
    }

    @OnClick(R.id.ivLeft)
    public void onViewClicked() {
        // Back arrow closes the screen; toggles are already saved by then.
        finish();
    }
}
