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

/**
 * Singleton that shares per-app timeout slots, multiples of 3000 ms, with other receivers of the
 * same broadcast action. Shared state is a JSON string shaped
 * {"array":[{"appid":n,"timeout":ms}]}.
 */
public class TimeOutNegotiator {
    private static TimeOutNegotiator instance = new TimeOutNegotiator();
    private static final String TAG = TimeOutNegotiator.class.getSimpleName();
    private int appId;
    private boolean initialized = false;
    /**
     * Integer.MAX_VALUE means no slot is held, and getTimeout then falls back to the base 3000.
     * Before any negotiation the field is 0.
     */
    private int negotiatedTimeout;
    /**
     * Random UUID set once in init and sent with every broadcast from this instance.
     */
    private String myselfFlag;
    private String negotiationResult;
    /**
     * Created eagerly but registered only by init.
     */
    private BroadcastReceiver receiver = new TimeOutNegotiator$1(this);

    public static int setNegotiatedTimeout(TimeOutNegotiator negotiator, int i) {
        negotiator.negotiatedTimeout = i;
        return i;
    }

    public static String getMyselfFlag(TimeOutNegotiator negotiator) {
        return negotiator.myselfFlag;
    }

    public static String setNegotiationResult(TimeOutNegotiator negotiator, String resultStr) {
        negotiator.negotiationResult = resultStr;
        return resultStr;
    }

    public static String putTimeoutItem(TimeOutNegotiator negotiator, String str, int i, int i2) {
        return negotiator.mergeTimeoutItem(str, i, i2);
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

    public static int getTimeout() {
        return getInstance().negotiatedTimeout == Integer.MAX_VALUE ? getBaseTimeout(getInstance().appId) : getInstance().negotiatedTimeout;
    }

    /**
     * The entry is located by this instance's appId, then its appid is overwritten with i. An
     * empty str starts a fresh object. Example: str empty, i=5, i2=3000 gives
     * {"array":[{"appid":5,"timeout":3000}]}. A JSON error returns "" rather than a partial
     * result.
     */
    private String mergeTimeoutItem(String str, int i, int i2) {
        JSONObject jSONObject;
        try {
            if (TextUtils.isEmpty(str)) {
                jSONObject = new JSONObject();
            } else {
                jSONObject = new JSONObject(str);
            }
            JSONArray jSONArray;
            if (jSONObject.has("array")) {
                jSONArray = jSONObject.getJSONArray("array");
            } else {
                jSONArray = new JSONArray();
                jSONObject.put("array", jSONArray);
            }
            int i3 = 0;
            JSONObject jSONObject2;
            while (true) {
                if (i3 >= jSONArray.length()) {
                    jSONObject2 = null;
                    break;
                }
                jSONObject2 = (JSONObject) jSONArray.get(i3);
                if (jSONObject2.getInt("appid") == this.appId) {
                    break;
                }
                i3++;
            }
            if (jSONObject2 == null) {
                jSONObject2 = new JSONObject();
                jSONArray.put(jSONObject2);
            }
            jSONObject2.put("appid", i);
            jSONObject2.put("timeout", i2);
        } catch (JSONException e) {
            CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
            return "";
        }
        return jSONObject.toString();
    }

    /**
     * Ignores its argument and always returns 3000.
     */
    protected static int getBaseTimeout(int i) {
        return 3000;
    }

    /**
     * Only the first call takes effect; later appId or context values are ignored. A null context
     * skips registration but still marks the instance initialized.
     */
    protected void init(int appId2, Context context) {
        if (!this.initialized) {
            this.myselfFlag = UUID.randomUUID().toString();
            this.appId = appId2;
            registerReceiver(context);
            this.initialized = true;
        }
    }

    /**
     * The broadcast is sent off the calling thread, and TimeOutNegotiator$2 is passed as its final
     * receiver.
     */
    protected void startNegotiation(Context context) {
        BackgroundExecutor2.getInstance().getExecutor().execute(new NegotiationBroadcastRunnable(this, context, new TimeOutNegotiator$2(this)));
    }

    /**
     * Stores the result before sending it, so local reads match what was broadcast. Event code 2
     * carries the result.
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
            context.registerReceiver(this.receiver, intentFilter);
        }
    }

    /**
     * Only 0, which claims slot 0, and Integer.MAX_VALUE, which releases the slot, do anything.
     * Other values are ignored.
     */
    public void updateTimeout(int i) {
        if (i == 0) {
            // Already at 0 means nothing to do.
            if (this.negotiatedTimeout != 0) {
                try {
                    JSONObject jSONObject = new JSONObject(this.negotiationResult);
                    JSONArray jSONArray = jSONObject.getJSONArray("array");
                    int nextTimeout = 3000;
                    boolean found = false;
                    for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                        JSONObject jSONObject2 = (JSONObject) jSONArray.get(i2);
                        if (jSONObject2.getInt("appid") == this.appId) {
                            jSONObject2.put("timeout", 0);
                            this.negotiatedTimeout = i;
                            found = true;
                        } else {
                            // Others are renumbered in array order from 3000. Example: [A, self,
                            // B] becomes A=3000, self=0, B=6000.
                            jSONObject2.put("timeout", nextTimeout);
                            nextTimeout += 3000;
                        }
                    }
                    // Without our own entry nothing is broadcast and negotiatedTimeout stays
                    // unchanged. Debug builds throw instead of logging.
                    if (!found) {
                        String message = "not find jsonitem appid=" + this.appId + " json=" + this.negotiationResult;
                        if (IMChannel.DEBUG) {
                            throw new WXRuntimeException(message);
                        }
                        CrashReporter.logWarn(TAG, message);
                    } else {
                        broadcastResult(jSONObject.toString());
                    }
                } catch (WXRuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    // malformed negotiation data is ignored
                }
            }
        } else {
            try {
                if (i == Integer.MAX_VALUE && this.negotiatedTimeout != Integer.MAX_VALUE) {
                    JSONObject jSONObject = new JSONObject(this.negotiationResult);
                    JSONArray jSONArray2 = jSONObject.getJSONArray("array");
                    JSONArray jSONArray3 = new JSONArray();
                    // Our entry is dropped from the rebuilt array. Releasing slot 0 shifts every
                    // other entry down by 3000 unless that would go negative. Example: 3000
                    // becomes 0 and 6000 becomes 3000.
                    if (this.negotiatedTimeout == 0) {
                        boolean found = false;
                        for (int i2 = 0; i2 < jSONArray2.length(); i2++) {
                            JSONObject jSONObject2 = (JSONObject) jSONArray2.get(i2);
                            if (jSONObject2.getInt("appid") == this.appId) {
                                found = true;
                            } else {
                                int newTimeout = jSONObject2.getInt("timeout") - 3000;
                                if (newTimeout >= 0) {
                                    jSONObject2.put("timeout", newTimeout);
                                }
                                jSONArray3.put(jSONObject2);
                            }
                        }
                        if (found) {
                            jSONObject.put("array", jSONArray3);
                            broadcastResult(jSONObject.toString());
                        }
                    } else {
                        boolean found2 = false;
                        for (int i3 = 0; i3 < jSONArray2.length(); i3++) {
                            JSONObject jSONObject3 = (JSONObject) jSONArray2.get(i3);
                            if (jSONObject3.getInt("appid") == this.appId) {
                                found2 = true;
                            } else {
                                // Only slots above ours close the gap. Example: holding 3000, with
                                // others at 0 and 6000, gives 0 and 3000.
                                if (jSONObject3.getInt("timeout") > this.negotiatedTimeout) {
                                    jSONObject3.put("timeout", jSONObject3.getInt("timeout") - 3000);
                                }
                                jSONArray3.put(jSONObject3);
                            }
                        }
                        if (found2) {
                            jSONObject.put("array", jSONArray3);
                            broadcastResult(jSONObject.toString());
                        }
                    }
                    // Set even when our entry was not found, so the slot is treated as released
                    // either way.
                    this.negotiatedTimeout = Integer.MAX_VALUE;
                }
            } catch (Exception e2) {
                // malformed negotiation data is ignored
            }
        }
    }

    /**
     * Chooses this app's slot from the collected result, writes it into the JSON and broadcasts
     * the updated result.
     */
    private void applyResult(String str) {
        if (IMChannel.DEBUG) {
            CrashReporter.logDebug(TAG, "handleResult result=" + str);
        }
        // No collected data means no other app holds a slot, so slot 0 is taken.
        if (TextUtils.isEmpty(str)) {
            this.negotiatedTimeout = 0;
            broadcastResult(mergeTimeoutItem(str, this.appId, 0));
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject(str);
            JSONArray jSONArray = jSONObject.getJSONArray("array");
            HashSet hashSet = new HashSet();
            JSONObject jSONObject2 = null;
            int i = 0;
            while (true) {
                if (i >= jSONArray.length()) {
                    break;
                }
                JSONObject jSONObject3 = jSONArray.getJSONObject(i);
                // Debug builds throw if our appId is already listed. Otherwise the last such entry
                // is reused instead of appending a duplicate.
                if (jSONObject3.getInt("appid") == this.appId) {
                    if (IMChannel.DEBUG) {
                        throw new WXRuntimeException("json err appid=" + this.appId + " json=" + str);
                    }
                } else {
                    hashSet.add(Integer.valueOf(jSONObject3.getInt("timeout")));
                    jSONObject3 = jSONObject2;
                }
                i++;
                jSONObject2 = jSONObject3;
            }
            // pick the smallest 3000 ms slot not taken by another app
            int i2 = 0;
            // Example: others hold 0, 3000 and 9000, so 6000 is chosen.
            while (hashSet.contains(Integer.valueOf(i2))) {
                i2 += 3000;
            }
            this.negotiatedTimeout = i2;
            if (jSONObject2 == null) {
                jSONObject2 = new JSONObject();
                jSONArray.put(jSONObject2);
            }
            jSONObject2.put("appid", this.appId);
            jSONObject2.put("timeout", i2);
            this.negotiationResult = jSONObject.toString();
            broadcastResult(this.negotiationResult);
        } catch (Exception e) {
            CrashReporter.logWarnException(TAG, e);
        }
    }

    public static void handleResultFor(TimeOutNegotiator negotiator, String resultStr) {
        negotiator.applyResult(resultStr);
    }

    public static String getTag() {
        return TAG;
    }
}
