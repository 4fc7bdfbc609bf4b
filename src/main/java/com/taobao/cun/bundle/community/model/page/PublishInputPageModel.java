/*
 * Holds the text fields of a publish form; isEmpty returns true only when all five fields are null
 * or whitespace, so any one non-blank field makes the form count as not empty.
 */
package com.taobao.cun.bundle.community.model.page;

public class PublishInputPageModel {

    public String title;
    public String content;
    public String tags;
    public String location;
    public String extra;

    public boolean isEmpty() {
        if ((title == null || title.trim().length() == 0) && (content == null || content.trim().length() == 0)
                && (tags == null || tags.trim().length() == 0) && (location == null || location.trim().length() == 0) &&
                (extra == null || extra.trim().length() == 0)) {
            return true;
        }
        return false;
    }

}
