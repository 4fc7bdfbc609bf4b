package com.taobao.tao.recommend.model;

import java.io.Serializable;
import java.util.List;

/**
 * One group of recommended items, with its title and the picture of the item that triggered it.
 */
public class RecommendResultModel implements Serializable {

    private String groupTitle;

    private String triggerItemPic;

    private List<RecommendItemModel> itemList;

    public String getGroupTitle() {
        return groupTitle;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public String getTriggerItemPic() {
        return triggerItemPic;
    }

    public void setTriggerItemPic(String triggerItemPic) {
        this.triggerItemPic = triggerItemPic;
    }

    public List<RecommendItemModel> getItemList() {
        return itemList;
    }

    public void setItemList(List<RecommendItemModel> itemList) {
        this.itemList = itemList;
    }
}
