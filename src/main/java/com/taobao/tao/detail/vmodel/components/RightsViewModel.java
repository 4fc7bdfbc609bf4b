/*
 * Copies the rights list, strength and pass value from the rights node, and builds a
 * comma-separated id string from the list. The two boolean checks compare the copied strings
 * against fixed literals.
 */
package com.taobao.tao.detail.vmodel.components;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.tao.detail.node.RightsNode;
import com.taobao.tao.detail.vmodel.base.MainViewModel;

import java.util.ArrayList;

public class RightsViewModel extends MainViewModel {
    public ArrayList<RightsNode.RightItem> rights;
    public String serviceIds;
    public String strength; // strong
    public String passValue; // all

    public RightsViewModel(ComponentVO componentVO, NodeBundle bundle) {
        super(componentVO, bundle);
        rights = bundle.rightsNode.rights;
        // Must run after rights is assigned, because initServiceIds iterates that field.
        serviceIds = initServiceIds();
        strength = bundle.rightsNode.strength;
        passValue = bundle.rightsNode.passValue;
    }

    private String initServiceIds() {
        StringBuilder builder = new StringBuilder();
        int count = 0;
        for (RightsNode.RightItem item : rights) {
            // The post-increment yields zero only for the first item, so a comma precedes every
            // later id: ids 3, 7, 9 give "3,7,9", and an empty list gives an empty string.
            if (count++ != 0) {
                builder.append(",");
            }
            builder.append(item.id);
        }
        return builder.toString();
    }

    public boolean isStrong() {
        return "strong".equals(strength);
    }

    public boolean isPassValue() {
        return "all".equals(passValue);
    }

    @Override
    public boolean isValid() {
        return !rights.isEmpty();
    }

    @Override
    public int getViewModelType() {
        return 30008;
    }
}
