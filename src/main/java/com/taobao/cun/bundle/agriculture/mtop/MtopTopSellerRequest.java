/*
 * Request object for the top-seller items MTOP API, carrying category ids and a start/count
 * window. It also holds the API name, version and the session and ecode flags, each with a getter
 * and setter.
 */
package com.taobao.cun.bundle.agriculture.mtop;

import com.pnf.dex2jar2;
import com.taobao.cun.bundle.foundation.network.BaseRequest;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopTopSellerRequest extends BaseRequest implements IMTOPDataObject {

    private String API_NAME =
            "mtop.cuntao.wireless.ctcommunity.agriculture.items.get";
    private String VERSION = "1.0";
    /**
     * NEED_ECODE is false here, while the meteorology request starts with it true.
     */
    private boolean NEED_ECODE = false;
    private boolean NEED_SESSION = true;

    /**
     * Null until set; fetchTopSellers passes its categoryIds argument straight through.
     */
    private String categoryIds = null;
    /**
     * start and count form the item window and both default to 0; fetchTopSellers sets them to 0
     * and 2, so only the first two items are requested.
     */
    private long start = 0;
    private long count = 0;

    public String getAPI_NAME() {
        return API_NAME;
    }

    public void setAPI_NAME(String API_NAME) {
        this.API_NAME = API_NAME;
    }

    public String getVERSION() {
        return VERSION;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }

    public boolean isNEED_ECODE() {
        return NEED_ECODE;
    }

    public void setNEED_ECODE(boolean NEED_ECODE) {
        this.NEED_ECODE = NEED_ECODE;
    }

    public boolean isNEED_SESSION() {
        return NEED_SESSION;
    }

    public void setNEED_SESSION(boolean NEED_SESSION) {
        this.NEED_SESSION = NEED_SESSION;
    }

    public String getCategoryIds() {
        return categoryIds;
    }

    public void setCategoryIds(String categoryIds) {
        this.categoryIds = categoryIds;
    }

    public long getStart() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getCount() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }
}
