/*
 * Contract for an API handler: handleApi gets the call's parameters plus a gateway context it can
 * read and write.
 */
package com.taobao.wopc.core.api;

import com.taobao.wopc.core.WopcApiGatewayContext;
import com.taobao.wopc.core.data.WopcBaseApiParam;

public interface WopcBaseApi {
    /**
     * 开始处理一个api
     * 
     * @param param
     *            传输过来的api参数
     * @param dataContext
     *            使用者可以在这上面操作设置或获得数据
     */
    boolean handleApi(WopcBaseApiParam param, WopcApiGatewayContext dataContext);

}
