/*
 * Immutable request to show or hide the badge of the tab at index; HomeActivity ignores
 * out-of-range indexes. A positive number shows as a count, otherwise a plain badge appears; the
 * two-argument constructor passes 0.
 */
package com.taobao.cun.bundle.home;

import com.taobao.cun.bundle.framework.Message;

/**
 * 主页tab角标的消息. 隐藏、显示
 * 
 */
public class HomeTabMessage implements Message {
	private final int index;
	/**
	 * 角标是否可见
	 */
	private final boolean visible;

	private final int number;

	public HomeTabMessage(int index, boolean visible) {
		this(index, visible, 0);
	}

	public HomeTabMessage(int index, boolean visible, int number) {
		this.index = index;
		this.visible = visible;
		this.number = number;
	}

	@Override
	public int getThreadMode() {
		return 2;
	}

	public boolean isVisible() {
		return visible;
	}

	public int getNumber() {
		return number;
	}

	public int getIndex() {
		return index;
	}

}
