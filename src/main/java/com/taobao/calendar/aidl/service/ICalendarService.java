/*
 * Declares the remote calendar service, which lets a caller add, cancel and update schedules and
 * register a CalendarListener to receive callbacks. Any of these calls may throw RemoteException
 * when the remote side fails.
 */
package com.taobao.calendar.aidl.service;

import android.os.IInterface;
import android.os.RemoteException;

import com.taobao.calendar.aidl.listener.CalendarListener;
import com.taobao.calendar.aidl.model.ScheduleDTO;

public interface ICalendarService extends IInterface {
    public void addSchedule(ScheduleDTO scheduleDTO) throws RemoteException;

    public void addScheduleWithDetails(int code, String first, String second, String third) throws RemoteException;

    public void cancelSchedule(int code, String value) throws RemoteException;

    public void registerListener(CalendarListener calendarListener) throws RemoteException;

    public void updateSchedule(int code, String value) throws RemoteException;
}
