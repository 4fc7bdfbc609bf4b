/*
 * Response wrapper for a remind request: setData stores a RemindResult, and getData, overridden
 * with that narrower return type, returns the same object as getRemindResult.
 */
package com.taobao.android.detail.sdk.model.network.jhs;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class RemindJhsResponse extends BaseOutDo implements IMTOPDataObject {
    private RemindResult data;

    @Override
    public RemindResult getData() {
        return getRemindResult();
    }

    public RemindResult getRemindResult() {
        return data;
    }

    public void setData(RemindResult result) {
        this.data = result;
    }


    /**
     * Holds the outcome flag, error text, and button text, color, action text and disabled state.
     */
    public static class RemindResult implements IMTOPDataObject {
        public boolean isSuccess;
        public String errorMessage;
        public String btnText;
        public String btnColor;
        public String actionText;
        public boolean btnDisable;
    }
}
