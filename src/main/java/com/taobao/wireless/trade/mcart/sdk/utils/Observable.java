package com.taobao.wireless.trade.mcart.sdk.utils;

/**
 * The observable of one notification name: NotificationCenterImpl marks it changed itself right
 * before it notifies the observers.
 */
public class Observable extends java.util.Observable {

    @Override
    public synchronized void setChanged() {
        super.setChanged();
    }
}
