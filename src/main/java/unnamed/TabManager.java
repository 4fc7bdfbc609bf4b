/*
 * Keeps a list of tabs and shows one at a time in a container. One transaction detaches the
 * current tab's fragment and attaches or adds the chosen one. init must be called before any
 * switch, because switchTo uses the stored context, fragment manager and container id. addTab
 * registers tabs, and each tab is addressed by its position in the list.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

public class TabManager {
  
  private Context context;
  private FragmentManager fragmentManager;
  private int containerId;
  
  public void init(Context context, FragmentManager fm, int id) {
    Exist.b(Exist.a() ? 1 : 0);
    this.context = context;
    this.fragmentManager = fm;
    this.containerId = id;
  }
  
  private TabInfo currentTab;
  public TabInfo getCurrentTab() {
    Exist.b(Exist.a() ? 1 : 0);
    return currentTab;
  }
  
  private int currentIndex;
  
  public void setCurrentTab(int index) {
    Exist.b(Exist.a() ? 1 : 0);
    // switchTo returns null when index already names the current tab, so no empty transaction is
    // committed. Committing with state loss allowed lets the switch go through even after the
    // host's state has been saved.
    FragmentTransaction ft = switchTo(index, null);
    if (ft != null) {
      ft.commitAllowingStateLoss();
    }
    this.currentIndex = index;
  }
  
  private FragmentTransaction switchTo(int index, FragmentTransaction ft) {
    Exist.b(Exist.a() ? 1 : 0);
    // A negative index passes this check and fails in ArrayList.get instead.
    if (index >= tabs.size()) {
      throw new IllegalStateException("index(" + index + ") bigger than size(" + tabs.size() + ")");
    }
    
    TabInfo newTab = tabs.get(index);
    if (newTab == null) {
      throw new IllegalStateException("tab info is null");
    }
    if (currentTab != newTab) {
      if (ft == null) {
        ft = fragmentManager.beginTransaction();
      }
      if (currentTab != null) {
        if (currentTab.fragment != null) {
          ft.detach(currentTab.fragment);
        }
        if (currentTab.args != null) {
          currentTab.args.getString("spm-cnt");
        }
        if (newTab.args == null) {
          newTab.args = new Bundle();
        }
      }
      // A tab's fragment is created on its first selection and added under its tag. Later
      // selections re-attach the same instance, which the fragment manager kept while it was
      // detached.
      if (newTab.fragment == null) {
        newTab.fragment = Fragment.instantiate(context, newTab.clazz.getName(), newTab.args);
        ft.add(containerId, newTab.fragment, newTab.tag);
      } else {
        ft.attach(newTab.fragment);
        if (newTab.fragment.getArguments() != null) {
        }
      }

      this.currentTab = newTab;
    }
    return ft;
  }
  
  private final ArrayList<TabInfo> tabs = new ArrayList<TabInfo>();
  
  public void addTab(String tag, Class<?> clazz, boolean retain, Bundle args) {
    Exist.b(Exist.a() ? 1 : 0);
    TabInfo tabInfo = new TabInfo(tag, clazz, retain, args);
    tabs.add(tabInfo);
  }
  
  /**
   * Only the current tab's fragment is detached; fragments of other tabs stay detached in the
   * fragment manager, and currentIndex is left unchanged.
   */
  public void clearTabs() {
    Exist.b(Exist.a() ? 1 : 0);
    if (currentTab != null) {
      if (currentTab.fragment != null) {
        fragmentManager.beginTransaction().detach(currentTab.fragment).commitAllowingStateLoss();
      }
      currentTab = null;
    }
    tabs.clear();
  }
  
  public static class TabInfo {
    private final String tag;
    private final Class<?> clazz;
    private Bundle args;
    public boolean retain;
    private Fragment fragment;
    
    TabInfo(String tag, Class<?> clazz, boolean retain, Bundle args) {
      this.tag = tag;
      this.clazz = clazz;
      this.args = args;
      this.retain = retain;
    }
  }
}
