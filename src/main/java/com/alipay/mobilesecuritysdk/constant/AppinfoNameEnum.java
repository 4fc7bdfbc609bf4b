/*
 * Short string keys for the fields and tags of an app-item record, each stored via setKey at
 * construction.
 */
package com.alipay.mobilesecuritysdk.constant;

import pnf.this_.object.does.not.Exist;

/** 用以定义AppItem的格式 */
public enum AppinfoNameEnum{
    PKG_NAME("n"), PUB_KEY_HASH("h"), APP_ITEM("appitem"), START_TAG("apps");

    private String key;

    private AppinfoNameEnum(String key){
        setKey(key);
    }

	public void setKey(String key) {
		Exist.b(Exist.a() ? 1 : 0);
		this.key = key;
	}
}
