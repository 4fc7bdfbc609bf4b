/*
 * Dispatches the actions raised by rendered payment pages. handleEvent labels the top frame for
 * statistics and passes each event type of an action to handleEventType. That switch moves through
 * the frame stack, submits form data as MsgSubject messages, opens web or external activities,
 * pushes decoded templates, reads SMS or the phone number, and forwards requests to the
 * hardware-pay layer. Fingerprint and bracelet checks register broadcast receivers, may show a
 * HardwarePayValidateDialog on the UI thread and then send the request. Their results come back as
 * local Bncb or Back events through executeEvent. The receivers, the dialog and failCount are
 * shared fields that each new check resets, and unregisterReceivers and release tear them down.
 */
package com.alipay.android.app.flybird.ui.event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.alipay.android.app.CertPayManager;
import com.alipay.android.app.assist.MspAssistUtil;
import com.alipay.android.app.base.message.MsgSubject;
import com.alipay.android.app.base.message.MspMessage;
import com.alipay.android.app.base.trade.Trade;
import com.alipay.android.app.base.trade.TradeManager;
import com.alipay.android.app.encrypt.Base64;
import com.alipay.android.app.exception.AppErrorException;
import com.alipay.android.app.flybird.ui.FlybirdEventListener;
import com.alipay.android.app.flybird.ui.FlybirdWindowManager;
import com.alipay.android.app.flybird.ui.data.FlybirdDialogButton;
import com.alipay.android.app.flybird.ui.data.FlybirdFrameStack;
import com.alipay.android.app.flybird.ui.data.FlybirdWindowFrame;
import com.alipay.android.app.flybird.ui.event.FlybirdActionType.EventType;
import com.alipay.android.app.flybird.ui.event.FlybirdActionType.Type;
import com.alipay.android.app.flybird.ui.window.FlybirdIFormShower;
import com.alipay.android.app.flybird.ui.window.FlybirdLocalViewActivityAdapter;
import com.alipay.android.app.hardwarepay.HardwarePayUtil;
import com.alipay.android.app.hardwarepay.base.HardwarePayValidateDialog;
import com.alipay.android.app.hardwarepay.base.PayOptEnum;
import com.alipay.android.app.hardwarepay.bracelet.BraceletPayHelper;
import com.alipay.android.app.json.JSONException;
import com.alipay.android.app.json.JSONObject;
import com.alipay.android.app.pay.Result;
import com.alipay.android.app.statistic.StatisticManager;
import com.alipay.android.app.sys.DeviceInfo;
import com.alipay.android.app.sys.GlobalContext;
import com.alipay.android.app.ui.quickpay.util.MiniReadSmsBean;
import com.alipay.android.app.ui.quickpay.util.MiniSmsReaderHandler;
import com.alipay.android.app.ui.quickpay.util.ResultCodeInstance;
import com.alipay.android.app.ui.quickpay.window.MiniWebActivity;
import com.alipay.android.app.util.JsonUtils;
import com.alipay.android.app.util.LogUtils;
import com.alipay.android.app.util.ResUtils;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 处理 flybird 页面的事件
 */
public class FlybirdEventHandler {
    /**
     * Context used for resources, system services, intents and broadcast registration; the
     * fingerprint handler receives this same object from the Auth branch, so registering and
     * unregistering use one context.
     */
    private Context context;
    /**
     * Only handed to MspAssistUtil.scanFace in the ScanFace branch.
     */
    private FlybirdEventListener eventListener;
    /**
     * Listens for sensor status broadcasts through context.registerReceiver rather than the local
     * broadcast manager; null when no fingerprint check is running.
     */
    private BroadcastReceiver fpStatusReceiver;
    /**
     * Receives fingerprint results through LocalBroadcastManager; replaced on every new
     * fingerprint check after the old pair is unregistered.
     */
    private BroadcastReceiver fpResultReceiver;
    /**
     * Receives bracelet results through LocalBroadcastManager; an earlier instance is unregistered
     * before a new one is created, and release removes it.
     */
    private BroadcastReceiver blReceiver;
    /**
     * Created on the first ReadSms event and reused afterwards, so later ReadSms texts do not
     * change the bean.
     */
    private MiniReadSmsBean smsBean;
    private FlybirdWindowManager windowManager = null;
    /**
     * Copied into every MspMessage sent here and into the hardware-pay JSON payloads.
     */
    private int bizId;
    /**
     * Stays -1 until the first Submit; ReadSms passes the value current at bean creation into
     * MiniReadSmsBean.
     */
    private long submitTime = -1;
    /**
     * Counts fingerprint retries; reset to 0 at the start of each fingerprint or bracelet check
     * and compared against 2 in the result receiver.
     */
    private int failCount = 0;

    /**
     * Native verification dialog shared by the receivers and the UI-thread runnables; null
     * whenever no native dialog is showing, which switches several branches to page events
     * instead.
     */
    private HardwarePayValidateDialog validateDialog = null;
    /**
     * Set from the caller's flag and forced to true by sensor status 2; while false the result
     * receiver acts only on result 113.
     */
    private boolean isSamsungFpPay = false;

    /**
     * Stores collaborators only; no receivers are registered until a fingerprint or bracelet check
     * begins.
     */
    public FlybirdEventHandler(FlybirdWindowManager windowManager, int bizId, Context context,
                               FlybirdEventListener eventListener) {
        this.windowManager = windowManager;
        this.bizId = bizId;
        this.context = context;
        this.eventListener = eventListener;
    }

    /**
     * 依次处理 actionType 中的每个事件
     *
     * @param actionType
     */
    public boolean handleEvent(FlybirdActionType actionType) {
        // 当前frame
        FlybirdWindowFrame curFrame = windowManager.getFrameStack().getTopFrame();
        // Stays empty when the stack has no top frame, so statistics then get an empty page label.
        String curFrameType = "";
        // 当前页面类型
        if (curFrame != null) {
            // Frame type 0 maps to "transition", 2 to "toast", 3 to "dialog"; any other value,
            // such as 1, uses the template name as the label.
            int frameType = curFrame.getFrameType();
            if (frameType == 0) {
                curFrameType = "transition";
            } else if (frameType == 2) {
                curFrameType = "toast";
            } else if (frameType == 3) {
                curFrameType = "dialog";
            } else {
                curFrameType = curFrame.getTemplateName();
            }
        }
        // Event types run in array order on the calling thread, and each one sees the same frame
        // and label computed above even if an earlier type changed the stack.
        EventType[] types = actionType.getEventTypes();
        if (types != null) {
            for (EventType type : types) {
                handleEventType(actionType, type, curFrame, curFrameType);
            }
        }
        // Returns false in every case; the per-type results of handleEventType are not collected.
        return false;
    }

    /**
     * Records a statistic for the action name, then handles the single type; does nothing and
     * returns false when windowManager is null.
     */
    private boolean handleEventType(FlybirdActionType actionType, EventType type,
                                    FlybirdWindowFrame curFrame, String curFrameType) {
        boolean ret = false;
        if (null != windowManager) {
            // Fetched once; the worker threads and runnables created below capture this shower,
            // not whatever is current when they run.
            final FlybirdIFormShower formShower = windowManager.getCurrentFormShower();

            StatisticManager.recordEvent(curFrameType, type.type.getActionName());

            switch (type.type) {
                case None:
                    formShower.onNoneAction();
                    break;
                case Back:
                    // Hides the keyboard before popping; when back() returns true the whole window
                    // exits with a null result.
                    FlybirdFrameStack windowStack = windowManager.getFrameStack();
                    if (windowStack != null) {
                        try {
                            windowManager.getCurrentFormShower().hideKeyboard();
                            if (windowStack.back()) {
                                windowManager.exit((String) null);
                            }
                        } catch (Exception e) {
                            // Failures while going back are only recorded, so a later event type
                            // in the same action still runs.
                            StatisticManager.recordException("ex", e.getClass().getName(), e);
                        }
                    }

                    break;
                case Exit:
                    // A zero exit code is not recorded; the exit itself happens either way.
                    int exitParam = actionType.getExitCode();
                    if (0 != exitParam) {
                        StatisticManager.recordExitCode(exitParam);
                    }
                    // Passes the top frame's tag as the exit result, or null when there is no
                    // frame.
                    if (curFrame != null) {
                        String tag = curFrame.getTag();
                        windowManager.exit(tag);
                    } else {
                        windowManager.exit(null);
                    }
                    break;
                case Submit:
                    JSONObject param = new JSONObject();
                    // Timestamp kept for ReadSms; it is taken before parsing, so even an
                    // unparsable body updates it.
                    submitTime = System.currentTimeMillis();
                    JSONObject bodyObj = new JSONObject();
                    try {
                        // "param" wins when both "param" and "params" are present; the chosen
                        // object becomes the request parameters.
                        bodyObj = new JSONObject(actionType.getActionText());
                        if (bodyObj.has("param") || bodyObj.has("params")) {
                            param = bodyObj.optJSONObject(bodyObj.has("param") ? "param" : "params");
                        }

                        if (bodyObj.has("action")) {
                            JSONObject action = bodyObj.optJSONObject("action");
                            // Example: body
                            // {"param":{"a":1},"action":{"name":"n","params":{"b":2}}} merges
                            // {"a":1} with {"b":2}, and the body is then narrowed to the action
                            // object {"name":"n","params":{"b":2}}.
                            if (action.has("params")) {
                                param = JsonUtils.merge(param,
                                        action.optJSONObject("params"));
                            }
                            bodyObj = bodyObj.optJSONObject("action");
                        }
                    } catch (JSONException e) {
                        // On a parse error the body becomes an empty object, and param keeps
                        // whatever was assigned before the failure (an empty object if the
                        // constructor threw).
                        bodyObj = new JSONObject();
                    }

                    boolean isQuit = actionType.isQuit();
                    // Quit actions skip the local filter; otherwise a body routed to the settings
                    // page stops the submit here with no message sent.
                    if (!isQuit && filterLocalEvent(bodyObj.toString())) {
                        break;
                    }

                    // Only set when the key exists, so an absent key leaves the shower's previous
                    // mode in place.
                    if (bodyObj.has("l2rmode")) {
                        formShower.setL2rMode(bodyObj.optInt("l2rmode"));
                    }
                    // With loading allowed, a non-empty "loadtxt" is shown, an empty one shows
                    // nothing, and a missing key shows the default loading; the keyboard is hidden
                    // in all three.
                    if (!actionType.isHideLoading()) {
                        if (bodyObj.has("loadtxt")) {
                            String loadtxt = bodyObj.optString("loadtxt");
                            if (!TextUtils.isEmpty(loadtxt)) {
                                formShower.showLoading(new String[]{loadtxt});
                            }
                        } else {
                            formShower.showLoading(new String[]{});
                        }
                        formShower.hideKeyboard();
                    }

                    // Marks a submit in progress before the message goes out.
                    GlobalContext.getInstance().setSubmitting(true);
                    String orderSuffix = actionType.getOrderSuffix();

                    //结果页面保存 orderSuffix
                    ResultCodeInstance.getInstance().setOrderSuffix(orderSuffix);
                    // Order suffix and the cleared finished flag are stored before sending, so the
                    // result handling sees this submit's suffix.
                    ResultCodeInstance.getInstance().setFinished(false);

                    // obj carries two JSON strings in fixed order, parameters first and the action
                    // body second; the fingerprint and bracelet success paths send the same shape.
                    MspMessage retmsg = new MspMessage();
                    retmsg.bizId = bizId;
                    retmsg.obj = new String[]{param.toString(), bodyObj.toString()};
                    retmsg.type = 11;
                    retmsg.what = 2003;
                    MsgSubject.getInstance().sendMessage(retmsg);
                    break;
                case Auth:
                    // Requires at least one item; item 0 picks fingerprint ("fp") or bracelet
                    // ("wear"), and other values do nothing.
                    String[] authActionItems = actionType.getActionItems();
                    if (null != authActionItems && authActionItems.length > 0) {
                        try {
                            String actionText = actionType.getActionText();
                            JSONObject actionTextJson = new JSONObject(actionText);
                            // The "param.nativeValidate" flag decides whether a native
                            // verification dialog is shown; it defaults to false.
                            boolean otrPayValidate = false;
                            if (actionTextJson.has("param")) {
                                JSONObject paramJsonObject = actionTextJson.optJSONObject("param");
                                if (paramJsonObject.has("nativeValidate")) {
                                    otrPayValidate = paramJsonObject.optBoolean("nativeValidate");
                                }
                            }

                            // Item 2 is URL-decoded and wrapped by buildRequestData before being
                            // handed to the fingerprint handler.
                            if (TextUtils.equals(authActionItems[0], "fp")) {
                                String decodeStr = URLDecoder.decode(authActionItems[2], "UTF-8");
                                String fpAuthData = HardwarePayUtil.getInstance().buildRequestData(1, 3, 2,
                                        decodeStr);
                                JSONObject jsonObject = curFrame.getFrameData();

                                //先判断frame中有没有 fpProtocolType，再判断action中有没有
                                boolean isFPPlugin = false;
                                // The frame value wins whenever the key exists: a frame with 0 and
                                // an action with 1 gives false; the action is consulted only when
                                // the frame lacks the key.
                                if (jsonObject != null && jsonObject.has("fpProtocolType")) {
                                    isFPPlugin = (jsonObject.optInt("fpProtocolType") == 1);
                                } else {
                                    if (actionTextJson.has("fpProtocolType")) {
                                        isFPPlugin = (actionTextJson.optInt("fpProtocolType") == 1);
                                    }
                                }
                                // The "param" object, or an empty one, is merged later into the
                                // authentication result the page receives.
                                handleFPAuthResponseReceiver(authActionItems, context, fpAuthData,
                                        (actionTextJson.has("param") ? actionTextJson
                                                .optJSONObject("param") : new JSONObject()), otrPayValidate, isFPPlugin);
                            } else if (TextUtils.equals(authActionItems[0], "wear")) {
                                // Builds the bracelet request with type 3, version 2 and the
                                // URL-decoded item 2 as data.
                                if (null != authActionItems && authActionItems.length > 0) {
                                    JSONObject bequ = new JSONObject();
                                    bequ.put("type", 3);
                                    bequ.put("version", 2);
                                    bequ.put("data",
                                            URLDecoder.decode(authActionItems[2], "UTF-8"));
                                    // State 123 makes the page show the Bluetooth-off tip through
                                    // a local Bncb event, and the break leaves the switch without
                                    // sending a request.
                                    if (BraceletPayHelper.getInstance().checkBraceletState(context, 2,
                                            MspAssistUtil.getBraceletInfo()) == 123) {
                                        String tip = context
                                                .getString(ResUtils.getStringId("alipay_msp_bl_bt_shutdown"));
                                        executeEvent("bl", Type.Bncb, "('status=0005','tip=" + tip + "')");
                                        break;
                                    }
                                    handleBLAuthResponseReceiver(authActionItems, bequ, otrPayValidate,
                                            (actionTextJson.has("param") ? actionTextJson
                                                    .optJSONObject("param") : new JSONObject()));
                                }
                            }
                        } catch (Exception e2) {
                            // Any exception in either branch, including JSON or decoding errors,
                            // is logged and the event ends.
                            LogUtils.printException(e2);
                        }
                    }
                    break;
                case Scan:
                    LogUtils.record(1, "phonecashiermsp#flybird",
                            "FlybirdEventHandler.handleEvent", "start scan fp or bl");
                    // Needs at least four items; item 0 selects fingerprint or bracelet scanning.
                    String[] authActionItems5 = actionType.getActionItems();
                    if (null != authActionItems5
                            && authActionItems5.length >= 4) {
                        if (TextUtils.equals(authActionItems5[0], "fp")) {
                            // Fingerprint scan payload uses type 602 with items 1 to 3 as
                            // actionType, data and responseMsg; items 4 to 6 add token, scanType
                            // and tipsMsg only when present.
                            JSONObject fpAuthData = new JSONObject();
                            fpAuthData.put("bizId", bizId);
                            fpAuthData.put("type", 602);
                            fpAuthData.put("actionType", authActionItems5[1]);
                            fpAuthData.put("data", authActionItems5[2]);
                            fpAuthData.put("responseMsg", authActionItems5[3]);
                            if (authActionItems5.length > 4) {
                                fpAuthData.put("token", authActionItems5[4]);
                            }
                            if (authActionItems5.length > 5) {
                                fpAuthData.put("scanType", authActionItems5[5]);
                            }
                            if (authActionItems5.length > 6) {
                                fpAuthData.put("tipsMsg", authActionItems5[6]);
                            }
                            HardwarePayUtil.getInstance().sendScanRequest(formShower.getActivity(), 1,
                                    fpAuthData.toString(), formShower);
                        } else if (TextUtils.equals(authActionItems5[0], "wear")) {
                            // Bracelet scanning starts the hardware handling activity by class
                            // name; extras are copied from the items only when more than three
                            // exist.
                            Intent intent = new Intent();
                            intent.setClassName(context, "com.alipay.android.app.hardwarepay.bracelet.activity.HardwareHandleActivity");
                            String[] items = actionType.getActionItems();
                            if (null != items && items.length > 3) {
                                intent.putExtra("protocol", "new");
                                intent.putExtra("type", items[0]);
                                intent.putExtra("action", items[1]);
                                intent.putExtra("reqMsg", items[2]);
                                intent.putExtra("submitMsgName", items[3]);
                                intent.putExtra("bizId", bizId);
                            }
                            formShower.dismissLoading();
                            // Loading is dismissed first; the result returns to that activity's
                            // onActivityResult under request code 3000.
                            formShower.getActivity().startActivityForResult(intent, 3000);
                        }
                    }
                    break;
                case Alipay:
                    try {
                        // Appends each "action.params" entry to the trade's order info and opens
                        // an external app-launch URL built from the result.
                        Trade trade = TradeManager.getInstance().getTrade(bizId);
                        String textBody = actionType.getActionText();
                        JSONObject bodyJsonObject = new JSONObject(textBody);
                        bodyJsonObject = bodyJsonObject.optJSONObject("action");
                        if (bodyJsonObject.has("params")) {
                            JSONObject cpJsonObject = bodyJsonObject.optJSONObject("params");
                            Iterator<?> cpKeys = cpJsonObject.keys();
                            String cpContext = trade.getOrderInfo();
                            StringBuilder sb = new StringBuilder();
                            sb.append(cpContext);
                            while (cpKeys.hasNext()) {
                                String key = (String) cpKeys.next();
                                String value = cpJsonObject.getString(key);
                                // The quoting is chosen from the original order info: with a="1"
                                // and {k:v} the result is a="1"&k="v"; with a=1 it is a=1&k=v.
                                if (cpContext.contains("=\"")) {
                                    sb.append("&" + key + "=\"" + value + "\"");
                                } else {
                                    sb.append("&" + key + "=" + value);
                                }
                            }
                            // The session links the hash of the original order info to the hash of
                            // the extended string, and the same extended-string hash is sent as
                            // certPaySession.
                            CertPayManager.getInstance(context).saveSession("" + cpContext.hashCode(),
                                    "" + sb.toString().hashCode());
                            try {
                                // A failure to show the loading text is logged and does not stop
                                // the launch.
                                formShower.showLoading(new String[]{MspAssistUtil.getContext()
                                        .getString(ResUtils.getStringId("mini_loading_certpay"))});
                            } catch (Exception e) {
                                LogUtils.printException(e);
                            }
                            // The extended order string is URL-encoded as UTF-8; the callback URL
                            // is added only when CertPayManager has one for this hash, and the
                            // process id and package name always follow.
                            StringBuilder launchAlipayURL = new StringBuilder();
                            launchAlipayURL
                                    .append("alipays://platformapi/startApp?appId=YOUR_APP_ID&orderSuffix=")
                                    .append(URLEncoder.encode(sb.toString(), "utf8"))
                                    .append("&certPaySession=" + sb.toString().hashCode());
                            String certPayCallBackUrl =
                                    CertPayManager.getInstance(context).getCallbackUrl("" + sb.toString().hashCode());
                            if (certPayCallBackUrl != null) {
                                launchAlipayURL
                                        .append("&certPayCallBackUrl=")
                                        .append(URLEncoder.encode(certPayCallBackUrl, "utf8"));
                            }
                            // 需要传入packageName
                            launchAlipayURL.append("&certPaypid=").append(android.os.Process.myPid())
                                    .append("&packageName=").append(formShower.getActivity().getPackageName());
                            // The browsable VIEW intent is opened through the shower, whose
                            // activity handles the launch.
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(launchAlipayURL.toString()));
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            formShower.openActivity(intent, null);
                        }
                    } catch (Exception e) {
                        // Any failure, such as a missing trade, a missing action object or an
                        // encoding error, is logged and the event ends.
                        LogUtils.printException(e);
                    }
                    break;
                case Bncb:
                    // Collects render parameters from the event type's params or, when it has
                    // none, from the parenthesised action text.
                    String cbStr;
                    StringBuilder sBuilder = new StringBuilder();
                    EventType subEventType = type;
                    if (subEventType.getParams() != null) {
                        int len = subEventType.getParams().length;
                        for (int i = 0; i < len; i++) {
                            String curValue = subEventType.getParams()[i];
                            // Each param is wrapped in single quotes and joined with commas:
                            // ["a=1","b=2"] gives 'a=1','b=2'.
                            sBuilder.append("'").append(curValue).append("'");
                            if (i < len - 1) {
                                sBuilder.append(",");
                            }
                        }
                        LogUtils.record(4, "phonecashiermsp#flybird",
                                "FlybirdEventHandler.handleEvent", new StringBuilder().append("type[")
                                        .append(subEventType).append("] type.getParams():")
                                        .append(sBuilder).toString());
                    } else {
                        cbStr = actionType.getActionText();
                        if (cbStr != null && cbStr.contains("(")
                                && cbStr.contains(")")) {
                            // Takes the text between the first '(' and the first ')':
                            // ('status=0005','tip=x') gives 'status=0005','tip=x', so a ')' inside
                            // a value ends the cut early.
                            int s = cbStr.indexOf("(");
                            int nums = cbStr.indexOf(")");
                            cbStr = cbStr.substring(s + 1, nums);
                            sBuilder.append(cbStr);
                            LogUtils.record(4, "phonecashiermsp#flybird",
                                    "FlybirdEventHandler.handleEvent", cbStr);
                        }
                    }
                    String params = sBuilder.toString();
                    // An empty result sends nothing, for example when the text has no parentheses.
                    if (!TextUtils.isEmpty(params)) {
                        // A local-view adapter renders directly through callRender; any other
                        // shower sends the string through MspAssistUtil.sendToRender.
                        if (formShower instanceof FlybirdLocalViewActivityAdapter) {
                            formShower.callRender(params);
                        } else {
                            MspAssistUtil.sendToRender(sBuilder.toString());
                        }
                    }
                    break;
                case Bnvb:
                    // Forwards the "param" value as a string message with type 16 and what 2005; a
                    // body without "param" sends nothing.
                    formShower.hideKeyboard();
                    String str = actionType.getActionText();
                    JSONObject json = new JSONObject(str);
                    if (json.has("param")) {
                        MspMessage msg = new MspMessage();
                        msg.bizId = bizId;
                        msg.type = 16;
                        msg.what = 2005;
                        msg.obj = json.optString("param");
                        MsgSubject.getInstance().sendMessage(msg);
                    }
                    break;
                case ReLoad:
                    formShower.hideKeyboard();
                    // Converts the "param" object into quoted key=value pairs for the renderer,
                    // for example {"a":"1","b":"2"} becomes 'a=1','b=2' (key order follows the
                    // JSON iterator).
                    String reloadBodyText = actionType.getActionText();
                    LogUtils.record(4, "phonecashiermsp#flybird",
                            "FlybirdEventHandler.handleEvent", "reload:" + reloadBodyText);
                    JSONObject reloadBodyTextJson = new JSONObject(reloadBodyText);
                    if (reloadBodyTextJson.has("param")) {
                        JSONObject paramJson = reloadBodyTextJson.optJSONObject("param");
                        Iterator<?> keys = paramJson.keys();
                        // A null iterator ends the event with only a log entry.
                        if (keys == null) {
                            LogUtils.record(4, "phonecashiermsp#flybird",
                                    "FlybirdEventHandler.handleEvent", "reload: keys == null");
                            break;
                        }
                        StringBuilder sb = new StringBuilder();
                        while (keys.hasNext()) {
                            String key = (String) keys.next();
                            String value = paramJson.optString(key);
                            sb.append("'").append(key).append("=").append(value).append("'");
                            if (keys.hasNext()) {
                                sb.append(",");
                            }
                        }
                        String param1 = sb.toString();
                        if (!TextUtils.isEmpty(param1)) {
                            // Routed the same way as Bncb, directly to a local-view adapter or
                            // through sendToRender otherwise.
                            if (formShower instanceof FlybirdLocalViewActivityAdapter) {
                                formShower.callRender(param1);
                            } else {
                                MspAssistUtil.sendToRender(sb.toString());
                            }
                        }
                    }
                    break;
                case ShowTpl:
                    // Needs at least three items: version, a Base64 template and Base64 JSON
                    // parameters.
                    String[] showTplItems = actionType.getActionItems();
                    if (null != showTplItems && showTplItems.length >= 3) {
                        StatisticManager.recordShowTpl("0");
                        FlybirdWindowFrame frame = new FlybirdWindowFrame();
                        // 版本
                        String version = showTplItems[0];
                        frame.setVersion(version);

                        // 模板内容
                        byte[] templates = Base64.decode(showTplItems[1]);
                        // The decoded bytes become a String with the platform default charset.
                        String curornot = new String(templates);
                        frame.setTemplate(curornot);

                        // 参数
                        byte[] params2 = Base64.decode(showTplItems[2]);
                        // Malformed parameter JSON stops this branch before any frame is pushed.
                        JSONObject curParams = new JSONObject(new String(params2));
                        frame.setTemplateParams(curParams);

                        // Show mode 1 is set before the frame goes onto the stack.
                        frame.setShowMode(1);
                        try {
                            // A push failure is only logged, and the stack keeps its previous
                            // state.
                            windowManager.getFrameStack().pushFrame(frame);
                        } catch (AppErrorException e) {
                            LogUtils.printException(e);
                        }
                    }
                    break;
                case ReadSms:
                    // Does nothing for a null action text; otherwise it starts reading with the
                    // cached bean.
                    String readBodyText = actionType.getActionText();
                    if (readBodyText != null) {
                        // Built only once per handler, so later ReadSms events reuse the first
                        // text and submit time.
                        if (smsBean == null) {
                            JSONObject readBodyTextJson = new JSONObject(readBodyText);
                            smsBean = new MiniReadSmsBean(readBodyTextJson, null, submitTime);
                        }
                        MiniSmsReaderHandler.getInstance().startRead(smsBean);
                    }
                    break;
                case WapPay:
                    // Runs on a worker thread because it blocks on FlybirdWindowManager.LOCK until
                    // notified.
                    new Thread() {
                        @Override
                        public void run() {
                            String[] authActionItems = actionType.getActionItems();
                            LogUtils.record(4, "phonecashiermsp#flybird",
                                    "FlybirdEventHandler.handleEvent.new Thread().run",
                                    "MiniEventHandlerHelper wappay  start ");
                            // Item 0 is the page URL; exactly two items make item 1 a cookie, and
                            // three or more items pass no cookie.
                            if (context != null
                                    && null != authActionItems
                                    && authActionItems.length > 0) {
                                Intent wapintent = new Intent(context, MiniWebActivity.class);
                                Bundle extras = new Bundle();
                                extras.putString("url", authActionItems[0]);
                                extras.putString("type", "wappay");
                                if (authActionItems.length == 2) {
                                    //返回类型就认定为 cookie
                                    extras.putString("cookie", authActionItems[1]);
                                }
                                extras.putBoolean("from_mcashier", true);
                                wapintent.putExtras(extras);
                                formShower.openActivity(wapintent, null);
                            }
                            // Waits until another thread calls notify on the shared lock; an
                            // interrupt is logged and the exit below still runs.
                            synchronized (FlybirdWindowManager.LOCK) {
                                try {
                                    LogUtils.record(4, "phonecashiermsp#flybird",
                                            "FlybirdEventHandler.handleEvent.new Thread().run",
                                            " MiniEventHandlerHelper wappay  wait ");
                                    FlybirdWindowManager.LOCK.wait();
                                } catch (InterruptedException e) {
                                    LogUtils.printException(e);
                                }
                            }
                            LogUtils.record(4, "phonecashiermsp#flybird",
                                    "FlybirdEventHandler.handleEvent.new Thread().run",
                                    " MiniEventHandlerHelper wappay  notify ");
                            // Exits the whole window with the stored pay result once the web page
                            // has signalled.
                            final String resultString = Result.getResult();
                            windowManager.exit(resultString);
                        }
                    }.start();
                    break;

                case ReadPhoneNum:
                    try {
                        // Any exception, including a missing permission or a null number, is
                        // swallowed, and nothing is sent to the page.
                        TelephonyManager tMgr = (TelephonyManager) context
                                .getSystemService(Context.TELEPHONY_SERVICE);
                        String phoneNumber = tMgr.getLine1Number();
                        // A +86 prefix is stripped: "+86123" becomes "123", sent as
                        // 'phonenum=123'.
                        if (phoneNumber.startsWith("+86")) {
                            phoneNumber = phoneNumber.substring(3);
                        }
                        MspAssistUtil.sendToRender("'phonenum=" + phoneNumber + "'");
                    } catch (Exception e) {
                    }
                    break;
                case OpenWeb:
                    // Worker thread, because the in-app web path blocks on
                    // FlybirdWindowManager.LOCK until the page closes.
                    new Thread() {
                        @Override
                        public void run() {
                            String[] items = actionType.getActionItems();
                            String url = items[0];
                            // The default title is used when the action has a single item.
                            String title = "服务协议";
                            if (items.length > 1) {
                                title = items[1];
                            }
                            // A URL containing the app scheme checked here is opened externally,
                            // and the window exits immediately without waiting.
                            if (url != null && url.contains("alipays://")) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(url.toString()));
                                intent.addCategory(Intent.CATEGORY_BROWSABLE);

                                formShower.openActivity(intent, null);

                                windowManager.exit((String) null);
                            } else {
                                // Global web view client is switched off before the in-app web
                                // page opens.
                                GlobalContext.getInstance().setGlobalWebViewClient(false);
                                Intent intent = new Intent(context, MiniWebActivity.class);
                                intent.putExtra("url", url);
                                intent.putExtra("title", title);
                                intent.putExtra("type", "openweb");
                                formShower.openActivity(intent, null);
                                //等待网页关闭
                                synchronized (FlybirdWindowManager.LOCK) {
                                    // The wait blocks only this worker thread; an interrupt is
                                    // logged and the frame check below still runs.
                                    try {
                                        LogUtils.record(4, "phonecashiermsp#flybird",
                                                "FlybirdEventHandler.handleEvent.new Thread().run",
                                                " MiniEventHandlerHelper wappay  wait ");
                                        FlybirdWindowManager.LOCK.wait();
                                    } catch (InterruptedException e) {
                                        LogUtils.printException(e);
                                    }
                                }
                                // Exits only when the stack reports no last frame; otherwise the
                                // current pages stay up.
                                if (windowManager.getFrameStack().getLastFrame() == null) {
                                    windowManager.exit((String) null);
                                }
                            }
                        }
                    }.start();
                    break;

                case Operation:
                    // Item 0 picks fingerprint or bracelet, and item 1 carries the operation
                    // value, trimmed before comparing.
                    String[] items5 = actionType.getActionItems();
                    if (items5 != null) {
                        if (TextUtils.equals(items5[0], "fp")) {
                            // "true" sends a type 603 request; any other value sends type 604 with
                            // the URL-decoded item 2.
                            if (TextUtils.equals(items5[1].trim(), "true")) {
                                JSONObject fpAuthData = new JSONObject();
                                fpAuthData.put("bizId", bizId);
                                fpAuthData.put("type", 603);
                                HardwarePayUtil.getInstance().sendRequest(formShower.getActivity(), 1,
                                        fpAuthData.toString());
                            } else {
                                JSONObject fpAuthData = new JSONObject();
                                fpAuthData.put("bizId", bizId);
                                fpAuthData.put("type", 604);
                                try {
                                    // A decoding failure is ignored, so the 604 request goes out
                                    // without a data field.
                                    fpAuthData.put("data", URLDecoder.decode(items5[2], "utf-8"));
                                } catch (Exception e) {
                                }
                                HardwarePayUtil.getInstance().sendRequest(formShower.getActivity(), 1,
                                        fpAuthData.toString());
                            }
                        } else if (TextUtils.equals(items5[0], "wear")) {
                            // Bracelet replies use type 503: "true" gives result 100; "false"
                            // first sends a type 4 request with decoded item 2 and then result
                            // 100; the query operation maps item 2 "true" to 100, "false" to 200
                            // and anything else to -1.
                            JSONObject data = new JSONObject();
                            data.put("type", 503);
                            if (TextUtils.equals(items5[1].trim(), "true")) {
                                data.put("result", 100);
                            } else if (TextUtils.equals(items5[1].trim(), "false")) {
                                JSONObject requestData = new JSONObject();
                                requestData.put("type", 4);
                                try {
                                    requestData.put("data", URLDecoder.decode(items5[2], "utf-8"));
                                } catch (Exception e) {
                                }
                                HardwarePayUtil.getInstance().sendJsonRequest(context, 2, requestData);

                                data.put("result", 100);
                            } else if (TextUtils.equals(items5[1].trim(), PayOptEnum.query.name())) {
                                //查询支付协议
                                if (TextUtils.equals(items5[2].trim(), "true")) {
                                    data.put("result", 100);
                                } else if (TextUtils.equals(items5[2].trim(), "false")) {
                                    data.put("result", 200);

                                } else {
                                    data.put("result", -1);
                                }
                            }

                            // Sent for every bracelet operation; an unrecognised operation value
                            // produces a reply with only the type.
                            HardwarePayUtil.getInstance().sendJsonRequest(context, 2, data);
                        }
                    }
                    break;
                case OpenUrl:
                    EventType openWebType = type;
                    // Reads the event type's own params: item 0 is the URL and item 1 is an exit
                    // flag.
                    String[] webItems = openWebType.getParams();
                    if (null != webItems && webItems.length > 0) {
                        // When DeviceInfo.canOpenUrl is false, a fixed help page opens instead of
                        // item 0.
                        boolean isWapPay = DeviceInfo.canOpenUrl(context);
                        if (isWapPay) {
                            String response = webItems[0];
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(response.toString()));
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);

                            formShower.openActivity(intent, null);
                        } else {
                            String response = "https://help.example/help/guide.htm?page=forgotpwd";

                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(response.toString()));

                            formShower.openActivity(intent, null);
                        }
                    }
                    // 需要退出
                    if (null != webItems && webItems.length > 1) {
                        // Only the exact value "1" exits the window, and it does so after the URL
                        // has been opened.
                        String needExit = webItems[1];
                        if (null != needExit && needExit.equals("1")) {
                            windowManager.exit((String) null);
                        }
                    }
                    break;
                case Redo:
                    // Shows loading, sends a message with type 11 and what 1002, then tells the
                    // renderer the previous page is loading.
                    MspMessage mes5 = new MspMessage();
                    formShower.showLoading(new String[]{});
                    mes5.type = 11;
                    mes5.what = 1002;
                    mes5.bizId = bizId;
                    MsgSubject.getInstance().sendMessage(mes5);

                    // Sends 'pageloading=1'; hidePrePageLoading sends the matching 0.
                    showPrePageLoading();
                    break;

                case PayNetworkError:
                    try {
                        // Shows a network-error dialog whose single button carries an Exit action.
                        String payNetErrorTipText = context.getString(ResUtils.getStringId("mini_net_error"));
                        List<FlybirdDialogButton> buttons = new ArrayList<FlybirdDialogButton>();
                        FlybirdDialogButton button = new FlybirdDialogButton();
                        button.text = "确定";
                        button.action = new FlybirdActionType(Type.Exit);
                        buttons.add(button);
                        formShower.showDialog(null, payNetErrorTipText, buttons);
                    } catch (Throwable e) {
                        // If the dialog cannot be built or shown, the window exits directly.
                        windowManager.exit((String) null);
                    }
                    break;
                case Share:
                    // Needs at least three items; item 0 is not read, item 1 is an optional URL
                    // and item 2 is the content.
                    String[] socialItems = actionType.getActionItems();
                    if (null != socialItems && socialItems.length >= 3) {
                        final JSONObject shareData = new JSONObject();
                        String shareURL = socialItems[1];
                        if (!TextUtils.isEmpty(shareURL)) {
                            shareData.put("url", shareURL);
                        }
                        shareData.put("content", socialItems[2]);
                        // A fourth item becomes the title only when it is non-empty.
                        if (socialItems.length >= 4) {
                            String title = socialItems[3];
                            if (!TextUtils.isEmpty(title)) {
                                shareData.put("title", title);
                            }
                        }

                        // Sharing is posted to the UI thread of the shower's activity, because
                        // handleEvent can run on worker or receiver threads.
                        formShower.getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MspAssistUtil.share(formShower.getActivity(), shareData);
                            }
                        });
                    }

                    break;
                case ScanFace:
                    // Passes the raw action text and the listener; the result comes back through
                    // that listener.
                    MspAssistUtil.scanFace(actionType.getActionText(), eventListener);
                    break;
                case ReturnData:
                    // Exits the window with the formatted return data as its result.
                    String data = actionType.getReturnData();
                    windowManager.exit(FlybirdWindowFrame.formatReturnData(data));
                    break;
                case ScanCard:
                    // Passes this handler so the card scan can report back to it.
                    MspAssistUtil.scanCard(this, formShower.getActivity());
                    break;
                default:
            }
            // Becomes true once the switch finishes normally, even for types that broke early or
            // matched no case.
            ret = true;
        }
        return ret;
    }

    /**
     * 前端拦截指定的目标请求
     *
     * @param action
     * @return 返回 true 表示不再发起请求
     */
    private boolean filterLocalEvent(String action) {
        // A null body lets the submit continue.
        if (action == null) {
            return false;
        }
        // A body containing "/forward/setting" opens the settings page locally, and the submit is
        // skipped.
        if (action.contains("/forward/setting")) {
            try {
                windowManager.getCurrentFormShower().dismissLoading();
                windowManager.openSettingPage();
                return true;
            } catch (Exception e) {
                // On failure the event is logged and false is returned, so the request is sent
                // normally.
                LogUtils.printException(e);
                StatisticManager.recordException("ex", "filterLocalEvent", e);
            }
        }
        return false;
    }


    /**
     * 发送指纹校验请求，并监听指纹传感器的状态变化和校验结果
     *
     * @param data
     * @param context
     * @param decodeData
     * @param param
     */
    private void handleFPAuthResponseReceiver(final String[] data, Context context,
                                              final String decodeData, final JSONObject param, final boolean isNativeValidate, boolean isSamsungFPPay) {
        // Item 1 names the action sent on success, and item 3, when present, is the tip shown in
        // the native dialog.
        final String nextAction = data[1];
        final String tipMsg = data.length > 3 ? data[3] : null;
        LogUtils.record(1, "phonecashiermsp#fingerprint",
                "FlybirdEventHandler.handleFPAuthResponseReceiver",
                "指纹支付 isNativeValidate:" + isNativeValidate + " isSamsungFPPay:" + isSamsungFPPay + " params:" + param);

        // Per-check state is reset before new receivers exist, so a previous check's count or
        // dialog cannot leak in.
        failCount = 0;
        validateDialog = null;//重置指纹dialog
        isSamsungFpPay = isSamsungFPPay;
        final FlybirdIFormShower currentFormShower = windowManager.getCurrentFormShower();
        // Old receivers are removed first, so only one status/result pair listens at a time.
        unregisterReceivers();

        fpStatusReceiver =
                new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // Status defaults to 0 when the extra is absent, which matches no case.
                        int status = intent
                                .getIntExtra(
                                        "com.alipay.security.mobile.alipayauthenticatorservice.broadcast.FINGERPRINTSENSOR_STATUS_VALUE",
                                        0);
                        LogUtils.record(1, "phonecashiermsp#fingerprint",
                                "FlybirdEventHandler.fpStatusReceiver.onReceive", "指纹传感器状态变化 :" + status);
                        switch (status) {
                            // Status 2 sets the isSamsungFpPay field, so later results are handled
                            // fully; the page is told "validating" through the dialog or, without
                            // one, through status 0002.
                            case 2:
                                isSamsungFpPay = true;
                                if (null != validateDialog) {
                                    String title = context.getString(ResUtils
                                            .getStringId("flybird_fp_validating"));
                                    validateDialog.updateMsg(title, 0, Color.BLACK);
                                } else {
                                    executeEvent("fp", Type.Bncb, "('status=0002')");
                                }
                                break;
                            // These statuses are logged only.
                            case 100:
                            case 102:
                            case 103:
                            case 113:
                                LogUtils.record(1, "phonecashiermsp#fingerprint",
                                        "FlybirdEventHandler.fpStatusReceiver.onReceive", "指纹支付状态变化 :" + status);
                                break;
                            default:
                                break;

                        }
                    }
                };

        IntentFilter fpStatusFilter =
                new IntentFilter(
                        "com.alipay.security.mobile.alipayauthenticatorservice.broadcast.FINGERPRINTSENSOR_STATUS_ACTION");
        context.registerReceiver(fpStatusReceiver, fpStatusFilter);


        fpResultReceiver =
                new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {

                        // A missing extra gives 9999, which falls to the generic failure path.
                        int result = intent.getIntExtra("result", 9999);

                        LogUtils.record(1, "phonecashier#fingerprint",
                                "FlybirdEventHandler.fpResultReceiver.onReceive",
                                "指纹校验广播结果:" + result);
                        // While the field is false only 113 goes on: with the screen off, 101 is
                        // treated as 113; every other result returns here.
                        if (!isSamsungFpPay) {
                            //灭屏时将 101 按 113 处理
                            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                            boolean isScreenOn = powerManager.isScreenOn();
                            if (!isScreenOn && result == 101) {
                                result = 113;
                            }
                            if (result != 113) {
                                return;
                            }
                        }
                        JSONObject jo = new JSONObject();
                        // Every result JSON sent from here carries maxretrytime "1".
                        jo.put("maxretrytime", String.valueOf(1));
                        switch (result) {
                            //指纹验证成功 并且有返回加密数据
                            case 100:
                                // Success copies the encrypted data and device details; the int
                                // extras default to 0 and are sent as strings.
                                String str = intent.getStringExtra("data");
                                String vendor = String.valueOf(intent.getIntExtra("vendor", 0));
                                String protocolVersion = String.valueOf(intent.getIntExtra("protocolVersion", 0));
                                String protocolType = String.valueOf(intent.getIntExtra("protocolType", 0));
                                String deviceId = intent.getStringExtra("deviceId");

                                jo.put("fingerpwd", str);
                                jo.put("forcePwd", "false");
                                jo.put("vendor", vendor);
                                jo.put("protocolVersion", protocolVersion);
                                jo.put("protocolType", protocolType);
                                jo.put("deviceId", deviceId);

                                // Status 0003 is sent to the page on every success, whether or not
                                // a dialog is showing.
                                executeEvent("fp", Type.Bncb, "('status=0003')");
                                int dialogDelayShowTime = 0;
                                // With a dialog, the success text shows for 1000 ms before
                                // dismissing, and the result message is delayed to match.
                                if (null != validateDialog) {
                                    //校验成功界面
                                    String passwordCheckOk =
                                            context.getString(ResUtils.getStringId("flybird_fp_val_ok"));
                                    validateDialog.updateMsg(passwordCheckOk, 0, Color.BLACK);
                                    validateDialog.setResultOk(true);
                                    dialogDelayShowTime = 1000;
                                    validateDialog.dismissDelayed(dialogDelayShowTime);
                                    validateDialog = null;
                                } else {
                                    if (currentFormShower != null) {
                                        currentFormShower.hideKeyboard();
                                    }
                                }
                                // The merged result goes out after delay plus 10 ms (1010 or 10),
                                // and this receiver is unregistered.
                                sendAuthResult(nextAction, JsonUtils.merge(jo, param), this, dialogDelayShowTime);
                                unregisterReceivers();
                                return;
                            case 102:
                                // Cancellation reaches the page only while the field flag is set;
                                // otherwise the broadcast is ignored.
                                if (isSamsungFpPay) {
                                    executeEvent("fp", Type.Bncb, "('status=0009')");
                                    unregisterReceivers();
                                }
                                return;
                            case 113:
                                // Timeout sets the counter past the limit, so the next check
                                // switches straight to password entry.
                                failCount = 3;
                                break;
                            case 121:
                                // Result 121 is ignored, and the check keeps listening.
                                return;
                            default:
                                break;
                        }

                        //指纹验证失败
                        if (failCount >= 2) {//用尽所有次数，进入密码输入
                            // Limit reached: the dialog shows the failure code in red and closes
                            // after 600 ms, the page gets status 0004 and both receivers are
                            // removed.
                            if (null != validateDialog) {
                                validateDialog.onValidateFailed();
                                String title = context.getString(ResUtils
                                        .getStringId("flybird_fp_val_failed")) + "转密码支付[" + result + "]";
                                validateDialog.updateMsg(title, 0, Color.RED);
                                validateDialog.dismissDelayed(600);
                                validateDialog = null;
                            }
                            executeEvent("fp", Type.Bncb, "('status=0004')");
                            unregisterReceivers();
                        } else {//没用尽所有次数，继续指纹验证
                            if (null != validateDialog) {
                                validateDialog.onValidateFailed();
                                validateDialog.updateMsg(context.getString(ResUtils
                                        .getStringId("flybird_fp_val_failed")) + "[" + result + "]", 0, Color.RED);
                            }
                            // Starting from 0, the first and second failures raise the count to 1
                            // and 2 and resend the request; the third sees 2 and falls back to
                            // password.
                            failCount++;
                            HardwarePayUtil.getInstance().sendRequest(context, 1, decodeData);
                            // Checks the parameter captured at registration, not the field, so
                            // status 2 does not suppress the 0005 notice here.
                            if (null == validateDialog && !isSamsungFPPay) {
                                executeEvent("fp", Type.Bncb, "('status=0005')");
                            }
                        }

                    }
                };
        // The native dialog is built on the UI thread and only when the caller's flag is false.
        if (isNativeValidate) {
            final String tips = tipMsg;
            currentFormShower.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isSamsungFPPay) {
                        //展示指纹校验dialog
                        validateDialog = new HardwarePayValidateDialog();
                        validateDialog.show(currentFormShower.getActivity(), 1, tips, new HardwarePayValidateDialog.DialogButtonActionListener() {
                            @Override
                            public void onButtonClick(int buttonType) {
                                // Button 100 shows a blank loading view, 0 sends status 0009, 2
                                // sends 0004, and other buttons send a Back event while the dialog
                                // is unfinished.
                                if (buttonType == 100) {
                                    if (null != currentFormShower) {
                                        currentFormShower.showLoading(new String[]{""});
                                    }
                                } else if (buttonType == 0) {
                                    executeEvent("fp", Type.Bncb, "('status=0009')");
                                } else if (buttonType == 2) {
                                    executeEvent("fp", Type.Bncb, "('status=0004')");
                                } else if (null != validateDialog && !validateDialog.isFinished()) {
                                    executeEvent("fp", Type.Back, "{\"action\":{\"name\":\"loc:back\"}}");
                                }
                                // Any button press ends listening for this check.
                                unregisterReceivers();
                            }
                        });
                    }
                }
            });
        }

        IntentFilter fpResultFilter = new IntentFilter();
        fpResultFilter.addAction("fingerprint_authenticate_result");
        // The result receiver uses the local broadcast manager, unlike the status receiver above.
        LocalBroadcastManager.getInstance(this.context).registerReceiver(fpResultReceiver, fpResultFilter);

        // The request is sent after both receivers are registered, so an early result broadcast
        // still has a listener.
        HardwarePayUtil.getInstance().sendRequest(context, 1, decodeData);
    }

    /**
     * Bracelet version of the flow: item 1 is the success action name and item 3 the key under
     * which the returned data is sent.
     */
    private void handleBLAuthResponseReceiver(final String[] data, final JSONObject bequ, final boolean isNativeValidate, final JSONObject param) {
        // Used as the dialog's initial text when a native dialog is shown.
        final String okText = context.getString(ResUtils.getStringId("flybird_bl_val_ok"));
        LogUtils.record(1, "phonecashier#bracelet",
                "FlybirdEventHandler.handleBLAuthResponseReceiver",
                "FlybirdWindowManager发起支付手环校验请求");
        // Resets the counter and dialog for this check; failCount is not read again on the
        // bracelet path.
        failCount = 0;
        validateDialog = null;
        final FlybirdIFormShower currentFormShower = windowManager.getCurrentFormShower();
        // Removes a receiver left from an earlier bracelet check; any error is ignored.
        if (blReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(blReceiver);
            } catch (Throwable throwable) {
                // ignore
            }
        }
        blReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                String intentAction = intent.getAction();
                // The "result" extra is parsed as JSON before the action is checked.
                JSONObject jsObj = new JSONObject(intent.getStringExtra("result"));
                // Only bracelet result broadcasts are handled; other actions are ignored.
                if (TextUtils.equals(intentAction, "bracelet_authenticate_result")) {
                    int result = jsObj.optInt("result");
                    LogUtils.record(1, "phonecashiermsp#bracelet",
                            "FlybirdEventHandler.blReceiver.onReceive", "手环校验广播结果:" + result);
                    switch (result) {
                        // Success shows a text in the dialog for 1200 ms; without a dialog the
                        // page gets status 0003 instead.
                        case 100:
                            if (null != validateDialog) {
                                String okText =
                                        context.getString(ResUtils
                                                .getStringId("flybird_sd_val_success"));
                                validateDialog.updateMsg(okText, 0, Color.BLACK);
                                validateDialog.setResultOk(true);
                                validateDialog.dismissDelayed(1200);
                                validateDialog = null;
                            } else {
                                if (currentFormShower != null) {
                                    currentFormShower.hideKeyboard();
                                }
                                executeEvent("bl", Type.Bncb, "('status=0003')");
                            }
                            JSONObject retJo = new JSONObject();
                            // Example: with item 3 "blData" the returned data goes out as
                            // {"blData":...}, merged with the action's "param" object when
                            // present.
                            retJo.put(data[3], jsObj.optString("data"));
                            JSONObject action = new JSONObject();
                            action.put("name", data[1]);

                            MspMessage retMsg = new MspMessage();
                            retMsg.bizId = bizId;
                            retMsg.obj = new String[]{param != null ? JsonUtils.merge(retJo, param).toString() : retJo.toString(), action.toString()};
                            retMsg.type = 11;
                            retMsg.what = 2003;
                            // Delayed 1200 ms to match the dialog's dismissal time.
                            MsgSubject.getInstance().sendMessageDelayed(retMsg, 1200);
                            // The receiver removes itself after one success or failure, so each
                            // check handles a single result.
                            LocalBroadcastManager.getInstance(FlybirdEventHandler.this.context)
                                    .unregisterReceiver(this);
                            break;
                        default:
                            // Any non-100 result closes the dialog at once and sends status 0005
                            // with an error tip.
                            if (null != validateDialog) {
                                validateDialog.onValidateFailed();
                                String title = context.getString(ResUtils
                                        .getStringId("flybird_bl_val_failed")) + "[" + result + "]";
                                validateDialog.updateMsg(title, 0, Color.RED);
                                validateDialog.dismissDelayed(0);
                                validateDialog = null;
                            }
                            String error = context.getString(ResUtils
                                    .getStringId("alipay_msp_bl_verify_error"));
                            // 113 uses the timeout text and 123 the Bluetooth-off text; other
                            // codes keep the generic verify error.
                            if (result == 113) {//手环校验超时
                                error = context.getString(ResUtils
                                        .getStringId("alipay_msp_bl_timeout"));
                            } else if (result == 123) {//蓝牙已关闭
                                error = context.getString(ResUtils
                                        .getStringId("alipay_msp_bl_bt_shutdown"));
                            }
                            executeEvent("bl", Type.Bncb, "('status=0005','tip=" + error + "')");
                            LocalBroadcastManager.getInstance(FlybirdEventHandler.this.context)
                                    .unregisterReceiver(this);
                    }
                }
            }
        };
        // The bracelet dialog is shown on the UI thread whenever native verification is requested.
        if (isNativeValidate) {
            currentFormShower.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    validateDialog = new HardwarePayValidateDialog();
                    validateDialog.show(currentFormShower.getActivity(), 2, okText, new HardwarePayValidateDialog.DialogButtonActionListener() {
                        @Override
                        public void onButtonClick(int buttonType) {
                            // Until the dialog reports started, every button except 100 is
                            // ignored.
                            if (null != validateDialog && !validateDialog.isStarted()) {
                                if (buttonType != 100) {
                                    return;
                                }
                            }
                            // 100 shows a verifying loading text, 0 sends status 0009, 2 sends
                            // 0005, and others send Back while the dialog is unfinished.
                            if (buttonType == 100) {
                                if (null != currentFormShower) {
                                    currentFormShower.showLoading(new String[]{context.getString(ResUtils
                                            .getStringId("flybird_verifying"))});
                                }
                            } else if (buttonType == 0) {
                                executeEvent("bl", Type.Bncb, "('status=0009')");
                            } else if (buttonType == 2) {
                                executeEvent("bl", Type.Bncb, "('status=0005')");
                            } else if (null != validateDialog && !validateDialog.isFinished()) {
                                executeEvent("bl", Type.Back, "{\"action\":{\"name\":\"loc:back\"}}");
                            }
                            // Any handled button stops listening for the bracelet result.
                            if (blReceiver != null) {
                                LocalBroadcastManager.getInstance(context).unregisterReceiver(blReceiver);
                            }

                        }
                    });

                    // Sets the dialog message right after showing it, with 200 passed as the
                    // second argument.
                    validateDialog.updateMsg(context.getString(ResUtils
                            .getStringId("flybird_bl_val_ok")), 200, Color.BLACK);

                }
            });
        }

        IntentFilter blFilter = new IntentFilter();
        blFilter.addAction("bracelet_authenticate_result");
        // The receiver is registered before the request is sent.
        LocalBroadcastManager.getInstance(context).registerReceiver(blReceiver, blFilter);

        // Sends the type 3 request built in handleEventType over hardware-pay channel 2.
        HardwarePayUtil.getInstance().sendJsonRequest(context, 2, bequ);
    }

    /**
     * 执行本地事件
     *
     * @param bizId
     * @param eventType
     * @param eventParams
     */
    protected void executeEvent(String bizId, Type eventType, String eventParams) {
        // The bizId parameter is only a label for the log ("fp" or "bl") and hides the field of
        // the same name.
        LogUtils.record(1, "phonecashiermsp", "FlybirdEventHandler.executeEvent",
                "biz:" + bizId + " EventType:" + eventType + " EventData:" + eventParams);
        FlybirdActionType eventAction = new FlybirdActionType(eventType);
        eventAction.setActionText(eventParams);
        // Clears the params stored on eventType before dispatch; the text given here is in the
        // parenthesised form the Bncb branch parses when an event has no params.
        eventType.setParams((String[]) null);
        // Re-enters handleEvent, which reads the current top frame again; the JSON given with Back
        // events is not read by the Back branch.
        handleEvent(eventAction);
    }

    /**
     * Wraps the action name and parameters in the same message shape as Submit and unregisters the
     * given receiver locally.
     */
    protected void sendAuthResult(String name, JSONObject params, BroadcastReceiver receiver, int delay) {
        JSONObject action = new JSONObject();
        action.put("name", name);

        MspMessage retMsg = new MspMessage();
        retMsg.bizId = bizId;
        retMsg.obj = new String[]{params.toString(), action.toString()};
        retMsg.type = 11;
        retMsg.what = 2003;
        // The extra 10 ms applies even when delay is 0.
        MsgSubject.getInstance().sendMessageDelayed(retMsg, delay + 10);
        // Unregisters the receiver from the local broadcast manager of the field context.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    /**
     * Tears down both fingerprint receivers and sets them to null; any Throwable is swallowed, so
     * callers never fail here.
     */
    protected void unregisterReceivers() {
        try {
            LogUtils.record(1, "phonecashiermsp", "FlybirdEventHandler.toUnregisterReceiver",
                    "toUnregisterReceiver");
            // The status receiver is removed with the context, the result receiver with the local
            // manager, matching how each was registered.
            if (fpStatusReceiver != null) {
                context.unregisterReceiver(fpStatusReceiver);
            }
            fpStatusReceiver = null;
            if (fpResultReceiver != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(fpResultReceiver);
            }
            fpResultReceiver = null;
        } catch (Throwable t) {
            // ignore
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        // Removes all receivers, destroys any dialog, then broadcasts UI status value 0; every
        // error is swallowed.
        try {
            FlybirdIFormShower formShower = windowManager.getCurrentFormShower();
            unregisterReceivers();
            if (null != blReceiver) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(blReceiver);
                blReceiver = null;
            }
            if (null != validateDialog) {
                validateDialog.destroy();
                validateDialog = null;
            }

            Intent mIntent =
                    new Intent(
                            "com.alipay.security.mobile.alipayauthenticatorservice.broadcast.UI_STATUS_ACTION");
            mIntent.putExtra(
                    "com.alipay.security.mobile.alipayauthenticatorservice.broadcast.UI_STATUS_VALUE",
                    0);
            // The broadcast goes out only when a current shower exists.
            if (formShower != null) {
                formShower.getActivity().sendBroadcast(mIntent);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * hide the loading view
     */
    public void hidePrePageLoading() {
        // Uses the same quoted key=value format as the Bncb render parameters.
        MspAssistUtil.sendToRender("'pageloading=0'");
        LogUtils.record(4, "phonecashiermsp#flybird",
                "FlybirdEventHandler.hidePrePageLoading", "hidePrePageLoading");
    }

    /**
     * Called after a Redo message is sent, so the renderer shows loading while the page is
     * rebuilt.
     */
    private void showPrePageLoading() {
        MspAssistUtil.sendToRender("'pageloading=1'");
        LogUtils.record(4, "phonecashiermsp#flybird",
                "FlybirdEventHandler.showPrePageLoading",
                "showPrePageLoading");
    }


}
