/*
 * Builds the view model for an ask-all entrance from the resource node's "askAll" entry. It copies
 * the entry's text, link and icon, and sets hasQuestion only when both the text and the link are
 * non-empty.
 */
package com.taobao.tao.detail.vmodel.components;

import android.text.TextUtils;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.tao.detail.node.ResourceNode;
import com.taobao.tao.detail.vmodel.base.MainViewModel;

public class QuestAllViewModel extends MainViewModel {
    public boolean hasQuestion = false;
    public String questionStr;
    public String linkUrl;
    public String iconUrl;

    public QuestAllViewModel(ComponentVO componentVO, NodeBundle bundle) {
        super(componentVO, bundle);
        // Any missing level of the bundle leaves the entrance hidden instead of throwing.
        if (bundle == null || bundle.resourceNode == null || bundle.resourceNode.entrances == null) {
            hasQuestion = false;
            return;
        }
        if(bundle.resourceNode.entrances.containsKey("askAll")) {
            ResourceNode.Entry entry = bundle.resourceNode.entrances.get("askAll");
            // The icon is not checked, so iconUrl may be null while hasQuestion is true.
            if(TextUtils.isEmpty(entry.text) || TextUtils.isEmpty(entry.link)) {
                hasQuestion = false;
            } else {
                questionStr = entry.text;
                linkUrl = entry.link;
                iconUrl = entry.icon;
                hasQuestion = true;
            }
        } else {
            hasQuestion = false;
        }
    }


    @Override
    public int getViewModelType() {
        return 30028;
    }
}
