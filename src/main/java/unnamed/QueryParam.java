package unnamed;

import com.taobao.wireless.trade.mcart.sdk.utils.NetType;

/**
 * What the cart screen asks for with its next cart query: all items or one tab's, whether the
 * server should answer afresh, and the network the page size is chosen by.
 */
public class QueryParam {

    private boolean queryAll;

    private boolean forceRefresh;

    private NetType netType = NetType.NET_TYPE_UNKNOW;

    public boolean isQueryAll() {
        return queryAll;
    }

    public void setQueryAll(boolean queryAll) {
        this.queryAll = queryAll;
    }

    public boolean isForceRefresh() {
        return forceRefresh;
    }

    public void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    public NetType getNetType() {
        return netType;
    }

    public void setNetType(NetType netType) {
        this.netType = netType;
    }
}
