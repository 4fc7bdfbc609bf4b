/*
 * Holds the in-memory conversation list and tells subscribed UI handlers when it changes. Requests
 * go to the service manager or a proxy together with a Message obtained from this model. When that
 * Message comes back, handleMessage routes it by code to onSyncConversations, onContactsLoaded or
 * onConversationRemoved, and each of these ends in dispatchEvent. A separate callbackHandler,
 * registered with the message center, starts a local sync when certain incoming codes arrive. The
 * list is replaced wholesale on each successful sync, and removeConversation and markRead edit it
 * in place.
 */
package com.alibaba.icbu.openatm.model;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.icbu.openatm.AtmContext;
import com.alibaba.icbu.openatm.flow.seller.AtmHelper;
import com.alibaba.icbu.openatm.provider.data.ContactData;
import com.alibaba.icbu.openatm.provider.data.ConversationData;
import com.alibaba.icbu.openatm.proxy.ContactProxy;
import com.alibaba.icbu.openatm.proxy.ConversationProxy;
import com.alibaba.icbu.openatm.proxy.ProxyParam;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class ConversationModel extends BaseModel {
    /**
     * These codes serve both as the what of reply messages coming back to this model and as the
     * what of events sent to subscribers.
     */
    private static final int EVENT_CONVERSATION_DATA_SYNC = 1;

    private static final int EVENT_CONTACT_DATA_SYNC = 2;

    private static final int EVENT_REMOVE_CONVERSATION = 3;

    private ArrayList<ConversationData> conversations = new ArrayList<ConversationData>();

    private static volatile ConversationModel instance;

    private Handler callbackHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // These are the same codes MessageHandler handles by adding messages. A local sync
                // runs with updateAll and notifyUi false, so it never fetches contacts, and its
                // reply comes back here as EVENT_CONVERSATION_DATA_SYNC.
                case 200:
                case 210:
                case 220:
                case 1010:
                    ProxyParam.SyncConversationParam param = new ProxyParam.SyncConversationParam(false,
                            false, obtainMessage(EVENT_CONVERSATION_DATA_SYNC));
                    ConversationProxy.getInstance().syncLocal(param);
                    break;
            }
            // Returning true for every message stops Handler from falling through to its own
            // handleMessage.
            return true;
        }
    });

    /**
     * Double-checked locking on the volatile field. onDestroy sets the field to null, so a later
     * call builds a fresh model, which registers again.
     */
    public static ConversationModel getInstance() {
        if (instance == null) {
            synchronized (ConversationModel.class) {
                if (instance == null) {
                    instance = new ConversationModel();
                }
            }
        }
        return instance;
    }

    private ConversationModel() {
        register(this);
        // Subscribes callbackHandler to message-center type 7; onDestroy removes this
        // subscription.
        AtmContext.getServiceManager().getMessageCenter().registerHandler(callbackHandler, 7);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case EVENT_CONVERSATION_DATA_SYNC:
                onSyncConversations((ProxyParam.SyncConversationParam) msg.obj);
                break;
            case EVENT_CONTACT_DATA_SYNC:
                onContactsLoaded((ProxyParam.ContactParam) msg.obj);
                break;
            case EVENT_REMOVE_CONVERSATION:
                onConversationRemoved((ProxyParam.RemoveConversationParam) msg.obj);
                break;
            default:
                break;
        }
    }

    public void syncConversations(boolean updateAll, boolean notifyUi) {
        // notifyUi travels inside the param and later decides whether onSyncConversations fetches
        // contacts.
        ProxyParam.SyncConversationParam param = new ProxyParam.SyncConversationParam(updateAll,
                notifyUi, obtainMessage(EVENT_CONVERSATION_DATA_SYNC));

        AtmContext.getServiceManager().syncConversation(param);
    }

    private void onSyncConversations(ProxyParam.SyncConversationParam param) {
        // A sync counts as successful only with non-null data and a response type other than
        // ERROR. On failure, subscribers get isSuccess 0 with the error message as obj, and the
        // old list is kept.
        if (!(param.getData() == null || param.getRespType() == ProxyParam.RespType.ERROR)) {
            conversations = (ArrayList<ConversationData>) param.getData();
            ArrayList<String> ids = param.getTribeIds();
            // Two-step update: with tribe ids present and notifyUi true, subscribers first get
            // isSuccess 2 for the bare list, then isSuccess 1 after onContactsLoaded merges
            // contacts. In every other case they get a single isSuccess 1.
            if (ids != null && !ids.isEmpty() && param.getNotifyUi()) {
                dispatchEvent(EVENT_CONVERSATION_DATA_SYNC, 2);
                ProxyParam.ContactParam req = new ProxyParam.ContactParam(ids,
                        obtainMessage(EVENT_CONTACT_DATA_SYNC));
                ContactProxy.getInstance().fetchContacts(req);
            } else {
                dispatchEvent(EVENT_CONVERSATION_DATA_SYNC);
            }
        } else {
            dispatchEvent(EVENT_CONVERSATION_DATA_SYNC, 0, 0, param.getErrorMessage());
        }
    }

    private void onContactsLoaded(ProxyParam.ContactParam param) {
        // Expects a non-null map keyed by peer id. Each conversation whose peer id is a key takes
        // that contact as its settings, and the rest are left unchanged.
        Map<String, ContactData> updated = (Map<String, ContactData>) param.getData();
        for (ConversationData conversation : conversations) {
            ContactData contact = updated.get(conversation.getPeerId());
            if (contact != null) {
                conversation.setSettings(contact);
            }
        }
        dispatchEvent(EVENT_CONVERSATION_DATA_SYNC);
    }

    private void onConversationRemoved(ProxyParam.RemoveConversationParam data) {
        // A completed removal reaches subscribers as code 2 (EVENT_CONTACT_DATA_SYNC) with
        // isSuccess 1; the response param is not inspected.
        dispatchEvent(EVENT_CONTACT_DATA_SYNC);
    }

    /**
     * peerId must be non-null. TalkingModel is notified and unread is cleared before the in-memory
     * removal, and only the first matching conversation is removed.
     */
    public void removeConversation(String peerId) {
        TalkingModel.notifyModel(peerId, 1);
        AtmHelper.clearUnread(peerId);
        ConversationData data = null;
        for (Iterator<ConversationData> i = conversations.listIterator(); i.hasNext();) {
            ConversationData conversation = i.next();
            if (peerId.equals(conversation.getPeerId())) {
                data = conversation;
                i.remove();
                break;
            }
        }
        // The backend removal is requested only when the conversation was found in memory.
        if (data != null) {
            ProxyParam.RemoveConversationParam param = new ProxyParam.RemoveConversationParam(data,
                    obtainMessage(EVENT_REMOVE_CONVERSATION));
            AtmContext.getServiceManager().removeConversation(param);
        }
    }

    public void refresh() {
        // sync only from memory.
        dispatchEvent(EVENT_CONVERSATION_DATA_SYNC);
    }

    public ArrayList<ConversationData> getConversations() {
        // Returns the live list, so callers that change it change the model's state.
        return conversations;
    }

    public ConversationData getConversation(String peerId) {
        for (ConversationData conversation : conversations) {
            // Every stored conversation must have a non-null peer id; a null argument simply finds
            // no match.
            if (conversation.getPeerId().equals(peerId)) {
                return conversation;
            }
        }
        return null;
    }

    public void markRead(String peerId) {
        ConversationData data = getConversation(peerId);
        if (data != null) {
            data.setUnreadCount(0);
        }
        // Clears the unread count through AtmHelper even when the conversation is not in memory.
        AtmHelper.clearUnread(peerId);
    }

    @Override
    protected void onDestroy() {
        AtmContext.getServiceManager().getMessageCenter().unregisterHandler(callbackHandler);
        instance = null;
    }
}
