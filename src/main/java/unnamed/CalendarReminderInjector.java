/*
 * Supplies the detail page's seckill hooks: a wrapper that shows or hides the DetailActivity mask
 * view, and an action handler that adds or looks up calendar reminders. requestAction builds a
 * ScheduleDTO from a ReminderInfo and passes it to the shared CalendarService with a
 * SetRemindCallback. requestCode queries the same service with a RemindQueryCallback. In both
 * cases the outcome reaches the caller's listener through those callback classes, not through a
 * return value.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.taobao.calendar.aidl.model.ScheduleDTO;
import com.taobao.tao.detail.activity.DetailActivity;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

import java.text.SimpleDateFormat;

/**
 * 日历提醒注入实现
 * 
 * 
 */
@Implementation(injectType = InjectType.STATIC, target = ExternalInjects.class)
public class CalendarReminderInjector implements SeckillInjectDefinition {

    /**
     * Returns null for any context that is not a DetailActivity, so callers must handle a null
     * lifecycle object.
     */
    @Override
    public SeckillLifecycle getSeckillView(Context context) {
        MaskView seckillMaskView = null;
        if (context instanceof DetailActivity) {
            DetailActivity act = (DetailActivity) context;
            View maskView = act.getMask();
            seckillMaskView = new MaskView(maskView);
        }
        return seckillMaskView;
    }

    @Override
    public SeckillActionHandler getActionHandler() {
        // Each call returns a new handler instance.
        return new ReminderAction();
    }

    /**
     * 提醒点击事件
     */
    public class ReminderAction implements SeckillActionHandler {

        /**
         * 点击提醒后回调
         * @param context 上下文
         * @param reminderInfo 提醒模型
         * @param callback 回调参数
         */
        @Override
        public void requestAction(Context context, final ReminderInfo reminderInfo, final SeckillActionHandler.ActionListener callback) {
            // An exception while building or adding the schedule reaches the callback as an error.
            try {
                ScheduleDTO mScheduleDTO = new ScheduleDTO();
                // flag is set only for a non-empty reminderInfo.id. Without an id the whole block
                // is skipped: nothing is scheduled and neither callback method is called.
                boolean flag = false;
                if (!TextUtils.isEmpty(reminderInfo.id)) {
                    mScheduleDTO.a(reminderInfo.id);
                    flag = true;
                }
                if (flag) {

                    // A local formatter is built on each call, so no SimpleDateFormat, which is
                    // not thread-safe, is shared between calls.
                    SimpleDateFormat simpleDataFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                    // 10022 is the same value requestCode passes to querySchedule.
                    mScheduleDTO.a(10022);

                    String detail = null;
                    // When detail is null, neither of the two setters that take it is called.
                    if (reminderInfo.detail != null) {
                        detail = reminderInfo.detail;
                        mScheduleDTO.d(detail);
                        mScheduleDTO.e(detail);
                    }

                    // The Long values are formatted as epoch milliseconds in the device time zone.
                    // For example, 0 in UTC gives "19700101000000". A null value throws, and the
                    // catch below reports it.
                    Long start = reminderInfo.startTime;
                    Long end = reminderInfo.endTime;
                    mScheduleDTO.b(simpleDataFormat.format(start)); // 开始时间
                    mScheduleDTO.c(simpleDataFormat.format(end)); // 结束时间
                    mScheduleDTO.b(180);
                    mScheduleDTO.c(0);
                    String uriReminded;
                    // A non-empty url keeps its path and any existing query, and gains reminded=1,
                    // fromCalendar=1 and backurl=index, encoded by Uri.Builder.
                    if (!TextUtils.isEmpty(reminderInfo.url)) {
                        uriReminded = Uri.parse(reminderInfo.url).buildUpon().appendQueryParameter("reminded", "1")
                                .appendQueryParameter("fromCalendar", "1").appendQueryParameter("backurl", "index")
                                .build().toString();
                    } else {
                        // Otherwise the third entry of ItemUrls.itemUrls gets "?id=" plus the id
                        // joined by string concatenation, and then the same three parameters are
                        // added. For example, id 123 gives
                        // ...?id=123&reminded=1&fromCalendar=1&backurl=index.
                        String urlCalendar = ItemUrls.itemUrls[2];
                        uriReminded = Uri.parse(urlCalendar + "?id=" + reminderInfo.id).buildUpon()
                                .appendQueryParameter("reminded", "1").appendQueryParameter("fromCalendar", "1")
                                .appendQueryParameter("backurl", "index").build().toString();
                    }
                    mScheduleDTO.f(uriReminded);
                    // init, setCallback and addSchedule run in this order on the same singleton.
                    // The SetRemindCallback registered here is what later reports the result to
                    // callback.
                    CalendarService.getInstance().init(context);
                    CalendarService.getInstance().setCallback(new SetRemindCallback(ReminderAction.this, callback, context));
                    CalendarService.getInstance().addSchedule(mScheduleDTO);
                }
            } catch (Exception e) {
                // The error always has code 0 and carries the exception message, which can be
                // null.
                callback.onActionError(context, 0, e.getMessage());
            }
        }

        /**
         * 查询提醒状态
         * @param context 上下文
         * @param sellerId 查询的id
         * @param callback 回调参数
         */
        @Override
        public void requestCode(Context context, String sellerId, final SeckillActionHandler.ResultListener callback) {
            // The RemindQueryCallback is registered on the shared CalendarService before the query
            // runs, so the result can reach callback. Unlike requestAction, this method does not
            // call init(context).
            CalendarService calendarService = CalendarService.getInstance();
            calendarService.setCallback(new RemindQueryCallback(ReminderAction.this, callback, context));
            calendarService.querySchedule(10022, sellerId);
        }
    }

    /**
     * 蒙层显示关闭
     */
    public class MaskView implements SeckillLifecycle {
        /**
         * The view comes from DetailActivity.getMask(). Hiding it uses GONE, so the hidden mask
         * also gives up its layout space.
         */
        private View maskView;

        public MaskView(View maskView) {
            this.maskView = maskView;
        }

        /**
         * 显示
         */
        @Override
        public void show() {
            maskView.setVisibility(View.VISIBLE);
        }

        /**
         * 隐藏
         */
        @Override
        public void hide() {
            maskView.setVisibility(View.GONE);
        }
    }
}
