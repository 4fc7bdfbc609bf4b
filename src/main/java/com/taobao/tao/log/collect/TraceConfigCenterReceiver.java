/*
 * Listens for updates to the "motu-remote" remote configuration group and runs the command they
 * carry. init must run first: it initializes the config container for the group, registers the
 * group for update broadcasts and registers a receiver for the group's intent action. onReceive
 * then reads the "motuRemoteCommand" value from the group's latest config and passes a non-empty
 * command to TraceCommandPareser.parseCommond.
 */
package com.taobao.tao.log.collect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import com.taobao.tao.log.TraceCommandPareser;
import com.taobao.wswitch.api.business.ConfigContainerAdapter;
import com.taobao.wswitch.business.ConfigContainer;
import com.taobao.wswitch.model.Config;

import java.util.Map;

/**
 * 用来接收远程动态配置的更新消息
 *
 */
public class TraceConfigCenterReceiver extends BroadcastReceiver {
	/**
	 * Passed as the last argument of parseCommond.
	 */
	private String serviceId = "motu-remote";
	private final static String TAG = "TLog.TraceConfigCenterReceiver";
	public static void init(Context context) {
		// 初始化配置容器
		String[] groupNames = { "motu-remote" };
		// The container is initialized before the action name is asked for, because that name
		// comes from the same container.
		ConfigContainer.getInstance().initialize(context, groupNames);
		// 注册需要接收更新广播的配置分组
		ConfigContainerAdapter.getInstance().addIntentActionGroupNames(groupNames);
		String action = ConfigContainer.getInstance().getIntentActionName(
				groupNames[0]);
		// 监听来自项目配置中心的数据更新
		TraceConfigCenterReceiver receiver = new TraceConfigCenterReceiver();
		IntentFilter intentFilter = new IntentFilter(action);
		// Registered on the application context, so each call to init adds one more receiver for
		// the whole process.
		context.getApplicationContext()
				.registerReceiver(receiver, intentFilter);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// 监听配置更新的广播
		String action = null;
		if (intent != null) {
			action = intent.getAction();
		}
		String command = null;
		// A null intent or any action not naming the group is ignored.
		if (!TextUtils.isEmpty(action) && action.contains("motu-remote")) {
			// 获取最新的配置内容
			Config config = ConfigContainer.getInstance().getConfigByGroupName(
					"motu-remote");
			if (config != null) {
				Map<String, String> data = config.getData();
				if (data != null) {
					command = data.get("motuRemoteCommand");
				}
			}
			// An empty command is only logged; the update log below runs in both cases.
			if (!TextUtils.isEmpty(command)) {
				TraceCommandPareser.parseCommond(context, command, "",serviceId);
			} else {
				Log.v(TAG, "The command is null!");
			}
			Log.v(TAG, "[update] The command is : " + command);
		}
	}


}
