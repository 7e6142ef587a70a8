/*
 * All three clicks share onViewClicked(View), which switches on the view's id; each row puts an
 * AppConstant address under URL and a title under CHANNEL_NAME, the keys WebActivity reads first.
 */
package com.calbedor.jczx.activity.left_menu;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbedor.jczx.R;
import com.calbedor.jczx.activity.WebActivity;
import com.calbedor.jczx.base.BaseActivity;
import com.calbedor.jczx.constant.AppConstant;

/**
 * 微博：新浪微博和人民微博两行，各自在 WebActivity 里打开。
 */
public class WeiBoActivity extends BaseActivity {

    @BindView(R.id.tvTitlebarName)
    TextView tvTitlebarName;

    @Override
    public int initLayout() {
        return R.layout.activity_weibo;
    }

    @Override
    public void initView() {
        tvTitlebarName.setText("微博");
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.ivLeft, R.id.tv_weibo_xinlang, R.id.tv_weibo_people})
    public void onViewClicked(View view) {
        // An id outside the three cases falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tv_weibo_xinlang:
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra(AppConstant.INSTANCE.getURL(), AppConstant.INSTANCE.getHOST_XINLANG_WEIBO());
                // CHANNEL_NAME rather than "title" is used, so WebActivity takes this as its title
                // without falling back.
                intent.putExtra(AppConstant.INSTANCE.getCHANNEL_NAME(), "新浪微博");
                startActivity(intent);
                break;
            case R.id.tv_weibo_people:
                // intent was declared in the previous case; switch cases share one scope, so this
                // case assigns it instead of declaring it again.
                intent = new Intent(this, WebActivity.class);
                intent.putExtra(AppConstant.INSTANCE.getURL(), AppConstant.INSTANCE.getHOST_PEOPLE_WEIBO());
                intent.putExtra(AppConstant.INSTANCE.getCHANNEL_NAME(), "人民微博");
                startActivity(intent);
                break;
        }
    }
}
