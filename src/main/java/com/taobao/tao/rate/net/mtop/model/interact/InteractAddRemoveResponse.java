/*
 * Wraps the interact response payload, which getData returns, and reads its target id and its add
 * flag. With a null payload both accessors give null or false.
 */
package com.taobao.tao.rate.net.mtop.model.interact;

import mtopsdk.mtop.domain.BaseOutDo;

public class InteractAddRemoveResponse extends BaseOutDo {
    InteractAddRemoveResponseData mData;

    @Override
    public Object getData() {
        return mData;
    }

    public void setData(InteractAddRemoveResponseData data) {
        this.mData = data;
    }

    public String getRateId() {
        return mData != null ? mData.targetId : null;
    }

    public boolean getIsLike() {
        // Only an add value equal to "true", in any case, counts as liked; null or any other text
        // gives false.
        return mData != null ? "true".equalsIgnoreCase(mData.add) : false;
    }
}
