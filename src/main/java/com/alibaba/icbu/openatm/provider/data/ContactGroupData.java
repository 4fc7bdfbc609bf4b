package com.alibaba.icbu.openatm.provider.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A group of the friends list: its row id, its key (createTime), its name, the group it is
 * merged into (its parent, read as getUpdateTime), and the contacts shown in it.
 */
public class ContactGroupData {

    private long groupId;
    private long createTime;
    private String groupName;
    private long parentId;
    private List<ContactData> contacts = new ArrayList<ContactData>();

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    /** The key of the group this one is merged into. */
    public long getUpdateTime() {
        return parentId;
    }

    public List<ContactData> getContacts() {
        return contacts;
    }

    public void addContact(ContactData contact) {
        contacts.add(contact);
    }

    public void removeContactByLoginId(String loginId) {
        for (int i = contacts.size() - 1; i >= 0; i--) {
            String id = contacts.get(i).getLoginId();
            if (id != null && id.equals(loginId)) {
                contacts.remove(i);
            }
        }
    }

    /** Online contacts first, then by display name. */
    public void sortContacts() {
        Collections.sort(contacts, new Comparator<ContactData>() {
            @Override
            public int compare(ContactData left, ContactData right) {
                if (left.isOnline() != right.isOnline()) {
                    return left.isOnline() ? -1 : 1;
                }
                String l = left.getDisplayName();
                String r = right.getDisplayName();
                if (l == null || r == null) {
                    return l == null ? (r == null ? 0 : 1) : -1;
                }
                return l.compareToIgnoreCase(r);
            }
        });
    }

    /** "online/total", as the group header shows it. */
    public String getOnlineSummary() {
        int online = 0;
        for (ContactData contact : contacts) {
            if (contact.isOnline()) {
                online++;
            }
        }
        return online + "/" + contacts.size();
    }

    /** The same group with an empty contact list, for filtering. */
    public ContactGroupData copyWithoutContacts() {
        ContactGroupData copy = new ContactGroupData();
        copy.groupId = groupId;
        copy.createTime = createTime;
        copy.groupName = groupName;
        copy.parentId = parentId;
        return copy;
    }
}
