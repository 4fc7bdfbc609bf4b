package com.alibaba.icbu.openatm.activity;

/**
 * name() of each constant is the page name used for lifecycle logging. Renaming a constant changes
 * the logged name.
 */
public enum AtmPageType {
    atm_conversation /* 会话列表页面 */, atm_talking/* 聊天界面 */, image_preview /* 图片预览页面 */, atm_friends /* 联系人列表页面 */, tribes /* 群组列表页面 */, tribe_bulletin /* 群公告 */, tribe_members/* 群成员页面 */, friend_request_sysmsg/* 好友系统消息列表 */,
    profile_tribe/* 群信息资料页面 */, profile_self, profile_contact/* 联系人资料页面 */, online_status/* 用户状态 */, search_contact/* 搜索联系人 */, add_contact_validation /* 加好友验证信息 */
    , login /* 登陆页 */, setting /* 设置页面 */
    ,trade_focus/* 交易warming */;

    public interface ITalkingPage {
        public String getCurrentTargetId();
    }
}
