/*
 * Default bundle driven by string metadata. start reads the name and version, loads the class
 * named by bundle-activator through the context, initializes it with a copy of the params, builds
 * features from bundle-feature-* keys and marks the bundle started. pause and resume forward to
 * the activator under the bundle's own monitor, gated by the state field. Subclasses can replace
 * activator creation and the pause and resume hooks.
 */
package com.taobao.cun.bundle.framework.bundle;

import android.text.TextUtils;

import com.pnf.dex2jar2;
import com.taobao.cun.bundle.extension.BundleRuntime;
import com.taobao.cun.bundle.framework.Bundle;
import com.taobao.cun.bundle.framework.BundleActivator;
import com.taobao.cun.bundle.framework.BundleContext;
import com.taobao.cun.bundle.framework.BundleExtFeature;
import com.taobao.cun.bundle.framework.BundleFrameworkException;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class BasicBundle implements Bundle{

    protected BundleActivator activator;
    /**
     * 0 before start, 1 after a successful start, 2 after pause.
     */
    protected volatile int state = 0;

    private String name;
    private String version;

    private Map<String,BundleExtFeature> features = null;

    @Override
    public boolean start(BundleContext context, Map<String, String> params) throws BundleFrameworkException {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        synchronized (this){
            // Only a running bundle is refused; a paused bundle (state 2) can be started again and
            // rebuilds its activator and features.
            if(state == 1)
                return false;
            readMetadata(params);
            String activatorClassName = params.get("bundle-activator");
            try {
                activator = createActivator(context, activatorClassName);

                // The exception thrown here is caught by the generic handler below and rewrapped
                // as its cause.
                if (activator == null)
                    throw new BundleFrameworkException("No value for bundle-activator");
                // The activator receives a mutable copy with Object values, so changes it makes do
                // not reach the params used for features.
                HashMap<String,Object> newParams = new HashMap<String, Object>();
                newParams.putAll(params);
                activator.initialize2(newParams);
                features = createFeatures(context,params);
                // State changes only after the activator and features are built, so a failed start
                // leaves the earlier state.
                state = 1;
                return true;
            } catch (ClassNotFoundException e) {
                // If rethrowIfDebug returns, start yields false and BundleManager does not keep
                // the bundle.
                BundleRuntime.rethrowIfDebug(new BundleFrameworkException("Failed to find activator class:" + activatorClassName));
                return false;
            } catch (InstantiationException e) {
                throw new BundleFrameworkException("Can't get new instance of activator:" + activatorClassName);
            } catch (IllegalAccessException e) {
                throw new BundleFrameworkException("Activator constructor can't access:" + activatorClassName);
            } catch (Exception e){
                throw new BundleFrameworkException("Exception when start bundle",e);
            }
        }
    }

    /**
     * Uses the loader the context picks for this bundle's name, so readMetadata must run first;
     * newInstance needs an accessible no-arg constructor.
     */
    protected BundleActivator createActivator(BundleContext context, String className) throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        return (BundleActivator) context.loadClass2(getName(),className).newInstance();
    }

    protected void readMetadata(Map<String, String> params) {
        name = params.get("bundle-name");
        version = params.get("bundle-version");
    }

    /**
     * A running bundle calls onPause and falls through to state 2; a bundle that is not started or
     * already paused just moves to 2, so onPause runs at most once per start.
     */
    @Override
    public synchronized void pause() {
        switch (state){
            case 1:
                pauseActivator();
            case 0:
            case 2:
                state = 2;
                break;
        }
    }

    protected void pauseActivator(){
        activator.onPause();
    }

    /**
     * Acts only in state 1, so after pause the activator is not resumed again until a new start.
     */
    @Override
    public void resume(){
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        synchronized (this){
            if(state == 1){
                resumeActivator();
            }
        }
    }

    protected void resumeActivator() {
        activator.onResume();
    }


    public String getName(){
        return name;
    }

    /**
     * Null before a successful start or for an empty name; otherwise the map is looked up by the
     * text after bundle-feature-.
     */
    @Override
    public BundleExtFeature getFeature(String featureName) {
       return features != null && !TextUtils.isEmpty(featureName)?features.get(featureName):null;
    }

    /**
     * Each key bundle-feature-X names a class as feature X. Example:
     * bundle-feature-scan=ScanFeature builds ScanFeature("scan", bundleName) and stores it under
     * "scan".
     */
    private Map<String, BundleExtFeature> createFeatures(BundleContext context, Map<String, String> params) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        Map<String, BundleExtFeature> features = new HashMap<String, BundleExtFeature>();
        for(Map.Entry<String,String> entry:params.entrySet()){
            String key = entry.getKey();
            String value = entry.getValue();
            if(TextUtils.isEmpty(key) || !key.startsWith("bundle-feature-"))
                continue;
            String featureName = key.substring("bundle-feature-".length());
            try{
                Class<?> cls = context.loadClass2(getName(),value);
                // Feature classes need a (String, String) constructor that receives the feature
                // name and the bundle name.
                Constructor<?> constructor = cls.getDeclaredConstructor(String.class, String.class);
                BundleExtFeature<?,?> feature = (BundleExtFeature<?,?>) constructor.newInstance(featureName,getName());
                if(feature != null)
                    features.put(featureName,feature);
            }catch(Exception e){
                // A feature that fails is reported and skipped, and the remaining features are
                // still built.
                BundleRuntime.rethrowIfDebug(new BundleFrameworkException("Failed to create feature:" + featureName, e));
            }
        }
        return features;
    }
}
