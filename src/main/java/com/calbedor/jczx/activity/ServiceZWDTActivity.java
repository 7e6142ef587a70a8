/*
 * Shows one article in a WebView and offers font sizing, collecting and sharing for it. initData
 * reads the intent's url and title and passes them to loadData. A url containing "json" is fetched
 * as a NewsDetail, and addData merges its body into an HTML template from assets; any other url is
 * loaded into the WebView directly. After each page finishes, injected script sends anchor clicks
 * to the JavascriptInterface registered as "alistner", which opens them with an ACTION_VIEW
 * intent. The fetch callback fills bean, newsDetail and the share fields, which collect,
 * shareSystem and the share buttons read later; the SnappyDB handle is opened in initData and
 * closed in onDestroy.
 */
package com.calbedor.jczx.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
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
import com.calbedor.jczx.bean.News;
import com.calbedor.jczx.bean.NewsDetail;
import com.calbedor.jczx.callback.BeanCallBack;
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

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements CommonPopupWindow.ViewInterface so the share popup built in share() hands its
 * inflated view back through getChildView for wiring.
 */
public class ServiceZWDTActivity extends BaseActivity implements CommonPopupWindow.ViewInterface {
    @BindView(R.id.webView)
    WebView webView;
    private WebSettings webSettings;
    @BindView(R.id.voice)
    VoiceView voiceView;
    private String html;
    private String content;
    private ProgressDialog progress;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so the fetch callback's empty message makes addData, which touches the WebView, run
     * there whatever thread the callback arrives on.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            addData();
        }
    };
    @BindView(R.id.tv_titlebar_name)
    TextView tvTitlebarName;
    /**
     * Set only by the json fetch callback; stays null on the direct-url path, and addData reads it
     * without a null check.
     */
    News bean;
    String shareUrl;
    String shareTitle;
    String sharedDscr;
    String sharedImg;
    /**
     * -1 means no size has been picked yet; setFontSize then preselects position 1. addData
     * overwrites it with the stored value.
     */
    private int fontSize = -1;
    Dialog mFontDialog;
    private CommonPopupWindow popupWindow;

    @Override
    public int initLayout() {
        return R.layout.activity_news_detail;
    }

    @Override
    public void initView() {
        // The same dialog is shown on every page start and dismissed on page finish or error.
        progress = getProgressBar(this);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollBarSize(5);
        webSettings = webView.getSettings();
        // Prefixes the default user agent with the device model and Android release, keeping the
        // default string at the end.
        webSettings.setUserAgentString(Build.MODEL + "/Android " + Build.VERSION.RELEASE + "/" + webSettings.getUserAgentString());
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setNeedInitialFocus(false);
        //支持dom存储
        webSettings.setDomStorageEnabled(true);
        //启用js
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDatabaseEnabled(true);
        //支持缩放手势
        webSettings.setBuiltInZoomControls(true);
        //设置 缩放控件是否可见
        webSettings.setDisplayZoomControls(false);
        webView.setHorizontalScrollBarEnabled(false);// 水平不显示
        webView.setVerticalScrollBarEnabled(false); // 垂直不显示
        //设置自适应屏幕，两者合用
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //缩放至屏幕的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setWebChromeClient(new WebChromeClient());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets https pages load http subresources; the setting exists only from API 21, hence
            // the version check.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setSupportZoom(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Logger.d("logFlag", "onPageFinished========");
                if (progress != null && progress.isShowing()) {
                    progress.dismiss();
                }

                // Runs again after every load because a new document drops the onclick handlers
                // injected into the previous one.
                addAClickListner();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Logger.d("logFlag", "onPageStarted========");
                // Only onPageFinished and onReceivedError dismiss this dialog.
                progress.show();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Logger.d("logFlag", "onReceivedError========");
                // Hides the progress dialog so a failed load does not leave it covering the page.
                if (progress != null && progress.isShowing()) {
                    progress.dismiss();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation stays in this WebView, and returning true tells the WebView the
                // load was handled here.
                view.loadUrl(url);
                Logger.d("logFlag", "shouldOverrideUrlLoading========" + url);

                return true;
            }
        });
        // The name must match window.alistner in the script built by addAClickListner, or the
        // injected handlers find no object to call.
        webView.addJavascriptInterface(new JavascriptInterface(this), "alistner");
    }

    @Override
    public void initData() {
        // Writes back the stored size read with 1 as its second argument, so a value exists before
        // addData reads it with 0 as its second argument.
        SharedPreferenceUtils.setFontSize(this, SharedPreferenceUtils.getFontSize(this, 1));
        //收藏功能的初始化
        try {
            // If opening fails the exception is only printed, leaving snappydb and articalDao
            // null; onDestroy checks snappydb before closing it.
            snappydb = DBFactory.open(this);
            articalDao = new ArticleCollectDao(snappydb);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        // The same url serves as load address and share link.
        loadData(url, title, url);
    }

    /**
     * A null or empty url does nothing. Any url containing "json" anywhere, such as one ending in
     * detail.json, takes the fetch path, where title and shareLink are ignored and the share
     * fields come from the fetched bean; otherwise, e.g. page.html, the WebView loads url and the
     * arguments become the share link and title.
     */
    public void loadData(String url, String title, String shareLink) {
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("json")) {
                cot.getNewsDetail(url, new BeanCallBack() {
                    @Override
                    public void callBackBean(Object data) {
                        // bean and newsDetail end up holding the same News returned by getDatas.
                        NewsDetail newsDetails = (NewsDetail) data;
                        bean = newsDetails.getDatas();
                        newsDetail = newsDetails.getDatas();
                        shareUrl = bean.sharelink;
                        shareTitle = bean.title;
                        sharedDscr = bean.sharetext;
                        sharedImg = bean.shareimg;
                        // Hands off to mHandler so addData builds the page on the main thread.
                        mHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void callBackError(int errCode) {
                        // Nothing else is set on failure, so bean and newsDetail keep their
                        // previous values.
                        ToastUtils.showToast("加载失败");
                    }
                });
            } else {
                shareUrl = shareLink;
                shareTitle = title;
                webView.loadUrl(url);
            }
        }
    }


    /**
     * Its annotated methods are called by page script on a WebView background thread, not the UI
     * thread, which is why resize posts its work with runOnUiThread.
     */
    public class JavascriptInterface {
        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        @android.webkit.JavascriptInterface
        public void hrefto(final String href, String j) {
            Log.i("765", "hrefto: " + j + "------------" + href);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            // Intent.setSelector exists only from API 15, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                intent.setSelector(null);
            }
            intent.setData(Uri.parse(href));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }

        @android.webkit.JavascriptInterface
        public void resize(final float height) {
            ServiceZWDTActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Converts the page's height to pixels with the screen density and truncates:
                    // height 600 at density 2.0 gives 1200 px, while the width is the full screen
                    // width.
                    webView.setLayoutParams(new RelativeLayout.LayoutParams(ServiceZWDTActivity.this.getResources().getDisplayMetrics().widthPixels, (int) (height * getResources().getDisplayMetrics().density)));
                }
            });
        }
    }


    /**
     * Fills the template from bean and loads it, so it must run after the fetch callback has set
     * bean.
     */
    public void addData() {
        // The stored position, 0 to 4, is applied through setFont before the page loads.
        fontSize = (Integer) SharedPreferenceUtils.getFontSize(this, 0);
        setFont(fontSize);
        content = bean.getBody();

        // A body containing "<embed" shows the voice view, gives it the first entry of
        // StringUtils.getImgStr, then passes the body through StringUtils.filterImg.
        if (content.contains("<embed")) {
            voiceView.setVisibility(View.VISIBLE);
            initAudio(content);
            content = StringUtils.filterImg(content);
        }
        // The pattern is a regular expression whose leading dot matches any character; e.g.
        // "a.jpg/ b" becomes "a.jpg b".
        content = content.replaceAll(".jpg/", ".jpg");
        content = RegularConversionUtil.removeHtmlTag(content);
        // The asset holds the placeholders #CONTENT#, #TITLE#, #SUBDOCTITLE#, #HEADLINE#,
        // #SOURCE#, #SHUXIAN# and #TIME#; each branch below replaces or blanks every one so none
        // reaches the page literally.
        html = ReadFromFile.getFromAssets(this,
                "xhwDetailedView.html");
        // The literal text "null" counts as empty, just like "".
        if (content != null && !"".equals(content)
                && !"null".equals(content)) {
            html = html.replace("#CONTENT#", content);
        } else {
            html = html.replace("#CONTENT#", "");
        }
        // Inserts the title when getTitle is non-null and content is neither "" nor "null",
        // turning each "&amp;nbsp;" into a space.
        if (bean.getTitle() != null && !"".equals(content)
                && !"null".equals(content)) {
            html = html.replace("#TITLE#", bean.getTitle().replace("&amp;nbsp;", " "));
        } else {
            html = html.replaceAll("#TITLE#", "");
        }
        if (bean.subdoctitle != null && !"".equals(content)
                && !"null".equals(content)) {
            html = html.replace("#SUBDOCTITLE#", StringUtils.replaceStr(bean.subdoctitle));
        } else {
            html = html.replaceAll("#SUBDOCTITLE#", "");
        }

        if (bean.headline != null && !"".equals(content)
                && !"null".equals(content)) {
            html = html.replace("#HEADLINE#", StringUtils.replaceStr(bean.headline));
        } else {
            html = html.replaceAll("#HEADLINE#", "");
        }
        // With source and date the line reads "source |   date"; with source only it reads
        // "source"; with date only it reads the fixed label followed by "|date"; with neither only
        // the label remains. Empty strings and "null" count as missing.
        if (bean.getSource() != null && !"".equals(bean.getSource())
                && !"null".equals(bean.getSource())) {
            if (bean.getUpdatedate() != null && !"".equals(bean.getUpdatedate())
                    && !"null".equals(bean.getUpdatedate())) {
                html = html.replace("#SOURCE#", bean.getSource());
                html = html.replace("#SHUXIAN#", " | ");
                html = html.replace("#TIME#", "  " + bean.getUpdatedate());
            } else {
                html = html.replace("#SOURCE#", bean.getSource());
                html = html.replace("#SHUXIAN#", "");
                html = html.replaceAll("#TIME#", "");
            }
        } else {
            if (bean.getUpdatedate() != null && !"".equals(bean.getUpdatedate())
                    && !"null".equals(bean.getUpdatedate())) {
                html = html.replace("#SHUXIAN#", "|");
                html = html.replace("#TIME#", bean.getUpdatedate());
            } else {
                html = html.replace("#SHUXIAN#", "");
                html = html.replaceAll("#TIME#", "");
            }
            html = html.replaceAll("#SOURCE#", "示例资讯");
        }
        // A null base URL is passed; finishing this load triggers onPageFinished, which hides the
        // progress dialog and injects the link handlers.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }


    private void initAudio(String body) {
        List<String> imgs = StringUtils.getImgStr(body);
        // With no entries found the voice view stays visible but gets no data.
        if (!ListUtils.isEmpty(imgs)) {
            String audioUrl = imgs.get(0);
            voiceView.setData(audioUrl);
        }
    }

    /**
     * Because j is declared with var, every handler sees its final value, the anchor count, when
     * clicked, so hrefto gets the same second argument for all links; hrefto only logs it.
     */
    private void addAClickListner() {
        //为所有a标签添加点击事件
        String addLinkClickFuncJs =
                "javascript:(function(){"
                        + "var objs2 = document.getElementsByTagName(\"a\"); "
                        + "for(var j=0;j<objs2.length;j++)  "
                        + "{    "
                        + "objs2[j].onclick=function()      "
                        + "{          "
                        + "window.alistner.hrefto(this.href,j);      "
                        + "}  }"
                        + "})()";
        // A javascript: url runs the script in the current document without navigating away.
        webView.loadUrl(addLinkClickFuncJs);
    }


    /**
     * 收藏接口
     */
    public ArticleCollectDao articalDao;
    /**
     * Owned by this activity: opened in initData and closed in onDestroy.
     */
    public DB snappydb;
    News newsDetail;

    @OnClick(R.id.iv_titlebar_search)
    public void onViewClicked() {
        finish();
    }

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
        // newsDetail is set by the json fetch only; a directly loaded page has nothing to collect.
        if (newsDetail == null) return;
        // Looks up the stored copy by docid; a stored collected copy is removed, a stored
        // uncollected one is marked and re-added, and when none is stored the current article is
        // marked and added.
        News bean = articalDao.getBean(newsDetail.docid);
        if (bean != null) {
            if (bean.isCollect()) {
                ToastUtils.showToast("取消收藏");
                bean.setCollect(false);
                articalDao.removeBean(bean.docid);
                // Posts the removed docid String on the default EventBus so subscribers for that
                // type can drop the article.
                EventBus.getDefault().post(bean.docid);
            } else {
                ToastUtils.showToast("收藏成功");
                bean.setCollect(true);
                articalDao.addBean(bean);
            }
        } else {
            ToastUtils.showToast("收藏成功");
            newsDetail.setCollect(true);
            articalDao.addBean(newsDetail);
        }
        Logger.d("logFlag", "size==========" + articalDao.getBeans().size());
    }

    public void share() {
        // Returns early while the popup is showing, so repeated taps do not stack popups.
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                return;
            }
        }
        // This inflated copy is used only to measure the panel's height; the builder inflates its
        // own copy from the same layout and passes it to getChildView.
        View view = LayoutInflater.from(this).inflate(R.layout.popup_up, null);
        CommonUtil.measureWidthAndHeight(view);
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.popup_up)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, view.getMeasuredHeight())
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(ServiceZWDTActivity.this)
                .create();
        // Anchored to the activity's content root at the bottom with no offset.
        popupWindow.showAtLocation(findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }


    //系统分享
    public void shareSystem() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Sends "title    url"; on the direct-url path these are the intent's title and url.
        intent.putExtra(Intent.EXTRA_TEXT, shareTitle + "    " + shareUrl);
        startActivity(intent);
    }

    /**
     * All four callbacks only log; no result is shown to the user.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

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
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so the share SDK can finish flows that return through
        // onActivityResult.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Builds a new dialog on each call. Moving the range bar applies the zoom at once and updates
     * fontSize, and any dismissal writes fontSize to preferences.
     */
    public void setFontSize() {
        mFontDialog = new Dialog(this, R.style.my_dialog);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        LinearLayout linearLayoutMain;
        linearLayoutMain = (LinearLayout) layoutInflater.inflate(R.layout.dialog_font, null);
        linearLayoutMain.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFontDialog != null) {
                    mFontDialog.dismiss();
                }
            }
        });

        mFontDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                SharedPreferenceUtils.setFontSize(ServiceZWDTActivity.this
                        , fontSize);
            }
        });
        RangeBar rangeBar = linearLayoutMain.findViewById(R.id.rangeBar);
        rangeBar.setOnRangeBarListener(new RangeBar.OnRangeBarListener() {
            @Override
            public void onClick(int position) {
                setFont(position);
                fontSize = position;
            }
        });
        // With no size picked, position 1, which setFont maps to 100%, is preselected.
        if (fontSize == -1) {
            rangeBar.setmSelectPosition(1);
        } else {
            rangeBar.setmSelectPosition(fontSize);
        }
        mFontDialog.setContentView(linearLayoutMain);
        Window dialogWindow = mFontDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle); // 添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        // With bottom gravity, y offsets the dialog up from the bottom edge, here by the
        // navigation bar height when a bar is present.
        if (CommonUtil.hasNavBar(this)) {
            lp.y = CommonUtil.getNavigationBarHeight(this);// 新位置Y坐标
        } else {
            lp.y = -20;
        }
        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度

        // measure(0, 0) passes UNSPECIFIED for both dimensions, so the height below is the
        // layout's natural content height.
        linearLayoutMain.measure(0, 0);
        lp.height = linearLayoutMain.getMeasuredHeight();
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogWindow.setAttributes(lp);
        mFontDialog.show();
    }

    /**
     * Positions 0 to 4 map to text zoom 75 to 175 in steps of 25, e.g. 3 gives 150%; any other
     * value leaves the zoom unchanged.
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
        // Only popup_up is handled; each platform button shares the current share fields through
        // UMengShareUtils with shareListener, then closes the popup.
        switch (layoutResId) {
            case R.layout.popup_up:
                TextView qq = view.findViewById(R.id.tv_qq_share);
                TextView wechat = view.findViewById(R.id.tv_wechat_share);
                TextView wxCircle = view.findViewById(R.id.tv_wxcircle_share);
                TextView qqZone = view.findViewById(R.id.tv_qq_zone);
                TextView systemShare = view.findViewById(R.id.tv_system_share);
                Button button = view.findViewById(R.id.btn_cancel);
                qq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UMengShareUtils.share(ServiceZWDTActivity.this, SHARE_MEDIA.QQ, sharedImg, shareUrl, shareTitle, sharedDscr, shareListener);
                        popDismiss();
                    }
                });
                qqZone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UMengShareUtils.share(ServiceZWDTActivity.this, SHARE_MEDIA.QZONE, sharedImg, shareUrl, shareTitle, sharedDscr, shareListener);
                        popDismiss();
                    }
                });
                systemShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareSystem();
                        popDismiss();
                    }
                });
                wechat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UMengShareUtils.share(ServiceZWDTActivity.this, SHARE_MEDIA.WEIXIN, sharedImg, shareUrl, shareTitle, sharedDscr, shareListener);
                        popDismiss();
                    }
                });
                wxCircle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UMengShareUtils.share(ServiceZWDTActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, sharedImg, shareUrl, shareTitle, sharedDscr, shareListener);
                        popDismiss();
                    }
                });
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popDismiss();

                    }
                });
                // Consuming every touch on the panel root keeps taps on its empty space from
                // reaching anything beneath.
                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return true;
                    }
                });
                break;
        }

    }

    public void popDismiss() {
        // Null-safe, since a share button can be wired before the builder result is stored only on
        // the first popup.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pauses and resumes the WebView along with the activity.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after super.onDestroy; a failure closing the database is only
        // printed.
        webView.destroy();
        try {
            if (snappydb != null) snappydb.close();
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }

}
