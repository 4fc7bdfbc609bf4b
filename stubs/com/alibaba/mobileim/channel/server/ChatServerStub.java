package com.alibaba.mobileim.channel.server;

import com.alibaba.mobileim.channel.constant.WXType;
import com.alibaba.mobileim.channel.itf.Wire;
import com.alibaba.mobileim.channel.itf.mimsc.CntReqGetblack;
import com.alibaba.mobileim.channel.itf.mimsc.CntRspGetblack;
import com.alibaba.mobileim.channel.itf.mimsc.ContactInfo;
import com.alibaba.mobileim.channel.itf.mimsc.ImNtfImmessage;
import com.alibaba.mobileim.channel.itf.mimsc.ImNtfOperationtip;
import com.alibaba.mobileim.channel.itf.mimsc.ImReqAddcntackNew;
import com.alibaba.mobileim.channel.itf.mimsc.ImReqAddcontactNew;
import com.alibaba.mobileim.channel.itf.mimsc.ImReqCommoncmd;
import com.alibaba.mobileim.channel.itf.mimsc.ImReqChgstatus;
import com.alibaba.mobileim.channel.itf.mimsc.ImReqDelcontact;
import com.alibaba.mobileim.channel.itf.mimsc.ImReqGetToken;
import com.alibaba.mobileim.channel.itf.mimsc.ImReqGetUnionContact;
import com.alibaba.mobileim.channel.itf.mimsc.ImReqGetWwGroup;
import com.alibaba.mobileim.channel.itf.mimsc.ImReqSendimmessage;
import com.alibaba.mobileim.channel.itf.mimsc.ImReqTribe;
import com.alibaba.mobileim.channel.itf.mimsc.ImRspAddcntackNew;
import com.alibaba.mobileim.channel.itf.mimsc.ImRspAddcontactNew;
import com.alibaba.mobileim.channel.itf.mimsc.ImRspCommoncmd;
import com.alibaba.mobileim.channel.itf.mimsc.ImRspDelcontact;
import com.alibaba.mobileim.channel.itf.mimsc.ImRspGetToken;
import com.alibaba.mobileim.channel.itf.mimsc.ImRspGetUnionContact;
import com.alibaba.mobileim.channel.itf.mimsc.ImRspGetWwGroup;
import com.alibaba.mobileim.channel.itf.mimsc.ImRspSendimmessage;
import com.alibaba.mobileim.channel.itf.mimsc.ImRspTribe;
import com.alibaba.mobileim.channel.itf.mimsc.MessageBody;
import com.alibaba.mobileim.channel.itf.mimsc.MsgItem;
import com.alibaba.mobileim.channel.itf.mimsc.NotifyContactOperate;
import com.alibaba.mobileim.channel.itf.mimsc.UserGroup;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the chat server (runs in the app's process; the chat channel's transport InetIO
 * brings it up, hands it each request, and it pushes to the signed-in clients; it starts the chat
 * cloud's stand-in, ChatCloudStub, with itself). It keeps what a run gives it:
 * accounts with their password and nick, friends in contact groups (each account starts with
 * its default group 0), tribes with members (the tribe list gives each the message flag that the
 * user set through the chat cloud stand-in), and every message sent; it checks sign-ins, adds
 * and deletes contacts and answers the contact, group and black lists (each list with a version
 * stamp that changes when the account's contacts change), stores and delivers messages (at once
 * to a signed-in receiver, else when the receiver signs in), and keeps each account's
 * conversation list (peer, last message, time, unread count; served as the recent contacts), the
 * online state it sets and the web token it was last given (which the chat cloud stand-in checks),
 * and the contact requests that wait for an answer. Like the app, it counts "cntaobao" and
 * "cnhhupan" before the same name as one user: either form of an id finds the account as it was
 * added.
 */
public final class ChatServerStub {

    /** Command ids of the chat protocol that this stand-in serves. */
    public static final int CMD_GET_TOKEN = 16777222;
    public static final int CMD_CHANGE_STATUS = 16777244;
    public static final int CMD_SEND_MESSAGE = 16777249;
    public static final int CMD_TRIBE = 16777473;
    /** A cloud command (ImReqCommoncmd); the one served is RECENT_CONTACTS. */
    public static final int CMD_COMMON = 16778240;
    public static final int RECENT_CONTACTS = 4100;
    public static final int CMD_GET_CONTACTS = 33554433;
    public static final int CMD_ADD_CONTACT = 33554434;
    public static final int CMD_DEL_CONTACT = 33554436;
    public static final int CMD_ACK_CONTACT = 33554437;
    public static final int CMD_GET_GROUPS = 33554438;
    public static final int CMD_GET_BLACKLIST = 33554440;
    /** The group every account starts with. */
    public static final long DEFAULT_GROUP = 0L;
    /** How long a web token lasts, in seconds. */
    private static final int WEB_TOKEN_EXPIRE = 7200;
    /** Push of one chat message (ImNtfImmessage). */
    public static final int NTF_MESSAGE = 16908310;
    /** Push of an operation tip (ImNtfOperationtip), here a contact request (kind 1). */
    public static final int NTF_OPERATION_TIP = 16908331;

    /** Where the server pushes to a signed-in client. */
    public interface Client {
        void push(int cmdId, byte[] data);
    }

    /** One stored message. */
    public static final class Message {
        public final long msgId;
        public final String from;
        public final String to;
        public final String fromNick;
        public final byte msgType;
        public final byte[] body;
        public final int sendTime;

        Message(long msgId, String from, String to, String fromNick, byte msgType, byte[] body, int sendTime) {
            this.msgId = msgId;
            this.from = from;
            this.to = to;
            this.fromNick = fromNick;
            this.msgType = msgType;
            this.body = body;
            this.sendTime = sendTime;
        }
    }

    /** One entry of an account's conversation list. */
    public static final class Conversation {
        public final String peerId;
        public Message lastMessage;
        public int unread;

        Conversation(String peerId) {
            this.peerId = peerId;
        }
    }

    private static final ChatServerStub INSTANCE = new ChatServerStub();

    private final Map<String, String> passwords = new HashMap<String, String>();
    private final Map<String, String> nicks = new HashMap<String, String>();
    private final Map<String, List<String>> friends = new HashMap<String, List<String>>();
    private final Map<String, Map<String, Long>> contactGroups = new HashMap<String, Map<String, Long>>();
    private final Map<String, LinkedHashMap<Long, String>> groups = new HashMap<String, LinkedHashMap<Long, String>>();
    private final Map<String, Integer> listVersions = new HashMap<String, Integer>();
    private final Map<Long, JSONObject> tribes = new LinkedHashMap<Long, JSONObject>();
    private final Map<String, Client> online = new HashMap<String, Client>();
    private final Map<String, String> sessionTokens = new HashMap<String, String>();
    /** The tribes' receive flags that the accounts set at the chat cloud, by account and tribe id. */
    private final Map<String, Integer> recvFlags = new HashMap<String, Integer>();
    private final Map<String, String> webTokens = new HashMap<String, String>();
    private final Map<String, WXType.WXOnlineState> onlineStates = new HashMap<String, WXType.WXOnlineState>();
    private final Map<String, List<Message>> undelivered = new HashMap<String, List<Message>>();
    private final Map<String, LinkedHashMap<String, Conversation>> conversations = new HashMap<String, LinkedHashMap<String, Conversation>>();
    private final List<Message> messages = new ArrayList<Message>();
    private final Map<String, List<String>> contactRequests = new HashMap<String, List<String>>();
    private long nextMsgId = 1;

    /**
     * The chat cloud's stand-in comes up with the server, on this machine, and points the chat's
     * cloud hosts at it.
     */
    private ChatServerStub() {
        try {
            ChatCloudStub.start();
        } catch (IOException e) {
            throw new IllegalStateException("the chat cloud stand-in cannot listen on this machine", e);
        }
    }

    public static ChatServerStub getInstance() {
        return INSTANCE;
    }

    /** Forgets all data a run gave. */
    public synchronized void reset() {
        passwords.clear();
        nicks.clear();
        friends.clear();
        contactGroups.clear();
        groups.clear();
        listVersions.clear();
        tribes.clear();
        online.clear();
        sessionTokens.clear();
        webTokens.clear();
        onlineStates.clear();
        undelivered.clear();
        conversations.clear();
        messages.clear();
        contactRequests.clear();
        nextMsgId = 1;
        recvFlags.clear();
    }

    public synchronized void addAccount(String userId, String password, String nick) {
        passwords.put(userId, password);
        nicks.put(userId, nick);
        if (!groups.containsKey(userId)) {
            LinkedHashMap<Long, String> own = new LinkedHashMap<Long, String>();
            own.put(DEFAULT_GROUP, "Friends");
            groups.put(userId, own);
        }
    }

    public synchronized void addFriend(String userId, String friendId) {
        userId = account(userId);
        friendId = account(friendId);
        addContact(userId, friendId, DEFAULT_GROUP);
        addContact(friendId, userId, DEFAULT_GROUP);
    }

    /** Adds a contact group to the account's list. */
    public synchronized void addGroup(String userId, long groupId, String name) {
        userId = account(userId);
        LinkedHashMap<Long, String> own = groups.get(userId);
        if (own == null) {
            own = new LinkedHashMap<Long, String>();
            groups.put(userId, own);
        }
        own.put(groupId, name);
        changed(userId);
    }

    private void addContact(String userId, String contactId, long groupId) {
        if (!friendList(userId).contains(contactId)) {
            friendList(userId).add(contactId);
        }
        Map<String, Long> own = contactGroups.get(userId);
        if (own == null) {
            own = new HashMap<String, Long>();
            contactGroups.put(userId, own);
        }
        own.put(contactId, groupId);
        changed(userId);
    }

    private void changed(String userId) {
        listVersions.put(userId, listVersion(userId) + 1);
    }

    /** The version stamp of the account's lists: 1 at first, one more after each change. */
    private int listVersion(String userId) {
        Integer v = listVersions.get(userId);
        return v == null ? 1 : v;
    }

    public synchronized List<String> getFriends(String userId) {
        return new ArrayList<String>(friendList(account(userId)));
    }

    public synchronized String getNick(String userId) {
        return nicks.get(account(userId));
    }

    /**
     * The account that the id names: "cntaobao" and "cnhhupan" before the same name are one user,
     * so either form gives the id the account was added under; an unknown id comes back as given.
     */
    private synchronized String account(String id) {
        if (id == null || passwords.containsKey(id)) {
            return id;
        }
        String other = id.startsWith("cntaobao") ? "cnhhupan" + id.substring(8)
                : id.startsWith("cnhhupan") ? "cntaobao" + id.substring(8) : null;
        return other != null && passwords.containsKey(other) ? other : id;
    }

    /** Adds a tribe (group chat) with its name and members. */
    public synchronized void addTribe(long tid, String name, List<String> members) {
        JSONObject tribe = new JSONObject();
        try {
            tribe.put("tid", tid);
            tribe.put("name", name);
            tribe.put("members", new JSONArray(members));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        tribes.put(tid, tribe);
    }

    /** Gives the tribe its bulletin. */
    public synchronized void setBulletin(long tid, String bulletin) {
        try {
            tribes.get(tid).put("bulletin", bulletin);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Gives the tribe its icon, by the id that the tribe's information names it with. */
    public synchronized void setIcon(long tid, String icon) {
        try {
            tribes.get(tid).put("icon", icon);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private List<String> friendList(String userId) {
        List<String> list = friends.get(userId);
        if (list == null) {
            list = new ArrayList<String>();
            friends.put(userId, list);
        }
        return list;
    }

    /**
     * Checks a sign-in: 0 signed in (with a new session token; the client then gets the messages
     * that waited for it), 1 no such account, 2 wrong password.
     */
    public int login(String userId, String password, Client client) {
        List<Message> waiting;
        synchronized (this) {
            userId = account(userId);
            if (!passwords.containsKey(userId)) {
                return 1;
            }
            String expected = passwords.get(userId);
            if (expected != null && !expected.equals(password)) {
                return 2;
            }
            online.put(userId, client);
            sessionTokens.put(userId, java.util.UUID.randomUUID().toString());
            waiting = undelivered.remove(userId);
        }
        if (waiting != null) {
            for (Message m : waiting) {
                client.push(NTF_MESSAGE, notice(m));
            }
        }
        return 0;
    }

    public synchronized void logout(String userId) {
        userId = account(userId);
        online.remove(userId);
        sessionTokens.remove(userId);
        webTokens.remove(userId);
        onlineStates.remove(userId);
    }

    /** The session token the account got at its sign-in, or null when it is not signed in. */
    public synchronized String getSessionToken(String userId) {
        return sessionTokens.get(account(userId));
    }

    /** Keeps the receive flag that the account sets for the tribe. */
    public synchronized void setTribeRecvFlag(String userId, long tid, int flag) {
        recvFlags.put(account(userId) + "/" + tid, flag);
    }

    /** The receive flag that the account set for the tribe, or null when it set none. */
    public synchronized Integer getTribeRecvFlag(String userId, long tid) {
        return recvFlags.get(account(userId) + "/" + tid);
    }

    /** The web token the account was last given, or null. */
    public synchronized String getWebToken(String userId) {
        return webTokens.get(account(userId));
    }

    /** Offline when the account is not signed in, else the state it last set (online until it sets one). */
    public synchronized WXType.WXOnlineState getOnlineState(String userId) {
        userId = account(userId);
        if (!online.containsKey(userId)) {
            return WXType.WXOnlineState.offline;
        }
        WXType.WXOnlineState state = onlineStates.get(userId);
        return state == null ? WXType.WXOnlineState.online : state;
    }

    public synchronized boolean isOnline(String userId) {
        return online.containsKey(account(userId));
    }

    /** The account's conversations, the latest first. */
    public synchronized List<Conversation> getConversations(String userId) {
        List<Conversation> list = new ArrayList<Conversation>(conversationMap(account(userId)).values());
        java.util.Collections.reverse(list);
        return list;
    }

    /** Every message between the two accounts, oldest first. */
    public synchronized List<Message> getMessages(String userId, String peerId) {
        userId = account(userId);
        peerId = account(peerId);
        List<Message> list = new ArrayList<Message>();
        for (Message m : messages) {
            if ((m.from.equals(userId) && m.to.equals(peerId)) || (m.from.equals(peerId) && m.to.equals(userId))) {
                list.add(m);
            }
        }
        return list;
    }

    private LinkedHashMap<String, Conversation> conversationMap(String userId) {
        LinkedHashMap<String, Conversation> map = conversations.get(userId);
        if (map == null) {
            map = new LinkedHashMap<String, Conversation>();
            conversations.put(userId, map);
        }
        return map;
    }

    private void touch(String owner, String peer, Message m, boolean incoming) {
        LinkedHashMap<String, Conversation> map = conversationMap(owner);
        Conversation c = map.remove(peer);
        if (c == null) {
            c = new Conversation(peer);
        }
        c.lastMessage = m;
        if (incoming) {
            c.unread++;
        }
        map.put(peer, c);
    }

    /** Marks the conversation with the peer read. */
    public synchronized void markRead(String userId, String peerId) {
        Conversation c = conversationMap(account(userId)).get(account(peerId));
        if (c != null) {
            c.unread = 0;
        }
    }

    /**
     * Answers one request of a signed-in account: the answer's bytes, or null when the command is
     * not served (the transport then reports a failure).
     */
    public byte[] handle(String userId, int cmdId, byte[] data) {
        userId = account(userId);
        if (cmdId == CMD_SEND_MESSAGE) {
            return sendMessage(userId, data);
        }
        if (cmdId == CMD_TRIBE) {
            return tribe(userId, data);
        }
        if (cmdId == CMD_COMMON) {
            return recentContacts(userId, data);
        }
        if (cmdId == CMD_GET_CONTACTS) {
            return contacts(userId, data);
        }
        if (cmdId == CMD_ADD_CONTACT) {
            return addContact(userId, data);
        }
        if (cmdId == CMD_ACK_CONTACT) {
            return ackContact(userId, data);
        }
        if (cmdId == CMD_DEL_CONTACT) {
            return deleteContacts(userId, data);
        }
        if (cmdId == CMD_GET_GROUPS) {
            return groups(userId, data);
        }
        if (cmdId == CMD_GET_BLACKLIST) {
            return blackList(userId, data);
        }
        if (cmdId == CMD_GET_TOKEN) {
            return token(userId, data);
        }
        if (cmdId == CMD_CHANGE_STATUS) {
            return changeStatus(userId, data);
        }
        return null;
    }

    /**
     * Gives the account a new web token, the one kind served here (retcode 2 for another kind):
     * the answer's token is JSON with the token and its lifetime in seconds.
     */
    private synchronized byte[] token(String userId, byte[] data) {
        ImReqGetToken req = new ImReqGetToken();
        ImRspGetToken rsp = new ImRspGetToken();
        if (Wire.unpack(req, data) != 0) {
            rsp.setRetcode(3);
            return rsp.packData();
        }
        rsp.setType(req.getType());
        if (req.getType() != WXType.WXAppTokenType.webToken.a()) {
            rsp.setRetcode(2);
            return rsp.packData();
        }
        String token = java.util.UUID.randomUUID().toString();
        webTokens.put(userId, token);
        try {
            rsp.setToken(new JSONObject().put("wx_web_token", token).put("expire", WEB_TOKEN_EXPIRE).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return rsp.packData();
    }

    /** Keeps the online state that the request names (an unknown one changes nothing); the answer is empty. */
    private synchronized byte[] changeStatus(String userId, byte[] data) {
        ImReqChgstatus req = new ImReqChgstatus();
        WXType.WXOnlineState state = Wire.unpack(req, data) == 0 ? WXType.WXOnlineState.fromValue(req.getBasicStatus()) : null;
        if (state != null) {
            onlineStates.put(userId, state);
        }
        return new byte[0];
    }

    /**
     * The account's recent contacts, the latest first, each with the time and the pieces of its last
     * message ("T" text, "P" picture address), as JSON in the answer (code 0); any other cloud
     * command gets an empty answer.
     */
    private synchronized byte[] recentContacts(String userId, byte[] data) {
        ImReqCommoncmd req = new ImReqCommoncmd();
        ImRspCommoncmd rsp = new ImRspCommoncmd();
        if (req.unpackData(data) != 0 || req.getCmd() != RECENT_CONTACTS) {
            rsp.setRetcode(3);
            return rsp.packData();
        }
        try {
            JSONArray cnts = new JSONArray();
            for (Conversation c : getConversations(userId)) {
                JSONArray pieces = new JSONArray();
                MessageBody body = new MessageBody();
                if (body.unpackData(c.lastMessage.body) == 0) {
                    for (MsgItem item : body.getMessageList()) {
                        pieces.put(new JSONArray().put(item.getSubType() == 1 ? "P" : "T")
                                .put(new String(item.getData(), StandardCharsets.UTF_8)));
                    }
                }
                cnts.put(new JSONObject().put("uid", c.peerId).put("time", c.lastMessage.sendTime)
                        .put("uuid", c.lastMessage.msgId).put("from", c.lastMessage.from).put("msg", pieces));
            }
            rsp.setRsp(new JSONObject().put("code", 0).put("result", new JSONObject().put("actor", userId)
                    .put("timestamp", System.currentTimeMillis() / 1000).put("cnts", cnts)).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return rsp.packData();
    }

    /** The account's contacts with their nick and group, and the list's version stamp. */
    private synchronized byte[] contacts(String userId, byte[] data) {
        ImRspGetUnionContact rsp = new ImRspGetUnionContact();
        if (Wire.unpack(new ImReqGetUnionContact(), data) != 0) {
            rsp.setRetcode(3);
            return rsp.packData();
        }
        ArrayList<ContactInfo> list = new ArrayList<ContactInfo>();
        Map<String, Long> own = contactGroups.get(userId);
        for (String id : friendList(userId)) {
            ContactInfo c = new ContactInfo();
            c.setContactId(id);
            c.setNickName(nicks.get(id));
            c.setGroupId(own == null || own.get(id) == null ? DEFAULT_GROUP : own.get(id));
            list.add(c);
        }
        rsp.setContactList(list);
        rsp.setTimestamp(listVersion(userId));
        return rsp.packData();
    }

    /** The account's contact groups and the list's version stamp. */
    private synchronized byte[] groups(String userId, byte[] data) {
        ImRspGetWwGroup rsp = new ImRspGetWwGroup();
        if (Wire.unpack(new ImReqGetWwGroup(), data) != 0) {
            rsp.setRetcode(3);
            return rsp.packData();
        }
        List<UserGroup> list = new ArrayList<UserGroup>();
        LinkedHashMap<Long, String> own = groups.get(userId);
        if (own != null) {
            for (Map.Entry<Long, String> e : own.entrySet()) {
                UserGroup g = new UserGroup();
                g.setGroupId(e.getKey());
                g.setGroupName(e.getValue());
                list.add(g);
            }
        }
        rsp.setGroupList(list);
        rsp.setTimestamp(listVersion(userId));
        return rsp.packData();
    }

    /** No account is blocked here: the list is empty. */
    private synchronized byte[] blackList(String userId, byte[] data) {
        CntRspGetblack rsp = new CntRspGetblack();
        if (Wire.unpack(new CntReqGetblack(), data) != 0) {
            rsp.setRetcode(3);
            return rsp.packData();
        }
        rsp.setBlackList(new ArrayList<String>());
        rsp.setTimestamp(listVersion(userId));
        return rsp.packData();
    }

    /**
     * Adds the contact to the account's list in the group it names, whatever the add type (no
     * account here asks for verification): 0 added, 2 no such account (or the account itself).
     */
    private synchronized byte[] addContact(String userId, byte[] data) {
        ImReqAddcontactNew req = new ImReqAddcontactNew();
        ImRspAddcontactNew rsp = new ImRspAddcontactNew();
        if (Wire.unpack(req, data) != 0 || req.getContact() == null) {
            rsp.setRetcode(3);
            return rsp.packData();
        }
        rsp.setContactId(req.getContact().getContactId());
        String contactId = account(req.getContact().getContactId());
        if (contactId == null || !passwords.containsKey(contactId) || contactId.equals(userId)) {
            rsp.setRetcode(2);
            return rsp.packData();
        }
        addContact(userId, contactId, req.getContact().getGroupId());
        return rsp.packData();
    }

    /**
     * The account asks the other to be its contact: the request waits for the other's answer, and
     * the other gets it at once when signed in (operation tip of kind 1: add request).
     */
    public void askContact(String userId, String contactId, String message) {
        Client target;
        synchronized (this) {
            userId = account(userId);
            contactId = account(contactId);
            List<String> waiting = contactRequests.get(contactId);
            if (waiting == null) {
                waiting = new ArrayList<String>();
                contactRequests.put(contactId, waiting);
            }
            if (!waiting.contains(userId)) {
                waiting.add(userId);
            }
            target = online.get(contactId);
        }
        if (target != null) {
            NotifyContactOperate operate = new NotifyContactOperate();
            operate.setOptype(1);
            operate.setPeerId(userId);
            operate.setPeerName(getNick(userId));
            operate.setMessage(message);
            ImNtfOperationtip tip = new ImNtfOperationtip();
            tip.setMsgType((byte) 1);
            tip.setMessage(operate.packData());
            target.push(NTF_OPERATION_TIP, tip.packData());
        }
    }

    /**
     * Answers a waiting contact request (opcode 0 accepts: both become contacts, 1 refuses): 0
     * done, 2 no request from that account.
     */
    private synchronized byte[] ackContact(String userId, byte[] data) {
        ImReqAddcntackNew req = new ImReqAddcntackNew();
        ImRspAddcntackNew rsp = new ImRspAddcntackNew();
        if (Wire.unpack(req, data) != 0 || req.getContactId() == null) {
            rsp.setRetcode(3);
            return rsp.packData();
        }
        rsp.setContactId(req.getContactId());
        List<String> waiting = contactRequests.get(userId);
        String contactId = account(req.getContactId());
        if (waiting == null || !waiting.remove(contactId)) {
            rsp.setRetcode(2);
            return rsp.packData();
        }
        if (req.getOpcode() == 0) {
            addFriend(userId, contactId);
        }
        return rsp.packData();
    }

    /** Removes the contacts from the account's list; answers the ids removed. */
    private synchronized byte[] deleteContacts(String userId, byte[] data) {
        ImReqDelcontact req = new ImReqDelcontact();
        ImRspDelcontact rsp = new ImRspDelcontact();
        if (Wire.unpack(req, data) != 0 || req.getContactList() == null) {
            rsp.setRetcode(3);
            return rsp.packData();
        }
        List<String> removed = new ArrayList<String>();
        for (String id : req.getContactList()) {
            if (friendList(userId).remove(account(id))) {
                removed.add(id);
            }
        }
        changed(userId);
        rsp.setContactList(removed);
        return rsp.packData();
    }

    private byte[] sendMessage(String userId, byte[] data) {
        ImReqSendimmessage req = new ImReqSendimmessage();
        ImRspSendimmessage rsp = new ImRspSendimmessage();
        if (req.unpackData(data) != 0 || req.getTargetId() == null) {
            rsp.setRetcode(3);
            return rsp.packData();
        }
        if (req.getMsgType() == 18) {
            // an acknowledgement of a received message: the receiver has it
            rsp.setMsgId(req.getMsgId());
            return rsp.packData();
        }
        Message m;
        Client target;
        synchronized (this) {
            String to = account(req.getTargetId());
            if (!passwords.containsKey(to)) {
                rsp.setRetcode(1);
                return rsp.packData();
            }
            long id = req.getMsgId() != 0 ? req.getMsgId() : nextMsgId++;
            m = new Message(id, userId, to, nicks.get(userId), req.getMsgType(),
                    req.getMessage(), (int) (System.currentTimeMillis() / 1000));
            messages.add(m);
            touch(userId, m.to, m, false);
            touch(m.to, userId, m, true);
            target = online.get(m.to);
            if (target == null) {
                List<Message> waiting = undelivered.get(m.to);
                if (waiting == null) {
                    waiting = new ArrayList<Message>();
                    undelivered.put(m.to, waiting);
                }
                waiting.add(m);
            }
        }
        if (target != null) {
            target.push(NTF_MESSAGE, notice(m));
        }
        rsp.setMsgId(m.msgId);
        rsp.setSendTime(m.sendTime);
        return rsp.packData();
    }

    private static byte[] notice(Message m) {
        ImNtfImmessage ntf = new ImNtfImmessage();
        ntf.setMsgType(m.msgType);
        ntf.setSendId(m.from);
        ntf.setNickName(m.fromNick);
        ntf.setMsgId(m.msgId);
        ntf.setSendTime(m.sendTime);
        ntf.setMessage(m.body);
        return ntf.packData();
    }

    /**
     * Tribe requests: getTribeList answers the tribes the account is in, getTribeInfo one tribe,
     * getMembers a tribe's members with their nicks.
     */
    private byte[] tribe(String userId, byte[] data) {
        ImReqTribe req = new ImReqTribe();
        ImRspTribe rsp = new ImRspTribe();
        if (req.unpackData(data) != 0) {
            rsp.setRetcode(3);
            return rsp.packData();
        }
        rsp.setOperation(req.getOperation());
        try {
            synchronized (this) {
                if ("getTribeList".equals(req.getOperation())) {
                    JSONArray list = new JSONArray();
                    for (JSONObject t : tribes.values()) {
                        JSONArray members = t.getJSONArray("members");
                        for (int i = 0; i < members.length(); i++) {
                            if (userId.equals(account(members.getString(i)))) {
                                Integer recvFlag = getTribeRecvFlag(userId, t.getLong("tid"));
                                list.put(recvFlag == null ? t : new JSONObject(t.toString()).put("recvFlag", recvFlag));
                                break;
                            }
                        }
                    }
                    rsp.setRspData(new JSONObject().put("tribes", list).toString());
                } else if ("getTribeInfo".equals(req.getOperation())) {
                    long tid = new JSONObject(req.getReqData()).getLong("tid");
                    JSONObject t = tribes.get(tid);
                    if (t == null) {
                        rsp.setRetcode(1);
                    } else {
                        rsp.setRspData(t.toString());
                    }
                } else if ("getMembers".equals(req.getOperation())) {
                    long tid = new JSONObject(req.getReqData()).getLong("tid");
                    JSONObject t = tribes.get(tid);
                    if (t == null) {
                        rsp.setRetcode(1);
                    } else {
                        JSONArray ids = t.getJSONArray("members");
                        JSONArray members = new JSONArray();
                        for (int i = 0; i < ids.length(); i++) {
                            members.put(new JSONObject().put("uid", ids.getString(i))
                                    .put("nick", nicks.get(account(ids.getString(i)))));
                        }
                        rsp.setRspData(new JSONObject().put("members", members).toString());
                    }
                } else {
                    rsp.setRetcode(2);
                }
            }
        } catch (JSONException e) {
            rsp.setRetcode(3);
        }
        return rsp.packData();
    }
}
