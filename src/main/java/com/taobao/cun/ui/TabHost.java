/*
 * Switches fragments inside one container, detaching the current tab's fragment before showing the
 * next. Call setup first, then addTab in index order. setCurrentTab runs doTabChanged, which
 * either creates the new tab's fragment on first use or reattaches it, merging the intent's extras
 * into its arguments. Selecting the tab that is already current calls onTabResume instead.
 */
package com.taobao.cun.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;

public class TabHost {
	
	/**
	 * Registration record for one tab. Its fragment stays null until the tab is first shown and is
	 * reused on later switches.
	 */
	public static class TabInfo{
		public final String tag;
		private final Class<?> clazz;
		private Bundle args;
		public Fragment fragment;
		public boolean retainInstance;
		
        TabInfo(String tag, Class<?> _class, boolean retainInstance, Bundle args) {
            this.tag = tag;
            this.clazz = _class;
            this.args = args;
            this.retainInstance = retainInstance;
        }
	}
	private FragmentManager fragmentManager;
	private Context context;
	private int containerId;
	private TabInfo currentTab;
	private final ArrayList<TabInfo> tabs = new ArrayList<TabInfo>();
	
	private int currentIndex;
	
	public TabHost(){
	}
	
	public void setup(Context context, FragmentManager manager, int containerId){
		this.context = context;
		this.fragmentManager = manager;
		this.containerId = containerId;
	}
	
	public TabInfo getCurrentTabInfo() {
	    return currentTab;
	}
	
	public int getCurrentIndex(){
		return currentIndex;
	}
	
	public void setCurrentTab(int index, Intent bundle){
		// doTabChanged returns null when the tab is already current, and then nothing is
		// committed.
		FragmentTransaction ft = doTabChanged(index, null, bundle);
		if(ft!=null){
			// commitAllowingStateLoss lets the switch proceed even after the activity has saved
			// its state.
			ft.commitAllowingStateLoss();
		}
		currentIndex = index;
	}
	
    private FragmentTransaction doTabChanged(int index, FragmentTransaction ft, Intent intent) {

        // An index at or beyond the size reaches the IllegalStateException below. A negative index
        // makes ArrayList.get throw IndexOutOfBoundsException. Either way currentIndex is left
        // unchanged.
        if (index < tabs.size())
        {
            TabInfo newTab = tabs.get(index);
            if (newTab == null)
            {
                throw new IllegalStateException(
                        "tab info is null");
            }
            if (currentTab != newTab)
            {
                if (ft == null)
                {
                    ft = fragmentManager.beginTransaction();
                }

                if (currentTab != null)
                {
                    if(currentTab.fragment!= null){
                    	// Detaching keeps the fragment in the manager, so the same instance is
                    	// reattached when the user switches back.
                    	ft.detach(currentTab.fragment);
                    }
                    
                    if (newTab.args == null)
                    {
                    	newTab.args = new Bundle();
                    }
                }

                if (newTab.fragment == null)
                {
                    if (newTab.args == null)
                    {
                    	newTab.args = new Bundle();
                    }
                    // On first show, the intent extras are merged into the tab's stored args
                    // before the fragment is instantiated with them.
                    Bundle extra = intent == null ? null : intent.getExtras();
                    if(extra != null){
                    	newTab.args.putAll(extra);
                    }
                    newTab.fragment = Fragment.instantiate(context,
                    		newTab.clazz.getName(), newTab.args);
                    ft.add(containerId, newTab.fragment, newTab.tag);
                }
                else
                {
                	Bundle args = intent == null ? null : intent.getExtras();
                    // For an existing fragment, extras are merged only when it already has an
                    // arguments Bundle.
                    if (newTab.fragment.getArguments() != null && args != null)
                    {
                        newTab.fragment.getArguments().putAll(args);
                    }
                    ft.attach(newTab.fragment);
                }
                currentTab = newTab;
            }else{
            	// No transaction is created here, and only a TabFragment is notified, with the
            	// intent extras or null.
            	if(newTab.fragment instanceof TabFragment){
            		TabFragment fg = (TabFragment)newTab.fragment;
            		fg.onTabResume(intent != null ? intent.getExtras() : null);
            	}
            }
        }
        else
        {
            throw new IllegalStateException("index(" + index
                    + ") bigger than size(" + tabs.size() + ")");
        }
        return ft;
    }
    

	public void addTab(String tag, Class<?> clazz, boolean retainInstance, Bundle args){
        TabInfo info = new TabInfo(tag, clazz, retainInstance, args);
        tabs.add(info);
	}
	
	public void clearAllTabs(){
		if(currentTab!=null && currentTab.fragment!=null){
			fragmentManager.beginTransaction().detach(currentTab.fragment).commitAllowingStateLoss();
		}
		// Resetting currentTab means the next setCurrentTab detaches nothing.
		currentTab = null;
		tabs.clear();
	}
}
