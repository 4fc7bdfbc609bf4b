package com.taobao.tao.detail.request;

import anetwork.channel.Response;

import com.taobao.tao.detail.structure.DetailDescStructure;

/**
 * 描述数据请求监听器.
 * 描述数据包括:布局和数据两部分.
 * 监听器需要分别实现这两部分的成功失败回调
 */
public interface DescRequestListener {
    /**
     * 描述布局访问成功时的回调
     * @param structure 描述结构体的结构概要描叙
     */
    void onLayoutSuccess(DetailDescStructure structure);

    /**
     * 描述布局访问失败时的回调
     * @param response 响应体
     */
    void onLayoutFailure(Response response);

    /**
     * 开始获取数据时的回调
     */
    void onRequestDataStart();

    /**
     * 描述数据访问成功时的回调
     * Note: 该概要以获取详细数据
     * @param structure 详细的描叙数据
     */
    void onDataSuccess(DetailDescStructure structure);

    /**
     * 描述数据访问失败时的回调
     * @param response 响应体
     */
    void onDataFailure(Response response);
}
