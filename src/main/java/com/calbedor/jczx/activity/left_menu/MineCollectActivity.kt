/*
 * Shows the user's saved articles, read from a SnappyDB store through ArticleCollectDao, as a
 * pull-to-refresh list. Tapping an entry opens NewsDetailActivity with that News. A String posted
 * on the default EventBus removes the entry whose docid matches it. initView builds the adapter
 * over an empty list, and initData then fills it, so initData depends on mAdapter already
 * existing.
 */
package com.calbedor.jczx.activity.left_menu

import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.snappydb.DBFactory
import com.calbedor.jczx.R
import com.calbedor.jczx.activity.NewsDetailActivity
import com.calbedor.jczx.adapter.OrderMultipleAdapterTypeList
import com.calbedor.jczx.base.BaseActivity
import com.calbedor.jczx.bean.News
import com.calbedor.jczx.constant.AppConstant
import com.calbedor.jczx.dao.ArticleCollectDao
import com.calbedor.jczx.listener.OnItemClickListener
import com.calbedor.jczx.utils.Logger

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_mine_collect.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MineCollectActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, OnItemClickListener,View.OnClickListener {
    override fun initLayout(): Int {
        return R.layout.activity_mine_collect
    }
    private var mAdapter: OrderMultipleAdapterTypeList? = null
    internal var articalDao: ArticleCollectDao? = null
    internal var data: List<News> = ArrayList()
    override fun initView() {
        EventBus.getDefault().register(this)
        srl.setColorSchemeResources(R.color.colorAccent)
        srl.setOnRefreshListener(this)

        iv_back.setOnClickListener(this)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter starts with the empty list. initData passes the stored articles later
        // through setNewData.
        mAdapter = OrderMultipleAdapterTypeList(this, data)
        recyclerView.adapter = mAdapter
        mAdapter!!.setOnItemClickListener(this)
    }

    override fun initData() {
        try {
            tv_titlebar_name.text = "我的收藏"
            val db = DBFactory.open(this)
            articalDao = ArticleCollectDao(db)
            // This replaces the field with a new list. onEventMainThread searches this list, not
            // the one given to the adapter at construction.
            data = articalDao!!.getBeans()
            for (i in data.indices) {
                // Every saved entry gets itemType 2 before the adapter receives the list.
                data[i].itemType = 2
                Logger.d("logFlag", "cname==========" + data[i].title)
            }
            mAdapter!!.setNewData(data)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun OnItemClick(obj: Any, type: Int) {
        // The clicked object must be a News, or the cast throws. The type argument is ignored.
        startActivity(AppConstant.MODEL, obj as News, NewsDetailActivity::class.java)
    }

    override fun onRefresh() {
        // Refreshing does not reload anything. It only stops the spinner.
        srl.isRefreshing = false
    }

    /**
     * This receives every String posted on the default bus. It stops at the first matching docid,
     * so only one entry is removed even if the id appears more than once.
     */
    @Subscribe
    fun onEventMainThread(newsId: String) {
        for (i in data.indices) {
            if (newsId == data[i].docid) {
                mAdapter!!.remove(i)
                break
            }
        }
    }

    override fun onClick(view: View?) {
        // The view!! throws if a null view is passed.
        if (view!!.id == R.id.iv_back){
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the register call in initView.
        EventBus.getDefault().unregister(this)
    }
}
