/*
 * Mutable record of one photo's upload. The task ID, the index within that task and the source
 * file path are fixed at construction. The URL, file size, dimensions, business code, result state
 * and error message are filled in as the upload proceeds.
 */
package com.taobao.cun.bundle.foundation.media.ui.model;

import com.taobao.cun.bundle.foundation.media.enumeration.UploadPhotoResultState;

/**
 * 上传一张照片过程中的业务数据
 */
public final class UploadPhotoModel {

    private final int taskId;

    // 上传任务的index
    private final int index;

    private final String filePath;
    private String url;

    /**
     * Dimensions stay 0 until setSize is called, and setSize never stores a negative value.
     */
    private int width = 0;
    private int height = 0;

    /**
     * 前端操作状态
     */
    private UploadPhotoResultState resultState;

    /**
     * 错误信息
     */
    private String errMsg;

    /**
     * 照片大小（单位：字节）; bytes
     */
    private long photoFileSize;

    /**
     * 上传的业务码（空间名）
     */
    private String seccode;

    /**
     * 将一个准备上传的照片文件封装为一个UploadPhotoModel实体
     * @param taskId 上传任务ID
     * @param index 任务的序号
     * @param filePath 需要上传的文件
     */
    public UploadPhotoModel(int taskId, int index, String filePath) {
        this.taskId = taskId;
        this.index = index;
        this.filePath = filePath;
        // NONE is the state before any outcome is set; UploadPhotoResultModel.Builder throws on
        // NONE, so this has to change before a result is built from it.
        this.resultState = UploadPhotoResultState.NONE;
    }

    /**
     * 设置照片URL
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public int getTaskId() {
        return this.taskId;
    }

    public int getIndex() {
        return this.index;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public String getUrl() {
        return this.url;
    }

    public UploadPhotoResultState getResultState() {
        return this.resultState;
    }

    public void setResultState(UploadPhotoResultState resultState) {
        this.resultState = resultState;
    }

    /**
     * 获取错误信息
     */
    public String getErrMsg() {
        return this.errMsg;
    }

    /**
     * 设置错误信息
     */
    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public long getPhotoFileSize() {
        return photoFileSize;
    }

    public void setPhotoFileSize(long photoFileSize) {
        this.photoFileSize = photoFileSize;
    }

    public String getSeccode() {
        return seccode;
    }

    public void setSeccode(String seccode) {
        this.seccode = seccode;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    /**
     * 设置文件尺寸，负值按0处理
     */
    public void setSize(int width, int height) {
        // Each side is clamped on its own: setSize(-5, 300) stores width 0 and height 300.
        if (height < 0) {
            height = 0;
        }

        if (width < 0) {
            width = 0;
        }

        this.width = width;
        this.height = height;
    }
}
