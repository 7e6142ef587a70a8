/*
 * Builds four tab fragments from a list of site models and switches which one is visible in a
 * single container. getInstance keeps one shared controller, and the isReload flag it stores
 * decides during construction whether fragments are created and added under the tags "0" to "3" or
 * looked up again by those tags. showFragment hides every fragment, then shows the chosen one.
 * onDestroy drops the shared instance.
 */
package com.calbedor.jczx.controler

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v4.app.FragmentManager

import com.calbedor.jczx.bean.Site
import com.calbedor.jczx.constant.AppConstant
import com.calbedor.jczx.fragment.HomeFragment
import com.calbedor.jczx.fragment.ServiceFragment
import com.calbedor.jczx.fragment.ShengZhengFuFragment

class FragmentController
/**
 * 私有化构造方法
 */
private constructor(activity: FragmentActivity,
                    //将要显示的FragmentContent的ID
                    private val containerId: Int,
                    model: List<Site.Model>) {

    private val fm: FragmentManager
    private var fragments = ArrayList<Fragment>()

    init {
        fm = activity.supportFragmentManager
        //初始化
        initFragment(model)
    }

    /**
     * 初始化各个Fragment，通过isReload判断是否需要重建
     *
     */
    private fun initFragment(model: List<Site.Model>) {
        fragments = ArrayList()
        //true为第一次创建 false为恢复
        if (isReload) {
            // The model list needs at least four entries: index 0 feeds the home tab, 1 and 2 feed
            // the ShengZhengFuFragment tabs, and 3 feeds the service tab; a shorter list throws
            // IndexOutOfBoundsException.
            var fragment: Fragment = HomeFragment()
            //bundle存放传值
            var bundle = Bundle()
            bundle.putString(AppConstant.URL, model[0].channels)//栏目
            fragment.arguments = bundle
            fragments.add(fragment)
            fragment = ShengZhengFuFragment()
            bundle = Bundle()
            bundle.putString(AppConstant.URL, model[1].channels)
            fragment.arguments = bundle
            fragments.add(fragment)
            fragment = ShengZhengFuFragment()
            bundle = Bundle()
            bundle.putString(AppConstant.URL, model[2].channels)
            fragment.arguments = bundle
            fragments.add(fragment)
            fragment = ServiceFragment()
            bundle = Bundle()
            bundle.putString(AppConstant.URL, model[3].channels)
            fragment.arguments = bundle
            fragments.add(fragment)

            val ft = fm.beginTransaction()
            //第一个参数为添加Fragment的布局
            //第二个参数为Fragment
            //第三个参数位tag用于找回实例
            val count = fragments.size
            for (i in 0 until count) {
                // Each tag is the position as text; for example, index 2 gets the tag "2", which
                // the restore branch relies on.
                ft.add(containerId, fragments[i], i.toString() + "")
            }
            //提交事务
            ft.commit()
        } else {
            //取出保存的Fragment: the four added above under the tags "0" to "3"
            val fragmentSize = 4
            for (i in 0 until fragmentSize) {
                // Reuses the fragments restored under the same tags instead of adding duplicates.
                fragments.add(fm.findFragmentByTag(i.toString() + ""))
            }
        }
    }

    /**
     * 打开一个Fragment
     *
     */
    fun showFragment(position: Int) {
        // Hiding commits in its own transaction before the show transaction, and
        // commitAllowingStateLoss lets both commit even after the state has been saved.
        hideFragments()
        val fragment = fragments[position]
        val ft = fm.beginTransaction()

        ft.show(fragment)
        ft.commitAllowingStateLoss()
    }

    /**
     * 隐藏Fragment
     */
    private fun hideFragments() {
        val ft = fm.beginTransaction()
        for (fragment in fragments) {
            ft.hide(fragment)
        }
        ft.commitAllowingStateLoss()
    }

    //得到fragment
    fun getFragment(position: Int): Fragment {
        return fragments[position]
    }

    companion object {

        private var controller: FragmentController? = null
        //是否是第一次启动
        private var isReload = false

        fun getInstance(activity: FragmentActivity, containerId: Int, isReload: Boolean, model: List<Site.Model>): FragmentController {
            // This is set before construction because init reads it; later calls overwrite it, but
            // nothing reads it again.
            this.isReload = isReload
            // Only the first call uses activity, containerId and model; later calls return the
            // existing controller.
            if (controller == null) {
                controller = FragmentController(activity, containerId, model)
            }
            return controller as FragmentController
        }
    }

    fun onDestroy() {
        // The next getInstance call will build a new controller for the current activity.
        controller = null
    }
}
