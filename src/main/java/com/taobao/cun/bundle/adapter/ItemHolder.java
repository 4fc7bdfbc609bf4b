/*
 * Base for one list row: it holds the row's data, builds the row view in createView, and acts as
 * that view's click listener when the row is created clickable. The adapter reads enabled and
 * clickable to decide row enablement and which creation path to use.
 */
package com.taobao.cun.bundle.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ItemHolder<T> implements View.OnClickListener {

	protected T data;
	
	protected boolean enabled = true;

	public boolean clickable = false;

	public boolean isEnabled() {
		return enabled;
	}

	public ItemHolder(T data) {
		this.data = data;
	}

	public T getData() {
		return data;
	}

	public abstract View createView(LayoutInflater inflater, View convertView, ViewGroup parent);

	public View createClickableView(LayoutInflater inflater, View convertView, ViewGroup parent) {
		View view = createView(inflater, convertView, parent);
		// Replaces any listener the subclass set on the root view, so root clicks reach onClick.
		view.setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {

	}
}
