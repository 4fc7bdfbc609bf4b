package com.taobao.tao.rate.kit.listener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Hears the photo pages and the photo grid: photos added, deleted and replaced (old path to new
 * path), the count changing, a photo clicked, and the add cell clicked with the number still free.
 */
public interface IPhotoWatcher {

    void onPhotoChanged(ArrayList<String> addPhotos, ArrayList<String> deletePhotos, HashMap<String, String> replacedPhotos);

    void onPhotoCountChanged(int count);

    void onPhotoClick(int position);

    void onMorePhoto(int remainNum);
}
