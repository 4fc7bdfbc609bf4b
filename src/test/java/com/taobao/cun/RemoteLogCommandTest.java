package com.taobao.cun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.accs.AccsChannelStub;
import com.taobao.tao.log.LogLevel;
import com.taobao.tao.log.TLog;
import com.taobao.tao.log.TLogController;
import com.taobao.tao.log.collect.AccsTlogService;
import com.taobao.tao.log.collect.RealTimeUploadController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.charset.StandardCharsets;

/**
 * The log server's command on the push service "motu-remote" reaches AccsTlogService, whose parsers
 * set the log level, answer the server on the same service for the user who sent it, and start
 * pulling trace tasks through the gateway.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteLogCommandTest {

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    private static AccsChannelStub.Message answer(int command) {
        for (AccsChannelStub.Message message : AccsChannelStub.received()) {
            // log lines that the real-time channel sends on the same service are not JSON
            if ("motu-remote".equals(message.serviceId) && message.data[0] == '{'
                    && JSON.parseObject(new String(message.data, StandardCharsets.UTF_8)).getIntValue("command") == command) {
                return message;
            }
        }
        return null;
    }

    /** The log line sent up the real-time channel under the given tag, or null. */
    private static String logLine(String tag) {
        for (AccsChannelStub.Message message : AccsChannelStub.received()) {
            String text = new String(message.data, StandardCharsets.UTF_8);
            if ("motu-remote".equals(message.serviceId) && text.contains(tag)) {
                return text;
            }
        }
        return null;
    }

    /** The log server's command down the push channel, as the service that the channel starts takes it. */
    private static void send(String command) {
        Application app = RuntimeEnvironment.getApplication();
        AccsChannelStub.deliver("motu-remote", "debugger", "d1", command.getBytes(StandardCharsets.UTF_8));
        Intent toService;
        do {
            toService = Shadows.shadowOf(app).getNextStartedService();
        } while (toService != null && !AccsTlogService.class.getName().equals(toService.getComponent().getClassName()));
        assertNotNull(toService);
        Robolectric.buildService(AccsTlogService.class, toService).create().startCommand(0, 1);
    }

    @Test
    public void aStartRecordingCommandSetsTheLevelAndIsAnswered() throws Exception {
        File dir = JobTestSupport.startBundles();
        Application app = RuntimeEnvironment.getApplication();

        send("{\"command\":3,\"serialNumber\":5,\"taskId\":7,"
                + "\"session\":\"s1\",\"data\":{\"tlog_destroy\":false,\"tlog_switch\":true,\"tlog_level\":\"DEBUG\","
                + "\"tlog_endtime\":600,\"tlog_pull\":\"true\"}}");

        JobTestSupport.waitUntil(() -> answer(4) != null);
        AccsChannelStub.Message answer = answer(4);
        assertEquals("debugger", answer.userId);
        JSONObject reply = JSON.parseObject(new String(answer.data, StandardCharsets.UTF_8));
        assertEquals(4, reply.getIntValue("command"));
        assertEquals(5, reply.getIntValue("serialNumber"));
        assertEquals(7, reply.getIntValue("taskId"));
        assertEquals("s1", reply.getString("session"));
        assertTrue(reply.getBooleanValue("success"));
        assertEquals(LogLevel.D, TLogController.getInstance().getLogLevel(null));
        assertEquals("DEBUG", PreferenceManager.getDefaultSharedPreferences(app).getString("tlog_level", null));

        // pulling is on: the trace status is queried from the log server through the gateway
        JobTestSupport.waitUntil(() -> new File(dir, "mtop.motu.remote.queryTraceStatus@1.0.request.json").isFile());
        assertNotNull(JobTestSupport.request(dir, "mtop.motu.remote.queryTraceStatus", "1.0").getString("content"));
    }

    @Test
    public void anExceptionWithoutAMessageIsLoggedWithItsTypeAndTrace() throws Exception {
        JobTestSupport.startBundles();
        // errors are recorded (the controller is the process's, which an earlier test may have
        // left at another level); the log server opens the real-time channel, which sends each
        // log line up the push service
        TLogController.getInstance().setLogLevel("ERROR");
        send("{\"command\":11,\"serialNumber\":2,\"taskId\":4,\"session\":\"s4\",\"data\":{\"model\":\"realtime\","
                + "\"strategy\":{\"duration\":60,\"retryTimes\":0}}}");
        JobTestSupport.waitUntil(() -> answer(12) != null);
        try {
            TLog.loge("cun.npe", "Load", new NullPointerException());
            JobTestSupport.waitUntil(() -> logLine("cun.npe") != null);
            String line = logLine("cun.npe");
            assertTrue(line, line.contains("Load\tjava.lang.NullPointerException") && line.contains("\tat  "));
            // a message with a percent sign, as an encoded link has, is kept as it is
            TLog.loge("cun.link", "Load", new IllegalStateException("http://a.example/?q=%E4"));
            JobTestSupport.waitUntil(() -> logLine("cun.link") != null);
            String link = logLine("cun.link");
            assertTrue(link, link.contains("q=%E4\r\n"));
        } finally {
            RealTimeUploadController.getInstance().stop();
        }
    }

    @Test
    public void anUploadCommandGivingOnlyADayIsAnswered() throws Exception {
        JobTestSupport.startBundles();

        // the day is given, so the day count is left out
        send("{\"command\":1,\"serialNumber\":9,\"taskId\":3,\"session\":\"s3\","
                + "\"data\":[{\"fileName\":\"none\",\"day\":\"20200101\"}]}");

        JobTestSupport.waitUntil(() -> answer(2) != null);
        assertNotNull(answer(2));
        JSONObject reply = JSON.parseObject(new String(answer(2).data, StandardCharsets.UTF_8));
        assertEquals(9, reply.getIntValue("serialNumber"));
        assertEquals("1", reply.getString("errCode"));
    }

    @Test
    public void anAopCommandIsAnsweredByTheHookManagerWhenTheMethodCannotBeHooked() throws Exception {
        JobTestSupport.startBundles();

        send("{\"command\":13,\"serialNumber\":6,\"taskId\":8,\"session\":\"s2\",\"data\":{\"duration\":60,"
                + "\"methods\":[{\"className\":\"com.taobao.cun.MyApplication\",\"methodName\":\"onCreate\","
                + "\"isReturn\":false,\"params\":[]}]}}");

        JobTestSupport.waitUntil(() -> answer(14) != null);
        JSONObject reply = JSON.parseObject(new String(answer(14).data, StandardCharsets.UTF_8));
        assertEquals(6, reply.getIntValue("serialNumber"));
        assertEquals("1", reply.getString("errCode"));
        assertEquals("com.taobao.cun.MyApplication", reply.getJSONObject("data").getString("className"));
        assertEquals("onCreate", reply.getJSONObject("data").getString("methodName"));
    }
}
