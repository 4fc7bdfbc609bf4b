// Stand-in for the calendar service client (an outside SDK that binds to the calendar app's AIDL
// service). It keeps the schedules of this run in memory, one per source id, and answers each
// request through the listener with the request's key, as the service does.
package com.taobao.calendar.aidl.business;

import android.content.Context;
import android.os.RemoteException;

import com.taobao.calendar.aidl.listener.CalendarListener;
import com.taobao.calendar.aidl.model.ScheduleDTO;

import java.util.HashMap;
import java.util.Map;

public class CalendarAidlAdapter {
    private static final CalendarAidlAdapter instance = new CalendarAidlAdapter();

    private final Map<Integer, ScheduleDTO> schedules = new HashMap<Integer, ScheduleDTO>();
    private CalendarListener listener;

    public static CalendarAidlAdapter getInstance() {
        return instance;
    }

    public void init(Context context) {
    }

    public void setCalendarListener(CalendarListener listener) {
        this.listener = listener;
    }

    public void addSchedule(ScheduleDTO dto) {
        synchronized (schedules) {
            schedules.put(dto.getSourceId(), dto);
        }
        answer(true, dto.getEventId());
    }

    /** Answers true when a schedule of that source id was there and is now removed. */
    public void cancelSchedule(int sourceId, String key) {
        boolean removed;
        synchronized (schedules) {
            removed = schedules.remove(sourceId) != null;
        }
        answer(removed, key);
    }

    /** Answers whether a schedule of that source id exists. */
    public void checkSchedule(int sourceId, String key) {
        boolean exists;
        synchronized (schedules) {
            exists = schedules.containsKey(sourceId);
        }
        answer(exists, key);
    }

    private void answer(boolean success, String key) {
        if (listener != null) {
            try {
                listener.onBatchReceived(success, key, success ? new String[] {key} : new String[0]);
            } catch (RemoteException e) {
                // the listener is in this process: nothing to recover
            }
        }
    }
}
