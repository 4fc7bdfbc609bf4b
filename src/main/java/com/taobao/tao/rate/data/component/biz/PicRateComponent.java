/*
 * Picture-upload state for a rating: a list of picture URLs capped by max, plus a map for extra
 * commit keys. addPhoto, isUploadAllowed and getCapturePhotoNum all test against max, so max
 * should be set before photos are added.
 */
package com.taobao.tao.rate.data.component.biz;

import android.text.TextUtils;

import com.taobao.tao.rate.data.component.ComponentType;
import com.taobao.tao.rate.data.component.RateComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PicRateComponent extends RateComponent {

    public String commitId;
    public static final String SUB_COMMIT_KEY_TFSKEY = "tfsKey";
    public static final String SUB_COMMIT_KEY_FILEEXT = "fileExt";
    public static final String SUB_COMMIT_KEY_FILESIZE = "fileSize";
    public ArrayList<String> uploadPics;
    public Map<String,String> subCommitKeys = new HashMap<>();
    /**
     * A max of 0 or less disables uploads and makes addPhoto drop every url.
     */
    public int max;

    public PicRateComponent() {
        type = ComponentType.PIC_RATE;
        uploadPics = new ArrayList();
    }

    public boolean isUploadAllowed()
    {
        return max>0;
    }

    public int getCapturePhotoNum(){
        // Gives the number of free slots: with max 9 and 3 pictures the result is 6. A null list
        // counts as empty.
        return uploadPics!=null?max-uploadPics.size():max;
    }

    public void addPhoto(String url) {
        if(TextUtils.isEmpty(url))return;
        // When the list is full, the url is dropped without notice.
        if(max>uploadPics.size())
            this.uploadPics.add(url);
    }

    public void deletePhoto(String url) {
        if(TextUtils.isEmpty(url))return;
        uploadPics.remove(url);
    }

    public int getPhotoNum(){
        return uploadPics.size();
    }

}
