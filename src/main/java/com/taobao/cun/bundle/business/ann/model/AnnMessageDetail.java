/*
 * Plain data holder for one announcement's details, with no behavior. It carries the category,
 * target organizations, text, attachments, id, start time, publishing organization, publisher and
 * title.
 */
package com.taobao.cun.bundle.business.ann.model;

import com.taobao.cun.bundle.ann.AnnCategoryModel;
import com.taobao.cun.bundle.ann.MessageAttachment;

import java.util.List;

public class AnnMessageDetail {
    public static class User {
        public String id;
        public String name;
    }

    public AnnCategoryModel category;

    public List<AnnTarget> targets;

    public String description;

    public List<MessageAttachment> attachments;

    /**
     * Image attachments are kept in a list separate from the other attachments.
     */
    public List<MessageAttachment> imageAttachments;

    public long id;

    public String startTime;

    public String publishOrg;

    public User publisher;

    public String title;
}
