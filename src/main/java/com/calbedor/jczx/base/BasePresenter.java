/*
 * Holds a callback and a Gson instance that presenter subclasses share for returning parsed
 * results.
 */
package com.calbedor.jczx.base;

import com.google.gson.Gson;
import com.calbedor.jczx.callback.BeanCallBack;

/**
 * 这是一个Presenter基类
 */
public class BasePresenter {
    protected BeanCallBack beanCallBack;
    protected Gson gson = new Gson();

}
