/*
 * Item model for a load-more row: it reports the LoadMoreModel item type and holds an ILoadMore
 * listener with a single onLoadMore callback.
 */
package com.taobao.cun.bundle.community.ui.adapter.model;

import com.taobao.cun.bundle.community.ui.adapter.common.CommunityItemType;

public class CommunityLoadMoreModel implements ICommunityItemModel {

    public ILoadMore loadMoreListener;
    public CommunityItemType getItemModelType() {
        return CommunityItemType.LoadMoreModel;
    }

    public interface ILoadMore {

        public void onLoadMore();
    }
}
