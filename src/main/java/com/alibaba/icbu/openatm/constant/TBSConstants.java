package com.alibaba.icbu.openatm.constant;

/**
 * Constant names are lower case as written; name() returns them unchanged, so renaming one changes
 * every string derived from it.
 */
public enum TBSConstants {
    back,       //后退
    input_voice,    //切换到语音输入
    cancel_voice,   //取消语音输入
    read_voice,     //朗读消息
    keyboard,   //切换到键盘输入
    input_box,  //文本输入框
    voice,      //说话
    entrance_picture,    //输入框左边的更多
    expression, //表情输入
    quick_phrases,  //常用语输入
    add_quick_phrases, //添加常用语
    add_quick_phrases_ok,   //保存常用语
    add_quick_phrases_cancel,   //取消添加常用语
    taking_picture, //拍照
    picture,    //图片
    conversation,   //进入会话
    delete_session, //删除会话
    contact,    //联系人
}
