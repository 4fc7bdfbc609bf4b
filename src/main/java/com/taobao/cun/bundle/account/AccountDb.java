/*
 * Holds the signed-in user's account profile as a process-wide singleton and mirrors it to an
 * encrypted internal file. Construction queues a background load that restores the saved profile
 * only when a user is logged in and the saved user name equals the current nick. The restored
 * profile is applied on the main thread. Each setter replaces or edits the in-memory profile,
 * queues a save and broadcasts an AccountMessage with code 5.
 */
package com.taobao.cun.bundle.account;

import android.os.Looper;

import com.pnf.dex2jar2;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.publics.account.cunmin.AccountMessage;
import com.taobao.cun.bundle.publics.account.cunmin.AccountProfile;
import com.taobao.cun.bundle.publics.account.cunmin.AccountService;
import com.taobao.cun.bundle.publics.account.cunmin.CunAddress;
import com.taobao.cun.network.ThreadPool;
import com.taobao.cun.util.FileUtils;
import com.taobao.cun.util.IoUtil;
import com.taobao.cun.util.StringUtil;

import java.io.File;

/**
 * 账户本地存储
 */
public class AccountDb {

	/**
	 * Null until loaded or set. Readers treat null as no profile, so isVerified and isNotVerified
	 * both return false and getUserType returns 0.
	 */
	private AccountProfile profile = null;

	private static AccountDb instance = new AccountDb();

	private AccountDb() {
		// Instance field initializers run before this body, so loadProfileTask is already assigned
		// when it is queued here.
		ThreadPool.getInstance().getExecutor().execute(loadProfileTask);
	}

	public static AccountDb getInstance() {
		return instance;
	}

	/**
	 * User types 1 and 2 count as verified; any other type on a non-null profile counts as not
	 * verified.
	 */
	public boolean isVerified() {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		return profile != null && (profile.userType == 1 || profile.userType ==2);
	}

	public boolean isNotVerified() {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		return profile != null && profile.userType != 1 && profile.userType != 2;
	}

	public int getUserType() {
		return profile != null ? profile.userType : 0;
	}

	public String getUserName() {
		return profile != null ? profile.userName : "";
	}
	

	public AccountProfile getProfile() {
		return profile;
	}

	public void setDefaultAddress(CunAddress defaultAddress) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		if (profile != null) {
			profile.defaultAddress = defaultAddress;
			ThreadPool.getInstance().getExecutor().execute(saveProfileTask);
			BundlePlatform.sendMessage(new AccountMessage(5));
		}
	}
	
	public void resetProfile() {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		profile = new AccountProfile();
		ThreadPool.getInstance().getExecutor().execute(saveProfileTask);
		BundlePlatform.sendMessage(new AccountMessage(5));	
	}
	
	public void setProfile(AccountProfile profile) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		if (profile != null) {
			this.profile = profile;
			ThreadPool.getInstance().getExecutor().execute(saveProfileTask);
			BundlePlatform.sendMessage(new AccountMessage(5));		
		}
	}

	/**
	 * Writes whatever profile is current when the task runs, not when it was queued, so several
	 * quick setter calls may each save the latest value.
	 */
	private Runnable saveProfileTask = new Runnable() {

		@Override
		public void run() {
			dex2jar2.b(dex2jar2.a() ? 1 : 0);
			if (profile != null) {
				IoUtil.writeObject(FileUtils.getInternalFile("_private", "_info"), profile,
						"HTTPSECRET");
			}
		}
	};

	private Runnable loadProfileTask = new Runnable() {

		@Override
		public void run() {
			dex2jar2.b(dex2jar2.a() ? 1 : 0);
			AccountService accountService= BundlePlatform.getService(AccountService.class);
			if (accountService.isLogin()) {
				String nick = accountService.getNick();
				final File dataInfo = FileUtils.getInternalFile("_private", "_info");
				if (dataInfo.exists()) {
					Object obj = IoUtil.readEncryptedObject(dataInfo, "HTTPSECRET");
					if (obj instanceof AccountProfile) {
						final AccountProfile savedProfile = (AccountProfile) obj;
						// only restore the saved profile if it belongs to the logged-in user
						if (StringUtil.isNotEmpty(nick)
								&& nick.equals(savedProfile.userName)) {
							if (Looper.getMainLooper() == Looper.myLooper()) {
								// Only fills an empty profile, so a profile set by a setter before
								// the load finishes is not overwritten.
								if (profile == null) {
									profile = savedProfile;
									BundlePlatform.sendMessage(new AccountMessage(5));									
								}
							
							} else {
								ThreadPool.getInstance().runOnMainThread(new Runnable() {
									@Override
									public void run() {
										dex2jar2.b(dex2jar2.a() ? 1 : 0);
										if (profile == null) {
											profile = savedProfile;
											BundlePlatform.sendMessage(new AccountMessage(5));									
										}
									}
								});			
							}
						}
					}
				}
			}
		}

	};


}
