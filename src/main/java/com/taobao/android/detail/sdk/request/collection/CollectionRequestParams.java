/*
 * Builds the request body that the add and remove collection clients share, from a single item id.
 */
package com.taobao.android.detail.sdk.request.collection;

import com.pnf.dex2jar2;
import com.taobao.android.detail.sdk.request.MtopRequestParams;

import java.util.HashMap;

public class CollectionRequestParams implements MtopRequestParams {

    /**
     * Protected, with no setter or constructor here, so it stays null unless something in this
     * package or a subclass sets it.
     */
    protected String itemId;

    @Override
    public HashMap<String, String> buildParams() {
        dex2jar2.setFlag(dex2jar2.getFlag() ? 1 : 0);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("itemId", itemId);
        // favType is always the constant 1; a null itemId is still put into the map, as a null
        // value.
        params.put("favType", "1");
        return params;
    }
}
