package com.taobao.android.detail.kit.model.main;

/**
 * The picture the big-picture gallery closed on (event 20102): its index and the address shown.
 */
public class GalleryInfo {
    public int index;
    public String url;
}
