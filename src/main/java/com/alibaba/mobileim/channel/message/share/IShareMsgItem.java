/*
 * Read access to one shared entry's title, summary, image URL and link, and Serializable so it can
 * go into a Parcel.
 */
package com.alibaba.mobileim.channel.message.share;

import java.io.Serializable;

public interface IShareMsgItem extends Serializable {

    String getTitle();

    String getSummary();

    String getImageUrl();

    String getLinkUrl();
}
