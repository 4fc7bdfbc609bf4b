/*
 * Tracks which photos a user has picked in a folder view, up to a maximum count. Each selection is
 * stored twice: in a sparse array keyed by image ID for quick membership tests, and in a list that
 * keeps the order of picking. select and deselect update both together, and toggle chooses between
 * them by asking isSelected.
 */
package com.taobao.cun.bundle.foundation.media.ui.model;

import android.support.v4.util.LongSparseArray;

import com.taobao.cun.bundle.foundation.media.bean.SystemMediaPhotoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 多选照片文件夹详情的model，仅含业务数据
 */
public class MultiSelectPhotoFolderDetailsModel {

    /**
     * (约束)最多允许选择的照片数量
     */
    private final int maxCount;

    // 选中图片的容器
    // 提高查询效率
    private final LongSparseArray<SystemMediaPhotoBean> selectedMap;
    // 按选择的顺序保存选中的照片
    private final List<SystemMediaPhotoBean> selectedList;

    public MultiSelectPhotoFolderDetailsModel(int maxCount) {
        this.maxCount = maxCount;
        this.selectedMap = new LongSparseArray<SystemMediaPhotoBean>();
        this.selectedList = new ArrayList<SystemMediaPhotoBean>();
    }

    /**
     * (约束)最多允许选择的照片数量
     */
    public int getMaxCount() {
        return this.maxCount;
    }

    /**
     * 获取已经选中的照片数量
     */
    public int getSelectedCount() {
        return selectedList.size();
    }

    /**
     * 获取已选中的照片
     */
    public ArrayList<SystemMediaPhotoBean> getSelectedPhotos() {
        // Returns a fresh list, so callers can change it without touching the model's ordered
        // list.
        ArrayList<SystemMediaPhotoBean> selected = new ArrayList<SystemMediaPhotoBean>();
        selected.addAll(this.selectedList);
        return selected;
    }

    /**
     * 照片是否已经选中
     */
    public boolean isSelected(SystemMediaPhotoBean photoBean) {
        return selectedMap.indexOfKey(photoBean.getImageID()) >= 0;
    }

    /**
     * 照片还能选择更多
     */
    public boolean canSelectMore() {
        // With maxCount 9 and nine photos picked, 9 > 9 is false, so nothing more may be added.
        return maxCount > this.selectedList.size();
    }

    public boolean toggle(SystemMediaPhotoBean photoBean) {
        // Both branches return true, so the result does not tell which way the photo went; call
        // isSelected afterwards to learn the new state.
        return isSelected(photoBean) ? deselect(photoBean) : select(photoBean);
    }

    private boolean deselect(SystemMediaPhotoBean photoBean) {
        this.selectedMap.remove(photoBean.getImageID());
        this.selectedList.remove(photoBean);
        return true;
    }

    private boolean select(SystemMediaPhotoBean photoBean) {
        this.selectedMap.put(photoBean.getImageID(), photoBean);
        this.selectedList.add(photoBean);
        return true;
    }

}
