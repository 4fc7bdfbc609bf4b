/*
 * Singleton that links web-page calendar requests to CalendarService. execute parses the JSON
 * request and builds a PlanTask that wraps the page callback. It stores the task in pendingTasks
 * under a derived task id. Add and cancel requests first show a confirm dialog, whose buttons run
 * AddPlanCallback or CancelPlanCallback; existence checks go straight to the service. The service
 * later calls onAddEventError or onEventResult with the task id, and the matching task reports to
 * the page and is removed. One dialog field is shared by showDialog, hideDialog and closeDialog.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ParseException;
import android.os.IBinder;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.calendar.aidl.model.ScheduleDTO;
import com.taobao.login4android.api.Login;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import com.taobao.browser.cun.R;

@SuppressLint("SimpleDateFormat")
public class CalendarPlugin implements CalendarEventListener {
    /**
     * Tasks waiting for a service callback, keyed by task id. A second request with the same id
     * replaces the earlier task, so only the latest task gets the reply.
     */
    private ConcurrentHashMap<String, PlanTask> pendingTasks = new ConcurrentHashMap<String, PlanTask>();
    /**
     * Holds at most one dialog. It is null after closeDialog, and kept but hidden after
     * hideDialog.
     */
    private AlertDialog dialog;

    /**
     * Registers the singleton as the service listener when the holder class is first initialised.
     */
    private CalendarPlugin() {
        CalendarService.getInstance().setListener(this);
    }

    static class Holder {
        public static CalendarPlugin INSTANCE = new CalendarPlugin();
    }

    public static CalendarPlugin getInstance() {
        return Holder.INSTANCE;
    }

    public void init(Context context) {
        CalendarService.getInstance().init(context);
    }

    /**
     * Without a context or a callback, the request is dropped with no reply.
     */
    public void execute(Context context, String url, WVCallBackContext callback) {
        if (context == null || callback == null) {
            return;
        }
        // Registers this instance as the service listener again before each request, so service
        // callbacks reach it.
        CalendarService.getInstance().setListener(getInstance());

        if (TextUtils.isEmpty(url)) {
            callback.error(ErrorCode.paramError.getMessage());
            return;
        }
        PlanParams planParams = new PlanParams(url);

        WvJsCallback successCallback = new WvJsCallback(context, callback);

        PlanTask task = new PlanTask(successCallback, planParams);

        // These checks run only after the callback wrapper exists, so a missing api or eventId is
        // reported through the task and respects isAsync.
        if (TextUtils.isEmpty(planParams.api) || TextUtils.isEmpty(planParams.eventId)) {
            task.reportError(ErrorCode.paramMissing);
            return;
        }

        // format taskId
        // eg. wopc.appKey.userid.eventId
        String userId = Login.getUserId();
        // Example: appKey k, logged-in user u and eventId e give wopc.k.u.e. Without a login the
        // user segment is left out, giving wopc.k.e.
        String taskIdPrefix = "wopc." + planParams.appKey + "." +
                (TextUtils.isEmpty(userId) ? "" : userId + ".");
        String taskId = taskIdPrefix + planParams.eventId;
        task.setTaskId(taskId);

        // The task is stored before any dialog is shown, so service results can be matched back by
        // this id.
        pendingTasks.put(taskId, task);

        if ("addCalendarPlan".equals(planParams.api)) {

            // time stays empty if either time is missing or unparseable. parseDate then returns
            // null, getTime throws, and the catch leaves time blank, which hides the time row.
            String time = "";
            try {
                Date d1 = parseDate(planParams.startTime, "yyyyMMddHHmmss");
                Date d2 = parseDate(planParams.endTime, "yyyyMMddHHmmss");
                // The inputs were parsed as GMT+8, but this formatter displays them in the
                // device's default time zone.
                SimpleDateFormat fm = new SimpleDateFormat("MM-dd HH:mm");
                time = fm.format(d1.getTime()) + " ~ " + fm.format(d2.getTime());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Title example: the title Sale gives 添加Sale提醒. An empty title falls back to the
            // generic label.
            showDialog(context, TextUtils.isEmpty(planParams.title) ? "添加提醒" : "添加" + planParams.title + "提醒",
                    planParams.description, time, new AddPlanCallback(planParams, task));
        } else if ("cancelCalendarPlan".equals(planParams.api)) {
            showDialog(context, TextUtils.isEmpty(planParams.title) ? "取消提醒" : "取消" + planParams.title + "提醒",
                    planParams.description, "", new CancelPlanCallback(planParams, task));
        } else if ("checkCalendarPlanIsExist".equals(planParams.api)){
            // Existence checks skip the dialog; the answer comes back through onEventResult.
            checkEvent(planParams, task);
        }

    }

    @SuppressLint("NewApi")
    private void showDialog(Context context, String title, String describe, String time, final AuthStepCallback listener) {
        // While a dialog is showing, nothing new is shown. A dialog that exists but is hidden,
        // after hideDialog, is reused with its window's decor view instead of being inflated
        // again.
        if (dialog == null || (!dialog.isShowing())) {
            View v = null;
            if (dialog == null) {
                v = View.inflate(context, R.layout.wopc_calendar_dialog, null);
                // The dialog is built with the context of the first request that needs it and is
                // reused until closeDialog clears the field.
                dialog = new AlertDialog.Builder(context,ResourceIds6.ThemeIds.WOPC_Dialog).create();
            } else
                v = dialog.getWindow().getDecorView();

            bindDialogViews(v, context, title, time, describe, listener);

            dialog.setCancelable(true);
            dialog.show();

            // The content view is set after show, because AlertDialog sets up its own content when
            // first shown and would replace a view set earlier.
            dialog.getWindow().setContentView(v);
            dialog.setOnCancelListener(new CalendarCancelListener(this, listener));
            DisplayMetrics dm =new DisplayMetrics();
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(dm);
            // The size is fixed at 268 by 170 dp, converted to pixels. At density 2.0 that is 536
            // by 340 px, and the cast drops any fraction.
            dialog.getWindow().setLayout((int) (268*dm.density), (int) (170*dm.density));
        }
    }

    /**
     * An empty title or description leaves whatever text the view already holds. Both buttons
     * share one click listener, which tells them apart by view id.
     */
    private void bindDialogViews(View v, Context context, String title, String time, String describe, final AuthStepCallback listener) {
        TextView cancelBtn = (TextView) v.findViewById(R.id.wopc_calendar_btn_cancel);
        TextView grantBtn = (TextView) v.findViewById(R.id.wopc_calendar_btn_grant);
        TextView tvTitle = (TextView) v.findViewById(R.id.wopc_calendar_title);
        TextView tvDescribe = (TextView) v.findViewById(R.id.wopc_calendar_description);
        TextView tvTime = (TextView) v.findViewById(R.id.wopc_calendar_time);

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        if (!TextUtils.isEmpty(describe)) {
            tvDescribe.setText(describe);
        }

        if (TextUtils.isEmpty(time)) {
            tvTime.setVisibility(View.GONE);
        } else {
            tvTime.setText(time);
            tvTime.setVisibility(View.VISIBLE);
        }

        DialogClickListener dialogClickListener = new DialogClickListener(listener, context);

        cancelBtn.setOnClickListener(dialogClickListener);
        grantBtn.setOnClickListener(dialogClickListener);
    }

    /**
     * Dismisses the dialog but keeps it, so a later showDialog can reuse it.
     */
    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Dismisses and drops the dialog, so the next showDialog inflates a fresh layout and builds a
     * new dialog.
     */
    public void closeDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    /**
     * Builds a ScheduleDTO keyed by the task id and hands it to the service. true only means the
     * request was sent; the outcome comes back by callback. A sourceId of -1 is not passed to the
     * DTO.
     */
    private boolean addEvent(PlanParams planParams, PlanTask task) {
        boolean res = false;
        if (planParams != null && task != null) {
            ScheduleDTO scheduleDTO = new ScheduleDTO();
            scheduleDTO.a(task.getTaskId());
            if (planParams.sourceId != -1)
                scheduleDTO.a(planParams.sourceId);
            scheduleDTO.b(planParams.startTime); //事件开始时间
            scheduleDTO.c(planParams.endTime);//事件结束时间
            scheduleDTO.d(planParams.title); //事件标题
            scheduleDTO.f(planParams.link);//事件链接
            scheduleDTO.b(planParams.remind);// 提前第几分钟提醒
            scheduleDTO.e(planParams.description);// 描述

            CalendarService.getInstance().setListener(getInstance());
            CalendarService.getInstance().addSchedule(scheduleDTO);
            res = true;
        }
        return res;
    }

    private boolean cancelEvent(PlanParams planParams, PlanTask task) {
        boolean res = false;
        if (planParams != null && task != null) {
            // The return value only tells that the request was made, not that the schedule was
            // removed.
            CalendarService.getInstance().cancelSchedule(planParams.sourceId, task.getTaskId());
            res = true;
        }
        return res;
    }

    private boolean checkEvent(PlanParams planParams, PlanTask task) {
        boolean res = false;
        if (planParams != null && task != null) {
            CalendarService.getInstance().checkSchedule(planParams.sourceId, task.getTaskId());
            res = true;
        }
        return res;
    }

    @Override
    public IBinder asBinder() {
        return null;
    }

    @Override
    public void onAddEventError(String errorCode, String taskId) {
        // Reports the service error code to the waiting task and removes it. Unknown or already
        // answered ids are ignored.
        PlanTask task = pendingTasks.get(taskId);
        if (task != null) {
            task.reportErrorWithCode(errorCode, "add calendar error");
            pendingTasks.remove(taskId);
        }
    }

    @Override
    public void onEventResult(boolean isExist, String taskName, String[] startTime) {
        // Replies with the text {flag:true} or {flag:false}; startTime is not used. Removing the
        // task means a repeated callback for the same id is ignored.
        PlanTask task = pendingTasks.get(taskName);
        if (task != null) {
            task.reportSuccess("{flag:" + isExist + "}");
            pendingTasks.remove(taskName);
        }
    }

    class PlanParams {
        public String apiName;
        public String methodName;
        public String appKey;
        public String api;
        public int sourceId;
        public String eventName;
        public boolean isAsync;
        public String eventId;
        public String title;
        public String description;
        public String startTime;
        public String endTime;
        public String link;
        public int remind;

        public PlanParams(String jsonString) {
            parse(jsonString);
        }

        /**
         * WopcApiContext supplies apiName, methodName and appKey. The top-level keys supply
         * eventName, isAsync and api. The param object supplies the plan details.
         */
        public void parse(String jsonString) {
            JSONObject jsonObject = JSONObject.parseObject(jsonString);
            Map<String, String> context = JsonUtils2.toStringMap(jsonObject.get("WopcApiContext"));
            apiName = context.get("apiName");
            methodName = context.get("methodName");
            appKey = context.get("appKey");
            eventName = jsonObject.containsKey("eventName") ? jsonObject.getString("eventName") : "";
            isAsync = jsonObject.containsKey("isAsync") ? JsonUtils2.toBoolean(jsonObject.getString("isAsync")) : false;
            api = jsonObject.containsKey("api") ? jsonObject.getString("api") : "";

            Map<String, String> params = JsonUtils2.toStringMap(jsonObject.get("param"));
            eventId = params.get("eventId");
            title = params.get("title");
            description = params.get("description");
            startTime = params.get("startTime");
            endTime = params.get("endTime");
            link = params.get("link");
            // remind and sourceId are read as long and then narrowed to int, so values beyond the
            // int range wrap.
            remind = (int) JsonUtils2.toLong((Object) params.get("remind"));
            sourceId = (int) JsonUtils2.toLong((Object) params.get("sourceId"));
        }

        public String getKey() {
            // Event name for async replies. For example, methodName add with eventName done gives
            // add_done.
            return methodName + "_" + eventName;
        }
    }

    class PlanTask {
        private WvJsCallback listener;
        private PlanParams params;
        private String taskId;

        public PlanTask(WvJsCallback listener, PlanParams params) {
            this.listener = listener;
            this.params = params;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getTaskId() {
            return taskId;
        }

        public void reportSuccess(String resultString) {
            PluginResult result = new PluginResult();
            result.setData(resultString);
            // When params is null or the request is synchronous, the reply goes straight back.
            // Async requests fire the event named by getKey.
            if (params == null || !params.isAsync)
                listener.sendSuccess(result);
            else
                listener.fireEvent(params.getKey(), result);
        }

        public void reportError(ErrorCode error) {
            PluginResult result = new PluginResult();
            result.setError(error);
            if (params == null || !params.isAsync)
                listener.sendError(result);
            else
                listener.fireEvent(params.getKey(), result);
        }

        public void reportErrorWithCode(String errorcode, String errormsg) {
            reportError(new ErrorCode(errorcode, errormsg));
        }
    }

    class DialogClickListener implements View.OnClickListener {
        AuthStepCallback listener;
        Context context;

        public DialogClickListener(AuthStepCallback listener, Context context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onClick(View v) {
            // Runs the step callback for the pressed button and then always closes the dialog.
            int i = v.getId();
            if (i == R.id.wopc_calendar_btn_cancel) {
                listener.onCancel();
            } else if (i == R.id.wopc_calendar_btn_grant) {
                listener.onConfirm();
            }
            closeDialog();
        }

    }


    class AddPlanCallback implements AuthStepCallback {
        PlanParams params;
        PlanTask task;

        public AddPlanCallback(PlanParams params, PlanTask task) {
            this.params = params;
            this.task = task;
        }

        @Override
        public void onConfirm() {
            // Sends the add request. The click listener closes the dialog right after, so
            // hideDialog here only dismisses it earlier.
            addEvent(params, task);
            hideDialog();
        }

        @Override
        public void onCancel() {
            return;
        }

    }


    class CancelPlanCallback implements AuthStepCallback {

        PlanParams params;
        PlanTask task;

        public CancelPlanCallback(PlanParams params, PlanTask task) {
            this.params = params;
            this.task = task;
        }

        @Override
        public void onConfirm() {
            cancelEvent(params, task);
        }

        @Override
        public void onCancel() {
            return;
        }

    }


    /**
     * Parses in GMT+8 with a ParsePosition, so a bad string gives null instead of throwing. A null
     * input also gives null, and text after the match is ignored.
     */
    public static Date parseDate(String date, String pattern) {
        Date d = null;
        if (date != null) {
            ParsePosition pos = new ParsePosition(0);

            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            try {
                d = sdf.parse(date, pos);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return d;
    }

}
