/*
 * Converts lists of community posts into ComponentDataWrapper rows for the dynamic list engine.
 * wrapIndexedPosts builds items through ModelHelper.createPostItem and tags each wrapper with its
 * 1-based position. wrapPosts builds agriculture info models itself, choosing a text or image
 * layout for each post. Both return null for a null list and an empty list for an empty one.
 */
package com.taobao.cun.bundle.agriculture;

import com.taobao.cun.bundle.agriculture.ui.dynamic.model.AgricultureInfoImgModel;
import com.taobao.cun.bundle.agriculture.ui.dynamic.model.AgricultureInfotextModel;
import com.taobao.cun.bundle.community.helper.ModelHelper;
import com.taobao.cun.bundle.community.listener.IOnItemClick;
import com.taobao.cun.bundle.community.model.PostDetailModel;
import com.taobao.cun.bundle.community.ui.adapter.model.ICommunityItemModel;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区模型辅助类
 */

public class AgricultureModeHelper {


    public static List<ComponentDataWrapper> wrapIndexedPosts(List<PostDetailModel> objects,
                                                              IOnItemClick onItemClick) {
        List<ComponentDataWrapper> wrappers = null;
        if(objects != null) {
            wrappers = new ArrayList<>();
            for (int i = 0; i < objects.size(); i++) {
                ICommunityItemModel item = ModelHelper.createPostItem(objects.get(i), onItemClick,true);
                ComponentDataWrapper wrapper = ModelHelper.wrapData(item);
                // The extra holds the 1-based rank: the first post gets 1, the third gets 3.
                wrapper.setExtra(i+1);
                wrappers.add(wrapper);
            }
        }
        return wrappers;
    }

    public static List<ComponentDataWrapper> wrapPosts(List<PostDetailModel> objects,
                                                       IOnItemClick onItemClick) {
        List<ComponentDataWrapper> wrappers = null;
        if(objects != null) {
            wrappers = new ArrayList<>();
            // Output order matches input order; no wrapper gets an extra here, unlike in
            // wrapIndexedPosts.
            for (PostDetailModel o : objects) {
                ICommunityItemModel item = createItemModel(o, onItemClick);
                ComponentDataWrapper wrapper = ModelHelper.wrapData(item);
                wrappers.add(wrapper);
            }
        }
        return wrappers;
    }


    /**
     * A post with a null or empty image list becomes a text model; otherwise it becomes an image
     * model showing only the first image. The remaining fields are copied the same way in both
     * branches. The post must be non-null, since getImageList is called on it first.
     */
    private static ICommunityItemModel createItemModel(PostDetailModel post, IOnItemClick onItemClick) {
        List<String> pics = post.getImageList();
        ICommunityItemModel wrapper = null;
        if(pics == null || pics.size() == 0) {
            AgricultureInfotextModel model = new AgricultureInfotextModel();
            wrapper = model;
            model.title = post.title;
            model.summary = post.summary;
            model.author = post.communityName;
            model.date = post.displayGmtCreate;
            model.readCount = post.readNum;
            model.topLevel = post.top;
            model.post = post;
            model.itemClickListener = onItemClick;

        } else {
            AgricultureInfoImgModel model = new AgricultureInfoImgModel();
            wrapper = model;
            model.image = pics.get(0);
            model.title = post.title;
            model.summary = post.summary;
            model.author = post.communityName;
            model.date = post.displayGmtCreate;
            model.readCount = post.readNum;
            model.topLevel = post.top;

            model.post = post;
            model.itemClickListener = onItemClick;
        }
        return wrapper;
    }
}
