package com.taobao.cun.bundle.community.model;

import android.os.Bundle;

/**
 * One tab of the community home page: its id (its position), tag, title, the fragment it shows
 * and the fragment's arguments.
 */
public class HomeTabInfo {
	public int id;
	public String tag;
	public String title;
	public Class<?> tabClass;
	public Bundle arguments;

	public HomeTabInfo(int id, String tag, String title, Class<?> tabClass, Bundle arguments) {
		this.id = id;
		this.tag = tag;
		this.title = title;
		this.tabClass = tabClass;
		this.arguments = arguments;
	}
}
