/*
 * Enumerates the actions that community list rows can raise, each pairing a display label with an
 * integer code. Post and comment actions carry negative codes, including report dialogs, sharing
 * and reply handling; like, comment, reply delete and phone actions carry positive codes.
 */
package com.taobao.cun.bundle.community.ui.adapter.common;

public enum  CommunityActionType {


    /*--------帖子action-----------*/

    /**
     * 置顶帖子
     */
    ACTION_POST_TOP("置顶",-1),
    /**
     * 取消置顶帖子
     */
    ACTION_POST_CANCEL_TOP("取消置顶",-2),
    /**
     * 删除帖子
     */
    ACTION_POST_DELETE("删除",-3),
    /**
     * 举报帖子
     */
    ACTION_POST_REPORT("举报",-4),

    /*--------评论action-----------*/
    /**
     * 举报评论
     */
    ACTION_COMMENT_REPORT("举报",-6),
    /**
     * 删除评论
     */
    ACTION_COMMENT_DELETE("删除",-7),
    /**
     * 举报帖子弹窗
     */
    ACTION_SHOW_POST_REPORT_DIALOG("举报",-9),
    /**
     * 举报评论弹窗
     */
    ACTION_SHOW_COMMENT_REPORT_DIALOG("举报",-10),

    /**
     *  分享
     */
    ACTION_SHARE("分享",-11),

    /**
     *  点击回复
     */
    ACTION_CLICK_REPLY("点击回复",-12),
    /**
     *  加入回复
     */
    ACTION_REPLY_ADD("加入回复",-13),
    /**
     *  回复加载更多
     */
    ACTION_REPLY_LOAD_MORE("回复加载更多",-15),


    /*--------附加action-----------*/

    /**
     * 赞
     */
    ACTION_POST_APPROVE("赞",1),
    /**
     * 评论
     */
    ACTION_COMMENT_ADD("评论",2),
    /**
     * 回复删除
     */
    ACTION_REPLY_DELETE("回复删除",4),
    /**
     *  点击电话
     */
    ACTION_CLICK_PHONE("点击电话",5),
    ;

    /**
     * Every code is distinct across the constants, but labels repeat. The report label, for
     * example, appears on four constants, so only the code or the constant itself tells two
     * actions apart.
     */
    CommunityActionType(String label,int code){
        this.label = label;
        this.code = code;
    }
    private String label;
    private int code;
}
