/*
 * Forwards page lifecycle, clicks, searches and custom events to the TBS statistics library; each
 * call does nothing unless KaKaLibConfig.needUserTrack is true. Names are prefixed with "FEScan_",
 * so page "home" is reported as "FEScan_home"; onKeyBack, destory and searchWord send no prefixed
 * name. onCreatePage, onResumePage, onPausePage and onDestroyPage map to TBS.Page create, enter,
 * leave and destroy.
 */
package com.cyrarex.kakalib.util;

import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;

public class UserTrackWrapperTBS implements UserTrackWrapperABS {

	@Override
	public void onCreatePage(String name) {
		if (KaKaLibConfig.needUserTrack) {
			TBS.Page.create("FEScan_" + name);
		}
	}

	@Override
	public void onResumePage(String name) {
		if (KaKaLibConfig.needUserTrack) {
			TBS.Page.enter("FEScan_" + name);
		}
	}

	@Override
	public void onPausePage(String name) {
		if (KaKaLibConfig.needUserTrack) {
			TBS.Page.leave("FEScan_" + name);
		}
	}

	@Override
	public void onDestroyPage(String name) {
		if (KaKaLibConfig.needUserTrack) {
			TBS.Page.destroy("FEScan_" + name);
		}
	}

	@Override
	public void onKeyBack() {
		if (KaKaLibConfig.needUserTrack) {
			TBS.Page.goBack();
		}
	}

	@Override
	public void onButtonClick(String name) {
		if (KaKaLibConfig.needUserTrack) {
			TBS.Page.ctrlClicked(CT.Button, "FEScan_" + name);
		}
	}
	
	@Override
	public void onButtonClick(String source, String arg) {
		if (KaKaLibConfig.needUserTrack) {
			KakaLibLog.Logi("TAG", "KaKaLibConfig.needUserTrack=" + KaKaLibConfig.needUserTrack);
			TBS.Adv.ctrlClicked("FEScan_" + source, CT.Button, "FEScan_" + arg);
		}
	}
	

	@Override
	public void onImageClick(String name) {
		if (KaKaLibConfig.needUserTrack) {
			TBS.Page.ctrlClicked(CT.Image, "FEScan_" + name);
		}
	}

	@Override
	public void onFocus(String name) {
		if (KaKaLibConfig.needUserTrack) {
			TBS.Page.ctrlClicked(CT.Text, "FEScan_" + name);
		}
	}

	@Override
	public void onDialogClick(String name) {
		if (KaKaLibConfig.needUserTrack) {
			TBS.Page.ctrlClicked(CT.Dialog, "FEScan_" + name);
		}
	}

	@Override
	public void updateLoginUser(String userName) {
		if (KaKaLibConfig.needUserTrack) {
			TBS.updateUserAccount("FEScan_" + userName);
		}
	}

	@Override
	public void searchWord(String key) {
		if (KaKaLibConfig.needUserTrack) {

			// The key is appended unencoded, e.g. "shoes" gives "search_keyword=shoes" and null
			// gives "search_keyword=null".
			String url = "search_keyword=" + key;
			TBS.Adv.ctrlClicked(CT.Button, "SearchKeywords", url);
		}
	}

	@Override
	public void onItemClick(String page, int index) {
		if (KaKaLibConfig.needUserTrack) {
			TBS.Page.itemSelected(CT.List, "FEScan_" + page, index);
		}
	}

	@Override
	public void commitEvent2001(String book, int paySuccess) {
		if (KaKaLibConfig.needUserTrack) {
			TBS.Ext.commitEvent("FEScan_" + book, 2001, "", "", paySuccess);
		}
	}

	@Override
	public void commitEvent(String book, int eventCode, int paySuccess) {
		if (KaKaLibConfig.needUserTrack) {
			TBS.Ext.commitEvent("FEScan_" + book, eventCode, "", "", paySuccess);
		}
	}

	@Override
	public void destory() {
		if (KaKaLibConfig.needUserTrack) {
			// Shuts the statistics library down through TBS.uninit, gated by the same flag as
			// every other call.
			TBS.uninit();
		}
	}

	@Override
	public void commitEvent(String book, String value) {
		if (KaKaLibConfig.needUserTrack) {
			// Fixed event code 61007; the value goes in the last argument behind the literal
			// prefix "vaule=".
			TBS.Ext.commitEvent("FEScan_" + book, 61007, "", "", "",
					"vaule=" + value);
		}
	}

}
