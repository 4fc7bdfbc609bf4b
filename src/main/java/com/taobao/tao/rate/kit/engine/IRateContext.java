package com.taobao.tao.rate.kit.engine;

import android.app.Activity;
import android.os.Bundle;

import com.taobao.tao.rate.kit.listener.IPhotoWatcher;
import com.taobao.tao.rate.kit.widget.voiceinput.SpeechSearchComponent;

import java.util.ArrayList;

/**
 * 评价的渲染环境接口，由运行评价渲染环境的Activity实现
 */
public interface IRateContext {

    /**
     * 返回评价页面的类型
     */
    public PageType getRatePageType();

    /**
     * 获取评价页的Activity
     */
    public Activity getRateActivity();

    /**
     * 获得语音搜索组件
     */
    public SpeechSearchComponent getSpeechComponent();

    /**
     * 启动摄像头，拍摄照片
     * @param position 0开始，如果有n张照片，则拍摄第（n+1）张。不做界限判断，由调用者负责。
     * @param watcher 回调监听器
     */
    public void onCapturePhoto(int position, IPhotoWatcher watcher);

    /**
     * 预览照片
     * @param photoList 照片列表
     * @param position 点击的照片
     * @param watcher 回调监听器
     */
    public void onPreviewPhoto(ArrayList<String> photoList, int position, IPhotoWatcher watcher);

    /**
     * 打开抽屉，开始评论
     * @param rateId 评价id
     * @param commentHint 评论提示语
     * @param nick 评论对象的nickname
     */
    public void onComment(String rateId, String commentHint, String nick);

    /**
     * 请求内核执行组件刷新
     */
    public void onRefreshComponent(String type);

    /**
     * 通知内核更新当前评价的json串到缓存中，如果有重绘界面动作需要，也需要该接口
     */
    public void onCommit();

    /**
     * 要求导航到另一个页面
     */
    public void onNavigate(String url, Bundle args);
}
