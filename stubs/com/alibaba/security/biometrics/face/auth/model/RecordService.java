/*
 * Stand-in for the face verification SDK's RecordService (outside SDK, not available): hands
 * each trace record of the flow, tagged with its event id, to the caller's callback.
 */
package com.alibaba.security.biometrics.face.auth.model;

import android.os.Bundle;

import com.alibaba.security.biometrics.AuthContext;

import java.io.PrintWriter;
import java.io.StringWriter;

public class RecordService {

    private static final RecordService INSTANCE = new RecordService();

    private volatile AuthContext authContext;

    public static RecordService getInstance() {
        return INSTANCE;
    }

    public void setAuthContext(AuthContext authContext) {
        this.authContext = authContext;
    }

    public void record(String eventId, Bundle bundle) {
        AuthContext ctx = authContext;
        if (ctx == null || ctx.getAuthCallback() == null) {
            return;
        }
        Bundle record = bundle != null ? bundle : new Bundle();
        record.putString("code", eventId);
        record.putString("eventId", eventId);
        ctx.getAuthCallback().onTrace(record);
    }

    public static String getStackTrace(Throwable t) {
        StringWriter sw = new StringWriter();
        t.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }
}
