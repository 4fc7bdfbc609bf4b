/*
 * Connects a ListRichView to a ListDataLogic and turns the data logic's state callbacks into
 * footer tips, auto-load switching, a tracking event on error and calls to two optional listeners.
 * The constructor binds itself as the list's state listener with auto-load off. The first
 * dataReceived turns auto-load on and hands the first page to the PageDataListener, while error
 * turns it off again. release unbinds everything and nulls listView and context, after which the
 * null checks in each callback skip the view work.
 */
package com.taobao.android.detail.fragment.comment.helper;

import android.content.Context;
import android.taobao.common.dataobject.PageDataObject;
import android.taobao.datalogic.ListDataLogic;
import android.taobao.datalogic.StateListener;

import com.taobao.android.detail.protocol.utils.TrackUtils;
import com.taobao.android.detail.view.widget.listview.ListRichView;
import com.taobao.cun.bundle.detail.R;

import java.util.List;

/**
 * 评论列表的状态 回调类
 */
public class CommentListViewStateBinder implements StateListener {

    /**
     * Receives the first page of each load, or a code/message pair on failure; an empty page list
     * is reported through onPageDataError with both values null.
     */
    public interface PageDataListener {
        public void onPageDataReceived(PageDataObject page);

        public void onPageDataError(String retCode, String message);
    }

    /**
     * Only onTag is called in this class, with the constructor's tag, on every dataReceived.
     */
    public interface IndexListener {
        public void onTag(String tag);

        public void onIndex(int index);
    }

    private ListRichView listView;
    private ListDataLogic dataLogic;
    private PageDataListener pageDataListener;
    private IndexListener indexListener;
    private Context context;
    private int listType; // 界面类型
    private String tag;
    private String itemId;

    public CommentListViewStateBinder(Context context, ListRichView listView, ListDataLogic dataLogic, int listType,
                                      String tag, String itemId) {
        this.listView = listView;
        this.dataLogic = dataLogic;
        this.context = context;
        // Auto-load starts off and is switched on only in dataReceived; error switches it off
        // again.
        this.listView.enableAutoLoad(false);
        this.listView.bindDataLogic(this.dataLogic, this);
        this.listType = listType;

        this.tag = tag;
        this.itemId = itemId;
    }

    public void release() {
        // Listeners are cleared before dataLogic is nulled, so a late dataReceived finds
        // pageDataListener null and never reaches the null dataLogic.
        clearIndexListener();
        clearPageDataListener();
        if (listView != null) {
            listView.bindDataLogic(dataLogic, (StateListener) null);
            listView = null;
        }

        if (dataLogic != null) {
            dataLogic.destroy();
            dataLogic.setAdapter(null);
            dataLogic.setStateListener(null);
            if (dataLogic.getApiResult() != null) {
                dataLogic.getApiResult().data = null;
            }
            dataLogic.setSource(null);
            dataLogic = null;
        }
        context = null;
    }

    @Override
    public void dataReceived() {
        if (indexListener != null) {
            indexListener.onTag(tag);
        }

        if (listView != null) {
            listView.enableAutoLoad(true);
        }
        if (pageDataListener != null) {
            // A null or empty page list counts as a failure and goes through error(null, null),
            // which also disables auto-load and commits the tracking event.
            List pageDataList = dataLogic.getPageDataList();
            if (pageDataList == null || pageDataList.isEmpty()) {
                error(null, null);
            } else {
                // Only the first page object is passed on, even when the data logic holds more.
                PageDataObject pageData = (PageDataObject) dataLogic.getPageDataList().get(0);
                if (pageData != null
                        && pageDataListener != null)
                    pageDataListener.onPageDataReceived(pageData);
            }
        }
    }

    @Override
    public void needUpdateSelection(int selection, int top, int newItemCount) {
        //ignore
    }

    @Override
    public void error(String imageUrl, String errorDesc) {


        // listView and context are both null after release, so this block is skipped then; the
        // listener call below still runs if a listener was set again.
        if (listView != null && context != null) {
            listView.enableAutoLoad(false);
            listView.setDefaultTip(errorDesc);
            String[] pageArgs = new String[]{"itemid=" + itemId};
            TrackUtils.commitEvent("Page_Detail", 4, "Comment", "ERR_TIMEOUT", "ENV_ERR", pageArgs);
        }
        if (pageDataListener != null)
            pageDataListener.onPageDataError(imageUrl, errorDesc);
    }

    @Override
    public void loadFinish() {


        if (listView != null && context != null) {
            // With zero items in memory the empty-result footer string replaces the loading tip;
            // otherwise the tip is cleared.
            if (dataLogic.getMemItemCount() == 0) {
                listView.setDefaultTip(context.getResources().getString(R.string.detail_comment_footer6));
            } else {
                listView.setDefaultTip(null);
            }
        }
    }

    @Override
    public void startReceive() {


        if (listView != null && context != null) {
            // The footer1 string stays as the tip from startReceive until loadFinish or error sets
            // another.
            listView.setDefaultTip(context.getResources().getString(R.string.detail_comment_footer1));
        }
    }


    public void setPageDataListener(PageDataListener pageDataListener) {
        this.pageDataListener = pageDataListener;
    }

    public void clearPageDataListener() {
        this.pageDataListener = null;
    }

    public void setIndexListener(IndexListener indexListener) {
        this.indexListener = indexListener;
    }

    public void clearIndexListener() {
        this.indexListener = null;
    }
}
