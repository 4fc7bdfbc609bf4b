/*
 * Opens the URL of an OpenUrlEvent through a NavigateProtocol that InjectEngine supplies lazily to
 * the navigator field.
 */
package com.taobao.tao.purchase.event;

import com.taobao.android.purchase.protocol.inject.definition.NavigateProtocol;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectEngine;
import com.taobao.tao.purchase.inject.Lazy;

import pnf.this_.object.does.not.Exist;

import unnamed.Tagged;
import unnamed.Subscriber;

public class OpenUrlSubscriber implements Subscriber{

	@ExternalInject
	public Lazy<NavigateProtocol> navigator;
	
	/**
	 * Injection runs in the constructor, so navigator is set before any inform call.
	 */
	public OpenUrlSubscriber() {
		InjectEngine.inject(this);
	}
	
	@Override
	public void inform(Tagged e) {
		Exist.mark(Exist.isActive() ? 1 : 0);
		inform((OpenUrlEvent)e);
	}
	
	public void inform(OpenUrlEvent event) {
		Exist.mark(Exist.isActive() ? 1 : 0);
		// If get() returns null, the event is dropped without any message.
		if(navigator.get() != null){
			navigator.get().navigateToUrl(event.context,event.url);
		}
	}

}
