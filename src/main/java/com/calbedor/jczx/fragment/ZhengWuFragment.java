/*
 * Shows a four-item menu whose labels come from a channel list that initData fetches from the URL
 * in the fragment arguments. The fetch callback stores the list in channels and posts an empty
 * message, and the handler copies the names of channels 0 to 3 onto the item views. Clicks on the
 * first two items open WebActivity with a fixed address and title. The third and fifth pass
 * channel 2 or 3 to ListFlagActivity, so they depend on that fetch having finished.
 */
package com.calbedor.jczx.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbedor.jczx.R;
import com.calbedor.jczx.activity.ListFlagActivity;
import com.calbedor.jczx.activity.WebActivity;
import com.calbedor.jczx.base.BaseFragment;
import com.calbedor.jczx.bean.Channel;
import com.calbedor.jczx.bean.Channels;
import com.calbedor.jczx.callback.BeanCallBack;
import com.calbedor.jczx.constant.AppConstant;
import com.calbedor.jczx.utils.ToastUtils;
import com.calbedor.jczx.view.DrawableCenterTextView;

import java.util.List;

public class ZhengWuFragment extends BaseFragment {

    @BindView(R.id.tv_item_one)
    TextView tvItemOne;
    @BindView(R.id.tv_item_two)
    DrawableCenterTextView tvItemTwo;
    @BindView(R.id.tv_item_three)
    DrawableCenterTextView tvItemThree;
    @BindView(R.id.tv_item_five)
    DrawableCenterTextView tvItemFive;

    List<Channel> channels;

    @Override
    public void initData() {
        getChannels(getArguments().getString(AppConstant.INSTANCE.getURL()));

    }

    /**
     * Label updates run here rather than in the callback, and the fetched list must hold at least
     * four channels or get(3) throws.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            tvItemOne.setText(channels.get(0).cname);
            tvItemTwo.setText(channels.get(1).cname);
            tvItemThree.setText(channels.get(2).cname);
            tvItemFive.setText(channels.get(3).cname);
        }
    };

    private void getChannels(String url) {
        cot.getChannels(url, new BeanCallBack() {
            @Override
            public void callBackBean(Object data) {
                Channels c = (Channels) data;
                channels = c.getGd();
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void callBackError(int errCode) {
                // On failure channels keeps its previous value and the labels stay as they were.
                ToastUtils.showToast("加载失败");
            }
        });
    }

    @Override
    public void setListener() {

    }

    @Override
    public int initLayout() {
        return R.layout.fragment_zhengwu;
    }


    /**
     * The switch below has no case for tv_item_four, so a click on it does nothing.
     */
    @OnClick({R.id.rl_item_one, R.id.tv_item_two, R.id.tv_item_three, R.id.tv_item_four,
            R.id.tv_item_five})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_item_one:
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra(AppConstant.INSTANCE.getURL(), AppConstant.INSTANCE.getHOST_XXGK());
                intent.putExtra(AppConstant.INSTANCE.getCHANNEL_NAME(), "信息公开");
                startActivity(intent);
                break;
            case R.id.tv_item_two:
                // This reuses the intent variable declared in the first case, since all cases
                // share the switch block's scope.
                intent = new Intent(context, WebActivity.class);
                intent.putExtra(AppConstant.INSTANCE.getURL(), AppConstant.INSTANCE.getHOST_ZWDT());
                intent.putExtra(AppConstant.INSTANCE.getCHANNEL_NAME(), "政务大厅");
                startActivity(intent);
                break;
            case R.id.tv_item_three:
                // Reads channels, which stay null until the fetch has completed.
                if (channels == null) break;
                // Index 2 matches the label set on tvItemThree, and the channel is passed under
                // the MODEL key.
                startActivity(AppConstant.INSTANCE.getMODEL(), channels.get
                        (2), ListFlagActivity.class);
                break;
            case R.id.tv_item_five:
                if (channels == null) break;
                // tvItemFive maps to index 3, not 4, matching the label the handler gave it.
                startActivity(AppConstant.INSTANCE.getMODEL(), channels.get
                        (3), ListFlagActivity.class);
                break;
        }
    }
}
