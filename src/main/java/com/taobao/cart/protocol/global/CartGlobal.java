/*
 * Keeps cart-wide dependencies in one lazily created singleton: the page-source flag (TAOBAO by
 * default), the view event callback and the tracker. Callers set them, and internal code reads
 * them back through getInstance. release clears the view event and drops the singleton, so the
 * next getInstance builds a fresh object with default values.
 */
package com.taobao.cart.protocol.global;

import com.taobao.cart.protocol.event.ViewEventInterface;
import com.taobao.cart.protocol.track.CartTrack;

/**
 * 购物车模块相关依赖全局保存类，外部业务方需要根据自己的业务需求对里面的某些实例赋值<br/>
 * 比如 CartGlobal.setTrack<br/>
 * 方便内部组件直接拿来用<br/>
 */
public class CartGlobal {

    /**
     * 页面来源标识抽象定义，购物车需要根据这个标识判断所属场景<br/>
     * 比如 淘宝购物车/天猫购物车。<br/>
     */
    private CartFromPage fromPage = CartFromPage.TAOBAO;

    /**
     * 页面事件通知接口，购物车内部需要发出各类事件，由外部业务方进行处理<br/>
     * 比如 跳转到登录页/退出购物车/重新刷新等
     */
    protected ViewEventInterface viewEvent;

    /**
     * volatile so that double-checked locking in getInstance publishes a fully built object across
     * threads.
     */
    private static volatile CartGlobal instance;

    protected CartTrack track;

    public static CartGlobal getInstance() {
        if (instance == null) {
            synchronized (CartGlobal.class) {
                if (instance == null) {
                    instance = new CartGlobal();
                }
            }
        }
        return instance;
    }

    public void release() {
        // Nothing is reset unless a view event is set.
        if (viewEvent != null) {
            viewEvent.clear();
            viewEvent = null;
            instance = null;
        }
    }

    public CartFromPage getFromPage() {
        return fromPage;
    }

    public void setFromPage(CartFromPage fromPage) {
        this.fromPage = fromPage;
    }

    public CartTrack getTrack() {
        return track;
    }

    public void setTrack(CartTrack track) {
        this.track = track;
    }

    public ViewEventInterface getViewEvent() {
        return viewEvent;
    }

    public void setViewEvent(ViewEventInterface viewEvent) {
        this.viewEvent = viewEvent;
    }
}
