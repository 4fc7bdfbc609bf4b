/*
 * Forwards app usage events (page lifecycle, control clicks, list selections, login user, search
 * words and custom events) to a TBSAE tracker, each guarded by KaKaLibConfig.needUserTrack. init
 * builds the tracker and sets its key, channel, debug mode and crash handler from config before
 * calling tbsae.init(); destory uninits it and clears the field. Every event method goes through
 * getTbsae, so init must run before any event while tracking is on. Names sent to the tracker get
 * the "FEScan_" prefix, except in searchWord.
 */
package com.cyrarex.kakalib.util;

import android.content.Context;

import com.cyrarex.kakalib.api.KaKaLibApiProcesser;
import com.taobao.statistic.CT;
import com.taobao.statistic.TBSAE;

public class UserTrackWrapperTBSAE implements UserTrackWrapperABS {
    /**
     * Encoded source for the second argument of setKey; init turns it into the key with
     * getUTText(text, -5).
     */
    private final String text = "i>k88f9;gg>>9<h<kh;h8>89j;59fh;g";
    /**
     * Null until init succeeds, and null again after destory.
     */
    private TBSAE tbsae;

    /**
     * Logs and throws instead of returning null, so the null checks in the event methods never see
     * null and any event sent before init ends in a RuntimeException.
     */
    private TBSAE getTbsae() {
    	if (tbsae == null){
    		KakaLibLog.Loge("TAG", "$$$$$$TBSAE 没有初始化$$$$$$$");
			throw new RuntimeException("请检查是否导入了Usertrack的jar包，建议为1.3.2以上版本");
    	}
    	return tbsae;
	}
 
	/**
	 * An existing tracker is uninited first, so calling init twice leaves one live tracker.
	 */
	public synchronized  void init(final Context context) {
		if (context == null){
			new RuntimeException("Context不能为空");
		}
		if (KaKaLibConfig.needUserTrack == true) {
			if (tbsae != null){
				destory();
			}
			try {
				// The application context is used so the tracker does not hold on to the caller's
				// Activity.
				tbsae = new TBSAE(context.getApplicationContext(), "HuoYanSDK");
				String utText = getUTText(text, -5);
				tbsae.setKey("YOUR_APP_KEY", utText);
				tbsae.setChannel(KaKaLibApiProcesser.getMTopTTID(context));
				if (!KaKaLibConfig.isReleaseMode) {
					tbsae.turnDebug();
				}
				// Options are set before tbsae.init(), which comes last.
				if (KaKaLibConfig.needCatchCrash){
					tbsae.crashHandler.turnOn();
				}
				tbsae.init();
			} catch (Error e) {
				KakaLibLog.Loge("TAG", "$$$$$$TBSAE 没有初始化$$$$$$$");
				throw new RuntimeException("请检查是否导入了Usertrack的jar包，建议为1.3.2以上版本");
			}
		}

	}

	@Override
	public void onCreatePage(String pageName) {
		if (KaKaLibConfig.needUserTrack == true) {
			if (getTbsae()!= null){
				getTbsae().page.create("FEScan_" + pageName);
			}
			
		}
	}

	@Override
	public void onResumePage(String pageName) {
		if (KaKaLibConfig.needUserTrack == true) {
			if (getTbsae()!= null){
				getTbsae().page.enter("FEScan_" + pageName);
			}
			
		}
	}

	@Override
	public void onPausePage(String pageName) {
		if (KaKaLibConfig.needUserTrack == true) {
			if (getTbsae()!= null){
				getTbsae().page.leave("FEScan_" + pageName);
			}
		}
	}

	@Override
	public void onDestroyPage(String pageName) {
		if (KaKaLibConfig.needUserTrack == true) {
			if (getTbsae()!= null){
				getTbsae().page.destroy("FEScan_" + pageName);
			}
		}
	}

	@Override
	public void onKeyBack() {
		if (KaKaLibConfig.needUserTrack == true) {
			if (getTbsae()!= null){
				getTbsae().page.goBack();
			}
		}
	}

	@Override
	public void onButtonClick(String pageOrControlName) {
		if (KaKaLibConfig.needUserTrack == true) {
			if (getTbsae()!= null){
				getTbsae().page.ctrlClicked(CT.Button, "FEScan_" + pageOrControlName);
			}
		}
	}
	
	@Override
	public void onButtonClick(String subPageName, String from) {
		if (KaKaLibConfig.needUserTrack == true) {
			if (getTbsae()!= null){
				// Unlike the one-argument overload, this goes through adv and records both the sub
				// page and the source name.
				getTbsae().adv.ctrlClicked("FEScan_" + subPageName, CT.Button,
				"FEScan_" + from);
			}
		}
	}

	@Override
	public void onImageClick(String pageOrControlName) {
		if (KaKaLibConfig.needUserTrack == true) {
			if (getTbsae()!= null){
				getTbsae().page.ctrlClicked(CT.Image, "FEScan_" + pageOrControlName);
			}
		}
	}

	@Override
	public void onFocus(String pageOrControlName) {
		if (KaKaLibConfig.needUserTrack == true) {
			if (getTbsae()!= null){
				getTbsae().page.ctrlClicked(CT.Text, "FEScan_" + pageOrControlName);
			}
		}
	}

	@Override
	public void onDialogClick(String controlName) {
		if (KaKaLibConfig.needUserTrack == true) {
			if (getTbsae()!= null){
				getTbsae().page.ctrlClicked(CT.Dialog,
				"FEScan_" + controlName);
			}
		}
	}

	@Override
	public void updateLoginUser(String userName) {
		if (KaKaLibConfig.needUserTrack == true) {
			if (getTbsae()!= null){
				getTbsae().updateUserAccount("FEScan_" + userName);
			}
		}
	}

	@Override
	public void searchWord(String keyword) {
		if (KaKaLibConfig.needUserTrack == true) {
			if (getTbsae()!= null){
				// The keyword is sent unprefixed as a "key=value" argument on the fixed
				// "SearchKeywords" control; a null keyword becomes "search_keyword=null".
				String ut1 = "search_keyword=" + keyword;
				getTbsae().adv.ctrlClicked(CT.Button, "SearchKeywords",
				new String[]{ut1});
			}
		}
	}

	@Override
	public void onItemClick(String pageOrControlName, int position) {
		if (KaKaLibConfig.needUserTrack == true) {
			if (getTbsae()!= null){
				getTbsae().page.itemSelected(CT.List, "FEScan_" + pageOrControlName,position);
			}
		}
	}

	@Override
	public void commitEvent2001(String pageOrControlName, int argValue) {
		if (KaKaLibConfig.needUserTrack == true) {
			if (getTbsae()!= null){
				// Fixed event id 2001, with two empty string arguments before the value.
				getTbsae().ext.commitEvent("FEScan_" + pageOrControlName, 2001, "", "", argValue);
			}
		}
	}
	@Override
	public void commitEvent(String pageOrControlName, int eventId, int argValue) {
		if (KaKaLibConfig.needUserTrack == true) {
			if (getTbsae()!= null){
				getTbsae().ext.commitEvent("FEScan_" + pageOrControlName, eventId, "", "", argValue);
			}
		}
	}
	@Override
	public void commitEvent(String pageOrControlName, String argValue) {
		if (KaKaLibConfig.needUserTrack == true) {
			if (getTbsae()!= null){
				// Fixed event id 61007, with the value passed as a "vaule=" argument.
				getTbsae().ext.commitEvent("FEScan_" + pageOrControlName, 61007, "", "","", new String[]{"vaule=" +argValue});
			}
		}
		
	}

	/**
	 * 销毁实例
	 */

	@Override
	public void destory() {
		if (KaKaLibConfig.needUserTrack == true) {
			// With tracking on and no tracker, getTbsae throws here too, so destory is only safe
			// after init.
			if (getTbsae()!= null){
				getTbsae().uninit();
				tbsae = null;
			}
		}
	}

	/**
	 * 通过偏移值把字符转成其他字符串
	 */
	public String getUTText(String text, int addStep) {
		StringBuilder sb = new StringBuilder();
		text = text.toUpperCase();
		for (char c : text.toCharArray()) {
			sb.append((char) (c + addStep));
		}
		String sss = sb.toString();
		return sss.toLowerCase();
	}
}
