package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;
import com.alibaba.mobileim.channel.itf.PackData;
import com.alibaba.mobileim.channel.itf.PackException;

/**
 * Stands in for the chat channel SDK's answer to an add-contact request (ImReqAddcontactNew):
 * the result code (0 added; 2 no such id, 3 list full, 4 daily limit, 6 no right, 7 inactive id,
 * 9 refuses all, 10 too frequent, 32 wrong answer, 33 message filtered; others need
 * verification), the contact, and the question the contact asks when an answer is required.
 */
public class ImRspAddcontactNew extends PackData implements ItfPacker {

    public static final int CMD_ID = 0x2000002;
    private int retcode_;
    private String contactId_;
    private String question_;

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

    public String getQuestion() {
        return question_;
    }

    public void setQuestion(String question) {
        this.question_ = question;
    }

    public int size() {
        return 1 + 5 + 1 + stringLen(contactId_) + 1 + stringLen(question_);
    }

    @Override
    public byte[] packData() {
        byte[] bs = new byte[size()];
        resetOutBuff(bs);
        packByte((byte) 3);
        packByte((byte) 6);
        packInt(retcode_);
        packByte((byte) 0x40);
        packString(contactId_);
        packByte((byte) 0x40);
        packString(question_);
        return bs;
    }

    /** 0 when read; 3 too few fields, 5 a wrong field tag, else the pack error code. */
    @Override
    public int unpackData(byte[] buff) {
        try {
            resetInBuff(buff);
            if (unpackByte() < 3) {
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
            if (unpackFieldType().baseType_ != 0x40) {
                return 5;
            }
            question_ = unpackString();
            return 0;
        } catch (PackException e) {
            return e.getErrcode();
        }
    }
}
