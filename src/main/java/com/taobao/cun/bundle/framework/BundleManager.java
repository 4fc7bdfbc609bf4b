/*
 * Loads, holds and drives the set of started bundles. loadBundles merges the global and per-bundle
 * parameters, creates each bundle through the factory, keeps those whose start returns true, fires
 * lifecycle callbacks, then queues itself on the executor so run resumes every bundle
 * asynchronously. The bundles list is the lock for loading, stopping, resuming and feature lookup,
 * so these never overlap.
 */
package com.taobao.cun.bundle.framework;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.pnf.dex2jar2;
import com.taobao.cun.bundle.framework.bundle.DefaultBundleFactory;
import com.taobao.cun.bundle.framework.lifecycle.BundleLifeCycleCallback;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BundleManager implements Runnable{

	private final List<Bundle> bundles = new ArrayList<Bundle>(0);
	private final BundleFactory factory;
	private final BundleContext context;

	public BundleManager(BundleContext context,BundleFactory factory){
		this.context = context;
		// Wrapping the supplied factory means that a null factory, or one returning null, still
		// yields a BasicBundle.
		this.factory = new DefaultBundleFactory(factory);
	}

	public void loadBundles(Map<String,String> params,List<Map<String,String>> bundlesParamsList) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		// One map is reused for every bundle; mergeParams clears it before each merge.
		HashMap<String,String> target = new HashMap<String,String>();
		synchronized (bundles){
			for(Map<String,String> bundleParams: bundlesParamsList){
				this.mergeParams(params,bundleParams,target);
				Bundle bundle = factory.createBundle(target.get("bundle-name"),this);
				// A bundle whose start returns false is dropped; an exception thrown by start
				// propagates out of loadBundles and ends the loop.
				if(bundle.start(context,target)){
					bundles.add(bundle);
				}
			}
			invokeLifeCycleCallbacks();
		}
		// Resume runs on the executor after the lock is released, so the caller does not wait for
		// the activators' onResume.
		context.getExecutor().execute(this);
	}

	/**
	 * Priority 1 callbacks run inline on the loading thread, priority 2 callbacks are queued on
	 * the executor, and any other priority is skipped.
	 */
	private void invokeLifeCycleCallbacks() {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		List<BundleLifeCycleCallback> callbacks = context.getLifeCycleCallbackManager().getCallbacks();
		if(callbacks == null || callbacks.size() == 0 ){
			return;
		}
		for(final BundleLifeCycleCallback callback:callbacks){
			if(callback.getPriority() == 1){
				callback.onLifeCycleEvent();
			} else if(callback.getPriority() == 2){
				context.getExecutor().execute(new Runnable() {
					@Override
					public void run() {
						callback.onLifeCycleEvent();
					}
				});
			}
		}
	}

	/**
	 * Fills target with params overlaid by bundleParams, so per-bundle keys win; a non-blank JSON
	 * object under bundle-activator-params is then flattened in and overrides both. Example:
	 * params {a=1} and bundleParams {a=2, bundle-activator-params={"a":3,"b":null}} give a="3" and
	 * b=null.
	 */
	private Map<String, String> mergeParams(Map<String, String> params, Map<String, String> bundleParams,Map<String,String> target){
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		target.clear();
		target.putAll(params);
		target.putAll(bundleParams);

		String activatorParams = target.get("bundle-activator-params");
		if(activatorParams != null && activatorParams.trim().length() > 0 ){
			Map activatorParamsMap = JSON.parseObject(activatorParams);
			for(Object key:activatorParamsMap.keySet()){
				Object value = activatorParamsMap.get(key);
				target.put(key.toString(),value == null ? null : value.toString());
			}
		}
		return target;
	}

	/**
	 * Pauses each bundle and then empties the list, so a later loadBundles starts from an empty
	 * set.
	 */
	public void stopBundles(){
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		synchronized (bundles){
			Iterator<Bundle> iterator = bundles.iterator();
			while (iterator.hasNext()){
				iterator.next().pause();
			}
			bundles.clear();
		}
	}

	@Override
	public void run(){
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		synchronized (bundles){
			for(Bundle bundle:bundles){
				bundle.resume();
			}
		}
	}

	/**
	 * Keeps the features of that name whose class has a public provide taking exactly inputType
	 * and returning exactly outputType. Example: a feature declaring Integer provide(String)
	 * matches (String.class, Integer.class) but not (String.class, Number.class). An empty name
	 * yields an empty list.
	 */
	public <I,O> List<BundleExtFeature<I, O>> getFeatures(String featureName,Class<I> inputType,Class<O> outputType) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		synchronized (bundles){
			List<BundleExtFeature<I, O>> features = new ArrayList<BundleExtFeature<I, O>>();
			if(TextUtils.isEmpty(featureName))
				return features;
			for(Bundle bundle:bundles){
				BundleExtFeature feature = bundle.getFeature(featureName);
				if(feature != null){
					try {
						// getMethod throws NoSuchMethodException when no public provide takes
						// inputType, and that feature is skipped.
						Method method = feature.getClass().getMethod("provide", inputType);
						if(method!=null){
							Class<?> returnType = method.getReturnType();
							if(returnType != null && returnType.equals(outputType)){
								features.add(feature);
							}
						}
					} catch (NoSuchMethodException e) {
						// ignore it
						e.printStackTrace();
					}
				}
			}
			return features;
		}
	}
}
