package android.taobao.apirequest;

import java.util.ArrayList;
import java.util.List;

/**
 * The handle of a combined call that went out as single calls: cancelling it cancels each.
 */
public class CombineApiID extends ApiID {
    private final List<ApiID> ids = new ArrayList<ApiID>();

    public CombineApiID(MTOPConnectorHelper helper, ApiProperty property) {
        this.m_mtopConnectorHelper = helper;
        this.m_apiProperty = property;
    }

    public void add(ApiID id) {
        if (id != null) {
            synchronized (ids) {
                ids.add(id);
            }
        }
    }

    /** True when every part was cancelled. */
    public static boolean cancelConnect(CombineApiID combineId) {
        boolean all = true;
        synchronized (combineId.ids) {
            for (ApiID id : combineId.ids) {
                all &= ApiRequestMgr.getInstance().cancelConnect(id);
            }
        }
        return all;
    }
}
