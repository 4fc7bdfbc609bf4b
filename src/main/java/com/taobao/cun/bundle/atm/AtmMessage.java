package com.taobao.cun.bundle.atm;

import android.support.annotation.Keep;

import com.alibaba.icbu.openatm.AppEvents;
import com.taobao.cun.bundle.framework.Message;

/**
 * Message-bus form of an event from the chat framework (see AtmEventReceiver): the status is the
 * event id, the param its data.
 */
@Keep
public class AtmMessage implements Message {
    public static final int STATUS_LOGIN_SUCCESS = AppEvents.LOGIN_SUCCESS;
    public static final int STATUS_LOGIN_FAILED = AppEvents.LOGIN_FAILED;
    public static final int STATUS_LOGIN_ERROR = AppEvents.LOGIN_ERROR;
    public static final int STATUS_LOGOUT = AppEvents.LOGOUT;

    public int status;

    public Object param;

    public AtmMessage(int status, Object param) {
        this.status = status;
        this.param = param;
    }

    @Override
    public int getThreadMode() {
        return 2;
    }
}
