/*
 * Sets up the Taobao account bundle from its ini file. onConfigure builds an optional login task
 * from the configuration and hands it to the account service singleton. It then starts the login
 * SDK with the app's key, its version and an environment chosen from the release stage, and
 * customises the login page texts and button. onLoad removes the service again through
 * AccountTBServiceImpl.destroy.
 */
package com.taobao.cun.bundle.foundation.account.tb;

import android.content.Context;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.common.api.AliUserLogin;
import com.ali.user.mobile.common.api.ButtonStyle;
import com.ali.user.mobile.common.api.LoginApprearanceExtensions;
import com.pnf.dex2jar2;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.extension.activator.IniBundleActivator;
import com.taobao.cun.bundle.foundation.account.CommonLoginTask;
import com.taobao.cun.util.Logger;
import com.taobao.login4android.Login;
import com.taobao.login4android.constants.LoginEnvType;

import java.util.Map;

public class AccountTBActivitor extends IniBundleActivator {

	@Override
	protected void onConfigure(Map<String, Object> configuration) {
		dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
		super.onConfigure(configuration);

		// 初始化服务
		AccountTBServiceImpl.init(createLoginTask(configuration));

		// 初始化登录
		final Context context = CunAppContext.getApplication();
		Login.init(context, CunAppContext.getUniqueKey(), CunAppContext.getVersionName(), registerAll());
		AliUserLogin.setLoginAppreanceExtions(new LoginApprearanceExtensions() {
			// Created on the first getButtonStyle call and reused on later calls.
			ButtonStyle style;

			@Override
			public String getLoginPageTitle() {
				dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
				return context.getString(R.string.login_label);
			}

			@Override
			public String getUserNameInputHint() {
				dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
				return context.getString(R.string.account_label);
			}

			@Override
			public String getPasswordInputHint() {
				dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
				return context.getString(R.string.password_label);
			}

			@Override
			public boolean needRegister() {
				return true;
			}

			@Override
			public boolean needFindPwd() {
				return true;
			}

			@Override
			public ButtonStyle getButtonStyle() {
				dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
				if (style == null) {
					style = new ButtonStyle();
					// As an ARGB int, -1 is 0xFFFFFFFF, which is opaque white text.
					style.textColor = -1;
					style.background = R.drawable.account_login_button_background;
				}
				return style;
			}
		});
		DataProviderFactory.getDataProvider().setNeedSsoLogin(false);
	}

	@Override
	protected void onLoad() {
		super.onLoad();
		// 收回服务
		AccountTBServiceImpl.destroy();
	}

	private CommonLoginTask createLoginTask(Map<String, Object> configuration) {
		dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
		// With no configuration, or no "task" entry, no task is created and null is returned.
		if (configuration == null) {
			return null;
		}
		String taskClassName = (String) configuration.get("task");
		if (taskClassName == null) {
			return null;
		}
		// The named class is loaded by reflection and needs a public no-argument constructor. Any
		// failure, including a class that is not a CommonLoginTask, is logged and yields null.
		try {
			return (CommonLoginTask) Class.forName(taskClassName).newInstance();
		} catch (Exception e) {
			Logger.logErrorWithThrowable("AccountBucActivator", "Task class parse failed", e);
		}
		return null;
	}

	@Override
	protected String getConfigPath() {
		return "account_tb_config.ini";
	}

	/**
	 * The non-production check wins over the pre-release check, and anything else counts as
	 * online. For example, a pre-release build that is not non-production gets PRE.
	 */
	private static LoginEnvType registerAll() {
		return CunAppContext.isNonProductionStage() ? LoginEnvType.DEV
				: (CunAppContext.isPrereleaseStage() ? LoginEnvType.PRE : LoginEnvType.ONLINE);
	}
}
