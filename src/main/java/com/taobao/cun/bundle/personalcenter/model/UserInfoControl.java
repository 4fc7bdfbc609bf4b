/*
 * Loads the user-center entries from PluginService, groups them into titled sections by the
 * "section" key in each plugin's ext JSON, and stores those sections in the CellModelFactory
 * singleton, which builds the cell models pushed into the fragment's adapter. If no usable plugins
 * arrive, it reads the bundled default_plugin.json on a serial background thread, parses it, and
 * posts the refresh back through the fragment's handler. loadData must run first, because
 * showPlugins and the fallback both use the fragment it stores. updateMoreActivity later reads the
 * same factory sections to fill a "more" screen for one section title.
 */
package com.taobao.cun.bundle.personalcenter.model;

import com.alibaba.fastjson.JSON;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.personalcenter.activity.CellMoreActivity;
import com.taobao.cun.bundle.personalcenter.fragment.UserCenterFragment;
import com.taobao.cun.bundle.personalcenter.model.component.ICellModel;
import com.taobao.cun.bundle.plugin.PluginCallback;
import com.taobao.cun.bundle.plugin.PluginModel;
import com.taobao.cun.bundle.plugin.PluginService;
import com.taobao.cun.network.ThreadPool;
import com.taobao.cun.util.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoControl {

  private UserCenterFragment userCenterFragment;
  /**
   * Factory shared with loadData's error path, so sections set here are what the error check and
   * updateMoreActivity see.
   */
  private CellModelFactory cellModelFactory = CellModelFactory.getInstance();

  public void loadData(UserCenterFragment userCenterFragment) {
    this.userCenterFragment = userCenterFragment;

    final PluginService pluginService = BundlePlatform.getService(PluginService.class);
    pluginService.refreshPlugins(false, false, new PluginCallback() {
      @Override
      public void onResult(boolean fromCache) {
        Logger.logVerbose("UserInfoControl", "from success");
        // Runs for both network and cached results, since fromCache is ignored; plugins are
        // fetched under the "cuntao-usercenter" key.
        showPlugins(pluginService.getPlugins("cuntao-usercenter", false));
      }

      @Override
      public void onError(ResponseMessage errorMsg) {
        Logger.logVerbose("UserInfoControl", "onFailure");
        // The defaults load only when the factory holds no sections yet; otherwise the earlier
        // sections and adapter contents stay as they are.
        List<SectionModel> sectionModels = CellModelFactory.getInstance().getSections();
        if (sectionModels == null || sectionModels.size() == 0 ) {
          showPlugins(null);
        } else {
          Logger.logWarn("UserInfoControl", "onFailure,with cache");
        }
      }
    });
  }

  public void updateMoreActivity(CellMoreActivity cellMoreActivity) {
    if (cellMoreActivity != null) {
      String cellTitle = cellMoreActivity.getActivityTitle();
      // A null title is only logged, and the section lookup still runs with it.
      if (cellTitle == null) {
        Logger.logError("UserInfoControl","title is null");
      }
      List<ICellModel>  cellModels = cellModelFactory.buildSectionCells(cellTitle);
      // An empty or null result leaves the activity's current cells untouched.
      if (cellModels == null || cellModels.size() == 0) {
        return;
      }
      if (cellMoreActivity.getAdapter() != null) {
        cellMoreActivity.getAdapter().setModels(cellModels);
        cellMoreActivity.getAdapter().notifyDataSetChanged();
      }
    }
  }

  private void showPlugins(List<PluginModel> plugins) {
    if (plugins != null &&  plugins.size() != 0) {
      List<SectionModel> sectionModels = groupBySection(plugins);
      cellModelFactory.setSections(sectionModels);
      List<ICellModel> cellModels = cellModelFactory.buildCellModels();
      // Sections are stored in the factory even when there is no adapter, unlike the fallback
      // path, which stores them only if an adapter exists.
      if (userCenterFragment.getAdapter() != null) {
        userCenterFragment.getAdapter().setModels(cellModels);
        userCenterFragment.getAdapter().notifyDataSetChanged();
      }
    } else {
      Logger.logWarn("UserInfoControl", "plugins is null,load default");
      // File reading and parsing run off the calling thread; only the adapter update is posted
      // back.
      ThreadPool.executeSerially(new Runnable() {
        @Override
        public void run() {
          String defaultJson = readDefaultPlugins();
          List<PluginModel> list = null;
          if (defaultJson != null) {
            try {
              // A parse failure is logged and leaves list null, so nothing is posted.
              list = JSON.parseArray(defaultJson,PluginModel.class);
            } catch (Exception e) {
              Logger.logException(e);
            }
            if(list != null) {
              final List<SectionModel> sectionList = groupBySection(list);
              // Grouping is done in the background, but the factory and adapter are changed inside
              // the posted runnable on the handler's thread.
              userCenterFragment.getHandler().post(new Runnable() {
                @Override
                public void run() {
                  if (userCenterFragment.getAdapter() != null) {
                    cellModelFactory.setSections(sectionList);
                    List<ICellModel> cellModels = cellModelFactory.buildCellModels();
                    userCenterFragment.getAdapter().setModels(cellModels);
                    userCenterFragment.getAdapter().notifyDataSetChanged();
                  }
                }
              });
            }
          }
        }
      });
    }
  }
  /**
   * Reads the asset line by line and joins the lines with no separators. After an IOException it
   * returns whatever was read so far, possibly an empty string.
   */
  public String readDefaultPlugins() {

    BufferedReader bufReader = null;
    InputStreamReader inputReader = null;
    StringBuilder strBuilder = new StringBuilder();
    try {
      inputReader = new InputStreamReader(
          BundlePlatform.getContext().getAssets().open("default_plugin.json"));
      bufReader = new BufferedReader(inputReader);
      String line = "";
      while ((line = bufReader.readLine()) != null)
        strBuilder.append(line);
    } catch (IOException e) {
      Logger.logErrorWithThrowable("UserInfoControl", "IOException",e);
    } finally {
      // When the asset could not be opened, the readers are still null here, and the resulting
      // exception is logged by the catch below.
      try {
        inputReader.close();
        bufReader.close();
      } catch (Exception e) {
        Logger.logErrorWithThrowable("UserInfoControl", "close excepiton",e);
      }
    }
    return strBuilder.toString();
  }

  /**
   * Buckets plugins by section in first-seen order. For example, A{section:"tools"},
   * B{section:"orders"}, C{section:"tools"} yields tools[A,C] then orders[B]. Plugins with null
   * ext are skipped.
   */
  private List<SectionModel> groupBySection(List<PluginModel> plugins) {
    // LinkedHashMap keeps section order; 6 is only the initial capacity.
    Map<String, List<ItemModel>> map = new LinkedHashMap<String, List<ItemModel>>(6);
    for (PluginModel plugin : plugins) {

      ExtModel extModel = parseExt(plugin.getExt());
      if (extModel == null) {
        continue;
      }

      List<ItemModel> itemModels = map.get(extModel.section);
      if (itemModels == null) {
        itemModels = new ArrayList<ItemModel>();
        itemModels.add(toItemModel(plugin));
      } else {
        itemModels.add(toItemModel(plugin));
      }
      // Re-putting an existing key keeps its original position in the LinkedHashMap.
      map.put(extModel.section, itemModels);
    }

    List<SectionModel> sectionModels = new ArrayList<SectionModel>();
    Iterator<Entry<String, List<ItemModel>>> it = map.entrySet().iterator();
    while (it.hasNext()) {
      Entry<String, List<ItemModel>> entry = it.next();
      SectionModel sectionModel = new SectionModel();
      sectionModel.title = entry.getKey();
      sectionModel.items = entry.getValue();
      sectionModels.add(sectionModel);
    }

    return sectionModels;
  }

  /**
   * Returns null only for a null ext. Invalid JSON still returns an ExtModel with a null section,
   * and a missing key gives "" through optString, so both cases form their own group.
   */
  private ExtModel parseExt(String ext) {
    if (ext == null) {
      return null;
    }
    ExtModel extModel = new ExtModel();
    try {
      JSONObject jsonExt = new JSONObject(ext);
      extModel.section = jsonExt.optString("section");
    } catch (JSONException e) {
      Logger.logErrorWithThrowable("UserInfoControl", "ext error", e);
      e.printStackTrace();
    }
    return extModel;
  }

  /**
   * Maps iconUri to iconUrl, uri to url, introduction to subtitle and name to title.
   */
  private ItemModel toItemModel(PluginModel plugin) {
    ItemModel itemModel = new ItemModel();
    itemModel.iconUrl = plugin.getIconUri();
    itemModel.url = plugin.getUri();
    itemModel.subtitle = plugin.getIntroduction();
    itemModel.title = plugin.getName();
    return itemModel;
  }

  /**
   * Holds only the parsed section name; the private constructor means parseExt creates it.
   */
  class ExtModel {
    private String section;

    private ExtModel() {}
  }

}
