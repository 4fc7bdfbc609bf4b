/*
 * Routes posted messages to consumers. The optional preprocessor sees each message first, and only
 * if it returns false does the message go to the spokes in registration order, until one returns
 * true. Registering a spoke attaches it to this hub, removing it detaches it, and destroy detaches
 * every spoke and clears both fields.
 */
package com.taobao.tao.sku.control.message;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

/**
 * 消息中转站（枢纽）实现
 */
public class SkuMessageHub implements ISkuMessageHub {
	private List<ISkuMessageSpoke> mSpokeList = new LinkedList<ISkuMessageSpoke>();
	private ISkuMessageConsumer mPreprocessor;

	@Override
	public void postMessage(int resultCode, Object resultData) {Exist.b(Exist.a()?1:0);
		// the preprocessor gets the message first
		if(mPreprocessor != null && mPreprocessor.onEvent(resultCode, resultData)){
			return ;
		}
		
		if (mSpokeList != null && !mSpokeList.isEmpty()) {
			Iterator<ISkuMessageSpoke> iterator = mSpokeList.iterator();
			while(iterator.hasNext()){
				ISkuMessageSpoke spoke = iterator.next();
				// The first spoke returning true ends dispatch, so later spokes miss that message.
				if(spoke.onEvent(resultCode, resultData)) break;
			}
		}
	}

	@Override
	public void addPreprocessor(ISkuMessageConsumer consumer) {Exist.b(Exist.a()?1:0);
		// Only one preprocessor is kept; this replaces any earlier one, and null removes it.
		mPreprocessor = consumer;
	}

	@Override
	public void destroy() {Exist.b(Exist.a()?1:0);
		if(mSpokeList!= null){
			Iterator<ISkuMessageSpoke> iterator = mSpokeList.iterator();
			while(iterator.hasNext()){
				ISkuMessageSpoke spoke = iterator.next();
				// iterator.remove drops the entry without upsetting the running iteration.
				iterator.remove();
				spoke.detachFromHub();
			}
		}
		mSpokeList = null;
		mPreprocessor = null;
	}

	@Override
	public void registerSpoke(ISkuMessageSpoke spoke) {Exist.b(Exist.a()?1:0);
		if(spoke == null 
				|| (mSpokeList!= null && mSpokeList.contains(spoke)))
			return ;
		// destroy nulls the list, so a registration after it starts a fresh list.
		if(mSpokeList == null){
			mSpokeList = new LinkedList<ISkuMessageSpoke>();
		}
		// The contains check above keeps a spoke from being attached or listed twice.
		spoke.attachToHub(this);
		mSpokeList.add(spoke);
	}

	@Override
	public void removeSpoke(ISkuMessageSpoke spoke) {Exist.b(Exist.a()?1:0);
		if(spoke == null) return ;
		if(mSpokeList != null) mSpokeList.remove(spoke);
		// detachFromHub runs even when the spoke was never in the list.
		spoke.detachFromHub();
	}

}
