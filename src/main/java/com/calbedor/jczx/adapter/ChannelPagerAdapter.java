/*
 * Serves pager pages from a fragment list and tab titles from a parallel channel list, both read
 * by position. The page count comes only from the fragment list, so the channel list needs at
 * least as many entries or getPageTitle throws IndexOutOfBoundsException.
 */
package com.calbedor.jczx.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.calbedor.jczx.base.BaseFragment;
import com.calbedor.jczx.bean.Channel;

import java.util.List;

/**
 * 首页频道 ViewPager 的适配器：每个频道一页，页标题为频道的 cname。
 * 页面列表与频道列表按下标一一对应，频道列表由调用方持有并修改。
 */
public class ChannelPagerAdapter extends FragmentStatePagerAdapter {
    private List<BaseFragment> mFragments;
    private List<Channel> mChannels;

    public ChannelPagerAdapter(FragmentManager fm, List<BaseFragment> fragments, List<Channel> channels) {
        super(fm);
        this.mFragments = fragments;
        this.mChannels = channels;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mChannels.get(position).cname;
    }

    /**
     * 频道增删、移动后都重新建页，否则已建好的页面留在旧位置上。
     */
    @Override
    public int getItemPosition(Object object) {
        // Because every object reports POSITION_NONE, notifyDataSetChanged in updateList removes
        // every current page and asks getItem for each position again, even pages that did not
        // change.
        return POSITION_NONE;
    }

    /**
     * 替换全部页面并刷新。
     */
    public void updateList(List<BaseFragment> fragments) {
        this.mFragments = fragments;
        notifyDataSetChanged();
    }
}
