package com.taobao.cart.protocol.inject.definition;

import android.content.Context;
import android.view.ViewGroup;

import com.taobao.cart.protocol.view.adapter.CartAbstractAdapter;
import com.taobao.cart.protocol.view.holder.ActionBarViewHolder;
import com.taobao.cart.protocol.view.holder.BottomChargeViewHolder;
import com.taobao.cart.protocol.view.holder.CartBaseViewHolder;
import com.taobao.tao.purchase.inject.Definition;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

import java.util.List;

/**
 * 视图拦截可以做以下事情：<br/>
 * -我替换另外一个Adapter<br/>
 * -我移除几个组件<br/>
 * -我替换另外一些组件视图<br/>
 */
public interface ViewInterceptor extends Definition {

    /**
     * 创建自定义CartViewHolder
     *
     * @param context
     * @param type
     * @return
     */
    public CartBaseViewHolder createBaseViewHolder(Context context, int type);

    /**
     * 创建自定义ActionBarViewHolder
     *
     * @param context
     * @param parent
     * @return
     */
    public ActionBarViewHolder createActionBarViewHolder(Context context, ViewGroup parent);

    /**
     * 创建自定义BottomChargeViewHolder
     *
     * @param context
     * @param parent
     * @return
     */
    public BottomChargeViewHolder createBottomChargeViewHolder(Context context, ViewGroup parent);

    /**
     * 组件列表拦截，包括移除，添加，忽略等。
     *
     * @param components
     * @return
     */
    public List<Component> interceptComponents(List<Component> components);

    /**
     * 视图的Adapter拦截
     *
     * @param context
     * @return
     */
    public CartAbstractAdapter createAdapter(Context context);

}
