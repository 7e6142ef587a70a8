package com.calbedor.jczx.inter;

import android.content.res.Resources;
import android.view.View;

/**
 * Implemented by views whose colours follow the current theme; getView returns the view to restyle
 * and setTheme applies the new theme to it.
 */
public interface ColorUiInterface {

	/**
	 * 定义一个获得View自身的方法 用来获取需要更新的视图
	 * 
	 * @return
	 */
	public View getView();

	/**
	 * 设置主题
	 * 
	 * @param newTheme
	 */
	public void setTheme(Resources.Theme newTheme);
}
