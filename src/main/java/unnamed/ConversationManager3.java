/*
 * Singleton worker that serves tribe lists, tribe members, flag updates, tribe operations and
 * tribe-data saves, and hands results back through ProxyParam callbacks. The request methods
 * either queue a typed message through sendRequest or post a network request through the session
 * context. Each posted request carries a handler message tagged 4 to 7, the same numbers
 * handleMessage switches on after getMessageType. Local loads read AtmTribeDataManager first and
 * fall back to the server when nothing is stored. Server replies pass through checkResult, which
 * fails the param when arg1 is 0, before the param is finished, with lists re-read from local
 * storage.
 */
package unnamed;

import android.os.Message;

import com.alibaba.icbu.openatm.provider.datamanager.AtmTribeDataManager;
import com.alibaba.icbu.openatm.proxy.ProxyParam;
import com.alibaba.mobileim.channel.IMChannel;

import java.util.ArrayList;

public class ConversationManager3 extends ProxyWorker {

    /**
     * The field is volatile so that the double-checked lock in getInstance publishes a fully built
     * instance.
     */
    private static volatile ConversationManager3 instance;

    @Override
    public boolean handleMessage(Message message) {
        // Every case, unknown types included, returns true, so each message is reported as
        // consumed.
        switch (getMessageType(message.what)) {
            case 1:
                loadLocalConversations((ProxyParam.TribeListParam) message.obj);
                return true;
            case 3:
                loadLocalMembers((ProxyParam.TribeMemberParam) message.obj);
                return true;
            case 4:
                onTribeInfoResult(message);
                return true;
            case 5:
                onMembersResult(message);
                return true;
            case 6:
                onFlagResult(message);
                return true;
            case 7:
                onTribeOperationResult(message);
                return true;
            case 8:
                saveTribeData(message);
                return true;
            default:
                break;
        }
        return true;
    }

    public static ConversationManager3 getInstance() {
        if (instance == null) {
            synchronized (ConversationManager3.class) {
                if (instance == null) {
                    instance = new ConversationManager3();
                }
            }
        }
        return instance;
    }

    private ConversationManager3() {
    }

    @Override
    protected void onShutdown() {
        // Clearing the instance lets the next getInstance call build a fresh worker after
        // shutdown.
        synchronized (ConversationManager3.class) {
            instance = null;
        }
    }

    /**
     * The reply comes back as message 4 and goes to onTribeInfoResult; this method always returns
     * -1.
     */
    public int postConversationRequest(ProxyParam.TribeListParam param) {
        AtmContext2.getSessionContext().postRequest(param.isEnabled(), handler.obtainMessage(4, param));
        return -1;
    }

    /**
     * The reply comes back as message 5 and goes to onMembersResult; this method always returns
     * -1.
     */
    public int postMembersRequest(ProxyParam.TribeMemberParam param) {
        AtmContext2.getSessionContext().postRequest(param.tribeId, param.isEnabled(),
                handler.obtainMessage(5, param));
        return -1;
    }

    /**
     * Request tribe list from local or remote.
     */
    public int requestConversations(ProxyParam.TribeListParam param) {
        // Queued as type 1, which handleMessage sends to loadLocalConversations.
        return sendRequest((byte) 1, param);
    }

    private void loadLocalConversations(ProxyParam.TribeListParam param) {
        param.setResult(AtmTribeDataManager.getAllTribes(), ProxyParam.RespType.LOCAL);

        // When nothing is stored locally, a param already marked refreshed is dispatched with its
        // empty result; otherwise the server is asked.
        if (param.getResult() == null || param.getResult().isEmpty()) {
            if (param.refreshed) {
                param.dispatch();
            } else {
                postConversationRequest(param);
            }
        } else {
            param.dispatch();
        }
    }

    /**
     * The socket API is called directly, and its reply goes to TribeInfoCallback rather than
     * through handleMessage.
     */
    public void fetchTribeInfo(ProxyParam.TribeInfoParam param) {
        IMChannel.getSocketApi().b(AtmState.getUser(), new TribeInfoCallback(this, param), param.tribeId,
                param.type, 10);
    }

    private void onTribeInfoResult(Message message) {
        // On success the param is finished with the tribe list read from local storage, not with
        // the message payload.
        if (checkResult(message)) {
            ((ProxyParam.TribeListParam) message.obj).finish(AtmTribeDataManager.getAllTribes(), ProxyParam.RespType.SERVER);
        }
    }

    /**
     * Request tribe member list from local or remote.
     */
    public int requestMembers(ProxyParam.TribeMemberParam param) {
        // Queued as type 3, which handleMessage sends to loadLocalMembers.
        return sendRequest((byte) 3, param);
    }

    private void loadLocalMembers(ProxyParam.TribeMemberParam param) {
        ArrayList<AtmTribeDataManager.MemberData> members = AtmTribeDataManager.getTribeMembers(param.tribeId);
        // If no members are stored, a server request is posted; otherwise the sorted local list
        // finishes the param at once.
        if (members.isEmpty()) {
            postMembersRequest(param);
        } else {
            param.finish(sortMembers(members), ProxyParam.RespType.LOCAL);
        }
    }

    private void onMembersResult(Message message) {
        if (checkResult(message)) {
            ProxyParam.TribeMemberParam param = (ProxyParam.TribeMemberParam) message.obj;
            ArrayList<AtmTribeDataManager.MemberData> members = AtmTribeDataManager.getTribeMembers(param.tribeId);
            param.finish(sortMembers(members), ProxyParam.RespType.SERVER);
        }
    }

    /**
     * An arg1 of 0 means failure: the param is failed with the bundle's "memo" string, and false
     * tells the caller not to finish it.
     */
    private boolean checkResult(Message message) {
        boolean result = true;
        if (message.arg1 == 0) {
            ProxyParam.ResultHolder param = (ProxyParam.ResultHolder) message.obj;
            param.fail(message.getData().getString("memo"));
            result = false;
        }

        return result;
    }

    /**
     * Orders hosts first, then managers, then everyone else, matching roles case-insensitively and
     * keeping input order within each group. For example, [member A, host B, manager C, host D]
     * becomes [B, D, C, A]. A null list is returned as null.
     */
    private ArrayList<AtmTribeDataManager.MemberData> sortMembers(ArrayList<AtmTribeDataManager.MemberData> members) {
        if (members != null) {
            ArrayList<AtmTribeDataManager.MemberData> hosts = new ArrayList<AtmTribeDataManager.MemberData>();
            ArrayList<AtmTribeDataManager.MemberData> mngs = new ArrayList<AtmTribeDataManager.MemberData>();
            ArrayList<AtmTribeDataManager.MemberData> others = new ArrayList<AtmTribeDataManager.MemberData>();

            for (AtmTribeDataManager.MemberData md : members) {
                String role = md.getRole();
                if ("host".equalsIgnoreCase(role)) {
                    hosts.add(md);
                } else if ("manager".equalsIgnoreCase(role)) {
                    mngs.add(md);
                } else {
                    others.add(md);
                }
            }

            members = new ArrayList<AtmTribeDataManager.MemberData>();
            members.addAll(hosts);
            members.addAll(mngs);
            members.addAll(others);
        }

        return members;
    }

    // mode 0 posts the request, any other mode cancels it
    public void updateConversationFlag(ProxyParam.SequenceParam param) {
        // Both branches tag their request with message 6, so a cancel also reports through
        // onFlagResult.
        if (param.mode == 0) {
            AtmContext2.getSessionContext().postRequest(param.sequenceId, handler.obtainMessage(6, param));
        } else {
            AtmContext2.getSessionContext().cancelRequest(param.sequenceId, handler.obtainMessage(6, param));
        }
    }

    private void onFlagResult(Message message) {
        if (checkResult(message)) {
            ((ProxyParam.SequenceParam) message.obj).finish(true, ProxyParam.RespType.SERVER);
        }
    }

    public int postTribeOperation(ProxyParam.UserInfoParam param) {
        AtmContext2.getSessionContext().postRequest(param.userId, param.nick, param.avatar, param.extra,
                param.useExtra, handler.obtainMessage(7, param));
        return -1;
    }

    private void onTribeOperationResult(Message message) {
        if (checkResult(message)) {
            ProxyParam.UserInfoParam param = (ProxyParam.UserInfoParam) message.obj;
            // After a successful operation, the tribe keyed by param.userId is removed from local
            // storage before the param is finished.
            AtmTribeDataManager.deleteTribe(param.userId);
            param.finish(true, ProxyParam.RespType.SERVER);
        }
    }

    public int postSaveTribeData(ProxyParam.ConversationQueryParam conversationQueryParam) {
        // Queued as type 8; saveTribeData writes the timestamp, keyword and count and never
        // finishes or dispatches the param.
        return sendRequest((byte) 8, conversationQueryParam);
    }

    private void saveTribeData(Message msg) {
        ProxyParam.ConversationQueryParam param = (ProxyParam.ConversationQueryParam) msg.obj;
        AtmTribeDataManager.updateTribeField(param.getTimestamp(), param.getKeyword(), param.getCount());
    }
}
