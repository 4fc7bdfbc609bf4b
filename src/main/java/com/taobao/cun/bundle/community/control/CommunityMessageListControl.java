/*
 * Loads a paged message list for one list tag from PublicMessageService into a
 * CommMessageListPageModel and hands each page to CommunityMessageListActivity. loadMessages
 * requests the page model's current page number, and InnerCallback may receive a cached answer as
 * well as the network one. Only network answers advance the page number, and on the first page
 * they also mark community messages as read. The first page is built as a sorted component list,
 * and later pages are appended.
 */
package com.taobao.cun.bundle.community.control;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.helper.CommunityMessageHelper;
import com.taobao.cun.bundle.community.model.page.CommMessageListPageModel;
import com.taobao.cun.bundle.community.ui.activity.CommunityMessageListActivity;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.publics.message.PublicMessageService;
import com.taobao.cun.bundle.publics.message.listeners.GetMsgListCallback;
import com.taobao.cun.bundle.publics.message.models.MessageItem;
import com.taobao.cun.bundle.util.MessageHelper;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.util.Logger;

import java.util.HashMap;
import java.util.List;

public class CommunityMessageListControl {
    private CommunityMessageListActivity activity;
    private CommMessageListPageModel pageModel;

    private HashMap<String, String> messageCache = new HashMap<>();
    /**
     * Fixed page size; a page holding at least this many items is taken to mean more pages follow.
     */
    private int pageSize = 20;
    private String listTag;

    public CommunityMessageListControl(CommunityMessageListActivity activity, String listTag) {
        this.listTag = listTag;
        this.activity = activity;
        this.pageModel = new CommMessageListPageModel();
        resetState();
    }

    public void resetState() {
        pageModel.reset();
        messageCache.clear();
    }

    public void loadMessages(boolean refresh) {
        // A refresh resets the page model before the request, so the page number sent is the
        // model's reset value.
        if (refresh) {
            resetState();
        }
        BundlePlatform.getService(PublicMessageService.class).loadMessageList(pageModel.getPageNo(), pageSize, listTag, new InnerCallback(), true);
    }

    public List<MessageItem> filterMessages(List<MessageItem> messageItems) {
        return messageItems;
    }

    class InnerCallback implements GetMsgListCallback {

        @Override
        public void onResponseFailed(boolean isCache, ResponseMessage errResponseMessage) {
            // A failure on the first page goes to the activity's fail view; on later pages it is
            // only shown as a message.
            if (pageModel.isFirstPage()) {
                activity.onDataFail(pageModel);
            } else {
                MessageHelper.getInstance().showResponse(activity, errResponseMessage);
            }
        }

        @Override
        public void onExecutorReady(boolean isCache, ApiExecutor executor) {
            //do nothing
        }

        @Override
        public void onMessageListLoaded(boolean isCache, List<MessageItem> messageList) {
            // An empty cache answer is skipped so that it does not clear the list before the
            // network answer arrives.
            if (isCache && (messageList == null || messageList.size() == 0)) {
                return;
            }

            boolean hasMore = false;
            List<MessageItem> newItems = filterMessages(messageList);

            //更新数据
            if (pageModel.isFirstPage()) {
                List<ComponentDataWrapper> sorted = CommunityMessageHelper.buildSortedMessageComponents(newItems);
                pageModel.setItems(sorted);
            } else {
                // The second argument is true only for page 2 when the page model reports at least
                // pageSize unread messages.
                List<ComponentDataWrapper> components = CommunityMessageHelper.buildMessageComponents(newItems, pageModel.getUnreadCount() >= pageSize && pageModel.getPageNo() == 2);
                pageModel.appendItems(components);
            }

            // 检查是否有下一页
            hasMore = (isCache || newItems != null) && newItems.size() >= pageSize;
            activity.onDataSuccess(pageModel, !hasMore);

            // Messages are marked read only after a network first page, so a cached first page
            // leaves the unread state as it is.
            if (!isCache && pageModel.isFirstPage()) {
                Logger.logVerbose("CommunityCategoryControl", "set read");
                BundlePlatform.getService(PublicMessageService.class).markAsRead("cuntaoCommunity", null);
            }

            if (!isCache) {
                // Only network answers advance the page number, so a cache answer and the network
                // answer are both handled as the same page.
                pageModel.setPageNo(pageModel.getPageNo() + 1);
            }
        }
    }
}
