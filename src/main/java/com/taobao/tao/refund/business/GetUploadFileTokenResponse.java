/*
 * Wraps the token reply, adding one GetUploadFileTokenData to the base response type.
 */
package com.taobao.tao.refund.business;

import android.taobao.apirequest.BaseOutDo;
import android.taobao.common.i.IMTOPDataObject;

import pnf.this_.object.does.not.Exist;

public class GetUploadFileTokenResponse extends BaseOutDo implements IMTOPDataObject {
    private GetUploadFileTokenData data;

    /**
     * Declared as Object to match the base type, so callers must cast to GetUploadFileTokenData;
     * null until setData runs.
     */
    @Override
    public Object getData() {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        return this.data;
    }

    public void setData(GetUploadFileTokenData data) {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        this.data = data;
    }
}
