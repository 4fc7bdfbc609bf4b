/*
 * Request and reply holders passed between callers and the proxies in this package. A caller
 * builds one BaseParam subclass with its inputs and an optional Android Message. A proxy fills in
 * a typed result and a RespType, and send puts the holder itself into message.obj and delivers it
 * to that message's target. finish sets the result and then sends; fail records an error text,
 * marks ERROR and sends. A receiver should therefore read getRespType before choosing between
 * getData and getErrorMessage. Inputs are package-private fields that the proxies read directly,
 * and some subclasses also carry extra output fields that a proxy fills before sending.
 */
package com.alibaba.icbu.openatm.proxy;

import android.os.Message;

import com.alibaba.icbu.openatm.provider.data.AtmAccountData;
import com.alibaba.icbu.openatm.provider.data.ContactData;
import com.alibaba.icbu.openatm.provider.data.ConversationData;
import com.alibaba.icbu.openatm.provider.datamanager.AtmTribeDataManager;
import com.alibaba.mobileim.channel.message.IMsg;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

public class ProxyParam {
    /**
     * Holds one typed result, its origin and an error text, plus the Message that carries the
     * holder back to whoever asked.
     */
    public static class BaseParam<T> {
        private T data;
        private String errorMessage;
        /**
         * Starts as LOCAL, so a holder sent without setResult or fail reports a local result with
         * null data.
         */
        private RespType respType = RespType.LOCAL;
        /**
         * May be null; then send, finish and fail still update the fields but deliver nothing.
         */
        protected Message message;

        public T getData() {
            return data;
        }

        BaseParam(Message message) {
            this.message = message;
        }

        public RespType getRespType() {
            return respType;
        }

        /**
         * Only stores the result, so a proxy can set extra output fields before calling send.
         */
        public void setResult(T data, RespType respType) {
            this.data = data;
            this.respType = respType;
        }

        public void send() {
            if (message != null) {
                // The receiver gets the whole holder rather than just the data, so it can read
                // respType, the error text and any subclass fields.
                message.obj = this;
                message.sendToTarget();
            }
        }

        public void finish(T data, RespType respType) {
            setResult(data, respType);
            send();
        }

        /**
         * Leaves any earlier data in place, so receivers must check for ERROR before trusting
         * getData.
         */
        public void fail(String errorMessage) {
            this.errorMessage = errorMessage;
            respType = RespType.ERROR;
            send();
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    public static enum RespType {
        LOCAL    // 为从本地数据库得到的缓存结果
        , SERVER // 为从服务端得到的结果
        , ERROR  // 为出错的结果
    }

    public static class AccountParam extends BaseParam<AtmAccountData> {
        String accountId;

        public AccountParam(String accountId, Message message) {
            super(message);
            this.accountId = accountId;
        }
    }

    public static class ContactParam extends BaseParam<Map<String, ContactData>> {
        ArrayList<String> contactIds;
        boolean loaded;

        public ContactParam(ArrayList<String> contactIds, Message message) {
            super(message);
            this.contactIds = contactIds;
        }

        public ArrayList<String> getContactIds() {
            return contactIds;
        }

        /**
         * Builds a second holder for the same id list (the same list object, not a copy) and the
         * current result, marked loaded. Its Message is a fresh one made by Message.obtain from
         * the original, so each holder can be sent on its own Message.
         */
        public ContactParam copy() {
            ContactParam contact = new ContactParam(contactIds, message != null ? Message.obtain(message) : null);
            contact.setResult(getData(), getRespType());
            contact.loaded = true;

            return contact;
        }

        public boolean getLoaded() {
            return loaded;
        }
    }

    public static class TribeParam extends BaseParam<ArrayList<AtmTribeDataManager.TribeData>> {
        /**
         * Read through getCacheValid by TribeProxy.fetchTribes and passed on to syncTribeList.
         */
        boolean cacheValid = true;
        /**
         * When true and the local tribe store is empty, TribeProxy replies with the empty local
         * list instead of fetching from the server.
         */
        boolean forceRefresh = false;

        public TribeParam(Message message) {
            super(message);
        }

        public boolean getCacheValid() {
            return cacheValid;
        }

        public void setForceRefresh(boolean force) {
            forceRefresh = force;
        }
    }

    public static class TribeMemberParam extends BaseParam<ArrayList<AtmTribeDataManager.TribeMemberData>> {
        long tribeId;
        /**
         * Passed to syncTribeMembers by TribeProxy.fetchMembers.
         */
        boolean autoRefresh = true;

        public TribeMemberParam(long tribeId, Message message) {
            super(message);
            this.tribeId = tribeId;
        }

        public boolean getAutoRefresh() {
            return autoRefresh;
        }

        public void setAutoRefresh(boolean autoRefresh) {
            this.autoRefresh = autoRefresh;
        }

        public long getTribeId() {
            return tribeId;
        }
    }

    /**
     * The Boolean result only signals success; tribeId and mode are inputs, and the remaining
     * fields are outputs filled by TribeProxy.fetchTribeInfo just before it sends.
     */
    public static class GetTribeInfoParam extends BaseParam<Boolean> {
        long tribeId;
        int mode;
        /**
         * Copied from the server reply as is, so it can be -1 even though TribeProxy does not
         * store -1.
         */
        int memberCount;
        String bulletin;
        String icon;
        String name;

        public GetTribeInfoParam(long tribeId, int mode, Message message) {
            super(message);
            this.tribeId = tribeId;
            this.mode = mode;
        }

        public long getTribeId() {
            return tribeId;
        }

        public int getMemberCount() {
            return memberCount;
        }

        public void setMemberCount(int memberCount) {
            this.memberCount = memberCount;
        }

        public String getBulletin() {
            return bulletin;
        }

        public void setBulletin(String bulletin) {
            this.bulletin = bulletin;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class TribeMessageFlagParam extends BaseParam<Boolean> {
        long tribeId;
        /**
         * TribeProxy enables tribe messages when this is 0 and disables them for any other value.
         */
        int flag;

        public TribeMessageFlagParam(long tribeId, int flag, Message message) {
            super(message);
            this.tribeId = tribeId;
            this.flag = flag;
        }

        public long getTribeId() {
            return tribeId;
        }

        public int getFlag() {
            return flag;
        }
    }

    public static class DeleteMessageParam extends BaseParam<Boolean> {
        long tribeId;
        String messageId;
        IMsg message2;

        public DeleteMessageParam(long tribeId, String messageId, IMsg message2, Message message) {
            super(message);
            this.tribeId = tribeId;
            this.messageId = messageId;
            this.message2 = message2;
        }

        public long getTribeId() {
            return tribeId;
        }

        public String getMessageId() {
            return messageId;
        }

        /**
         * Returns the IM message object, not the Android reply Message that the base class holds.
         */
        public IMsg getMessage() {
            return message2;
        }
    }

    public static class TribeInviteParam extends BaseParam<Boolean> {
        long tribeId;
        String inviter;
        String invitee;
        String inviteMessage;
        boolean needConfirm;

        public TribeInviteParam(long tribeId, String inviter, String invitee, String inviteMessage, boolean needConfirm,
                                Message message) {
            super(message);
            this.tribeId = tribeId;
            this.inviter = inviter;
            this.invitee = invitee;
            // The text is kept only when confirmation is needed: with needConfirm false, an
            // inviteMessage of "hi" is stored as "".
            this.inviteMessage = needConfirm ? inviteMessage : "";
            this.needConfirm = needConfirm;
        }

        public long getTribeId() {
            return tribeId;
        }
    }

    /**
     * attribName is used by TribeProxy as the field name that is written with attribValue. That
     * handler sends no reply, so the Message given here is not delivered on that path.
     */
    public static class UpdateTribeAttribParam extends BaseParam<Boolean> {
        long tribeId;
        String attribName;
        int attribValue;

        public UpdateTribeAttribParam(long tribeId, String attribName, int attribValue, Message message) {
            super(message);
            this.tribeId = tribeId;
            this.attribName = attribName;
            this.attribValue = attribValue;
        }

        public long getTribeId() {
            return tribeId;
        }

        public String getAttribName() {
            return attribName;
        }

        public int getAttribValue() {
            return attribValue;
        }
    }

    public static class SyncConversationParam extends BaseParam<ArrayList<ConversationData>> {
        boolean force;
        /**
         * Set separately through setTribeIds; the constructor leaves it null.
         */
        ArrayList<String> tribeIds;
        boolean notifyUi;

        public SyncConversationParam(boolean force, boolean notifyUi, Message message) {
            super(message);
            this.force = force;
            this.notifyUi = notifyUi;
        }

        public boolean getNotifyUi() {
            return notifyUi;
        }

        public ArrayList<String> getTribeIds() {
            return tribeIds;
        }

        public void setTribeIds(ArrayList<String> tribeIds) {
            this.tribeIds = tribeIds;
        }
    }

    public static class RemoveConversationParam extends BaseParam<Boolean> {
        ConversationData conversation;

        public RemoveConversationParam(ConversationData conversation, Message message) {
            super(message);
            this.conversation = conversation;
        }

        public ConversationData getConversation() {
            return conversation;
        }
    }

    /**
     * The data is the response body when no file is set. When a file is set, the body goes to the
     * file and the data is an empty array.
     */
    public static class HttpRequestParam extends BaseParam<byte[]> {
        String url;
        /**
         * Set for every response that gets a status line, including non-200 codes, so a caller can
         * tell an HTTP error from a failed connection.
         */
        int responseCode;
        ICallback callback;
        /**
         * When non-null, RequestProxy deletes this file and then streams the response body into
         * it.
         */
        File file;

        public HttpRequestParam(String url, Message message) {
            super(message);
            this.url = url;
        }

        public void setResponseCode(int responseCode) {
            this.responseCode = responseCode;
        }

        /**
         * prepare is reported before the connection is made and over after the response has been
         * handled.
         */
        public static enum Status {
            prepare, over;
        }

        /**
         * RequestProxy calls shouldStop before and after each onStatusChanged. A true result drops
         * the request without sending the param.
         */
        public static interface ICallback {
            public boolean shouldStop();

            public void onStatusChanged(Status status, HttpRequestParam param);
        }

        public ICallback getCallback() {
            return callback;
        }

        public void setCallback(ICallback callback) {
            this.callback = callback;
        }

        public void setFile(File destFile) {
            this.file = destFile;
        }
    }
}
