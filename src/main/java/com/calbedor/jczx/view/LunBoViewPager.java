/*
 * A carousel that shows news images in a ViewPager, with a row of dots and a title line for the
 * current item. initData adds one dot per item and gives the pager an adapter with
 * Integer.MAX_VALUE pages, starting in the middle so the user can swipe either way; page p shows
 * item p % lunBoCount. Between onResume and onPause, a Handler moves the pager forward one page
 * every three seconds, and onPageSelected moves the enabled dot and the title to match. Taps on an
 * image go to the listener set with setOnItemClickLisrener.
 */
package com.calbedor.jczx.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calbedor.jczx.R;
import com.calbedor.jczx.bean.News;
import com.calbedor.jczx.utils.ListUtils;
import com.calbedor.jczx.utils.imageloader.ImageLoaderManager;

import java.util.List;

/**
 * 自定义轮播ViewPager
 */
public class LunBoViewPager extends RelativeLayout  implements ViewPager.OnPageChangeListener {
    //轮播的几个点
    private LinearLayout pointContainer;
    //轮播的图片
    private ViewPager vp;
    private LunBoViewPagerAdapter lunBoAdapter;
    private List<News> data;
    //轮播图数量
    private int lunBoCount = 1;
    private TextView titleLunbo;
    private Context context;
    private OnItemClickListener listener;

    //对接口进行抽取
    public interface OnItemClickListener{
        void OnItemClick(News news);
    }


    public LunBoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_lunbo,this,true);
        vp = findViewById(R.id.vp);
        pointContainer = findViewById(R.id.point_container);
        titleLunbo = findViewById(R.id.tv_lunbo);
    }

    //初始化数据
    public void initData(List<News> data) {
            //轮播节目数目
       if(!ListUtils.isEmpty(data)){
            this.data = data;
            // Number of real items; every adapter position is mapped back into the list with
            // position % lunBoCount.
            lunBoCount=data.size();
        //给轮播图片加上几个点
        for (int i = 0; i < data.size(); i++) {
            // Each dot starts disabled; the enabled state marks the current item.
            View point = new View(context);
            point.setEnabled(false);
            point.setBackgroundResource(R.drawable.lunbo_point_selector);
            // The size and margin are raw pixel values, not dp.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(15, 15);
            if (0!=i) {
                layoutParams.leftMargin=10;
            }
            pointContainer.addView(point,layoutParams);
        }
        // Selects the dot of the start page, the item at the middle position.
        pointContainer.getChildAt((Integer.MAX_VALUE / 2) % lunBoCount).setEnabled(true);
        // Only the first call sets the adapter, the start page and the page listener. Later calls
        // swap in the data and lunBoCount that the existing adapter reads.
        if(lunBoAdapter==null){
            lunBoAdapter = new LunBoViewPagerAdapter();
            vp.setAdapter(lunBoAdapter);
            // Integer.MAX_VALUE / 2 is 1073741823. With 3 items it gives 1073741823 % 3 = 0, so
            // the carousel starts on item 0; with 2 items it starts on item 1.
            vp.setCurrentItem(Integer.MAX_VALUE/2);
            titleLunbo.setText(this.data.get((Integer.MAX_VALUE / 2) % lunBoCount).title);
            vp.addOnPageChangeListener(this);
        }
        }

    }
    private void changeLunBo() {
        // Advances the endless adapter by one page; onPageSelected then updates the dot and the
        // title.
        vp.setCurrentItem(vp.getCurrentItem()+1);

    }


    public static final int MSG_PAUSE_LUNBO = 2;
    public static final int MSG_RECUME_LUNBO = 3;

    public final long delayTime = 3000;
    /**
     * Created without an explicit Looper, so it handles messages on the thread that constructed
     * the view.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_RECUME_LUNBO:
                    // Reposts itself before paging, so the loop keeps running every delayTime ms
                    // until onPause removes the pending message.
                    handler.sendEmptyMessageDelayed(MSG_RECUME_LUNBO, delayTime);//再睡3s钟，滚一次
                    changeLunBo();

                    break;
            }
        }
    };

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    //页面改变时
    @Override
    public void onPageSelected(int position) {
        //改界面View
        int nowPosition = position%lunBoCount;
        // Clears every dot first, so only the current item's dot ends up enabled.
        for (int i = 0;i<pointContainer.getChildCount();i++){
            pointContainer.getChildAt(i).setEnabled(false);
        }
        //显示信息
        titleLunbo.setText(data.get(nowPosition%lunBoCount).title);
                // nowPosition is already below lunBoCount, so it indexes a real dot as long as one
                // dot exists per item.
                pointContainer.getChildAt(nowPosition).setEnabled(true);

    }

    public void onPause() {
        // Removes the queued advance message, which stops the self-reposting loop.
        handler.removeMessages(MSG_RECUME_LUNBO);
    }

    public void onResume() {
        // Each call queues its own self-reposting message, so it should be paired with onPause to
        // avoid two loops advancing the pager.
        handler.sendEmptyMessageDelayed(MSG_RECUME_LUNBO, delayTime);
    }

    public void setOnItemClickLisrener(OnItemClickListener listener){

        this.listener = listener;
    }


    class LunBoViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Effectively endless pages; real content repeats every lunBoCount pages.
            return  Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view==o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            //防止越界
            final News selectNews =data.get(position%lunBoCount);
            // A fresh ImageView for each page. selectNews is captured per page, so a tap reports
            // the item that page shows.
            ImageView imageView = new ImageView(context);

            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                  listener.OnItemClick(selectNews);

                }
            });

            //加载图片
            ImageLoaderManager.getInstance(context).displayImage(imageView,selectNews.imgurl);

            //重要，为了add之前清除父容
            ViewGroup parent = (ViewGroup) imageView.getParent();
            if(null!=parent){
                parent.removeView(imageView);
            }
            container.addView(imageView);
            // The view itself serves as the page key; isViewFromObject matches it by identity.
            return imageView;
        }

        /**
         * Pages the pager no longer keeps are removed from the container.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Every scroll state is currently ignored, so dragging does not pause the automatic
        // advance.
        switch (state){
            case ViewPager.SCROLL_STATE_DRAGGING:
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                break;
            case ViewPager.SCROLL_STATE_IDLE:
                break;
        }
    }



}
