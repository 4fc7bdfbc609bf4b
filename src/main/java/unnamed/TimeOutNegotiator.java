/*
 * Gives each app id a distinct timeout slot, a multiple of 3000 not used by any other entry, among
 * receivers of one broadcast action. The slots are kept in a shared JSON of the form
 * {"array":[{"appid":..,"timeout":..}]}. init sets a random flag and registers the receiver.
 * startNegotiation sends the opening ordered broadcast, and applyResult turns the answer into this
 * app's slot and broadcasts the updated JSON with event code 2. updateTimeout later claims slot 0
 * or releases the slot, shifting the other entries.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.TimeOutNegotiator$1;
import com.alibaba.mobileim.channel.TimeOutNegotiator$2;
import com.alibaba.mobileim.channel.exception.WXRuntimeException;

import java.util.HashSet;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TimeOutNegotiator {
    private static TimeOutNegotiator instance = new TimeOutNegotiator();
    private static final String TAG = TimeOutNegotiator.class.getSimpleName();
    private int appId;
    /**
     * Makes init run only once.
     */
    private boolean initialized = false;
    /**
     * This app's slot in ms. It starts at 0, and Integer.MAX_VALUE marks a released slot.
     */
    private int negotiatedTimeout;
    /**
     * Random UUID set by init and sent with both the opening and the result broadcasts to tag this
     * instance.
     */
    private String myselfFlag;
    /**
     * Last shared JSON this instance built or stored; null until set.
     */
    private String negotiationResult;
    /**
     * Created with the instance; init registers it.
     */
    private BroadcastReceiver receiver = new TimeOutNegotiator$1(this);

    /**
     * These static accessors read and write private state from outside an instance; each setter
     * returns the value it stored.
     */
    public static int setNegotiatedTimeout(TimeOutNegotiator negotiator, int timeout) {
        negotiator.negotiatedTimeout = timeout;
        return timeout;
    }

    public static String getMyselfFlag(TimeOutNegotiator negotiator) {
        return negotiator.myselfFlag;
    }

    public static String setNegotiationResult(TimeOutNegotiator negotiator, String resultStr) {
        negotiator.negotiationResult = resultStr;
        return resultStr;
    }

    /**
     * Merges into the JSON passed in, not into this instance's negotiationResult.
     */
    public static String putTimeoutItem(TimeOutNegotiator negotiator, String json, int itemAppId, int timeout) {
        return negotiator.mergeTimeoutItem(json, itemAppId, timeout);
    }

    public static int getAppId(TimeOutNegotiator negotiator) {
        return negotiator.appId;
    }

    public static int getNegotiatedTimeout(TimeOutNegotiator negotiator) {
        return negotiator.negotiatedTimeout;
    }

    public static String getNegotiationResult(TimeOutNegotiator negotiator) {
        return negotiator.negotiationResult;
    }

    public static TimeOutNegotiator getInstance() {
        return instance;
    }

    private TimeOutNegotiator() {
    }

    /**
     * With Integer.MAX_VALUE the base timeout for the app id is used; otherwise the negotiated
     * slot, possibly 0, is returned. Before any negotiation this is 0.
     */
    public static int getTimeout() {
        return getInstance().negotiatedTimeout == Integer.MAX_VALUE ? getBaseTimeout(getInstance().appId) : getInstance().negotiatedTimeout;
    }

    /**
     * The entry is located by this instance's appId, then its appid is overwritten with
     * itemAppId. An empty json starts a fresh object. Example: json empty, itemAppId=5,
     * timeout=3000 gives
     * {"array":[{"appid":5,"timeout":3000}]}. A JSON error returns "" rather than a partial
     * result.
     */
    private String mergeTimeoutItem(String json, int itemAppId, int timeout) {
        JSONObject root;
        try {
            if (TextUtils.isEmpty(json)) {
                root = new JSONObject();
            } else {
                root = new JSONObject(json);
            }
            JSONArray items;
            if (root.has("array")) {
                items = root.getJSONArray("array");
            } else {
                items = new JSONArray();
                root.put("array", items);
            }
            int index = 0;
            JSONObject item;
            while (true) {
                if (index >= items.length()) {
                    item = null;
                    break;
                }
                item = (JSONObject) items.get(index);
                if (item.getInt("appid") == this.appId) {
                    break;
                }
                index++;
            }
            // No entry carries this instance's appId, so a new one is appended at the end of the
            // array.
            if (item == null) {
                item = new JSONObject();
                items.put(item);
            }
            item.put("appid", itemAppId);
            item.put("timeout", timeout);
        } catch (JSONException e) {
            CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
            return "";
        }
        return root.toString();
    }

    protected static int getBaseTimeout(int appId) {
        // 3000 for every app id.
        return 3000;
    }

    /**
     * Later calls keep the first flag, app id and registration even if their arguments differ.
     * With a null context nothing is registered, yet initialized is still set, so a later call
     * cannot register.
     */
    protected void init(int appId, Context context) {
        if (!this.initialized) {
            this.myselfFlag = UUID.randomUUID().toString();
            this.appId = appId;
            registerReceiver(context);
            this.initialized = true;
        }
    }

    protected void startNegotiation(Context context) {
        // The ordered broadcast is sent on a background executor thread, with a fresh
        // TimeOutNegotiator$2 as its final receiver.
        BackgroundExecutor2.getInstance().getExecutor().execute(new NegotiationBroadcastRunnable(this, context, new TimeOutNegotiator$2(this)));
    }

    /**
     * Stores the result as negotiationResult first. It then sends a normal, unordered broadcast
     * with event code 2, the JSON and this instance's flag, through the application.
     */
    private void broadcastResult(String result) {
        this.negotiationResult = result;
        CrashReporter.logDebug(TAG, "syncNegotiationResult result=" + this.negotiationResult);
        Intent intent = new Intent("com.alibaba.mobileim.action_TimeOutNegotiator2");
        intent.putExtra("extra_event_code", 2);
        intent.putExtra("extra_data_timeout", this.negotiationResult);
        intent.putExtra("extra_myself_flag", this.myselfFlag);
        IMChannel.getApplication().sendBroadcast(intent);
    }

    private void registerReceiver(Context context) {
        if (context != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.alibaba.mobileim.action_TimeOutNegotiator2");
            // The receiver uses the same action as both the opening and the result broadcasts.
            context.registerReceiver(this.receiver, intentFilter);
        }
    }

    /**
     * timeout 0 claims slot 0. Integer.MAX_VALUE gives up the current slot. Any other nonzero
     * value changes nothing.
     */
    public void updateTimeout(int timeout) {
        if (timeout == 0) {
            if (this.negotiatedTimeout != 0) {
                try {
                    JSONObject root = new JSONObject(this.negotiationResult);
                    JSONArray items = root.getJSONArray("array");
                    // This app's entry gets 0 and the others are renumbered 3000, 6000, ... in
                    // array order. Example: appId 2 with [{1,6000},{2,3000},{3,0}] becomes
                    // [{1,3000},{2,0},{3,6000}].
                    int nextTimeout = 3000;
                    boolean found = false;
                    for (int index = 0; index < items.length(); index++) {
                        JSONObject item = (JSONObject) items.get(index);
                        if (item.getInt("appid") == this.appId) {
                            item.put("timeout", 0);
                            this.negotiatedTimeout = timeout;
                            found = true;
                        } else {
                            item.put("timeout", nextTimeout);
                            nextTimeout += 3000;
                        }
                    }
                    // Without this app's entry nothing is broadcast and negotiatedTimeout keeps
                    // its value; DEBUG builds throw instead of logging.
                    if (!found) {
                        String message = "not find jsonitem appid=" + this.appId + " json=" + this.negotiationResult;
                        if (IMChannel.DEBUG) {
                            throw new WXRuntimeException(message);
                        }
                        CrashReporter.logWarn(TAG, message);
                    } else {
                        broadcastResult(root.toString());
                    }
                } catch (WXRuntimeException e) {
                    // Rethrown so the generic catch below does not swallow it.
                    throw e;
                } catch (Exception e) {
                    // malformed negotiation data is ignored
                }
            }
        } else {
            try {
                // Acts only while a slot is held, so a second release is ignored.
                if (timeout == Integer.MAX_VALUE && this.negotiatedTimeout != Integer.MAX_VALUE) {
                    JSONObject root = new JSONObject(this.negotiationResult);
                    JSONArray items = root.getJSONArray("array");
                    JSONArray keptItems = new JSONArray();
                    // Slot 0 was held, so every other entry moves down 3000, and an entry at 0
                    // stays at 0. Example: appId 2 with [{1,3000},{2,0},{3,6000}] becomes
                    // [{1,0},{3,3000}].
                    if (this.negotiatedTimeout == 0) {
                        boolean found = false;
                        for (int index = 0; index < items.length(); index++) {
                            JSONObject item = (JSONObject) items.get(index);
                            if (item.getInt("appid") == this.appId) {
                                found = true;
                            } else {
                                int newTimeout = item.getInt("timeout") - 3000;
                                if (newTimeout >= 0) {
                                    item.put("timeout", newTimeout);
                                }
                                keptItems.put(item);
                            }
                        }
                        // The array without this app's entry replaces the old one, and is
                        // broadcast only if that entry existed.
                        if (found) {
                            root.put("array", keptItems);
                            broadcastResult(root.toString());
                        }
                    } else {
                        // Only entries above the freed slot move down 3000. Example: holding 3000,
                        // appId 2 with [{1,0},{2,3000},{3,6000}] becomes [{1,0},{3,3000}].
                        boolean found = false;
                        for (int index = 0; index < items.length(); index++) {
                            JSONObject item = (JSONObject) items.get(index);
                            if (item.getInt("appid") == this.appId) {
                                found = true;
                            } else {
                                if (item.getInt("timeout") > this.negotiatedTimeout) {
                                    item.put("timeout", item.getInt("timeout") - 3000);
                                }
                                keptItems.put(item);
                            }
                        }
                        if (found) {
                            root.put("array", keptItems);
                            broadcastResult(root.toString());
                        }
                    }
                    // The slot counts as released even when no entry was found; a JSON error
                    // before this line leaves it unchanged.
                    this.negotiatedTimeout = Integer.MAX_VALUE;
                }
            } catch (Exception e) {
                // malformed negotiation data is ignored
            }
        }
    }

    /**
     * An empty result means no other entry exists, so this app takes slot 0 and broadcasts a
     * one-entry JSON. Otherwise it collects the other apps' slots, takes a free one, writes its
     * own entry and broadcasts the whole JSON.
     */
    private void applyResult(String result) {
        if (IMChannel.DEBUG) {
            CrashReporter.logDebug(TAG, "handleResult result=" + result);
        }
        if (TextUtils.isEmpty(result)) {
            this.negotiatedTimeout = 0;
            // On an empty string the merge yields {"array":[{"appid":appId,"timeout":0}]}, which
            // broadcastResult also stores as negotiationResult.
            broadcastResult(mergeTimeoutItem(result, this.appId, 0));
            return;
        }
        try {
            JSONObject root = new JSONObject(result);
            JSONArray items = root.getJSONArray("array");
            HashSet takenSlots = new HashSet();
            JSONObject ownItem = null;
            int index = 0;
            while (true) {
                if (index >= items.length()) {
                    break;
                }
                JSONObject item = items.getJSONObject(index);
                // An entry already carrying this app id throws in DEBUG builds. Otherwise it
                // becomes ownItem and is reused, and its slot is not counted as taken.
                if (item.getInt("appid") == this.appId) {
                    if (IMChannel.DEBUG) {
                        throw new WXRuntimeException("json err appid=" + this.appId + " json=" + result);
                    }
                } else {
                    // Another app's slot is recorded, and item is reset to ownItem so the
                    // assignment below leaves ownItem as it was.
                    takenSlots.add(Integer.valueOf(item.getInt("timeout")));
                    item = ownItem;
                }
                index++;
                ownItem = item;
            }
            // pick the smallest 3000 ms slot not taken by another app
            int slot = 0;
            // Example: other entries at 0 and 6000 give slot 3000.
            while (takenSlots.contains(Integer.valueOf(slot))) {
                slot += 3000;
            }
            this.negotiatedTimeout = slot;
            if (ownItem == null) {
                ownItem = new JSONObject();
                items.put(ownItem);
            }
            ownItem.put("appid", this.appId);
            ownItem.put("timeout", slot);
            this.negotiationResult = root.toString();
            broadcastResult(this.negotiationResult);
        } catch (Exception e) {
            // A failure before the slot is chosen only logs, and negotiatedTimeout keeps its old
            // value.
            CrashReporter.logWarnException(TAG, e);
        }
    }

    public static void handleResultFor(TimeOutNegotiator negotiator, String resultStr) {
        // Static entry into applyResult for callers outside the instance.
        negotiator.applyResult(resultStr);
    }

    public static String getTag() {
        return TAG;
    }
}
