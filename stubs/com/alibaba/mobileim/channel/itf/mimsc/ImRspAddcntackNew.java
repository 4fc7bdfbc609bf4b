package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;
import com.alibaba.mobileim.channel.itf.PackData;
import com.alibaba.mobileim.channel.itf.PackException;

/**
 * Stands in for the chat channel SDK's answer to accepting or refusing a contact request
 * (ImReqAddcntackNew): the result code (0 done, codes as for ImRspAddcontactNew) and the contact.
 */
public class ImRspAddcntackNew extends PackData implements ItfPacker {

    public static final int CMD_ID = 0x2000005;
    private int retcode_;
    private String contactId_;

    public int getRetcode() {
        return retcode_;
    }

    public void setRetcode(int retcode) {
        this.retcode_ = retcode;
    }

    public String getContactId() {
        return contactId_;
    }

    public void setContactId(String contactId) {
        this.contactId_ = contactId;
    }

    public int size() {
        return 1 + 5 + 1 + stringLen(contactId_);
    }

    @Override
    public byte[] packData() {
        byte[] bs = new byte[size()];
        resetOutBuff(bs);
        packByte((byte) 2);
        packByte((byte) 6);
        packInt(retcode_);
        packByte((byte) 0x40);
        packString(contactId_);
        return bs;
    }

    /** 0 when read; 3 too few fields, 5 a wrong field tag, else the pack error code. */
    @Override
    public int unpackData(byte[] buff) {
        try {
            resetInBuff(buff);
            if (unpackByte() < 2) {
                return 3;
            }
            if (unpackFieldType().baseType_ != 6) {
                return 5;
            }
            retcode_ = unpackInt();
            if (unpackFieldType().baseType_ != 0x40) {
                return 5;
            }
            contactId_ = unpackString();
            return 0;
        } catch (PackException e) {
            return e.getErrcode();
        }
    }
}
