package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.PackData;
import com.alibaba.mobileim.channel.itf.PackException;

/**
 * Stands in for the chat channel SDK's contact group notice (a group added, renamed, removed):
 * the kind, the group and the group list's time stamp. It reads from a PackData cursor and
 * reports a short or wrong buffer by PackException; packData writes the same fields.
 */
public class NotifyGroupOperate {

    private int optype_;
    private UserGroup groupInfo_ = new UserGroup();
    private int timestamp_;

    public int getOptype() {
        return optype_;
    }

    public void setOptype(int optype) {
        this.optype_ = optype;
    }

    public UserGroup getGroupInfo() {
        return groupInfo_;
    }

    public void setGroupInfo(UserGroup groupInfo) {
        this.groupInfo_ = groupInfo;
    }

    public int getTimestamp() {
        return timestamp_;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp_ = timestamp;
    }

    public void unpackData(PackData in) throws PackException {
        optype_ = in.unpackInt();
        groupInfo_ = new UserGroup();
        groupInfo_.setGroupId(Long.parseLong(in.unpackString()));
        groupInfo_.setGroupName(in.unpackString());
        timestamp_ = in.unpackInt();
    }

    public byte[] packData() {
        PackData out = new PackData();
        String id = String.valueOf(groupInfo_.getGroupId());
        byte[] bs = new byte[4 + out.stringLen(id) + out.stringLen(groupInfo_.getGroupName()) + 4];
        out.resetOutBuff(bs);
        out.packInt(optype_);
        out.packString(id);
        out.packString(groupInfo_.getGroupName());
        out.packInt(timestamp_);
        return bs;
    }
}
