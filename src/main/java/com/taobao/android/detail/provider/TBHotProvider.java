/*
 * Supplies two hooks injected into InterceptorManager. The loader shows and hides the mask view of
 * a DetailActivity. The notifier adds or checks calendar reminders through the shared
 * CalendarAidlAdapter. Each notifier method first sets a fresh listener on that adapter and then
 * sends its request. The listener's two callbacks turn the adapter's reply into a success or
 * failure call on the caller's callback.
 */
package com.taobao.android.detail.provider;

import android.content.Context;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.pnf.dex2jar0;
import com.pnf.dex2jar2;
import com.taobao.android.detail.kit.inject.definition.HotInterceptor;
import com.taobao.android.detail.kit.inject.definition.HotMsgNotifier;
import com.taobao.android.detail.kit.inject.definition.HotWarmLoader;
import com.taobao.android.detail.kit.inject.provider.InterceptorManager;
import com.taobao.tao.util.NavUrls;
import com.taobao.android.detail.sdk.event.params.MsgParams;
import com.taobao.calendar.aidl.business.CalendarAidlAdapter;
import com.taobao.calendar.aidl.listener.CalendarListener;
import com.taobao.calendar.aidl.model.ScheduleDTO;
import com.taobao.tao.detail.activity.DetailActivity;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

import java.text.SimpleDateFormat;

/**
 * Registered statically as the implementation for InterceptorManager through the Implementation
 * annotation.
 */
@Implementation(injectType = InjectType.STATIC, target = InterceptorManager.class)
public class TBHotProvider implements HotInterceptor {
    @Override
    public HotWarmLoader getWarmLoader(Context context) {
        dex2jar0.record(dex2jar0.check() ? 1 : 0);
        // Only a DetailActivity supplies a mask view; any other context gets null, so callers must
        // allow for a missing loader.
        if (context instanceof DetailActivity) {
            return new TBDetailLoaderView(((DetailActivity) context).getMask());
        }
        return null;
    }

    @Override
    public HotMsgNotifier getMsgNotifier() {
        // A new notifier is returned on each call; it holds no fields.
        return new TBMsgNotifier();
    }

    public class TBMsgNotifier implements HotMsgNotifier {
        @Override
        public void setReminder(Context context, MsgParams params, IMsgCallback callback) {
            dex2jar2.record(dex2jar2.check() ? 1 : 0);
            try {
                ScheduleDTO dto = new ScheduleDTO();
                SimpleDateFormat sdf;
                // An empty or null itemId skips everything, and neither callback fires.
                if (!TextUtils.isEmpty(params.itemId)) {
                    dto.setEventId(params.itemId);
                    // The pattern gives fourteen digits (year, month, day, 24-hour hour, minute,
                    // second) with no separators; format reads the Long as epoch milliseconds in
                    // the default time zone.
                    sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                    // calendar source id of this app
                    dto.setSourceId(10022);
                    // A null title leaves both the title and the description unset.
                    if (params.title != null) {
                        dto.setTitle(params.title);
                        dto.setDescription(params.title);
                    }
                    // These are unboxed by format. A null start or end time throws, is caught
                    // below, and is reported through onAddFailed.
                    Long startTime = params.startTime;
                    Long endTime = params.endTime;
                    dto.setStartTime(sdf.format(startTime));
                    dto.setEndTime(sdf.format(endTime));
                    dto.setRemind(180);
                    dto.setIsallday(0);
                    // The link is params.url when it is present, otherwise a NavUrls entry with
                    // ?id=itemId; either way reminded=1, fromCalendar=1 and backurl=index are
                    // appended, so a url ending in ?a=b becomes
                    // ?a=b&reminded=1&fromCalendar=1&backurl=index.
                    dto.setLink(!TextUtils.isEmpty(params.url) ? Uri.parse(params.url).buildUpon().appendQueryParameter("reminded", "1").appendQueryParameter("fromCalendar", "1").appendQueryParameter("backurl", "index").build().toString() : Uri.parse(NavUrls.URLS[2] + "?id=" + params.itemId).buildUpon().appendQueryParameter("reminded", "1").appendQueryParameter("fromCalendar", "1").appendQueryParameter("backurl", "index").build().toString());
                    // The adapter is initialised with this context on every reminder request,
                    // before the listener and schedule calls.
                    CalendarAidlAdapter.getInstance().init(context);
                    // onBatchReceived counts as success whatever its flag, and onEventReceived
                    // counts as failure with code 0 and s as the message.
                    CalendarAidlAdapter.getInstance().setCalendarListener(new CalendarListener.Stub() {
                        @Override
                        public void onBatchReceived(boolean b, String s, String[] strings) throws RemoteException {
                            dex2jar2.record(dex2jar2.check() ? 1 : 0);
                            Log.e("SetRemindSb", "onSuccess b=" + b + ",s=" + s);
                            callback.onAdded(context);
                        }

                        @Override
                        public void onEventReceived(String s, String s1) throws RemoteException {
                            dex2jar2.record(dex2jar2.check() ? 1 : 0);
                            Log.e("SetRemindSb", "onError s=" + s + ",s1=" + s1);
                            callback.onAddFailed(context, 0, s);
                        }
                    });
                    // The outcome reaches the callback only through the listener set above.
                    CalendarAidlAdapter.getInstance().addSchedule(dto);
                }
            } catch (Exception e) {
                // Any exception while building or sending the request is reported as onAddFailed
                // with code 0 and the exception message.
                callback.onAddFailed(context, 0, e.getMessage());
            }
        }

        @Override
        public void checkReminder(Context context, String id, INotifyCallback callback) {
            dex2jar2.record(dex2jar2.check() ? 1 : 0);
            CalendarAidlAdapter adapter = CalendarAidlAdapter.getInstance();
            adapter.setCalendarListener(new CalendarListener.Stub() {
                @Override
                public void onBatchReceived(boolean b, String s, String[] strings) throws RemoteException {
                    dex2jar2.record(dex2jar2.check() ? 1 : 0);
                    // The adapter's boolean is passed straight through as the query answer.
                    callback.onQueried(context, b);
                }

                @Override
                public void onEventReceived(String s, String s1) throws RemoteException {
                    dex2jar2.record(dex2jar2.check() ? 1 : 0);
                    callback.onQueryFailed(context, 0, s);
                }
            });
            // Queries under source id 10022, the same id setReminder uses, with id matched against
            // the event id that setReminder sets from itemId.
            adapter.checkSchedule(10022, id);
        }
    }

    /**
     * Shows and hides the activity mask view. Hiding makes it GONE, so it also frees its layout
     * space.
     */
    public class TBDetailLoaderView implements HotWarmLoader {
        private View view;

        public TBDetailLoaderView(View view) {
            this.view = view;
        }

        @Override
        public void showLoading() {
            dex2jar2.record(dex2jar2.check() ? 1 : 0);
            this.view.setVisibility(View.VISIBLE);
        }

        @Override
        public void hideLoading() {
            dex2jar2.record(dex2jar2.check() ? 1 : 0);
            this.view.setVisibility(View.GONE);
        }
    }
}
