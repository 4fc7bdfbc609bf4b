/*
 * Lets a web page add, cancel or look up a calendar reminder through the calendar service adapter,
 * with a confirmation dialog before adding or cancelling. handleRequest parses the JSON request
 * and builds a key from the app key, the logged-in user id and the event id. It stores the
 * request's reply context under that key in a shared concurrent map. The user's choice in the
 * dialog then either answers at once with flag false, or calls the adapter. The adapter later
 * reports back through the listener methods, which find the context by key, answer the page once
 * and drop the entry.
 */
package com.taobao.wopcbundle.wvplugin.api;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ParseException;
import android.os.IBinder;
import android.os.RemoteException;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pnf.dex2jar3;
import com.taobao.calendar.aidl.business.CalendarAidlAdapter;
import com.taobao.calendar.aidl.listener.CalendarListener;
import com.taobao.calendar.aidl.model.ScheduleDTO;
import com.taobao.login4android.api.Login;
import com.taobao.marketing.utils.StringUtil;
import com.taobao.wopc.adapter.WopcDialogCallback;
import com.taobao.wopc.core.WopcApiResult;
import com.taobao.wopc.core.WopcError;
import com.taobao.wopcbundle.R;
import com.taobao.wopcbundle.WopcWVApiGatewayContext;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 提醒
 *
 */
@SuppressLint("SimpleDateFormat")
public class WopcCalendarPlugin implements CalendarListener {

    /**
     * The single dialog shared by all requests; while it is showing, any new add or cancel request
     * is turned away as cancelled. Null after release, so the next request inflates a fresh
     * layout.
     */
    private AlertDialog dialog;
    /**
     * Open requests keyed by the composite key, from the time they are stored until the page has
     * been answered; written from the request path and read from the listener callbacks.
     */
    private ConcurrentHashMap<String, WopcCalendarContext> contexts = new ConcurrentHashMap<String, WopcCalendarContext>();

    public static WopcCalendarPlugin getInstance() {
        return WopcCalendarPluginHolder.instance;
    }

    private WopcCalendarPlugin() {
        // Registers this instance with the adapter as soon as the holder class creates it, so
        // service callbacks reach the contexts map.
        CalendarAidlAdapter.getInstance().setCalendarListener(this);
    }

    /**
     * Holder idiom: the instance is created on first getInstance call, and class loading makes
     * that creation run once.
     */
    static class WopcCalendarPluginHolder {
        public static WopcCalendarPlugin instance = new WopcCalendarPlugin();
    }


    /**
     * Must run before any schedule call so the adapter has a Context to work with.
     */
    public void bindContext(Context context) {
        CalendarAidlAdapter.getInstance().init(context);
    }

    public void handleRequest(Context context, String params, WVCallBackContext callBackContext) {
        dex2jar3.check(dex2jar3.isEnabled() ? 1 : 0);
        if (context == null || callBackContext == null) {
            return;
        }

        // Registers the listener again on each request so callbacks still reach this instance if
        // the adapter's listener was replaced.
        CalendarAidlAdapter.getInstance().setCalendarListener(getInstance());

        if (!TextUtils.isEmpty(params)) {
            WopcCalendarParam calendarParam = new WopcCalendarParam(params);
            WopcWVApiGatewayContext apiContext = new WopcWVApiGatewayContext(context, callBackContext);
            WopcCalendarContext calendarContext = new WopcCalendarContext(apiContext,
                    calendarParam);

            // Both the api name and the event id are required; without them no key can be built,
            // so the page gets error 2007 at once.
            if (TextUtils.isEmpty(calendarParam.api) || TextUtils.isEmpty(calendarParam.eventId)) {
                calendarContext.sendError(WopcError.ERROR_2007);
                return;
            }

            // With app key "a1", user "u9" and event "e5" the key is "wopc.a1.u9.e5"; with no
            // logged-in user the user part and its dot are left out, giving "wopc.a1.e5".
            String userId = Login.getUserId();
            StringBuilder key = new StringBuilder();
            key.append("wopc").append(".")
                    .append(calendarParam.appKey).append(".")
                    .append(TextUtils.isEmpty(userId) ? "" : userId + ".").append(calendarParam.eventId);

            calendarContext.setKey(key.toString());
            // A new request with the same key replaces the earlier context, so only the latest one
            // gets the service callback.
            contexts.put(calendarContext.getKey(), calendarContext);
            if ("addCalendarPlan".equals(calendarParam.api)) {
                String eventTime = "";
                // If either time is missing or will not parse, parseDate returns null and getTime
                // throws; the catch leaves eventTime empty, so the dialog hides its time row.
                try {
                    Date startDate = parseDate(calendarParam.startTime, "yyyyMMddHHmmss");
                    Date endDate = parseDate(calendarParam.endTime, "yyyyMMddHHmmss");
                    SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
                    eventTime = dateFormat.format(startDate.getTime()) + " ~ " + dateFormat.format(endDate.getTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String title = TextUtils.isEmpty(calendarParam.title)? "添加提醒" : "添加"+calendarParam.title+"提醒";
                String description = calendarParam.description;
                showDialog(context, title, description, eventTime, new AddCalendarCallBack(calendarParam, calendarContext));

            } else if ("cancelCalendarPlan".equals(calendarParam.api)) {
                String title = TextUtils.isEmpty(calendarParam.title)? "取消提醒" : "取消"+calendarParam.title+"提醒";
                String description = calendarParam.description;
                showDialog(context, title, description, "", new CancleCalendarCallBack(calendarParam, calendarContext));

            } else if ("checkCalendarPlanIsExist".equals(calendarParam.api)) {
                // A lookup needs no confirmation, so it goes straight to the adapter; the answer
                // arrives through the listener methods.
                checkPlanExists(calendarParam, calendarContext);
            }

        } else {
            callBackContext.error(WopcError.ERROR_2001.getMessage());
        }
    }

    @SuppressLint("NewApi")
    private void showDialog(Context context, String title, String subTitle, String time, WopcDialogCallback callback) {
        dex2jar3.check(dex2jar3.isEnabled() ? 1 : 0);
        // The dialog is only built or reused when none is showing; otherwise the else branch
        // answers this request as cancelled.
        if (dialog == null || !dialog.isShowing()) {
            View view;
            if (dialog == null) {
                view = View.inflate(context, R.layout.wopc_calendar_dialog, null);
                dialog = new AlertDialog.Builder(context, R.style.WOPC_Dialog).create();
            } else {
                // A dialog that exists but is hidden is reused, and the view that was set on its
                // window earlier is filled with the new text.
                view = dialog.getWindow().getDecorView();
            }
            fillDialogView(view, context, title, time, subTitle, callback);
            dialog.setCancelable(true);
            dialog.show();
            // The custom view is set after show() because AlertDialog installs its own layout when
            // first shown, which would replace a view set earlier.
            dialog.getWindow().setContentView(view);
            // Back press or a touch outside cancels the dialog; the request is answered as
            // cancelled and the dialog is released.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    callback.onCancel2();
                    release();
                }
            });

            DisplayMetrics dm = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(dm);
            // Sizes the window as 268 x 170 density-independent pixels; at density 2.0 that is 536
            // x 340 pixels.
            dialog.getWindow().setLayout((int) (268 * dm.density), (int) (170 * dm.density));
        } else {
            callback.onCancel2();
        }
    }

    private void fillDialogView(View view, Context context, String title, String time, String description, WopcDialogCallback callback) {
        dex2jar3.check(dex2jar3.isEnabled() ? 1 : 0);
        TextView cancelBtn = (TextView) view.findViewById(R.id.wopc_calendar_btn_cancel);
        TextView grantBtn = (TextView) view.findViewById(R.id.wopc_calendar_btn_grant);
        TextView titleTv = (TextView) view.findViewById(R.id.wopc_calendar_title);
        TextView subTitleTv = (TextView) view.findViewById(R.id.wopc_calendar_description);
        TextView timeTv = (TextView) view.findViewById(R.id.wopc_calendar_time);


        // An empty title or description leaves whatever text the view already holds, which on a
        // reused view is the previous request's text.
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }

        if (!TextUtils.isEmpty(description)) {
            subTitleTv.setText(description);
        }
        if (TextUtils.isEmpty(time)) {
            timeTv.setVisibility(View.GONE);
        } else {
            timeTv.setText(time);
            timeTv.setVisibility(View.VISIBLE);
        }

        // One listener serves both buttons and tells them apart by view id.
        CalendarDilogClick click = new CalendarDilogClick(callback, context);
        cancelBtn.setOnClickListener(click);
        grantBtn.setOnClickListener(click);
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Unlike dismissDialog this also drops the dialog, so the next showDialog inflates a new view
     * and builds a new dialog.
     */
    public void release() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    /**
     * Fills a schedule record and sends it to the adapter; returns false only for null input, true
     * once the call is made, which says nothing about whether the service added it.
     */
    private boolean addPlan(WopcCalendarParam calendarParam, WopcCalendarContext calendarContext) {
        dex2jar3.check(dex2jar3.isEnabled() ? 1 : 0);
        if (calendarParam == null || calendarContext == null) {
            return false;
        }

        ScheduleDTO dto = new ScheduleDTO();
        // The composite key goes in as the event id so that the service's callbacks carry it back
        // and the matching context can be found in the map.
        dto.setEventId(calendarContext.getKey());
        // A sourceId of -1 leaves the record's own default in place.
        if (calendarParam.sourceId != -1) {
            dto.setSourceId(calendarParam.sourceId);
        }
        dto.setStartTime(calendarParam.startTime);
        dto.setEndTime(calendarParam.endTime);
        dto.setTitle(calendarParam.title);
        dto.setLink(calendarParam.link);
        dto.setRemind(calendarParam.remind);
        dto.setDescription(calendarParam.description);

        CalendarAidlAdapter.getInstance().setCalendarListener(getInstance());
        CalendarAidlAdapter.getInstance().addSchedule(dto);

        return true;
    }

    /**
     * Asks the service to remove the schedule named by sourceId and key; the outcome arrives later
     * through the listener methods.
     */
    private boolean cancelPlan(WopcCalendarParam calendarParam, WopcCalendarContext calendarContext) {
        dex2jar3.check(dex2jar3.isEnabled() ? 1 : 0);
        if (calendarParam == null || calendarContext == null) {
            return false;
        }

        CalendarAidlAdapter.getInstance().cancelSchedule(calendarParam.sourceId, calendarContext.getKey());

        return true;
    }

    private boolean checkPlanExists(WopcCalendarParam calendarParam, WopcCalendarContext calendarContext) {
        dex2jar3.check(dex2jar3.isEnabled() ? 1 : 0);
        if (calendarParam == null || calendarContext == null) {
            return false;
        }

        CalendarAidlAdapter.getInstance().checkSchedule(calendarParam.sourceId, calendarContext.getKey());

        return true;
    }

    /**
     * Holds one request's reply channel and its parsed parameters, plus the composite key used in
     * the map.
     */
    class WopcCalendarContext {
        private WopcWVApiGatewayContext apiContext;
        private WopcCalendarParam param;
        private String key;

        public WopcCalendarContext(WopcWVApiGatewayContext apiContext, WopcCalendarParam param) {
            this.apiContext = apiContext;
            this.param = param;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        /**
         * Async requests are answered through the gateway's callback under buildKey(); the others
         * through the direct success reply.
         */
        public void sendSuccess(String data) {
            dex2jar3.check(dex2jar3.isEnabled() ? 1 : 0);
            WopcApiResult apiResult = new WopcApiResult();
            apiResult.setData(data);

            if (param != null && param.isAsync) {
                apiContext.sendWithCallback(param.buildKey(), apiResult);
            } else {
                apiContext.sendSuccess(apiResult);

            }
        }

        public void sendError(WopcError error) {
            dex2jar3.check(dex2jar3.isEnabled() ? 1 : 0);
            WopcApiResult apiResult = new WopcApiResult();
            apiResult.setError(error);
            if (param != null && param.isAsync) {
                apiContext.sendWithCallback(param.buildKey(), apiResult);
            } else {
                apiContext.sendError(apiResult);
            }
        }

        /**
         * Wraps a service error code and message in a WopcError and replies like sendError.
         */
        public void sendFailure(String code, String message) {
            WopcError error = new WopcError(code, message);
            sendError(error);
        }
    }

    /**
     * Request fields read from the JSON string; apiName, methodName and appKey come from the
     * "WopcApiContext" object, while eventName, isAsync and api come from the top level.
     */
    class WopcCalendarParam {
        public String apiName;
        public String methodName;
        public boolean isAsync;

        public String api;
        public String appKey;
        public String eventName;
        public String eventId;
        public String title;
        public String description;
        public String startTime;
        public String endTime;
        public int remind;
        public int sourceId;
        public String link;

        public WopcCalendarParam(String param) {
            parse(param);
        }

        public void parse(String param) {
            dex2jar3.check(dex2jar3.isEnabled() ? 1 : 0);
            JSONObject jsonObject = JSONObject.parseObject(param);
            Map<String, String> contextMap = StringUtil.toMap(jsonObject.get("WopcApiContext"));
            apiName = contextMap.get("apiName");
            methodName = contextMap.get("methodName");
            appKey = contextMap.get("appKey");
            // A missing eventName becomes "", missing isAsync becomes false, and a missing api
            // becomes "", which handleRequest rejects with error 2007.
            eventName = jsonObject.containsKey("eventName") ? jsonObject.getString("eventName") : "";
            isAsync = jsonObject.containsKey("isAsync") ? StringUtil.parseBoolean(jsonObject.getString("isAsync")) : false;
            api = jsonObject.containsKey("api") ? jsonObject.getString("api") : "";

            // The reminder details come from the nested "param" object; absent keys leave the
            // string fields null.
            Map<String, String> paramMap = StringUtil.toMap(jsonObject.get("param"));
            eventId = paramMap.get("eventId");
            title = paramMap.get("title");
            description = paramMap.get("description");
            startTime = paramMap.get("startTime");
            endTime = paramMap.get("endTime");
            // The long from toLong is narrowed to int, keeping only its low 32 bits.
            remind = (int) StringUtil.toLong(paramMap.get("remind"));
            sourceId = (int) StringUtil.toLong(paramMap.get("sourceId"));
            link = paramMap.get("link");
        }

        /**
         * Joins methodName and eventName with an underscore, e.g. "m" and "e" give "m_e"; an empty
         * eventName gives "m_".
         */
        public String buildKey() {
            dex2jar3.check(dex2jar3.isEnabled() ? 1 : 0);
            return new StringBuilder().append(methodName).append("_").append(eventName).toString();
        }
    }


    @Override
    public IBinder asBinder() {
        return null;
    }

    @Override
    public void onEventReceived(String code, String key) throws RemoteException {
        dex2jar3.check(dex2jar3.isEnabled() ? 1 : 0);
        WopcCalendarContext calendarContext = contexts.get(key);
        if (calendarContext != null) {
            calendarContext.sendFailure(code, "add calendar error");
            contexts.remove(key);
        }
    }

    @Override
    public void onBatchReceived(boolean isSuccess, String key, String[] successIds) throws RemoteException {
        dex2jar3.check(dex2jar3.isEnabled() ? 1 : 0);
        WopcCalendarContext calendarContext = contexts.get(key);
        if (calendarContext != null) {
            calendarContext.sendSuccess("{flag:" + isSuccess + "}");
            contexts.remove(key);
        }
    }

    class CalendarDilogClick implements View.OnClickListener {
        WopcDialogCallback callback;
        Context context;

        public CalendarDilogClick(WopcDialogCallback callback, Context context) {
            this.callback = callback;
            this.context = context;
        }

        @Override
        public void onClick(View view) {
            dex2jar3.check(dex2jar3.isEnabled() ? 1 : 0);
            int id = view.getId();
            // The callback runs before release, which dismisses the dialog; dismiss does not fire
            // the cancel listener, so the request is not answered a second time.
            if (id == R.id.wopc_calendar_btn_cancel) {
                callback.onCancel2();
            } else if (id == R.id.wopc_calendar_btn_grant) {
                callback.onGrant();
            }
            release();
        }

    }

    class AddCalendarCallBack implements WopcDialogCallback {
        WopcCalendarParam param;
        WopcCalendarContext context;

        public AddCalendarCallBack(WopcCalendarParam param, WopcCalendarContext context) {
            this.param = param;
            this.context = context;
        }

        @Override
        public void onGrant() {
            dex2jar3.check(dex2jar3.isEnabled() ? 1 : 0);
            addPlan(param, context);
            dismissDialog();
        }

        @Override
        public void onCancel2() {
            context.sendSuccess("{flag:false}");
            // The two-argument remove deletes the entry only if it still maps to this context, so
            // a newer request stored under the same key is kept.
            contexts.remove(context.getKey(), context);
        }
    }

    class CancleCalendarCallBack implements WopcDialogCallback {
        WopcCalendarParam param;
        WopcCalendarContext context;

        public CancleCalendarCallBack(WopcCalendarParam param, WopcCalendarContext context) {
            this.param = param;
            this.context = context;
        }

        @Override
        public void onGrant() {
            dex2jar3.check(dex2jar3.isEnabled() ? 1 : 0);
            cancelPlan(param, context);
        }

        @Override
        public void onCancel2() {
            context.sendSuccess("{flag:false}");
            contexts.remove(context.getKey(), context);
        }
    }

    /**
     * Reads the string as Beijing time (GMT+8). The ParsePosition form of parse returns null
     * instead of throwing when the text does not match, and null input also gives null.
     */
    public static Date parseDate(String datestr, String format) {
        if (datestr != null) {
            Date date;
            ParsePosition pos = new ParsePosition(0);
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            try {
                date = sdf.parse(datestr, pos);
            } catch (ParseException e) {
                e.printStackTrace();
                date = null;
            }
            return date;

        } else {
            return null;
        }
    }


}
