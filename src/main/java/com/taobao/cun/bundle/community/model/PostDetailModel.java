/*
 * Maps one post from the server, including counts, author, flags, topic tags, images and text
 * rows. Three helpers flatten the nested lists into plain string lists for display. Each returns
 * null when its source list is null or empty and skips null entries.
 */
package com.taobao.cun.bundle.community.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.cun.bundle.community.mtop.response.model.TopicModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class PostDetailModel implements Serializable,IMTOPDataObject {

    @JSONField(name = "can_delete")
    public boolean canDelete;
    @JSONField(name = "can_top")
    public boolean canTop;
    @JSONField(name = "comment_num")
    public int commentNum;
    @JSONField(name = "community_id")
    public String communityId;
    @JSONField(name = "community_name")
    public String communityName;
    @JSONField(name = "deleted")
    public boolean deleted;
    @JSONField(name = "digg_num")
    public int diggNum;
    @JSONField(name = "display_gmt_create")
    public String displayGmtCreate;
    @JSONField(name = "extra_info")
    public String extraInfo;
    @JSONField(name = "gmt_create")
    public String gmtCreate;
    @JSONField(name = "id")
    public String id;
    @JSONField(name = "is_digg")
    public boolean isDigg;
    @JSONField(name = "is_owner")
    public boolean isOwner;
    @JSONField(name = "location")
    public String location;
    /**
     * readNum arrives as a string, while commentNum and diggNum are ints.
     */
    @JSONField(name = "read_num")
    public String readNum;
    @JSONField(name = "summary")
    public String summary;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "top")
    public int top;
    @JSONField(name = "type")
    public int type;
    @JSONField(name = "user_avatar")
    public String userAvatar;
    @JSONField(name = "user_id")
    public String userId;
    @JSONField(name = "user_nick")
    public String userNick;
    @JSONField(name = "images")
    public List<ImageModel> images;
    @JSONField(name = "tag_list")
    public List<TopicModel> topicModels;

    @JSONField(name = "template")
    public int template;
    /**
     * Each entry is one text row; getContentList collects them in order.
     */
    @JSONField(name = "contents")
    public List<ContentModel> contents;


    @JSONField(name = "cat_name")
    public String catName;
    @JSONField(name = "app_name")
    public String appName;
    @JSONField(name = "ext_link")
    public String extLink;
    @JSONField(name = "ext_link_label")
    public String extLinkLabel;
    @JSONField(name = "can_delete_comment")
    public String canDeleteComment;


    /**
     * Returns Object's default form, the class name and hash code, not the field values.
     */
    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * These nested types have no JSONField, so fastjson maps row and url by their field names.
     */
    public static class ContentModel implements Serializable,IMTOPDataObject{
        public String row;
    }
    public static class ImageModel implements Serializable,IMTOPDataObject{
        public String url;
    }

    /**
     * Returns null for a null or empty topic list, but an empty list when every entry is filtered
     * out; for example, names null, "  " and "Farm" give ["Farm"].
     */
    public List<String> getTopicNameList(){
        List<String> nameList = null;
        if (topicModels != null && topicModels.size() != 0) {
            nameList = new ArrayList<>();
            for (TopicModel topicModel : topicModels) {
                if (null != topicModel && topicModel.name != null
                        && topicModel.name.trim().length() != 0) {
                    nameList.add(topicModel.name);
                }
            }
        }
        return nameList;
    }

    /**
     * Keeps the order; only null entries and null urls are dropped, so an empty url string is
     * kept.
     */
    public List<String> getImageList(){
        List<String> urls = null;
        if (images != null && images.size() != 0) {
            urls = new ArrayList<>();
            for (ImageModel postDetailImageModel : images) {
                if (null != postDetailImageModel && postDetailImageModel.url != null) {
                    urls.add(postDetailImageModel.url);
                }
            }
        }
        return urls;
    }

    /**
     * As in getImageList, empty strings pass and only null rows are skipped.
     */
    public List<String> getContentList(){
        List<String> contentStrList = null;
        if (contents != null && contents.size() != 0) {
            contentStrList = new ArrayList<>();
            for (ContentModel contentModel : contents) {
                if (null != contentModel && contentModel.row != null) {
                    contentStrList.add(contentModel.row);
                }
            }
        }

        return contentStrList;
    }
}
