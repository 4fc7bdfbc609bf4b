/*
 * Loads an INI asset whose path a subclass supplies through getConfigPath, turns its [router],
 * [action] and [condition] sections into RouterAction and Condition objects, registers each with
 * BundlePlatform and records it in this activator's lists. initialize2 loads the config before
 * calling the onConfigure hook, so subclasses see the entries already registered. onPause walks
 * the recorded lists, removes every action and condition from BundlePlatform, and then calls the
 * onLoad hook.
 */
package com.taobao.cun.bundle.extension.activator;

import com.pnf.dex2jar2;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.extension.util.IniBundleUtil;
import com.taobao.cun.bundle.framework.BundleActivator;
import com.taobao.cun.bundle.framework.BundleFrameworkException;
import com.taobao.cun.bundle.framework.condition.Condition;
import com.taobao.cun.bundle.framework.router.RouterAction;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.ini4j.Ini;
import org.ini4j.Profile.Section;

public abstract class IniBundleActivator extends BundleActivator {
  /**
   * Holds the exact instances passed to BundlePlatform.addRouterAction, so removal later targets
   * the same objects.
   */
  private List<RouterAction> routerActions = new ArrayList<RouterAction>();
  private List<Condition> conditions = new ArrayList<Condition>();

  @Override
  public final void initialize2(Map<String, Object> env) {
    // A null or empty path from getConfigPath makes loading a no-op, so subclasses that do not
    // override it register nothing.
    loadConfig(getConfigPath());
    onConfigure(env);
  }

  protected void onConfigure(Map<String, Object> env) {
  }

  @Override
  public final void onPause() {
    registerAll();
    onLoad();
  }

  protected void onLoad() {
  }

  @Override
  public void onResume() {
  }

  protected String getConfigPath() {
    return null;
  }

  private void loadConfig(String assertConfigFilePath) {
    dex2jar2.b(dex2jar2.a() ? 1 : 0);
    if (assertConfigFilePath == null
        || assertConfigFilePath.length() == 0) {
      return;
    }

    try {
      Ini ini = new Ini();
      // The path is resolved against the application assets of the platform context, not the file
      // system.
      InputStream in = BundlePlatform.getContext().getAssets()
          .open(assertConfigFilePath);
      try {
        ini.load(in);
      } finally {
        in.close();
      }
      loadIni(ini);
    } catch (Exception e) {
      throw new BundleFrameworkException("Failed to read config:"
          + assertConfigFilePath, e);
    }
  }

  private void registerAll() {
    unregisterRouters();
    unregisterConditions();
  }

  private void loadIni(Ini ini) {
    loadRouters(ini);
    loadConditions(ini);
  }

  private void loadRouters(Ini ini) {
    dex2jar2.b(dex2jar2.a() ? 1 : 0);

    // Each remaining key of [router] becomes one action, with the key as the first argument and
    // its value as the third; for example "a = b" gives RouterAction("a", null, "b", 0, null,
    // null).
    Section router = ini.get("router");
    if (null != router) {
      // the priority key is not a route entry
      router.remove("priority");
      for (String key : router.keySet()) {
        RouterAction action = new RouterAction(key,
            null, router.get(key),
            0, null, null);
        routerActions.add(action);
        BundlePlatform.addRouterAction(action);
      }
    }

    // getAll returns every section named "action", so repeated sections each yield an action;
    // entries for which toRouterAction returns null are skipped.
    List<Section> actionSections = ini
        .getAll("action");
    if (null != actionSections) {
      for (Section actionSection : actionSections) {
        RouterAction action = IniBundleUtil
            .toRouterAction(actionSection);
        if (null != action) {
          routerActions.add(action);
          BundlePlatform.addRouterAction(action);
        }
      }
    }
  }

  private void unregisterRouters() {
    dex2jar2.b(dex2jar2.a() ? 1 : 0);
    // The list is not cleared here, so a later call removes the same instances again.
    for (RouterAction routeAction : routerActions) {
      BundlePlatform.removeRouterAction(routeAction);
    }
  }

  private void loadConditions(Ini ini) {
    dex2jar2.b(dex2jar2.a() ? 1 : 0);
    // Mirrors the action loading: every [condition] section is converted, and null results are
    // neither recorded nor registered.
    List<Section> conditionSections = ini
        .getAll("condition");
    if (null != conditionSections) {
      for (Section conditionSection : conditionSections) {
        Condition condition = IniBundleUtil
            .toCondition(conditionSection);
        if (null != condition) {
          conditions.add(condition);
          BundlePlatform.addCondition(condition);
        }
      }
    }
  }

  private void unregisterConditions() {
    dex2jar2.b(dex2jar2.a() ? 1 : 0);
    for (Condition condition : conditions) {
      BundlePlatform.removeCondition(condition);
    }
  }
}
