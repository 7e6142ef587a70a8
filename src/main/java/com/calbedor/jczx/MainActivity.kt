/*
 * Hosts the app's main screen: a left navigation drawer, a bottom tab bar and a content area whose
 * fragments come from a site list fetched at startup. initView wires the drawer and tab listeners
 * and selects the first tab. initData then handles any push payload in the launch intent, starts
 * push setup, and requests the update info and site list. Network callbacks post message codes to
 * the handler, which shows the update prompt, dismisses the progress dialog and creates the
 * FragmentController once the site list has arrived. Tab taps before that point only change which
 * tab looks selected.
 */
package com.calbedor.jczx

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Message
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import cn.jpush.android.api.JPushInterface

import com.calbedor.jczx.activity.NewsDetailActivity
import com.calbedor.jczx.activity.SearchActivity
import com.calbedor.jczx.activity.WebActivity
import com.calbedor.jczx.activity.WebYSZCActivity
import com.calbedor.jczx.activity.left_menu.MineCollectActivity
import com.calbedor.jczx.activity.left_menu.SettingActivity
import com.calbedor.jczx.activity.left_menu.WeiBoActivity
import com.calbedor.jczx.activity.left_menu.WeiXinActivity
import com.calbedor.jczx.base.BaseActivity
import com.calbedor.jczx.bean.News
import com.calbedor.jczx.bean.Site
import com.calbedor.jczx.bean.Update
import com.calbedor.jczx.callback.BeanCallBack
import com.calbedor.jczx.constant.AppConstant
import com.calbedor.jczx.controler.FragmentController
import com.calbedor.jczx.receiver.ConnectionReceiver
import com.calbedor.jczx.utils.CommonUtil
import com.calbedor.jczx.utils.PerssionUtils
import com.calbedor.jczx.utils.ToastUtils


import kotlinx.android.synthetic.main.activity_main.*

import org.json.JSONObject

class MainActivity : BaseActivity(), DrawerLayout.DrawerListener,
                ActivityCompat.OnRequestPermissionsResultCallback,
                View.OnClickListener {


        /**
         * The currently selected tab's container, icon and label, kept so the next tap can clear
         * their selected state before marking the new ones.
         */
        private var lastSelectedBg: View? = null
        private var lastSelectedIcon: View? = null
        private var lastSelectedText: View? = null

        /**
         * Site list that the FragmentController builds its pages from; it starts empty and is
         * replaced in getSite's success callback before message 0 is sent.
         */
        internal var model: List<Site.Model> = ArrayList()

        /**
         * Stays null until registerConnectionReceiver runs in initData; onDestroy only unregisters
         * when it is set.
         */
        private var connectionReceiver: ConnectionReceiver? = null

        /**
         * Null until handler message 0, so every use is null-checked or happens after that
         * message.
         */
        private var mController: FragmentController? = null

        /**
         * Set true by any drawer slide and false only in onDrawerClosed; while true, touches on
         * the right content are forwarded to the left menu.
         */
        private var isDrawer = false

        /**
         * 保存上次按返回键的时间
         */
        private var mExitTime: Long = 0

        /**
         * Filled by getUpdate's success callback just before it sends message 1, so showUpdate can
         * dereference it without a check.
         */
        internal var update: Update.UpdateData? = null

        /**
         * A no-argument Handler binds to the Looper of the thread that builds the activity, so
         * network callbacks post here to run dialog and fragment work on that thread. Codes: 0
         * means the site list loaded, 1 means update data loaded, 2 means the site request failed.
         */
        private val handler = @SuppressLint("HandlerLeak")
        object : Handler() {
                override fun handleMessage(msg: Message) {
                        if (msg.what == 1) {
                                showUpdate()
                        }
                        if (msg.what == 0) {
                                if (progress != null) {
                                        if (progress!!.isShowing) {
                                                progress!!.dismiss()
                                        }
                                }

                                // 控制器 切换 Fragment
                                mController =
                                        FragmentController.getInstance(this@MainActivity, R.id.fl_content, true,
                                                model)
                                // mController is null until the site list arrives, so bottom-tab
                                // taps before this point only change the selection; the selected
                                // tab's fragment is shown now.
                                mController!!.showFragment(llBottom.indexOfChild(lastSelectedBg))
                        }
                        // The site request failed: only the progress dialog is closed, so no
                        // fragments are created and mController stays null.
                        if (msg.what == 2) {
                                if (progress != null) {
                                        if (progress!!.isShowing) {
                                                progress!!.dismiss()
                                        }
                                }
                        }
                }
        }

        /**
         * Created and shown by getSite, then dismissed by message 0 or 2, whichever the request
         * sends.
         */
        private var progress: android.app.AlertDialog? = null

        /**
         * 请求站点列表：成功后通知切换 Fragment，失败则关闭进度框
         */
        private fun getSite() {
                // A new dialog is built on each call and replaces the previous reference.
                progress = getProgressBar(this@MainActivity)
                progress!!.show()
                cot.getRequest(AppConstant.HOST, object : BeanCallBack {
                        override fun callBackBean(obj: Any) {
                                // The cast assumes the callback hands back a Site; message 0 is
                                // sent only after model is set, so the handler always sees the new
                                // list.
                                model = (obj as Site).model!!
                                handler.sendEmptyMessage(0)
                        }

                        override fun callBackError(errorCode: Int) {
                                handler.sendEmptyMessage(2)
                        }
                })
        }

        /**
         * Any difference from the installed version name triggers the prompt, whatever its
         * direction. Example: title "2.1" against installed "2.0" shows the dialog; "2.0" against
         * "2.0" shows nothing.
         */
        private fun showUpdate() {
                if (update!!.title!! != CommonUtil.getVersionName(this))
                // 版本号不同的时候
                {
                        val builder = AlertDialog.Builder(this)
                        builder.setTitle("有新的版本，是否升级？").setIcon(android.R.drawable.ic_dialog_info)
                        builder.setPositiveButton("去升级") { dialog, which ->
                                val uri = Uri.parse(update?.url)
                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                startActivity(intent)
                        }
                        builder.setNegativeButton("取消") { dialog, which -> }
                        builder.show()
                }
        }

        /**
         * Returns a lambda instead of running directly; initData invokes it right away. It reads
         * the KEY_MAIN extra as JSON and opens NewsDetailActivity with a News built from the
         * TITLE_JPUSH and URL_JPUSH fields.
         */
        private fun receiveJPush(): () -> Unit = {
                try {
                        val MSG = intent.getStringExtra(KEY_MAIN)
                        if (!TextUtils.isEmpty(MSG)) {
                                if (MSG!!.length > 0) {
                                        // Malformed JSON, or a missing title or URL key, makes
                                        // JSONObject or getString throw; the catch below prints it
                                        // and no detail screen opens.
                                        val jsonObject = JSONObject(MSG)
                                        val intent = Intent(this@MainActivity, NewsDetailActivity::class.java)
                                        val news = News()
                                        news.title = jsonObject.getString(AppConstant.TITLE_JPUSH)
                                        news.url = jsonObject.getString(AppConstant.URL_JPUSH)
                                        intent.putExtra(AppConstant.MODEL, news)
                                        startActivity(intent)
                                }
                        }
                } catch (e: Exception) {
                        e.printStackTrace()
                }
        }

        override fun initLayout(): Int {
                return R.layout.activity_main
        }

        override fun initView() {
                // 初始化左侧的返回触摸事件
                val mDrawerToggle = ActionBarDrawerToggle(this, drawer_layout, null,
                        R.string.navigation_drawer_open, R.string.navigation_drawer_close)
                drawer_layout.addDrawerListener(mDrawerToggle)
                mDrawerToggle.syncState()

                // 右侧事件
                right_content.setOnTouchListener { _, event ->
                        if (isDrawer) {
                                // 在左侧布局里面分发事件
                                return@setOnTouchListener menu_left.dispatchTouchEvent(event)
                        }
                        false
                }
                // 设置点击监听
                iv_drawer.setOnClickListener(this)
                iv_search.setOnClickListener(this)
                tv_menu_wb.setOnClickListener(this)
                tv_menu_wap.setOnClickListener(this)
                tv_menu_wx.setOnClickListener(this)
                nav_collect.setOnClickListener(this)
                nav_setting.setOnClickListener(this)
                nav_about.setOnClickListener(this)
                nav_yszc.setOnClickListener(this)
                // Registered in addition to the toggle so onDrawerSlide and onDrawerClosed can
                // move the right content and keep isDrawer in step.
                drawer_layout.addDrawerListener(this) // 左侧滑动监听

                // bottom ，设置选中状态
                setSelect()
        }

        override fun initData() {
                // Runs first, so a launch from a notification opens the article while the main
                // screen continues loading behind it.
                receiveJPush().invoke() // 推送那里接受到数据调整
                // Push setup runs here only when isCheckPermissions returns false; otherwise it is
                // left to onRequestPermissionsResult after request code 1 is granted.
                if (!PerssionUtils.isCheckPermissions(this)) {
                        initJPush()
                }
                // 获得更新
                getUpdate()
                // 获得对应的站点
                getSite()
                registerConnectionReceiver()
        }

        /**
         * Only success matters: errors are ignored, so a failed check shows no prompt and does not
         * block startup.
         */
        private fun getUpdate() {
                cot.geUpdate(AppConstant.HOST_UPDATE, object : BeanCallBack {
                        override fun callBackBean(obj: Any) {
                                update = (obj as Update).datas
                                handler.sendEmptyMessage(1)
                        }

                        override fun callBackError(errorCode: Int) {}
                })
        }

        /**
         * 加载 bottom 选择的状态
         */
        private fun setSelect() {
                // Each child of llBottom is expected to be a RelativeLayout with an ImageView at
                // index 0 and a TextView at index 1; the casts in onClick throw otherwise.
                val len = llBottom.childCount
                // Each loop pass captures its own i, so the listener on child 2 always shows
                // fragment 2, whatever the current selection.
                for (i in 0..len - 1) {
                        // 首个 选择样式
                        if (i == 0) {
                                setSelectIcon(rl_home, ivIconHome, tvTextHome)
                        }
                        llBottom.getChildAt(i).setOnClickListener(object : View.OnClickListener {

                                override fun onClick(view: View?) {
                                        lastSelectedBg?.isSelected = false
                                        lastSelectedIcon?.isSelected = false
                                        lastSelectedText?.isSelected = false

                                        val cur_rl = view as RelativeLayout
                                        val iconView = cur_rl.getChildAt(0) as ImageView
                                        val textView = cur_rl.getChildAt(1) as TextView
                                        // Before the site list arrives, the tap still updates the
                                        // highlight, and message 0 later shows the fragment for
                                        // this tab.
                                        if (mController != null) {
                                                mController!!.showFragment(i)
                                        }
                                        setSelectIcon(cur_rl, iconView, textView)

                                }
                        })
                }
        }

        /**
         * The parameters are nullable but unwrapped with !!, so passing null throws; afterwards
         * these views are the ones the next tab tap will clear.
         */
        private fun setSelectIcon(rl: RelativeLayout?, iv: ImageView?, tv: TextView?) {
                rl!!.isSelected = true
                iv!!.isSelected = true
                tv!!.isSelected = true

                lastSelectedBg = rl
                lastSelectedIcon = iv
                lastSelectedText = tv
        }

        override fun onDrawerOpened(drawerView: View) {

        }

        override fun onDrawerClosed(drawerView: View) {
                isDrawer = false
        }

        /**
         * Keeps the right panel's left edge on the menu's right edge while sliding. Example: menu
         * right at 300 px on a 1080x1920 screen gives layout(300, 0, 1380, 1920), so the content
         * is pushed rather than covered.
         */
        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                isDrawer = true
                // 物理宽度
                val dm = getResources().getDisplayMetrics()
                val pysWidth = dm.widthPixels
                right_content!!.layout(menu_left!!.getRight(), 0, pysWidth + menu_left!!.right, dm.heightPixels)
        }

        override fun onDrawerStateChanged(newState: Int) {}

        override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
                // 监控/拦截/屏蔽返回键
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.repeatCount == 0) {
                        exit()
                        return true
                }
                return super.onKeyDown(keyCode, event)
        }

        /**
         * Back first closes an open drawer; otherwise two presses within 2000 ms quit. Example: a
         * press at 10000 ms shows the toast and stores 10000; a press at 11500 ms (1500 apart)
         * exits, while one at 12500 ms shows the toast again and stores the new time.
         */
        private fun exit() {
                if (drawer_layout.isDrawerOpen(Gravity.START)) {
                        drawer_layout.closeDrawer(Gravity.START)
                } else {
                        // mExitTime starts at 0, so the first press always shows the toast.
                        if (System.currentTimeMillis() - mExitTime > 2000) {
                                ToastUtils.showToast("再次点击退出应用")
                                mExitTime = System.currentTimeMillis()
                        } else {
                                finish()
                                System.exit(0)
                        }
                }
        }

        override fun onClick(view: View?) {

                // The !! throws if the callback gets a null view; ids not listed fall through
                // without action.
                when (view!!.id) {

                // 在抽屉布局中开关开关
                        R.id.iv_drawer -> if (drawer_layout.isDrawerOpen(Gravity.START)) {
                                drawer_layout.closeDrawer(Gravity.START)
                        } else {
                                drawer_layout.openDrawer(Gravity.START)
                        }
                        R.id.iv_search -> startActivity(SearchActivity::class.java)

                        R.id.tv_menu_wb -> startActivity(WeiBoActivity::class.java)

                        // Uses BaseActivity's overload that passes AppConstant.URL as an extra key
                        // with HOST_WAP as its value.
                        R.id.tv_menu_wap -> startActivity(AppConstant.URL, AppConstant.HOST_WAP,
                                WebActivity::class.java)
                        R.id.tv_menu_wx -> startActivity(WeiXinActivity::class.java)
                        R.id.nav_collect -> startActivity(MineCollectActivity::class.java)
                        R.id.nav_setting -> startActivity(SettingActivity::class.java)
                        R.id.nav_about -> {
                                val about = Intent(this@MainActivity, WebActivity::class.java)
                                about.putExtra(AppConstant.URL, AppConstant.HOST_ABOUT)
                                about.putExtra(AppConstant.CHANNEL_NAME, "关于我们")
                                startActivity(about)
                        }
                        // The policy screen receives plain "url" and "title" keys instead of the
                        // AppConstant keys used for the about page.
                        R.id.nav_yszc -> {
                                val to = Intent(this@MainActivity, WebYSZCActivity::class.java)
                                to.putExtra("url", "http://app.gov-portal.example/qita/yszc/index.html")
                                to.putExtra("title", "隐私政策")
                                startActivity(to)
                        }

                }
        }

        /**
         * JPush
         */
        override fun onResume() {
                super.onResume()
                // A flag stored in the companion object, so code outside this activity can read
                // whether the main screen is visible; it is true only between onResume and
                // onPause.
                isForeground = true
        }

        override fun onPause() {
                isForeground = false
                super.onPause()
        }

        companion object {
                var isForeground = false

                /**
                 * 推送返回数据
                 */
                var MESSAGE_RECEIVED_ACTION =
                        "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION"

                var KEY_EXTRAS = "extras"
                /**
                 * The intent extra that receiveJPush reads the push JSON from.
                 */
                var KEY_MAIN = "main"

        }

        override fun onDestroy() {
                super.onDestroy()
                // The controller is released only if the site list ever loaded; the receiver is
                // unregistered only if it was registered.
                mController?.onDestroy()
                //如果不为空才去解除注册
                if (connectionReceiver != null) {
                        unregisterReceiver(connectionReceiver)
                }
        }

        /**
         * ********************** 6.0 权限 *****************
         */
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                                grantResults: IntArray) {
                when (requestCode) {
                        // Only request code 1 is handled, and only the first result is checked, so
                        // push is set up when that first permission is granted.
                        1 -> if (grantResults.size > 0
                                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                                initJPush()

                        }
                }
        }

        /**
         * On API 23 and later, it requests both storage permissions with code 1 when read access
         * is missing; onRequestPermissionsResult handles the answer.
         */
        private fun judjePerssion() {
                // 判断是否有该权限
                val permission = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ContextCompat.checkSelfPermission(this@MainActivity,
                                        Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                // 还没有获取权限，请求权限
                                ActivityCompat.requestPermissions(this@MainActivity, permission,
                                        1)
                        }
                }
        }

        private fun registerConnectionReceiver() {
                connectionReceiver = ConnectionReceiver()
                // 动态注册广播接收器
                val intentFilter = IntentFilter()
                // The receiver gets connectivity change broadcasts while the activity is alive,
                // from initData until onDestroy.
                intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
                registerReceiver(connectionReceiver, intentFilter)
        }

        private fun initJPush() {
                // 初始化极光推送
                JPushInterface.setDebugMode(true)
                JPushInterface.init(this@MainActivity)
        }
}
