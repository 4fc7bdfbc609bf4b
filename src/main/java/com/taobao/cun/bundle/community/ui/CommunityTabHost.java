/*
 * Switches among registered fragment tabs inside one container, keeping fragments alive by
 * detaching rather than removing them. Callers must call init first, register tabs with addTab,
 * then call selectTab. applyTab builds the transaction, attaching or creating the chosen tab's
 * fragment and detaching the current one. Tabs not marked remain put their created fragments on
 * cacheStack, whose oldest entry is removed once the cap is passed; remain tabs go on remainStack
 * and are never evicted here.
 */
package com.taobao.cun.bundle.community.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.taobao.cun.ui.TabFragment;
import com.taobao.cun.util.Logger;

import java.util.ArrayList;
import java.util.LinkedList;

public class CommunityTabHost{

	private Context context;
	private FragmentManager fragmentManager;
	private int containerId;
	private CommunityTabInfo currentTab;
	private int currentIndex;
	private final ArrayList<CommunityTabInfo> tabs = new ArrayList<CommunityTabInfo>();
    private LinkedList<CommunityTabInfo> cacheStack = new LinkedList<CommunityTabInfo>();
	private LinkedList<CommunityTabInfo> remainStack = new LinkedList<CommunityTabInfo>();
    /**
     * Limit on live non-remain fragments: with A, B and C cached, creating D removes A's fragment
     * and clears A.fragment, so selecting A later builds a fresh instance.
     */
    private final int maxCacheSize = 3;

	
	public void init(Context context, FragmentManager fm, int containerId){
		this.context = context;
		this.fragmentManager = fm;
		this.containerId = containerId;
	}
	
	 public CommunityTabInfo getCurrentTab() {
       return currentTab;
   }	
	 
	 public CommunityTabInfo getTab(int index) {
       if (index < 0 || index >= tabs.size()) {
           throw new IllegalArgumentException("index error,index = " + index);
       }
       return tabs.get(index);
   }
	
	/**
 * 选择tab
 */
public void selectTab(int index, Intent intent) {
    // applyTab returns null when the tab is already current, so nothing is committed then;
    // commitAllowingStateLoss lets a switch proceed even after the activity has saved its state.
    FragmentTransaction ft = applyTab(index, null, intent);
   if (ft != null) {      
       ft.commitAllowingStateLoss();
   }
   currentIndex = index;
}
   
/**
 * 应用tab：与当前tab相同时通知fragment恢复，否则切换到该tab的fragment并返回事务
 * */  
private FragmentTransaction applyTab(int index, FragmentTransaction ft, Intent intent){
	// Only the upper bound is checked here; a negative index fails inside tabs.get.
	if (index >= tabs.size()) {
     throw new IllegalStateException("index(" + index + ") bigger than size(" + tabs.size() + ")");
 }
 
 CommunityTabInfo info = tabs.get(index);
 if (info == null) {
     throw new IllegalStateException("tab info is null");
 }
 
 if (currentTab != info) {      
     if (ft == null) {        
         ft = fragmentManager.beginTransaction();
     }   
     
     if(currentTab != null && currentTab.fragment != null){
     	ft.detach(currentTab.fragment);
     }
     
     
     if (info.fragment == null) {
     	// Intent extras are merged into the tab's stored arguments, so they persist and are passed
     	// again if the fragment is evicted and rebuilt.
     	if(info.arguments == null){
     		info.arguments = new Bundle();
     	}
     	
     	Bundle tempBundle = intent == null ? null:intent.getExtras();
     	if(tempBundle != null){
     		info.arguments.putAll(tempBundle);
     	}
     	
         info.fragment = Fragment.instantiate(context, info.tabClass.getName(), info.arguments);      
         ft.add(containerId, info.fragment, info.tag);
         if(info.needRemain){
        	 remainStack.add(info);
        	 Logger.logVerbose("CommunityTabHost", "add remain stack: " +  info.toString());
         }else{
        	 cacheStack.add(info);
        	 Logger.logVerbose("CommunityTabHost", "add cache  stack: " +  info.toString());
         }
         
         // Only cacheStack is measured, so remain tabs never count toward the limit.
         if(cacheStack.size() > maxCacheSize){
        	 CommunityTabInfo removeInfo = cacheStack.removeFirst();
        	 if( removeInfo != null && removeInfo.fragment != null){
        		 ft.remove(removeInfo.fragment); 
        		 removeInfo.fragment = null;
        		 Logger.logVerbose("CommunityTabHost", "remove stack: " +  removeInfo.toString());
        	 }
        	
         }
         
     } else {
         
     	Bundle tempBundle = intent == null ? null:intent.getExtras();
     	// Extras reach an existing fragment only when it already has an arguments bundle.
     	if(info.fragment.getArguments() != null && tempBundle != null){
     		info.fragment.getArguments().putAll(tempBundle);
     	}
         ft.attach(info.fragment);
     }

     currentTab = info;
     
 } else{
 	// 如果是tab的fragment,则通过tabResume来进行数据处理
 	if (info.fragment instanceof TabFragment) {
 		TabFragment fragment = (TabFragment) info.fragment;
 		fragment.onTabResume(intent == null ? null : intent.getExtras());
 	}
 }
 
 return ft;
}

/**
 * 添加tab
 */
public void addTab(String tag, Class<?> clss, boolean remain, Bundle args) {
    CommunityTabInfo info = new CommunityTabInfo(tag, clss, remain, args);
    tabs.add(info);
}

static public class CommunityTabInfo {
    public final String tag;
    private final Class<?> tabClass;
    private Bundle arguments;
    public final boolean needRemain;
    public Fragment fragment;

    CommunityTabInfo(String _tag, Class<?> _class, boolean remain, Bundle _args) {
        tag = _tag;
        tabClass = _class;
        arguments = _args;
		this.needRemain = remain;
    }
    
    @Override
    public String toString() {
    		return "tag = " + tag + ",class = " + tabClass+ ",fragment = " + fragment + ",needRemain = " + needRemain;
    }
}

}
