package com.alibaba.icbu.openatm;

import android.app.Activity;

import com.alibaba.icbu.openatm.flow.AtmFlowArguments;
import com.alibaba.icbu.openatm.flow.seller.AtmFlowUtil;
import com.alibaba.icbu.openatm.flow.seller.AtmHelper;
import com.alibaba.icbu.openatm.framework.IAppBridge;
import com.alibaba.icbu.openatm.model.BaseModel;
import com.alibaba.icbu.openatm.provider.data.AccountStatus;
import com.alibaba.icbu.openatm.provider.data.TaobaoTradeFocusMessage;
import com.alibaba.icbu.openatm.provider.table.AppBaseSQLiteProvider;
import com.alibaba.icbu.openatm.util.AtmConfigUtil;
import com.alibaba.icbu.openatm.wxsdk.callback.processor.MessageCenter;
import com.alibaba.mobileim.channel.message.IMsg;

/**
 * atm提供的对外API门面，为宿主app服务。
 */
public class AtmFacade {

    /**
     * 初始化运行环境
     */
    public static void init(IAppBridge appBridge) {
    	// Order matters. AtmContext's constructor reads the application and config through
    	// AppRuntime, so AppRuntime.initialize must come before AtmContext.init.
    	AtmConfigUtil.init(appBridge.getConfig());
    	AppBaseSQLiteProvider.init();
        AppRuntime.initialize(appBridge);
        AtmContext.init();
    }
    
    /**
     * 根据用户id打开与用户的聊天界面
     * 
     * @param activity 当前界面
     * @param otherUserId 对方用户id
     * @param otherDisplayName 对方显示名
     */
    public static void openChat(Activity activity, String otherUserId, String otherDisplayName) {
        openChatWithFocusId(activity, otherUserId, otherDisplayName, -1);
    }


    /**
     * 和指定用户聊天，未登录时先打开登录
     *
     * @param activity         当前界面
     * @param otherUserId      对方用户id
     * @param otherDisplayName 对方显示名
     * @param focusId          大于0时作为tradeFocusId传入
     */
    public static void openChatWithFocusId(Activity activity, String otherUserId, String otherDisplayName, long focusId) {
    	// When not available, only the login flow starts, and this call does not open the chat.
    	if(!AtmModel.getAccountStatus().isAvailable()) {
    		AtmFlowUtil.getInstance().startLoginWithFlags(activity, true, true);
    	}else {
    		AtmFlowArguments.ChattingArgument argument = new AtmFlowArguments.ChattingArgument();
    		// A focusId of 0 or less (openChat passes -1) opens a plain chat, type 0. tradeFocusId
    		// is still sent, e.g. "-1".
    		argument.type = focusId <= 0 ? 0 : 1;
    		argument.params.put("memberId", otherUserId);
    		argument.params.put("displayName", otherDisplayName);
    		argument.params.put("tradeFocusId", String.valueOf(focusId));
    		AtmHelper.openChatting(activity, argument);
    	}
        
    }


    /**
     * 和指定用户聊天，未登录时先打开登录
     * @param activity 当前界面
     * @param otherUserId 对方用户id
     * @param otherDisplayName 对方显示名
     * @param tradeFocus 随聊天一起传入的咨询内容
     */
    public static void openChatWithTradeFocus(Activity activity, String otherUserId, String otherDisplayName, TaobaoTradeFocusMessage tradeFocus) {
        if(!AtmModel.getAccountStatus().isAvailable()) {
    		AtmFlowUtil.getInstance().startLoginWithFlags(activity, true, true);
    	}else{
    		AtmFlowArguments.ChattingArgument argument = new AtmFlowArguments.ChattingArgument();
    		// Type 2 carries the trade focus, and a null focus falls back to a plain chat, type 0.
    		argument.type = tradeFocus == null ? 0 : 2;
    		argument.params.put("memberId", otherUserId);
    		argument.params.put("displayName", otherDisplayName);
    		argument.tradeFocus = tradeFocus;
    		AtmHelper.openChatting(activity, argument);
    	}
    }


    /**
     * 释放资源
     */
    public static void release() {
    	BaseModel.destroyAll();
        // true keeps the context and its network listener. Clearing the last message touches
        // memory only; getLastMessage can reload the copy saved in AtmConfig.
        AtmContext.destroy(true);
        MessageCenter.shutdown();
        AtmModel.setLastMessage(null);
    }

    /**
     * 向IMCore发起登录请求
     */
    public static void login(String password) {
        AtmContext.getServiceManager().backstageLogin(AppRuntime.getLoginId(), password);
    }

    /**
     * 已登录返回true，否则返回false。
     */
    public static boolean isLoggedIn() {
        AccountStatus accountStatus = AtmModel.getAccountStatus();
        // A missing status counts as logged out.
        return accountStatus != null && accountStatus.isAvailable();
    }

    public static int getUnreadCount() {
        return AtmModel.getUnreadCount();
    }

    public static IMsg getLastMessage() {
        return AtmModel.getLastMessage();
    }
}
