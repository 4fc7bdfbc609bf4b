/*
 * Accumulates the history of connection attempts for one host and reports it when a session cycle
 * ends. Each attempted Session gets a OneLink via addOneLink, and onEvent appends timed lifecycle
 * events to that link's message; callers also fill the public counters and strategy fields
 * directly. commit logs and sends the whole state as one string under event 66001, then reset
 * clears it for the next cycle. commitOnePolicy separately reports a single policy's cost and
 * retry count, then resets the policy timer.
 */
package anet.channel.statist;

import anet.channel.Session;
import anet.channel.entity.ConnType;
import anet.channel.entity.EventType;
import anet.channel.strategy.IConnStrategy;
import anet.channel.util.ALog;
import anet.channel.util.UTAdapter;

import com.alibaba.mtl.appmonitor.AppMonitor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * 网络质量监控，会话周期结束的时候commit日志
 */
public class SessionLifeCycleStatistic {

    private static final String TAG = "SessionRequestStatist";

    /**
     * Sequence id shown in toString and passed to ALog by commitOnePolicy; reset sets it to the
     * empty string.
     */
    public String seq;

    /**
     * This counter and the three after it are filled by callers, printed by toString and zeroed by
     * reset.
     */
    public long cacheCount;

    public long waitCount;

    public long waitAndSuccessCount;

    public long liveTime;

    public String host;

    public static String NO_NET_EXCPTION = "NO_NET";

    public static String NO_STRATEGY_EXCPTION = "NO_STRATEGY";

    public static String TIMEOUT_EXCPTION = "TIMEOUT";

    public static String CONN_FAILED_EXCPTION = "NO_NET";

    public String emsg = "";

    /**
     * Holds one attempted connection: its endpoint, its connection type and a growing event trail
     * in msg, tied to its Session by reference.
     */
    class OneLink {

        public ConnType type;

        public String ip;

        public int port;

        public long lastEventTime;

        public String msg = "";


        public Session session;

        public OneLink(Session session) {
            this.session = session;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("link").append("=").append("{");
            sb.append("ip=" + ip).append(",");
            sb.append("port=" + port).append(",");
            sb.append("type=" + type).append(",");
            sb.append("msg=" + msg).append("}");
            return sb.toString();
        }

    }


    public SessionLifeCycleStatistic(String host) {
        this.host = host;
    }

    public List<IConnStrategy> rawStrategys;

    /**
     * Every add, lookup and clear of this list synchronizes on the list itself.
     */
    public ArrayList<OneLink> links = new ArrayList<OneLink>();

    /**
     * Sent as the success flag of the AWCN_CONNECTS record and set back to false by reset.
     */
    public boolean strategySuccess = false;

    public long strategyRetryTimes = 0;

    /**
     * Zero means no start was recorded, which makes commitOnePolicy report a costTime of 0.
     */
    public long startPolicyTime;

    /**
     * Starts at 1 and returns to 1 after each commitOnePolicy call.
     */
    public long policyRetryTimes = 1;

    public void addOneLink(Session session) {
        OneLink oneLink = new OneLink(session);
        oneLink.ip = session.getIp();
        oneLink.port = session.getPort();
        oneLink.type = session.getConnType();
        // Every trail starts with START, and onEvent appends to it.
        oneLink.msg = "START";
        oneLink.lastEventTime = System.currentTimeMillis();
        synchronized (links) {
            links.add(oneLink);
        }
    }

    public void onEvent(Session session, EventType eventType) {
        // Ping and data traffic events are ignored, so the trail records only lifecycle changes.
        if (eventType == EventType.PING_SEND || eventType == EventType.PIND_RECEIVE || eventType == EventType.DATA_SEND || eventType == EventType.DATA_RECEIVE) {
            return;
        }
        OneLink link = getLink(session);
        if (link != null) {
            // lastEventTime is set only when the link is added, so each number is milliseconds
            // since the link started; an event 120 ms after addOneLink turns "START" into
            // "START-120-" followed by the event name.
            link.msg = link.msg + "-" + (System.currentTimeMillis() - link.lastEventTime) + "-" + eventType;
        }
    }

    private OneLink getLink(Session session) {
        synchronized (links) {
            for (int i = 0; i < links.size(); i++) {
                // Matches by reference and returns the first link added for this session, or null
                // when the session was never added, in which case the event is dropped.
                if (links.get(i).session == session) {
                    return links.get(i);
                }
            }
        }
        return null;
    }

    /**
     * Leaves host, rawStrategys, startPolicyTime and policyRetryTimes untouched, so they carry
     * into the next cycle.
     */
    private void reset() {
        seq = "";
        synchronized (links) {
            links.clear();
        }
        cacheCount = 0;
        waitCount = 0;
        waitAndSuccessCount = 0;
        liveTime = 0;
        synchronized (links) {
            links.clear();
        }
        emsg = "";
        strategySuccess = false;
        strategyRetryTimes = 0;
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        s.append("seq").append("=").append(seq).append(",");
        s.append("host").append("=").append(host).append(",");
        s.append("cacheCount").append("=").append(cacheCount + "").append(",");
        s.append("waitCount").append("=").append(waitCount + "").append(",");
        s.append("waitAndSuccess").append("=").append(waitAndSuccessCount).append(",");
        s.append("liveTime").append("=").append(liveTime).append(",");
        s.append("emsg").append("=").append(emsg).append(",");
        s.append("rawStrategys").append("=").append(rawStrategys).append(",");
        s.append("strategySuccess").append("=").append(strategySuccess).append(",");
        s.append("strategyRetryTimes").append("=").append(strategyRetryTimes).append(",");
        // ArrayList formatting renders each link through OneLink.toString, giving a bracketed list
        // of link={ip=...,port=...,type=...,msg=...} entries.
        s.append("links").append("=").append(links);
        return s.toString();
    }

    public void commit() {

        try {
            if (ALog.isPrintLog(ALog.Level.D)) {
                ALog.d("", null, TAG, this);
            }
            // strategySuccess is the success flag and the full toString text is the payload; if
            // this call throws, reset is skipped and the collected state remains.
            UTAdapter.commit("AWCN_CONNECTS", 66001, "1.1.0", host, strategySuccess, this.toString());
            reset();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void commitOnePolicy(String policyName, String poClassName, boolean parallel, int errCode) {
        // These two error codes are not reported, but the policy timer and retry count are still
        // reset.
        if (errCode == -2613 || errCode == -2601) {
            startPolicyTime = 0;
            policyRetryTimes = 1;
            return;
        }

        try {
            // Elapsed milliseconds since startPolicyTime, so a start 1,500 ms ago gives "1500" and
            // an unset start gives 0.
            long costTime = startPolicyTime > 0 ? (System.currentTimeMillis() - startPolicyTime) : 0;
            Map<String, String> dimensions = new HashMap();

            dimensions.put("costTime", String.valueOf(costTime));
            dimensions.put("parallel", String.valueOf(parallel));
            dimensions.put("retryTimes", String.valueOf(policyRetryTimes));
            if ("AWCN_CONNECT_FAIL".equals(policyName)) {
                AppMonitor.a_2.a( "networkPrefer","policy", poClassName, String.valueOf(errCode),null);
            } else {//记录policy 被选择情况
                // Appends the retry count to the class name, so name "P" with policyRetryTimes 1
                // gives "P1".
                AppMonitor.a_2.a( "networkPrefer","policy", poClassName + policyRetryTimes);
            }
            // The dimension map carries costTime, parallel and retryTimes, with the policy name as
            // event name and the class name as aggregation key.
            UTAdapter.commit(policyName, 66001, "1.1.0", poClassName, null, dimensions);
            if (ALog.isPrintLog(ALog.Level.D)) {
                ALog.d("commitOnePolicy" + policyName + dimensions.toString(), seq, "host", poClassName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs whether or not reporting succeeded, so every reported call consumes the start
            // time and retry count.
            startPolicyTime = 0;
            policyRetryTimes = 1;
        }
    }
}
