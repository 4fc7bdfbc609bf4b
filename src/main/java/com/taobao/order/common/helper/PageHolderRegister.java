/*
 * Fills the shared FrameHolderIndexImp registry with default holder factories keyed by
 * FrameViewType desc strings, then runs ViewHolderHelper.registerFactories. The list and detail
 * top bar keys both get TopBarHolder factories, so both screens build the same bar. UNKNOWN gets
 * no factory, so create returns null for it.
 */
package com.taobao.order.common.helper;

import com.taobao.android.order.kit.utils.ViewHolderHelper;
import com.taobao.order.common.IFrameHolderFactory;
import com.taobao.order.common.holder.ErrorHolder;
import com.taobao.order.common.holder.LoadingHolder;
import com.taobao.order.common.holder.NoDataHolder;
import com.taobao.order.common.holder.TopBarHolder;

public class PageHolderRegister {
    public static void viewHolderFactoryRegister() {
        registerDefaultFactories();

        ViewHolderHelper.registerFactories();
    }

    /** 空白提示页面
     * 加载中
     * 加载错误
     * 无数据
     * 列表头部
     *
     */
    private static void registerDefaultFactories(){
        FrameHolderIndexImp index = FrameHolderIndexImp.INSTANCE;

        // Each call makes a new factory; running registration again replaces entries by key rather
        // than adding duplicates.
        registerFactory(index, FrameViewType.LIST_TOP_BAR_VIEW.getDesc(), new TopBarHolder.Factory());
        registerFactory(index, FrameViewType.DETAIL_TOP_BAR_VIEW.getDesc(), new TopBarHolder.Factory());
        registerFactory(index, FrameViewType.ERROR_VIEW.getDesc(), new ErrorHolder.Factory());
        registerFactory(index,FrameViewType.LOADING_VIEW.getDesc(),new LoadingHolder.Factory());
        registerFactory(index,FrameViewType.NO_DATA_VIEW.getDesc(),new NoDataHolder.Factory());
    }


    private static void registerFactory(FrameHolderIndexImp index, String type,IFrameHolderFactory factory){
        index.add(type,factory);
    }


}
