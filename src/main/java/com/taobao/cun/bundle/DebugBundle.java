/*
 * Bundle that takes effect only in debug mode; outside it, start reports success and pause and
 * resume do nothing. start reads the activator class name from the config map, creates the
 * activator by reflection, hands it a copy of the map and then marks the bundle started. pause and
 * resume forward to the activator's onPause and onResume depending on the state. Every state
 * change happens under this object's monitor, and the volatile field lets readers outside the lock
 * see the latest value.
 */
package com.taobao.cun.bundle;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.extension.BundleRuntime;
import com.taobao.cun.bundle.framework.Bundle;
import com.taobao.cun.bundle.framework.BundleActivator;
import com.taobao.cun.bundle.framework.BundleContext;
import com.taobao.cun.bundle.framework.BundleExtFeature;
import com.taobao.cun.bundle.framework.BundleFrameworkException;

import java.util.HashMap;
import java.util.Map;

public class DebugBundle implements Bundle {
    // 0: not started, 1: started, 2: paused
    protected volatile int state = 0;
    /**
     * Assigned in start. state becomes 1 only after this is set and initialized, so the state-1
     * paths in pause and resume always find an activator.
     */
    protected BundleActivator activator;
    private String bundleName;
    private String bundleVersion;

    @Override
    public boolean start(BundleContext context,Map<String,String> map) throws BundleFrameworkException {
        synchronized (this){
            if(!CunAppContext.isDebugMode()){
                return true;
            }
            // A second start after a successful one returns false without creating a new
            // activator. A paused bundle (state 2) passes this check and can be started again.
            if(this.state == 1){
                return false;
            }
            readBundleInfo(map);
            // A missing bundle-activator key gives a null name, which makes Class.forName throw a
            // NullPointerException that ends up in the generic Exception branch below.
            String activatorClass = map.get("bundle-activator");
            try{
                this.activator = createActivator(activatorClass);
                if(this.activator == null){
                    throw new BundleFrameworkException("No value for bundle-activator");
                }
                // The activator gets a new Object-valued map holding every entry of the string
                // config, so the caller's map is not handed to it.
                Map<String,Object> params = new HashMap<String,Object>();
                params.putAll(map);
                this.activator.initialize2(params);
                this.state = 1;
                return true;
            }catch (ClassNotFoundException e){
                // A missing class is passed to BundleRuntime.rethrowIfDebug. If that call returns,
                // start reports false and the state is left as it was.
                BundleRuntime.rethrowIfDebug(new BundleFrameworkException("Can't find class "+activatorClass));
                return false;
            }catch (InstantiationException e){
                throw new BundleFrameworkException("Can't get new instance of activator:" + activatorClass);
            }catch (IllegalAccessException e){
                throw new BundleFrameworkException("Activator constructor can't access:"+activatorClass);
            }catch (Exception e){
                throw new BundleFrameworkException("Exception when start bundle",e);
            }
        }
    }

    @Override
    public synchronized void pause() {
        if(!CunAppContext.isDebugMode()){
            return ;
        }
        // From started (1) the activator is paused; from 0 or 2 nothing is called. Those three
        // values all end in state 2, while any other value returns with the state untouched.
        switch (this.state){
            case 1:
                this.stopActivator();
                break;
            case 0:
            case 2:
                break;
            default:
                return;
        }
        this.state = 2;
    }

    @Override
    public void resume() {
        synchronized (this){
            if(!CunAppContext.isDebugMode()){
                return ;
            }
            // Only a started bundle (state 1) forwards to onResume. After pause the state is 2, so
            // resume does not call the activator.
            if(this.state == 1){
                this.startActivator();
            }
        }
    }

    @Override
    public BundleExtFeature<?, ?> getFeature(String s) {
        return null;
    }

    /**
     * The class needs an accessible no-argument constructor. If the class is not a
     * BundleActivator, the cast throws ClassCastException, which start catches as a generic
     * Exception.
     */
    private BundleActivator createActivator(String className) throws ClassNotFoundException,InstantiationException,IllegalAccessException{
        return (BundleActivator)Class.forName(className).newInstance();
    }

    private void readBundleInfo(Map<String,String> map){
        this.bundleName = map.get("bundle-name");
        this.bundleVersion = map.get("bundle-version");
    }

    private void stopActivator(){
        this.activator.onPause();
    }
    protected void startActivator(){
        this.activator.onResume();
    }
}
