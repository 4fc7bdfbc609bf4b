/*
 * Reads a picture gallery from the component's "fields" JSON, bound once into GalleryField. The
 * gallery holds picture entries (image, link and content description), a rate string and a close
 * flag.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;

import java.util.List;

/**
 *         图片展示组件
 */
public class GalleryComponent extends Component {

    public static class PicField {
        public String img;
        public String href;
        public String contentDesc;
    }

    public static class GalleryField {
        public String rate;
        public List<PicField> pictures;
        public boolean enableClose;
    }

    private GalleryField galleryField;

    public GalleryComponent() {
    }

    public GalleryComponent(JSONObject data) {
        super(data);
    }

    public GalleryField getGalleryField() {
        if (galleryField == null) {
            galleryField = data.getObject("fields", GalleryField.class);
        }
        return galleryField;
    }

    public List<PicField> getPicField() {
        return getGalleryField() == null ? null : galleryField.pictures;
    }

    /**
     * Parses the rate string as a float. A missing binding gives 0, and a null or unparsable rate
     * also gives 0 after the exception is caught and printed. For example, "1.5" gives 1.5f and
     * "abc" gives 0.
     */
    public float getRate() {
        float res = 0;
        if (getGalleryField() != null) {
            try {
                res = Float.parseFloat(galleryField.rate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return res;
    }

    public boolean getGalleryClose() {
        return getGalleryField() == null ? false : galleryField.enableClose;
    }
}
