/*
 * Fetches the community feed counters for the user's region and stores them in MessageInfoManager,
 * then broadcasts a FeedsChangeMessage so listeners can refresh. The same helper also turns
 * MessageItem lists into component wrappers for the message list. fetchFeedsUpdate sends the
 * request with messageType as its request type, and the callback matches on that same value. On
 * success the callback stores the counts before broadcasting. On failure it broadcasts anyway, so
 * the counts already stored are shown again. refreshHomeTabBadge reads those stored counts, and
 * both build methods route each item through parseMessageItem, which drops items it cannot read.
 */
package com.taobao.cun.bundle.community.helper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pnf.dex2jar2;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.FeedsChangeMessage;
import com.taobao.cun.bundle.community.manager.CommunityInfoManager;
import com.taobao.cun.bundle.community.manager.MessageInfoManager;
import com.taobao.cun.bundle.community.mtop.proxy.CommunityCommonProxy;
import com.taobao.cun.bundle.community.mtop.response.FeedsUpdateResponse;
import com.taobao.cun.bundle.community.ui.adapter.model.message.CommunityLineSeparateModel;
import com.taobao.cun.bundle.community.ui.adapter.model.message.CommunityMessageItemModel;
import com.taobao.cun.bundle.community.ui.adapter.model.postdetail.CommunitySeparateModel;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.network.WeakReferenceApiCallback;
import com.taobao.cun.bundle.home.HomeTabService;
import com.taobao.cun.bundle.messagecenter.MessageService;
import com.taobao.cun.bundle.publics.message.models.MessageItem;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CommunityMessageHelper {

  /**
   * Initialised with a literal, this final field is a compile-time constant, which is what allows
   * it to be a case label in the callback switches; it serves both as the request type sent and as
   * the value matched in onSuccess and onFailure.
   */
  private final int messageType = 1;

  public void fetchFeedsUpdate() {
    dex2jar2.setState(dex2jar2.isActive() ? 1 : 0);
    String regionId = CommunityInfoManager.getInstance().getMyRegion();
    // A blank region id is sent as "-1" rather than as an empty value; the callback receives this
    // helper instance.
    CommunityCommonProxy.getFeedsMessage(messageType, StringUtil.isBlank(regionId) ? "-1" : regionId, new CommunityApiCallback(this));
  }

  /**
   * Results are dispatched on requestType and only messageType is handled; any other request type
   * falls through the switch with no effect.
   */
  class CommunityApiCallback extends WeakReferenceApiCallback<CommunityMessageHelper> {

    public CommunityApiCallback(CommunityMessageHelper object) {
      super(object);
    }

    @Override
    public void onSuccess(int requestType, Object data, Object... params) {
      dex2jar2.setState(dex2jar2.isActive() ? 1 : 0);
      switch (requestType) {
        case messageType:
          // The cast assumes the response for messageType is a FeedsUpdateResponse; non-null data
          // of another type would throw ClassCastException here.
          FeedsUpdateResponse msg = (FeedsUpdateResponse) data;
          if (msg == null) {
            Logger.logError("CommunityMessageHelper", "result null");
            return;
          }
          FeedsUpdateResponse.DataInfo info = msg.getData().dataInfo;
          if (info == null) {
            Logger.logError("CommunityMessageHelper", "dataInfo null");
            return;
          }
          // Both counts are stored before the broadcast below, so any receiver that reads
          // MessageInfoManager on the FeedsChangeMessage already sees the new values.
          MessageInfoManager.getInstance().setFeatureFeedsCount(info.goodFeedsCount);
          MessageInfoManager.getInstance().setRegionFeedsCount(info.regionFeedsCount);
          Logger.logVerbose("CommunityMessageHelper", "featureCount = "+info.goodFeedsCount+",regionFeedsCount = "+info.regionFeedsCount);
          sendFeedsChangeMessage();
          break;
      }
    }

    @Override
    public void onFailure(int requestType, ResponseMessage msg) {
      dex2jar2.setState(dex2jar2.isActive() ? 1 : 0);
      switch (requestType) {
        case messageType:
          // Logs the error code, or the text null when no ResponseMessage was given.
          Logger.logError("CommunityMessageHelper", "onFailure,msg = " + (msg == null ? null : msg.getErrorCode()));
          // 消息拉取失败的时候发送一个消息刷新界面,原有消息显示
          sendFeedsChangeMessage();
          break;
      }
    }

    @Override
    public void onPrepare(int requestType, ApiExecutor executor) {

    }

  }

  /**
   * The badge is hidden only when all three counts are zero. For example, region 0, feature 0 and
   * 2 message-center messages under "cuntaoCommunity" still show the "community" badge. It reads
   * whatever counts MessageInfoManager currently holds, so it reflects the last successful fetch.
   */
  public static void refreshHomeTabBadge() {
    MessageService messageService = BundlePlatform.getService(MessageService.class);
    HomeTabService tabService = BundlePlatform.getService(HomeTabService.class);
    int regionCount = MessageInfoManager.getInstance().getRegionFeedsCount();
    int featureCount = MessageInfoManager.getInstance().getFeatureFeedsCount();
    int msgCount = messageService.getCount("cuntaoCommunity");
    if (regionCount == 0 && featureCount == 0 && msgCount == 0) {
      tabService.hideTabBadge("community");
    } else {
      tabService.showTabBadge("community");
    }
  }

  public static void sendFeedsChangeMessage() {
    // The message carries no data; receivers must read the counts from MessageInfoManager
    // themselves.
    FeedsChangeMessage msg = new FeedsChangeMessage();
    BundlePlatform.sendMessage(msg);
  }

  /**
   * 解析 MessageItem 为 community Model
   */
  public static List<ComponentDataWrapper> buildMessageComponents(
          List<MessageItem> mMessages, boolean hasLine) {
    // Null or empty input returns null rather than an empty list, so callers must check for null.
    if (mMessages == null || mMessages.size() == 0) {
      return null;
    }
    List<ComponentDataWrapper> res = new ArrayList<ComponentDataWrapper>();

    // 是否要加一条加深的 Line
    if (hasLine) {
      // The heavier line goes first, ahead of every message entry.
      CommunityLineSeparateModel lineModel = new CommunityLineSeparateModel();
      ComponentDataWrapper wrapper = ModelHelper.wrapData(lineModel);
      res.add(wrapper);
    }

    // Each readable item is preceded by a plain separator, giving [line] sep item sep item. For
    // example, two readable items with hasLine true produce 5 wrappers. Items that
    // parseMessageItem rejects add nothing, not even their separator.
    for (MessageItem messageItem : mMessages) {
      CommunityMessageItemModel itemModel = parseMessageItem(messageItem);
      if (itemModel != null) {
        CommunitySeparateModel separateModel = new CommunitySeparateModel();
        ComponentDataWrapper separateWrapper = ModelHelper
                .wrapData(separateModel);
        res.add(separateWrapper);

        ComponentDataWrapper wrapper = ModelHelper.wrapData(itemModel);
        res.add(wrapper);
      }
    }

    return res;
  }

  public static List<ComponentDataWrapper> buildSortedMessageComponents(
          List<MessageItem> mMessages) {
    if (mMessages == null || mMessages.size() == 0) {
      return null;
    }
    // Items whose isPriority is exactly "y" go to the priority group and all others to the normal
    // group, keeping input order inside each group; normal items are laid out first.
    List<MessageItem> sortMsgs = new ArrayList<MessageItem>();
    List<MessageItem> priorityMsgs = new ArrayList<MessageItem>();
    for (MessageItem messageItem : mMessages) {
      if ("y".equals(messageItem.isPriority)) {
        priorityMsgs.add(messageItem);
      } else {
        sortMsgs.add(messageItem);
      }
    }
    int simpleMsgCount = sortMsgs.size();
    int priorityMsgCount = priorityMsgs.size();

    List<ComponentDataWrapper> res = new ArrayList<ComponentDataWrapper>();

    // Separators go between items of a group but not after its last index. For example, 2 normal
    // and 1 priority message give item, sep, item, line, item.
    for (int k = 0; k < simpleMsgCount; k++) {
      MessageItem messageItem = sortMsgs.get(k);
      CommunityMessageItemModel itemModel = parseMessageItem(messageItem);
      if (itemModel != null) {
        ComponentDataWrapper wrapper = ModelHelper.wrapData(itemModel);
        res.add(wrapper);

        if (k != simpleMsgCount - 1) {
          CommunitySeparateModel separateModel = new CommunitySeparateModel();
          ComponentDataWrapper separateWrapper = ModelHelper
                  .wrapData(separateModel);
          res.add(separateWrapper);
        }
      }
    }

    if (priorityMsgCount > 0 && simpleMsgCount > 0) {
      // 是否要加一条加深的 Line
      CommunityLineSeparateModel lineModel = new CommunityLineSeparateModel();
      ComponentDataWrapper wrapper = ModelHelper.wrapData(lineModel);
      res.add(wrapper);
    }

    for (int k = 0; k < priorityMsgCount; k++) {
      MessageItem messageItem = priorityMsgs.get(k);
      CommunityMessageItemModel itemModel = parseMessageItem(messageItem);
      if (itemModel != null) {
        ComponentDataWrapper wrapper = ModelHelper.wrapData(itemModel);
        res.add(wrapper);

        if (k != priorityMsgCount - 1) {
          CommunitySeparateModel separateModel = new CommunitySeparateModel();
          ComponentDataWrapper separateWrapper = ModelHelper
                  .wrapData(separateModel);
          res.add(separateWrapper);
        }
      }
    }

    return res;
  }

  /**
   * 解析 MessageItem
   */
  private static CommunityMessageItemModel parseMessageItem(MessageItem item) {
    // Returns null when extInfo is null, when it has no "community_data" object, or when parsing
    // throws; in that last case the exception is logged.
    String extraInfo = item.extInfo;
    CommunityMessageItemModel itemModel = null;
    if (extraInfo != null) {
      try {
        itemModel = new CommunityMessageItemModel();
        JSONObject obj = JSON.parseObject(extraInfo);
        JSONObject jsonData = obj.getJSONObject("community_data");
        if (jsonData != null) {
          String type = jsonData.getString("type");
          String time = jsonData.getString("time");
          String discuss_id = jsonData.getString("discuss_id");
          String discuss_title = jsonData.getString("discuss_title");

          String content = item.content;
          String isPriority = item.isPriority;
          String userId = item.senderUserId;
          String userNick = item.senderUserNick;
          String userAvatar = item.senderUserAvatar;

          itemModel.discussId = discuss_id;
          // The avatar URL is built by appending the sender's user id as a query value, while
          // userAvatar below keeps the sender's own avatar field separately.
          itemModel.avatarUrl = "http://avatar.example/avatar/getAvatar.do?userId=" + userId;
          itemModel.discussImage = item.imageUrl;
          itemModel.discussTitle = discuss_title;
          itemModel.userNick = userNick;
          itemModel.time = time;
          itemModel.userAvatar = userAvatar;
          // type starts at 1. "DiggDiscuss" keeps 1 and marks isDigg, "AddComment" switches to 2
          // and is the only case that copies the message content, and any other type string stays
          // at 1 without touching isDigg or content.
          itemModel.type = 1;
          if ("DiggDiscuss".equals(type)) {
            itemModel.type = 1;
            itemModel.isDigg = true;
          } else if ("AddComment".equals(type)) {
            itemModel.type = 2;
            itemModel.isDigg = false;
            itemModel.content = content;
          }

          // Only the exact lowercase "y" marks the model as priority, matching the grouping test
          // in buildSortedMessageComponents.
          if ("y".equals(isPriority)) {
            itemModel.isPriority = true;
          } else {
            itemModel.isPriority = false;
          }
        } else {
          itemModel = null;
        }
      } catch (Exception e) {
        itemModel = null;
        Logger.logException(e);
      }
    }
    return itemModel;
  }
}
