/*
 * Caches like and count updates carried by interaction broadcasts. Each broadcast's extras become
 * an InteractInfo, which is stored in the manager's interact cache under its rateId.
 */
package com.taobao.android.detail.fragment.comment.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.taobao.android.detail.model.comment.InteractInfo;

import unnamed.InteractManager;
import unnamed.TrackLogger;

public class DetailCommentOpHelper$1 extends BroadcastReceiver {
    final InteractManager manager;

    public DetailCommentOpHelper$1(InteractManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Missing extras fall back to false or 0, so a broadcast with only a rateId stores a
        // not-liked entry with zero counts.
        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
            try {
                InteractInfo info = new InteractInfo();
                info.isLike = intent.getBooleanExtra(InteractManager.IS_LIKE_EXTRA, false);
                info.likeCount = intent.getLongExtra(InteractManager.LIKE_EXTRA, 0L);
                info.readCount = intent.getLongExtra(InteractManager.VISITOR_EXTRA, 0L);
                info.commentCount = intent.getLongExtra(InteractManager.COMMENT_EXTRA, 0L);
                info.rateId = intent.getStringExtra(InteractManager.RATE_ID_EXTRA);
                // An entry is only cached when the broadcast names the review it belongs to.
                if (info.rateId != null) {
                    InteractManager.getInteractCache(this.manager).put(info.rateId, info);
                }
            } catch (Exception e) {
                // Failures are logged and swallowed rather than thrown back to the broadcast
                // dispatcher.
                TrackLogger.logThrowable(e);
            }

        }
    }
}
