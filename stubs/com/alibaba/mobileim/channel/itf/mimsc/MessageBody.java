package com.alibaba.mobileim.channel.itf.mimsc;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the chat channel SDK's message body: the list of sub-messages (MsgItem) that a
 * chat message carries, packed to and from the bytes of ImReqSendimmessage/ImNtfImmessage.
 */
public class MessageBody {

    private List<MsgItem> messageList_ = new ArrayList<MsgItem>();

    public List<MsgItem> getMessageList() {
        return messageList_;
    }

    public void setMessageList(List<MsgItem> messageList) {
        this.messageList_ = messageList;
    }

    public byte[] packData() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            out.writeInt(messageList_ == null ? 0 : messageList_.size());
            if (messageList_ != null) {
                for (MsgItem item : messageList_) {
                    item.write(out);
                }
            }
            out.flush();
        } catch (IOException e) {
            return new byte[0];
        }
        return bytes.toByteArray();
    }

    /** 0 when read; 3 when the bytes are no message body. */
    public int unpackData(byte[] buff) {
        if (buff == null) {
            return 3;
        }
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(buff));
            int count = in.readInt();
            List<MsgItem> items = new ArrayList<MsgItem>();
            for (int i = 0; i < count; i++) {
                MsgItem item = new MsgItem();
                item.read(in);
                items.add(item);
            }
            messageList_ = items;
            return 0;
        } catch (IOException e) {
            return 3;
        } catch (RuntimeException e) {
            return 3;
        }
    }
}
