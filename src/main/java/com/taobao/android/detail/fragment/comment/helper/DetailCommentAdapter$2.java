/*
 * Mirrors interaction broadcasts into the comment list on screen. Each broadcast with a non-empty
 * action carries like state and like, read and comment counts for one review, keyed by its rateId.
 * The receiver rebuilds an InteractInfo from the extras and scans the adapter's view holders for
 * the comment holding that rateId, then hands both to the adapter's bindInteractInfo.
 */
package com.taobao.android.detail.fragment.comment.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.taobao.datalogic.ViewHolder;
import android.text.TextUtils;

import com.taobao.android.detail.model.comment.InteractInfo;

import java.util.Iterator;

import com.taobao.android.detail.fragment.comment.helper.DetailCommentAdapter;
import unnamed.InteractManager;
import unnamed.TrackLogger;

public class DetailCommentAdapter$2 extends BroadcastReceiver {
    final DetailCommentAdapter adapter;

    public DetailCommentAdapter$2(DetailCommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any non-empty action is accepted. Without a data source there is nothing to update, so
        // the broadcast is dropped.
        if (intent != null && !TextUtils.isEmpty(intent.getAction()) && DetailCommentAdapter.getDataSource(this.adapter) != null) {
            try {
                InteractInfo info = new InteractInfo();
                info.isLike = intent.getBooleanExtra(InteractManager.IS_LIKE_EXTRA, false);
                info.likeCount = intent.getLongExtra(InteractManager.LIKE_EXTRA, 0L);
                info.readCount = intent.getLongExtra(InteractManager.VISITOR_EXTRA, 0L);
                info.commentCount = intent.getLongExtra(InteractManager.COMMENT_EXTRA, 0L);
                info.rateId = intent.getStringExtra(InteractManager.RATE_ID_EXTRA);
                // Without a rateId no holder can match, so the extras are read but not used.
                if (info.rateId != null) {
                    Iterator iterator = DetailCommentAdapter.getViewHolders(this.adapter).iterator();

                    while(iterator.hasNext()) {
                        ViewHolder h = (ViewHolder)iterator.next();
                        if (h instanceof DetailCommentAdapter.CommentViewHolder) {
                            DetailCommentAdapter.CommentViewHolder holder = (DetailCommentAdapter.CommentViewHolder)h;
                            // The rateId on the broadcast is known to be non-null here, so a
                            // holder whose comment has a null rateId simply fails to match. The
                            // break stops the scan, so only the first matching holder is rebound.
                            if (info.rateId.equals(holder.comment.rateId)) {
                                this.adapter.bindInteractInfo(holder, info);
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception from reading extras or binding is logged and swallowed, so the
                // receiver returns normally.
                TrackLogger.logThrowable(e);
            }

        }
    }
}
