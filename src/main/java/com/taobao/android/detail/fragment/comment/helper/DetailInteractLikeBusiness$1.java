/*
 * Handles the reply to a like add or remove request. It turns the parsed response into an
 * InteractInfo holding only the rateId and like state. It then passes that to the sender's
 * listener through onInteractAddRemove.
 */
package com.taobao.android.detail.fragment.comment.helper;

import com.taobao.android.detail.model.comment.InteractAddRemoveResponse;
import com.taobao.android.detail.model.comment.InteractInfo;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.InteractSender;

public class DetailInteractLikeBusiness$1 implements IRemoteBaseListener {
    final InteractSender sender;

    public DetailInteractLikeBusiness$1(InteractSender sender) {
        this.sender = sender;
    }

    @Override
    public void onSuccess(int requestType, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
        if (mtopResponse != null) {
            // The parsed output is taken to be an InteractAddRemoveResponse. A null output ends
            // handling without a callback.
            InteractAddRemoveResponse response = (InteractAddRemoveResponse)baseOutDo;
            if (response != null) {
                // Counts are not filled in, so they keep their InteractInfo defaults.
                InteractInfo info = new InteractInfo();
                info.rateId = response.getRateId();
                info.isLike = response.getIsLike();
                // With no listener set, the result is discarded.
                if (InteractSender.getListener(this.sender) != null) {
                    InteractSender.getListener(this.sender).onInteractAddRemove(info);
                }
            }
        }

    }

    /**
     * Errors and system errors produce no callback, so the listener only hears about successful
     * requests.
     */
    @Override
    public void onError(int requestType, MtopResponse mtopResponse, Object o) {
    }

    @Override
    public void onSystemError(int requestType, MtopResponse mtopResponse, Object o) {
    }
}
