/*
 * Implements the public message service: loading the message home (a summary per message type),
 * loading a paged list for one type, and marking a type as read. All three go through ApiService,
 * using API names from MessageConstants. A load may first deliver a cached copy, flagged true,
 * before the server result, which is flagged false. Cached copies are the raw response data,
 * encrypted with the security guard's dynamic data component and stored in KV storage. The storage
 * key is a base key plus the current user's nick, so each user has separate caches. Both parsers
 * turn the response's items array into item lists.
 */
package com.taobao.cun.bundle.publics.message;

import com.pnf.dex2jar2;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ApiService;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.network.callback.SimpleApiCallback;
import com.taobao.cun.bundle.foundation.storage.KVStorageService;
import com.taobao.cun.bundle.publics.message.listeners.GetMsgListCallback;
import com.taobao.cun.bundle.publics.message.listeners.GetMsgMainCallback;
import com.taobao.cun.bundle.publics.message.models.MessageItem;
import com.taobao.cun.bundle.publics.message.models.MessageMainItem;
import com.taobao.cun.bundle.publics.message.mtop.beans.CommonMessageResponse;
import com.taobao.cun.bundle.user.CommonUserService;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;
import com.taobao.wireless.security.sdk.SecurityGuardManager;
import com.taobao.wireless.security.sdk.dynamicdataencrypt.IDynamicDataEncryptComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessageServiceImpl implements PublicMessageService {

    private static final String TAG = MessageServiceImpl.class.getSimpleName();

    /**
     * Fetches the registered service from BundlePlatform on each call; no service reference is
     * held in a field.
     */
    private static <T> T getService(Class<T> cls) {
        return BundlePlatform.getService(cls);
    }

    /**
     * The nick becomes the per-user suffix of every cache key; because it is read on each save and
     * load, a user change switches keys at once.
     */
    private String getCurrentUserId() {
        final String userId = getService(CommonUserService.class).getNick();
        return userId;
    }

    /**
     * Null when SecurityGuardManager returns no instance; callers then skip caching entirely.
     */
    private IDynamicDataEncryptComponent getEncryptComponent() {
        SecurityGuardManager securityManager = SecurityGuardManager.getInstance(CunAppContext.getApplication());
        return (securityManager != null) ? securityManager.getDynamicDataEncryptComp() : null;
    }

    /**
     * Writes nothing when there is no encrypt component or encryption returns null, so the
     * previous cache stays in place. Key example: base key key_message_msgmain with nick abc is
     * stored as key_message_msgmain_abc.
     */
    private void saveEncrypted(String baseKey, String rawData) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        final IDynamicDataEncryptComponent component = getEncryptComponent();
        if (component != null) {
            final String encryptedData = component.dynamicEncrypt(rawData);
            if (encryptedData != null) {
                final String userId = getCurrentUserId();
                getService(KVStorageService.class).putString(baseKey + "_" + userId, encryptedData);
            }
        }
    }

    /**
     * Uses the same key as saveEncrypted; returns null when the component is missing or nothing is
     * stored under that key.
     */
    private String loadDecrypted(String baseKey) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        String rawData = null;
        final IDynamicDataEncryptComponent component = getEncryptComponent();
        if (component != null) {
            final String userId = getCurrentUserId();
            final String encryptedData = getService(KVStorageService.class).getString2(baseKey + "_" + userId);
            if (encryptedData != null) {
                rawData = component.dynamicDecrypt(encryptedData);
            }
        }
        return rawData;
    }

    /**
     * Calls back only when the decrypted text has non-whitespace content; an empty or missing
     * cache produces no callback at all.
     */
    private void loadCachedMain(String baseKey, GetMsgMainCallback callback) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        final String rawData = loadDecrypted(baseKey);
        if (StringUtil.containsNonWhitespace(rawData)) {
            // The cached string is wrapped in a fresh response so the network path's parser can
            // read it.
            final CommonMessageResponse resp = new CommonMessageResponse();
            resp.setData(rawData);
            if (callback != null) {
                final List<MessageMainItem> items = parseMainItems(resp);
                // true marks these items as coming from the cache.
                callback.onMainListLoaded(true, items);
            }
        }
    }

    /**
     * Same flow as loadCachedMain, but the key is a per-type list key and parsing uses
     * parseListItems.
     */
    private void loadCachedList(String baseKey, GetMsgListCallback callback) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);

        // 加载之前先取出缓存显示
        final String rawData = loadDecrypted(baseKey);
        if (StringUtil.containsNonWhitespace(rawData)) {
            final CommonMessageResponse resp = new CommonMessageResponse();
            resp.setData(rawData);
            if (callback != null) {
                final List<MessageItem> items = parseListItems(resp);
                callback.onMessageListLoaded(true, items);
            }
        }
    }

    /**
     * Null for any response that is not a CommonMessageResponse, and that null is then passed on
     * to saveEncrypted.
     */
    private String extractData(Object respData) {
        return (respData instanceof CommonMessageResponse) ? ((CommonMessageResponse) respData).getData() : null;
    }

    @Override
    public void loadMessageMain(final GetMsgMainCallback callback, boolean useCache) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        final String baseKey = "key_message_msgmain";
        // The cached result is delivered before the request is even issued, so any cached callback
        // comes before the network one.
        if (useCache) {
            loadCachedMain(baseKey, callback);
        }

        // 然后才访问服务器。
        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("msgSequence", "-1");

        SimpleApiCallback listener = new SimpleApiCallback() {

            @Override
            public void onSuccess(int id, Object resp, Object... args) {
                dex2jar2.b(dex2jar2.a() ? 1 : 0);
                Logger.logDebug(TAG, "get resp : " + resp);
                // For other response types the callback is skipped, but the save below still runs.
                if (resp instanceof CommonMessageResponse && callback != null) {
                    final CommonMessageResponse resultMap = (CommonMessageResponse)resp;
                    final List<MessageMainItem> items = parseMainItems(resultMap);
                    callback.onMainListLoaded(false, items);
                }
                // Runs after the callback; each successful home response overwrites the cached
                // home data.
                saveEncrypted(baseKey, extractData(resp));
            }

            @Override
            public void onFailure(int id, ResponseMessage result) {
                dex2jar2.b(dex2jar2.a() ? 1 : 0);
                if (callback != null) {
                    // false marks a network-path failure; cached data is left untouched.
                    callback.onResponseFailed(false, result);
                }

            }

            @Override
            public void onPrepare(int id, ApiExecutor mtopBusiness) {
                dex2jar2.b(dex2jar2.a() ? 1 : 0);
                if (callback != null) {
                    // Passes the prepared executor to the caller, flagged false like the other
                    // network callbacks.
                    callback.onExecutorReady(false, mtopBusiness);
                }
            }
        };
        // VIEW_API is the name MessageActivator chose for the account type.
        getService(ApiService.class).executeApi(MessageConstants.VIEW_API, "1.0", listener, params, CommonMessageResponse.class);
    }

    @Override
    public void markAsRead(String msgType, SimpleApiCallback callback) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("setScope", "msgType");
        params.put("msgType", msgType);
        getService(ApiService.class).executeApi(MessageConstants.STATUS_READ_API, "1.0", callback, params, CommonMessageResponse.class);
    }

    @Override
    public void loadMessageList(final int currentPage, int pageSize, final String msgType,
            final GetMsgListCallback callback, boolean useCache) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // Each message type has its own cache; type 3 gives key_message_list_3 before the user
        // suffix is added.
        final String baseKey = "key_message_list_" + msgType;
        // Only page 1 is ever cached, so the cache is read only for the first page; later pages go
        // straight to the server.
        if (useCache && 1 == currentPage) {
            // 加载之前先取出缓存显示
            loadCachedList(baseKey, callback);
        }

        final Map<String, Object> params = new HashMap<String, Object>();
        // currentPage and pageSize are sent as integers, msgType as a string.
        params.put("currentPage", currentPage);
        params.put("pageSize", pageSize);
        params.put("msgType", msgType);

        SimpleApiCallback listener = new SimpleApiCallback() {

            @Override
            public void onSuccess(int id, Object resp, Object... args) {
                dex2jar2.b(dex2jar2.a() ? 1 : 0);
                Logger.logDebug(TAG, "get resp : " + resp);
                if (resp instanceof CommonMessageResponse && callback != null) {
                    final CommonMessageResponse resultMap = (CommonMessageResponse)resp;
                    final List<MessageItem> items = parseListItems(resultMap);
                    callback.onMessageListLoaded(false, items);
                }
                // Matches the read above: loading page 2 shows new items but leaves the cache
                // holding page 1.
                if (1 == currentPage) {
                    saveEncrypted(baseKey, extractData(resp));
                }
            }

            @Override
            public void onFailure(int id, ResponseMessage result) {
                dex2jar2.b(dex2jar2.a() ? 1 : 0);
                if (callback != null) {
                    callback.onResponseFailed(false, result);
                }
            }

            @Override
            public void onPrepare(int id, ApiExecutor mtopBusiness) {
                dex2jar2.b(dex2jar2.a() ? 1 : 0);
                if (callback != null) {
                    callback.onExecutorReady(false, mtopBusiness);
                }

            }

        };
        // LIST_API, like VIEW_API, is the account-type-specific name set by MessageActivator.
        getService(ApiService.class).executeApi(MessageConstants.LIST_API, "1.0", listener, params, CommonMessageResponse.class);

    }

    /**
     * Returns an empty list, never null, when the response, its JSON or its items array is missing
     * or empty. Array entries that are not JSON objects are skipped. Missing fields fall back to
     * the opt* defaults, which is zero for the numeric fields.
     */
    private static List<MessageMainItem> parseMainItems(CommonMessageResponse response) {
        List<MessageMainItem> result = new ArrayList<MessageMainItem>();
        if (response != null) {
            final JSONObject jsonObject = response.getJSONObject();
            if (jsonObject != null) {
                final JSONArray messageItems = jsonObject.optJSONArray("items");
                if (messageItems != null && messageItems.length() >= 1) {
                    for (int i = 0; i < messageItems.length(); i++) {
                        final JSONObject oneMsg = messageItems.optJSONObject(i);
                        if (oneMsg != null) {
                            MessageMainItem item = new MessageMainItem();
                            item.title = oneMsg.optString("msgTypeTitle");
                            item.text = oneMsg.optString("content");
                            item.msgId = oneMsg.optString("msgType");
                            item.msgType = oneMsg.optInt("unReadCnt");
                            item.createTime = oneMsg.optLong("msgCreateTime");
                            item.actionUrl = oneMsg.optString("needClear");
                            item.imageUrl = oneMsg.optString("icon");
                            result.add(item);
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Same empty-list and skip rules as parseMainItems; every field is read as a string except
     * createTime, which is read as a long. The route URL comes from the key routeURL.
     */
    private static List<MessageItem> parseListItems(CommonMessageResponse response) {
        List<MessageItem> result = new ArrayList<MessageItem>();
        if (response != null) {
            final JSONObject jsonObject = response.getJSONObject();
            if (jsonObject != null) {
                final JSONArray messageItems = jsonObject.optJSONArray("items");
                if (messageItems != null && messageItems.length() >= 1) {
                    for (int i = 0; i < messageItems.length(); i++) {
                        final JSONObject oneMsg = messageItems.optJSONObject(i);
                        if (oneMsg != null) {
                            MessageItem item = new MessageItem();
                            item.content = oneMsg.optString("content");
                            item.imageUrl = oneMsg.optString("imageUrl");
                            item.isRead = oneMsg.optString("isRead");
                            item.createTime = oneMsg.optLong("msgCreateTime");
                            item.msgType = oneMsg.optString("msgType");
                            item.objectId = oneMsg.optString("objectId");
                            item.title = oneMsg.optString("title");
                            item.url = oneMsg.optString("url");
                            item.tradeId = oneMsg.optString("tradeId");
                            item.routeUrl = oneMsg.optString("routeURL");
                            item.extInfo = oneMsg.optString("extInfo");
                            item.senderUserId = oneMsg.optString("senderUserId");
                            item.senderUserNick = oneMsg.optString("senderUserNick");
                            item.msgId = oneMsg.optString("msgId");
                            item.senderUserAvatar = oneMsg.optString("senderUserAvatar");
                            item.isPriority = oneMsg.optString("isPriority");
                            result.add(item);
                        }
                    }
                }
            }
        }
        return result;
    }
}
