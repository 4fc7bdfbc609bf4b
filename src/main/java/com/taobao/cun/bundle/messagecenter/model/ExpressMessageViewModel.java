/*
 * Express message model: the normal fields plus the courier name, taken from the item's sender
 * nick, and the tracking number, taken from its object id.
 */
package com.taobao.cun.bundle.messagecenter.model;

import com.taobao.cun.bundle.publics.message.models.MessageItem;

public class ExpressMessageViewModel extends NormalMessageViewModel {

    public String expressCompany;
    public String expressNumber;

    public ExpressMessageViewModel(MessageItem item) {
        super(item);
        expressCompany = item.senderUserNick;
        expressNumber = item.objectId;
    }
}
