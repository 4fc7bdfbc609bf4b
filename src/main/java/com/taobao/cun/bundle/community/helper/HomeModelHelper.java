/*
 * Builds ComponentDataWrapper lists for the community home page. It parses page JSON sections
 * through ComponentEngine, wraps the region list as one component, and turns posts into post items
 * with different layouts and separators. It also creates a click listener that sends tracking
 * events, and interleaves flash components into the normal list according to each flash item's
 * displayInterval. Every method is static and works only on its arguments, so none depends on
 * another having been called first.
 */
package com.taobao.cun.bundle.community.helper;

import com.pnf.dex2jar2;
import com.taobao.cun.bundle.community.listener.IOnItemClick;
import com.taobao.cun.bundle.community.model.PostDetailModel;
import com.taobao.cun.bundle.community.model.RegionCommunityModel;
import com.taobao.cun.bundle.community.ui.adapter.model.CommunityRegionListModel;
import com.taobao.cun.bundle.community.ui.adapter.model.postdetail.CommunitySeparateModel;
import com.taobao.cun.bundle.community.util.CommunityUtUtil;
import com.taobao.cun.ui.dynamic.ComponentEngine;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.data.DynamicComponentData;
import com.taobao.cun.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeModelHelper {

  /**
   * A null or blank page returns null. A JSON parse failure is logged and also returns null,
   * because sectionList stays unassigned. Otherwise the result is the first element of the pair
   * returned by ComponentEngine.parseComponents.
   */
  public static ArrayList<ComponentDataWrapper> parsePageSections(String page, String bizType) {
    if (page == null || page.trim().length() == 0) {
      return null;
    }
    ArrayList<ComponentDataWrapper> sectionList = null;
    try {
      JSONObject jPage = new JSONObject(page);
      if (jPage != null) {
        JSONArray sections = jPage.optJSONArray("sections");
        sectionList = (ArrayList<ComponentDataWrapper>) ComponentEngine.parseComponents(sections, bizType).first;
      } else {
        Logger.logError("HomeModelHelper", "page is null");
      }
    } catch (Exception e) {
      Logger.logErrorWithThrowable("HomeModelHelper", "parse activity error", e);
    }
    return sectionList;
  }

  /**
   * Null or empty input returns null; otherwise it returns a single wrapper whose model holds the
   * given list itself as its regions.
   */
  public static ComponentDataWrapper buildRegionListWrapper(List<RegionCommunityModel> mRegionCommunityList) {
    if (mRegionCommunityList == null || mRegionCommunityList.size() == 0) {
      return null;
    } else {
      CommunityRegionListModel regionList = new CommunityRegionListModel();
      regionList.regions = mRegionCommunityList;
      return ModelHelper.wrapData(regionList);
    }
  }

  /**
   * Only a null list returns null, so an empty list gives an empty result. Each post is followed
   * by a separator of 10, the last one included, so 3 posts yield 6 wrappers, all built with the
   * flag set to true.
   */
  public static List<ComponentDataWrapper> buildPostComponents(List<PostDetailModel> mPostList,
          IOnItemClick clickListener) {
    if (mPostList == null) {
      return null;
    } else {
      List<ComponentDataWrapper> componentList = new ArrayList<ComponentDataWrapper>();
      for (PostDetailModel model : mPostList) {
        componentList.add(ModelHelper.wrapData(ModelHelper.createPostItem(model,
                clickListener, true)));

        CommunitySeparateModel separate = new CommunitySeparateModel(10);
        componentList.add(ModelHelper.wrapData(separate));
      }
      return componentList;
    }
  }

  /**
   * An empty list returns null here, unlike buildPostComponents. Index 0 is built with
   * createTopPostItem and the rest with createPostItem, all with the flag false and with no
   * separators.
   */
  public static List<ComponentDataWrapper> buildFirstPostComponents(List<PostDetailModel> mPostList,
          IOnItemClick clickListener) {
    if (mPostList == null || mPostList.size() == 0) {
      return null;
    } else {
      List<ComponentDataWrapper> componentList = new ArrayList<ComponentDataWrapper>();
      for (int i = 0; i < mPostList.size(); i++) {
        PostDetailModel model = mPostList.get(i);
        if (i == 0) {
          componentList.add(ModelHelper.wrapData(ModelHelper.createTopPostItem(model,
                  clickListener, false)));
        } else {
          componentList.add(ModelHelper.wrapData(ModelHelper.createPostItem(model,
                  clickListener, false)));
        }
      }
      return componentList;
    }
  }

  /**
   * Same as buildPostComponents but without separators, and with the caller's flag passed through.
   */
  public static List<ComponentDataWrapper> buildPostComponentsWithFlag(
          List<PostDetailModel> mPostList, IOnItemClick clickListener, boolean flag) {
    if (mPostList == null) {
      return null;
    } else {
      List<ComponentDataWrapper> componentList = new ArrayList<ComponentDataWrapper>();
      for (PostDetailModel model : mPostList) {
        componentList.add(ModelHelper.wrapData(ModelHelper.createPostItem(model,
                clickListener, flag)));
      }
      return componentList;
    }
  }

  /**
   * Maps action codes to trace names: 4 is ClickDigg, 5 is ClickComment, 3 is ClickRead and 2 is
   * EntrySubCommunityByList. Every event carries the captured discussId, and any other action code
   * sends nothing.
   */
  public static IOnItemClick createTraceCallback(final String discussId) {
    IOnItemClick clickListener = ModelHelper.createItemClickListener(new ModelHelper.ITraceCallback() {

      @Override
      public void onItemTrace(int action, int type, ComponentDataWrapper item) {
        dex2jar2.setState(dex2jar2.isActive() ? 1 : 0);
        if (action == 4) {
          CommunityUtUtil.sendTrace(discussId, "ClickDigg");
        } else if (action == 5) {
          CommunityUtUtil.sendTrace(discussId, "ClickComment");
        } else if (action == 3) {
          CommunityUtUtil.sendTrace(discussId, "ClickRead");
        } else if (action == 2) {
          CommunityUtUtil.sendTrace(discussId, "EntrySubCommunityByList");
        }
      }
    });
    return clickListener;
  }

  // 根据 flashList 中每项的 displayInterval 将其插入到 normalList 中
  public static List<ComponentDataWrapper> mergeWithDisplayInterval(List<ComponentDataWrapper> flashList,
          List<ComponentDataWrapper> normalList) {
    // A new list is returned on every path and is never null, even when both inputs are null or
    // empty.
    List<ComponentDataWrapper> dataList = new ArrayList<>();
    if ((normalList == null || normalList.size() == 0)
            && (flashList == null || flashList.size() == 0)) {
      return dataList;
    }
    if (normalList == null || normalList.size() == 0) {
      dataList.addAll(flashList);
      return dataList;
    }
    if (flashList == null || flashList.size() == 0) {
      dataList.addAll(normalList);
      return dataList;
    }

    // The cursor counts normal items already copied. Each flash item's displayInterval is the
    // number of normal items placed before it since the previous insertion. For example, normal A
    // B C D E with flash F1 (interval 2) and F2 (interval 1) gives A B F1 C F2 D E.
    int currentNormalPosition = 0;
    int normalCount = normalList.size();
    for (ComponentDataWrapper wrapper : flashList) {
      // Flash wrappers with no data are skipped without moving the cursor.
      if (wrapper.getData() == null) {
        continue;
      }

      DynamicComponentData data = (DynamicComponentData) wrapper.getData();
      // A missing ext is created on the flash item's own data, and a negative interval is clamped
      // to 0 and written back, so the caller's objects are changed in place.
      if (data.ext == null) {
        data.ext = new DynamicComponentData.Ext();
        data.ext.displayInterval = 0;
      }
      if (data.ext.displayInterval < 0) {
        data.ext.displayInterval = 0;
      }

      // Once every normal item has been used, the remaining flash items are dropped. An interval
      // that exactly reaches the end still inserts: normal A B with interval 2 gives A B F. An
      // interval past the end copies the rest of the normal items and drops that flash item.
      if (currentNormalPosition == normalCount) {
        break;
      } else if (data.ext.displayInterval + currentNormalPosition > normalCount) {
        dataList.addAll(normalList.subList(currentNormalPosition, normalCount));
        currentNormalPosition = normalCount;
      } else {
        dataList.addAll(normalList.subList(currentNormalPosition,
                data.ext.displayInterval + currentNormalPosition));
        dataList.add(wrapper);
        currentNormalPosition += data.ext.displayInterval;
      }
    }
    // Appends any normal items left after the last insertion.
    if (currentNormalPosition < normalCount) {
      dataList.addAll(normalList.subList(currentNormalPosition,normalCount));
    }

    return dataList;
  }

}
