/*
 * Pairs a component's payload with its type string. RecycleViewAdapter uses that string to choose
 * the view type and provider. The adapter writes containerWidth before every bind. Scene and extra
 * are carried along for holders. Serializing a wrapper also serializes data and extra, so they
 * must be serializable for it to succeed.
 */
package com.taobao.cun.ui.dynamic.data;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class ComponentDataWrapper<T> implements Serializable {

	private String type;
	private T data;
	/**
	 * Set by RecycleViewAdapter at bind time; 0 until the first bind.
	 */
	private int containerWidth;
	private String scene;
	private Object extra;

	public ComponentDataWrapper(T data, String type) {
		this(data, type, null);
	}

	public ComponentDataWrapper(T data, String type, String scene) {
		this.data = data;
		this.type = type;
		this.scene = scene;
	}

	private ComponentDataWrapper() {
	}

	public String getType() {
		return type;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getContainerWidth() {
		return containerWidth;
	}

	public void setContainerWidth(int containerWidth) {
		this.containerWidth = containerWidth;
	}

	public void setScene(String scene) {
		this.scene = scene;
	}

	public String getScene() {
		return scene;
	}

	public Object getExtra() {
		return extra;
	}

	public void setExtra(Object extra) {
		this.extra = extra;
	}
}
