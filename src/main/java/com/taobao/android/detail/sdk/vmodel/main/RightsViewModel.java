/*
 * Copies the rights node's shown and full lists along with its strength and passValue, then joins
 * the shown rights' ids into serviceIds. The two isSimplified checks only compare those strings.
 * isValid needs at least one shown right.
 */
package com.taobao.android.detail.sdk.vmodel.main;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.node.RightsNode;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

import java.util.ArrayList;

/**
 * 消费者保障条：the rights node's shown and full lists. A "strong" right set shows each right with
 * its description (simplified rows); passValue "all" means the shown list is the one to open.
 */
public class RightsViewModel extends MainViewModel {
    public ArrayList<RightsNode.RightItem> rights = new ArrayList<>();
    public ArrayList<RightsNode.RightItem> allRights = new ArrayList<>();
    /**
     * The comma-joined ids of the shown rights, in list order; an empty string when there are
     * none.
     */
    public String serviceIds = "";
    public String strength;
    public String passValue;

    public RightsViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
        if (nodeBundle != null && nodeBundle.rights != null) {
            rights = nodeBundle.rights.rights;
            allRights = nodeBundle.rights.allRights;
            strength = nodeBundle.rights.strength;
            passValue = nodeBundle.rights.passValue;
        }
        // The ids are built from rights, not from allRights.
        StringBuilder ids = new StringBuilder();
        for (RightsNode.RightItem item : rights) {
            // A comma goes before every id except the first: ids 12, 34 and 56 give "12,34,56".
            if (ids.length() > 0) {
                ids.append(",");
            }
            ids.append(item.id);
        }
        serviceIds = ids.toString();
    }

    public boolean isSimplified() {
        // Putting the constant first makes a null strength give false.
        return "strong".equals(strength);
    }

    public boolean isSimplifiedList() {
        // The same null-tolerant comparison, applied to passValue.
        return "all".equals(passValue);
    }

    @Override
    public int getViewModelType() {
        return 30008;
    }

    @Override
    public boolean isValid() {
        // allRights is not consulted, so a node with only a full list is invalid.
        return !rights.isEmpty();
    }
}
