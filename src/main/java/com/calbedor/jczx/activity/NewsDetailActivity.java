/*
 * Shows one news article in a WebView and offers font-size, collect and share actions on it.
 * initData reads the intent extra and passes a URL to loadData. A URL containing "json" is fetched
 * through cot's getNewsDetail, and the callback posts to mHandler so that addData fills the HTML
 * template asset with the article's fields; any other URL is loaded directly. The fields bean,
 * newsDetail and the four share fields are set by that callback (or by loadData for direct loads)
 * and are read later by collect, the share popup and shareSystem. The SnappyDB handle is opened in
 * initData and closed in onDestroy.
 */
package com.calbedor.jczx.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;
import com.calbedor.jczx.R;
import com.calbedor.jczx.base.BaseActivity;
import com.calbedor.jczx.bean.ChannelSZF;
import com.calbedor.jczx.bean.News;
import com.calbedor.jczx.bean.NewsDetail;
import com.calbedor.jczx.callback.BeanCallBack;
import com.calbedor.jczx.constant.AppConstant;
import com.calbedor.jczx.dao.ArticleCollectDao;
import com.calbedor.jczx.utils.CommonUtil;
import com.calbedor.jczx.utils.ListUtils;
import com.calbedor.jczx.utils.Logger;
import com.calbedor.jczx.utils.ReadFromFile;
import com.calbedor.jczx.utils.RegularConversionUtil;
import com.calbedor.jczx.utils.SharedPreferenceUtils;
import com.calbedor.jczx.utils.ToastUtils;
import com.calbedor.jczx.utils.UMengShareUtils;
import com.calbedor.jczx.utils.network.StringUtils;
import com.calbedor.jczx.view.PopupWindow.CommonPopupWindow;
import com.calbedor.jczx.view.RangeBar;
import com.calbedor.jczx.view.VoiceView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewsDetailActivity extends BaseActivity implements CommonPopupWindow.ViewInterface {

    @BindView(R.id.webView)
    WebView webView;
    /**
     * Article body and metadata from the JSON callback; addData reads it. It stays null for
     * directly loaded URLs.
     */
    News bean;
    /**
     * Filled by the same callback from a second getDatas() call; collect uses it for its docid and
     * as the object to store.
     */
    News newsDetail;
    @BindView(R.id.tv_titlebar_name)
    TextView tvTitlebarName;
    /**
     * Both are set in initData; if DBFactory.open throws, the exception is only printed and both
     * stay null.
     */
    public ArticleCollectDao articalDao;
    public DB snappydb;
    private String content;
    private String html;
    private WebSettings webSettings;
    private CommonPopupWindow popupWindow;
    @BindView(R.id.voice)
    VoiceView voiceView;
    /**
     * Share data: taken from the fetched detail on the JSON path, or from the title and sharelink
     * passed to loadData on the direct path. sharedDscr and sharedImg are only set on the JSON
     * path.
     */
    String shareUrl;
    String shareTitle;
    String sharedDscr;
    String sharedImg;
    /**
     * -1 means no step has been read yet. addData replaces it with the stored step, and the font
     * dialog overwrites it on each RangeBar tap.
     */
    private int fontSize = -1;
    private ProgressDialog progress;
    private boolean canShow = false;

    @Override
    public int initLayout() {
        return R.layout.activity_news_detail;
    }

    @Override
    public void initView() {
        webSettings = webView.getSettings();
        pptWeb(webView);
    }

    /**
     * A no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread. Posting from the network callback makes addData, which touches the WebView, run
     * there. The message content is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            addData();
        }
    };

    @Override
    public void initData() {
        // The stored step is kept; step 1 (100%) is stored when none has been chosen yet.
        SharedPreferenceUtils.setFontSize(this,SharedPreferenceUtils.getFontSize(this, 1));
        try {
            // Opened once per activity instance and released in onDestroy.
            snappydb = DBFactory.open(this);
            articalDao = new ArticleCollectDao(snappydb);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = getIntent();
        // The extra may be a plain URL string, a News, or, in any other case, a ChannelSZF.
        Serializable bean = intent.getSerializableExtra(AppConstant.INSTANCE.getMODEL());
        String docurl = "";
        String title = "";
        String sharelink = "";
        if (bean instanceof News)
            Log.e("获取详情地址", ((News) bean).url + "**");
        if (bean instanceof String) {
            docurl = (String) bean;
        } else if (bean instanceof News) {
            Log.e("获取过程", ((News) bean).url + "**");
            docurl = ((News) bean).url;
            title = ((News) bean).title;
            sharelink = ((News) bean).sharelink;
        }else{
            // ChannelSZF supplies no sharelink, so sharelink stays "" and the direct-load path
            // gets an empty share URL.
            docurl = ((ChannelSZF) bean).url;
            title = ((ChannelSZF) bean).title;
        }
        // With an empty docurl, loadData does nothing and the page stays blank.
        loadData(docurl, title, sharelink);

    }

    /**
     * The path is chosen by substring: "a/list.json" is fetched and rendered through the template,
     * while "a/page.html" goes straight to loadUrl. On the JSON path the two share arguments are
     * ignored, because the callback takes them from the detail.
     */
    public void loadData(String docurl, String shareTitle, String shareurl) {
        if (!TextUtils.isEmpty(docurl)) {
            if (docurl.contains("json")) {

                cot.getNewsDetail(docurl, new BeanCallBack() {
                    @Override
                    public void callBackBean(Object o) {
                        bean = ((NewsDetail) o).getDatas();
                        newsDetail = ((NewsDetail) o).getDatas();
                        shareUrl = bean.sharelink;
                        NewsDetailActivity.this.shareTitle = bean.title;
                        sharedDscr = bean.sharetext;
                        sharedImg = bean.shareimg;
                        mHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void callBackError(int eroCode) {
                        // On failure only a toast is shown; bean stays null and addData is never
                        // triggered.
                        ToastUtils.showToast("加载失败");
                    }
                });


            } else {
                shareUrl = shareurl;
                this.shareTitle = shareTitle;
                webView.loadUrl(docurl);
            }
        }
    }

    /**
     * Builds the page from the template in this order: font zoom, audio handling, body clean-up,
     * then each placeholder replacement, and finally loads the result. It needs bean to be
     * non-null, so it is run only through mHandler after a successful fetch.
     */
    public void addData() {
        // Default 0 (75%) applies only if nothing is stored, but initData has already stored step
        // 1 when no step was chosen.
        fontSize = (int) SharedPreferenceUtils.getFontSize(this, 0);
        setFont(fontSize);
        content = bean.getBody();
        // initAudio reads the body before filterImg runs, so it still sees the original markup.
        if (content.contains("<embed")) {
            voiceView.setVisibility(View.VISIBLE);
            initAudio(content);
            content = StringUtils.filterImg(content);
        }
        // Drops a slash that follows a jpg extension: "a.jpg/" becomes "a.jpg".
        content = content.replaceAll(".jpg/", ".jpg");
        content = RegularConversionUtil.removeHtmlTag(content);
        // The template is re-read from assets on every call. Its placeholders are #CONTENT#,
        // #TITLE#, #SUBDOCTITLE#, #HEADLINE#, #SOURCE#, #SHUXIAN# and #TIME#, and each one is
        // either filled or cleared below.
        html = ReadFromFile.getFromAssets(this, "xhwDetailedView.html");
        // The literal text "null" is treated like an empty body, and the placeholder is cleared.
        if (null != content && !"".equals(content) && !"null".equals(content)) {
            // replace (not replaceAll) is used for every article value, so "$" or "\" in it is
            // inserted literally.
            html = html.replace("#CONTENT#", content);
        } else {
            html = html.replace("#CONTENT#", "");
        }
        // Title, subtitle and headline are each inserted only when that field is non-null and
        // content is neither empty nor "null"; otherwise the placeholder is removed. In the title,
        // "&amp;nbsp;" becomes a plain space.
        if (null != bean.getTitle() && !"".equals(content) && !"null".equals(content)) {
            html = html.replace("#TITLE#", bean.getTitle().replace("&amp;nbsp;", " "));
        } else {
            html = html.replaceAll("#TITLE#", "");
        }
        if (null != bean.subdoctitle && !"".equals(content) && !"null".equals(content)) {
            html = html.replace("#SUBDOCTITLE#", StringUtils.replaceStr(bean.subdoctitle));
        } else {
            html = html.replaceAll("#SUBDOCTITLE#", "");
        }
        if (null != bean.headline && !"".equals(content) && !"null".equals(content)) {
            html = html.replace("#HEADLINE#", StringUtils.replaceStr(bean.headline));
        } else {
            html = html.replaceAll("#HEADLINE#", "");
        }
        // Four cases. With source and time the result is "source |   " followed by two spaces and
        // the time. With source only, the separator and time are dropped. With time only, the
        // separator stays and the time has no leading spaces. With neither, both are dropped.
        // Without a source, the fallback source text is inserted.
        if (null != bean.getSource() && !"".equals(bean.getSource()) && !"null".equals(bean.getSource())) {
            if (null != bean.getUpdatedate() && !"".equals(bean.getUpdatedate()) && !"null".equals(bean.getUpdatedate())) {
                html = html.replace("#SOURCE#", bean.getSource());
                html = html.replace("#SHUXIAN#", " |   ");
                html = html.replace("#TIME#", "  " + bean.getUpdatedate());
            } else {
                html = html.replace("#SOURCE#", bean.getSource());
                html = html.replace("#SHUXIAN#", "");
                html = html.replaceAll("#TIME#", "");
            }
        } else {
            if (null != bean.getUpdatedate() && !"".equals(bean.getUpdatedate()) && !"null".equals(bean.getUpdatedate())) {
                html = html.replace("#SHUXIAN#", " |   ");
                html = html.replace("#TIME#", bean.getUpdatedate());
            } else {
                html = html.replace("#SHUXIAN#", "");
                html = html.replaceAll("#TIME#", "");
            }
            html = html.replaceAll("#SOURCE#", "示例资讯");
        }
        // With a null base URL, relative links and images in the template cannot be resolved
        // against the article's site.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /**
     * Passes the first entry returned by StringUtils.getImgStr to the voice view. With an empty
     * list the view is still visible but gets no data.
     */
    private void initAudio(String content) {
        List<String> imgStr = StringUtils.getImgStr(content);
        if (!ListUtils.isEmpty(imgStr))
            voiceView.setData(imgStr.get(0));
    }

    private void addAClickListner() {
        webView.loadUrl("javascript:(function(){" +
                "var objs2 = document.getElementsByTagName(\"a\"); " +
                "for(var j=0;j<objs2.length;j++) " +
                " { " +
                "   objs2[j].onclick=function() " +
                "     { " +
                "         window.alistner.hrefto(this.href,j); " +
                "     } " +
                " }" +
                "})()");
    }

    public class JavascriptInterface {
        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        @android.webkit.JavascriptInterface
        public void hrefto(String href, String j) {
            Log.i("765", "hrefto: " + j + "------------" + href);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(href));
            startActivity(intent);
        }

        @android.webkit.JavascriptInterface
        public void resize(final float height) {
            // Bridge calls arrive on a WebView background thread, so the layout change is posted
            // to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Converts the reported height to device pixels: a height of 500 at density
                    // 2.0 gives 1000 px, with the width set to the full screen width.
                    webView.setLayoutParams(new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, (int) (height * getResources().getDisplayMetrics().density)));
                }
            });
        }
    }


    /**
     * The bottom bar's three buttons map to the font dialog, the collect toggle and the share
     * popup.
     */
    @OnClick({R.id.rl_detail_ziti, R.id.rl_detail_collect, R.id.rl_detail_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_detail_ziti:
                setFontSize();
                break;
            case R.id.rl_detail_collect:
                collect();
                break;
            case R.id.rl_detail_share:
                share();
                break;
        }
    }

    public void collect() {
        // Looks up by docid from the fetched detail. newsDetail is null until the json callback
        // has run, and for directly loaded URLs, so there is nothing to collect then.
        if (newsDetail == null) return;
        // The stored copy, if any, decides the toggle; without one, newsDetail itself is stored.
        News saved = articalDao.getBean(newsDetail.docid);
        if (saved != null) {
            // For an already collected article, it is removed from the store and its docid string
            // is posted on the default EventBus for subscribers.
            if (saved.isCollect()) {
                ToastUtils.showToast("取消收藏");
                saved.setCollect(false);
                articalDao.removeBean(saved.docid);
                EventBus.getDefault().post(saved.docid);
            } else {
                ToastUtils.showToast("收藏成功");
                saved.setCollect(true);
                articalDao.addBean(saved);
            }
        } else {
            ToastUtils.showToast("收藏成功");
            newsDetail.setCollect(true);
            articalDao.addBean(newsDetail);
        }
        Logger.d("logFlag", "size==========" + articalDao.getBeans().size());
    }

    public void share() {
        // Returns early while the popup is shown, so repeated taps don't stack popups.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        // A separate copy of the layout is inflated only to measure it, because the popup is built
        // from the layout id and its height must be given up front.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_up, null);
        CommonUtil.measureWidthAndHeight(contentView);
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.popup_up)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, contentView.getMeasuredHeight())
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(this)
                .create();
        // Anchored to the content root and pinned to the bottom edge.
        popupWindow.showAtLocation(findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    public void shareSystem() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // shareTitle and shareUrl come from the fetched detail, or from the caller for direct loads.
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareTitle + "    " + shareUrl);
        startActivity(shareIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so the UMeng share SDK can finish third-party share flows and report to
        // shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Every callback only logs; the user gets no feedback from the outcome of a share.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Logger.d("logFlag", "onResult==========" + platform.name());
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Logger.d("logFlag", "onError==========" + platform.name());
            t.printStackTrace();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Logger.d("logFlag", "onCancel==========" + platform.name());
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }


    };
    /**
     * Set to null after the close button dismisses it, and rebuilt on each setFontSize call.
     */
    Dialog mFontDialog;


    /**
     * Builds a bottom dialog with a RangeBar. Each tap applies the zoom at once through setFont
     * and records it in fontSize. Any dismissal then persists fontSize, so the choice survives
     * into later articles.
     */
    public void setFontSize() {
        mFontDialog = new Dialog(this, R.style.my_dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.dialog_font, null);
        View view = root.findViewById(R.id.rl_close);
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mFontDialog != null && mFontDialog.isShowing()) {
                    mFontDialog.dismiss();
                    mFontDialog = null;
                }
            }
        });
        // Runs on every dismissal, whether from the close button, a back press or a touch outside.
        mFontDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                SharedPreferenceUtils.setFontSize(NewsDetailActivity.this,fontSize);
            }
        });
        RangeBar rangeBar = root.findViewById(R.id.rangeBar);
        rangeBar.setOnRangeBarListener(new RangeBar.OnRangeBarListener() {
            @Override
            public void onClick(int position) {
                setFont(position);
                fontSize = position;
            }
        });
        // Before addData has run, for example for a directly loaded URL, fontSize is still -1 and
        // step 1 (100%) is preselected.
        if (fontSize == -1)
            rangeBar.setmSelectPosition(1);
        else
            rangeBar.setmSelectPosition(fontSize);
        mFontDialog.setContentView(root);
        Window dialogWindow = mFontDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle); // 添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        // Lifts the dialog above the navigation bar when the device has one; otherwise offsets it
        // by -20.
        if (CommonUtil.hasNavBar(this))
            lp.y = CommonUtil.getNavigationBarHeight(this);
        else
            lp.y = -20; // 新位置Y坐标
        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
        // measure(0, 0) uses UNSPECIFIED specs, so the dialog window takes the layout's natural
        // height.
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogWindow.setAttributes(lp);
        mFontDialog.show();

    }

    /**
     * Maps a RangeBar step to a WebView text zoom of 75 + 25 × position percent, so step 3 gives
     * 150. A position outside 0–4 leaves the zoom unchanged.
     */
    private void setFont(int position) {
        if (position == 0) {
            webSettings.setTextZoom(75);
        } else if (position == 1) {
            webSettings.setTextZoom(100);
        } else if (position == 2) {
            webSettings.setTextZoom(125);
        } else if (position == 3) {
            webSettings.setTextZoom(150);
        } else if (position == 4) {
            webSettings.setTextZoom(175);
        }
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        if (layoutResId == R.layout.popup_up) {
            TextView qq = view.findViewById(R.id.tv_qq_share);
            TextView wechat = view.findViewById(R.id.tv_wechat_share);
            TextView wechatFrd = view.findViewById(R.id.tv_wxcircle_share);
            TextView qqZone = view.findViewById(R.id.tv_qq_zone);
            TextView system = view.findViewById(R.id.tv_system_share);
            Button cancel = view.findViewById(R.id.btn_cancel);
            qq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UMengShareUtils.share(NewsDetailActivity.this, SHARE_MEDIA.QQ, sharedImg, shareUrl, shareTitle, sharedDscr, shareListener);
                    popDismiss();
                }
            });
            qqZone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UMengShareUtils.share(NewsDetailActivity.this, SHARE_MEDIA.QZONE, sharedImg, shareUrl, shareTitle, sharedDscr, shareListener);
                    popDismiss();
                }
            });
            system.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shareSystem();
                    popDismiss();
                }
            });
            wechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UMengShareUtils.share(NewsDetailActivity.this, SHARE_MEDIA.WEIXIN, sharedImg, shareUrl, shareTitle, sharedDscr, shareListener);
                    popDismiss();
                }
            });
            wechatFrd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UMengShareUtils.share(NewsDetailActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, sharedImg, shareUrl, shareTitle, sharedDscr, shareListener);
                    popDismiss();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popDismiss();
                }
            });
            // Consumes every touch on the panel so taps on its background don't reach whatever
            // lies beneath the popup.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });
        }
    }

    /**
     * popupWindow is null until share() runs for the first time.
     */
    public void popDismiss() {
        if (popupWindow != null)
            popupWindow.dismiss();
    }

    /**
     * The title-bar icon with this id simply closes the screen.
     */
    @OnClick(R.id.iv_titlebar_search)
    public void onViewClicked() {
        finish();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the WebView's processing along with the activity; onResume restarts it.
        webView.onPause();
        Log.e("获取过程", "onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the WebView and closes the database opened in initData. The null check covers
        // the case where opening failed.
        webView.destroy();
        try {
            if (snappydb != null) snappydb.close();
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }


    /**
     * On gaining focus, a progress dialog is created once through getProgressBar. On losing focus
     * while not finishing, it is dismissed and cleared, so the next focus gain creates a new one.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            canShow = true;
            if (progress == null)
                progress = getProgressBar(this);
        } else if (!this.isFinishing()) {
            if (progress != null) {
                progress.dismiss();
                progress = null;
            }

        }
    }

    /**
     * Static setup applied to the given WebView before anything is loaded. Mixed-content
     * compatibility mode lets an HTTPS page load some HTTP resources. Wide viewport with overview
     * mode lays the page out at its viewport width and scales it to fit the screen.
     */
    public static void pptWeb(WebView webView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webView.getSettings().setMixedContentMode(
                        WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
        }
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                // Cancels the load of any resource that has a certificate error instead of
                // proceeding.
                handler.cancel();
            }

        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        webView.getSettings().setDomStorageEnabled(true);

        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
    }

    /**
     * After each page finishes, turns network-image blocking off so images blocked during loading
     * are fetched.
     */
    public static class webViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setBlockNetworkImage(false);
            super.onPageFinished(view, url);
        }


        public void onPageStarted(WebView view, String url) {
            super.onPageStarted(view, url, null);

        }

        @Override
        public void onReceivedSslError(WebView view,
                                       SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        // 链接交由 WebView 自行加载
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            return false;
        }
    }

}
