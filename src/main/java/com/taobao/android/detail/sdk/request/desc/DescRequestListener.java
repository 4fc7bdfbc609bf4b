package com.taobao.android.detail.sdk.request.desc;

import anetwork.channel.Response;

import com.taobao.android.detail.sdk.structure.desc.DetailDescStructure;

public interface DescRequestListener {
    /**
     * !!!注意: 如果是异步构建的结构,需要注意在这里重置 UI
     * <p>
     * 请求开始时回调,此时可以显示 Loading 菊花
     */
    void onRequestStart();

    /**
     * mtop 交互错误时回调,如果是业务错误请在 onStructureSuccess 里处理
     */
    void onResponseFailure(Response response);

    /**
     * 网络错误时回调
     */
    void onResponseError(Response response);

    /**
     * 结构体构建成功
     */
    void onStructureSuccess(DetailDescStructure model);

    /**
     * 局部更新时有效,结构体更新成功回调
     */
    void onStructureUpdated(DetailDescStructure model);

}
