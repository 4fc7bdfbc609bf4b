/*
 * WXDevType and WXTribeOperation differ from the pattern the class comment describes. WXDevType
 * has only its byte value and no fromValue. WXTribeOperation carries no value, getValue or a() at
 * all. Where a() returns a byte, the int is narrowed by a cast, and no byte-returning kind here
 * holds a value above 2, so nothing is lost.
 */
package com.alibaba.mobileim.channel.constant;

/**
 * Stands in for the chat channel SDK's protocol constants: each kind is an enum whose value
 * (getValue(), also named a()) is what goes over the wire to the chat server stand-in, and
 * fromValue turns a wire value back into the constant (null when unknown).
 */
public class WXType {

    public enum MsgCollectionType {
        Biz_WX_P2P(0), Biz_WW_P2P(1), Biz_BG_P2P(2), Biz_PAMSG_P2P(3), Biz_WX_OTHER(4);

        private final int value;

        MsgCollectionType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public int a() {
            return value;
        }

        /**
         * Every fromValue here works the same way: a linear scan over values() that returns the
         * first constant with that value. An unlisted value, such as 5 here, gives null rather
         * than an exception, so callers must check before use.
         */
        public static MsgCollectionType fromValue(int value) {
            for (MsgCollectionType t : values()) {
                if (t.value == value) {
                    return t;
                }
            }
            return null;
        }
    }

    public enum WXAddContactType {
        normal(0), needVerify(1), answerQuestion(2);

        private final int value;

        WXAddContactType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public byte a() {
            return (byte) value;
        }

        public static WXAddContactType fromValue(int value) {
            for (WXAddContactType t : values()) {
                if (t.value == value) {
                    return t;
                }
            }
            return null;
        }
    }

    public enum WXAppTokenType {
        signToken(0), webToken(1), cloudSync(2);

        private final int value;

        WXAppTokenType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public byte a() {
            return (byte) value;
        }

        public static WXAppTokenType fromValue(int value) {
            for (WXAppTokenType t : values()) {
                if (t.value == value) {
                    return t;
                }
            }
            return null;
        }
    }

    public enum WXCommuType {
        commu_null(0), commu_unknown(1), commu_wifi(2), commu_net(3), commu_wap(4);

        private final int value;

        WXCommuType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public int a() {
            return value;
        }

        public static WXCommuType fromValue(int value) {
            for (WXCommuType t : values()) {
                if (t.value == value) {
                    return t;
                }
            }
            return null;
        }
    }

    public enum WXEnvType {
        online(0), daily(1), pre(2), test(3), onlineReallot(4), dailyReallot(5);

        private final int value;

        WXEnvType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public int a() {
            return value;
        }

        public static WXEnvType fromValue(int value) {
            for (WXEnvType t : values()) {
                if (t.value == value) {
                    return t;
                }
            }
            return null;
        }
    }

    public enum WXLoginState {
        idle(0), logining(1), success(2), disconnect_user(3), disconnect_sys(4);

        private final int value;

        WXLoginState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public int a() {
            return value;
        }

        public static WXLoginState fromValue(int value) {
            for (WXLoginState t : values()) {
                if (t.value == value) {
                    return t;
                }
            }
            return null;
        }
    }

    public enum WXMsgState {
        unread(0), received(1);

        private final int value;

        WXMsgState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public int a() {
            return value;
        }

        public static WXMsgState fromValue(int value) {
            for (WXMsgState t : values()) {
                if (t.value == value) {
                    return t;
                }
            }
            return null;
        }
    }

    public enum WXOnlineState {
        offline(0), online(1), stealth(2);

        private final int value;

        WXOnlineState(int value) {
            this.value = value;
        }

        public byte getValue() {
            return (byte) value;
        }

        public byte a() {
            return (byte) value;
        }

        public static WXOnlineState fromValue(int value) {
            for (WXOnlineState t : values()) {
                if (t.value == value) {
                    return t;
                }
            }
            return null;
        }
    }

    public enum WXPluginMsgType {
        plugin_msg(0), system_msg(1), operation_msg(2), operation_off_msg(3);

        private final int value;

        WXPluginMsgType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public int a() {
            return value;
        }

        public static WXPluginMsgType fromValue(int value) {
            for (WXPluginMsgType t : values()) {
                if (t.value == value) {
                    return t;
                }
            }
            return null;
        }
    }

    public enum WXPwdType {
        password(0), token(1), trust_token(2), auth(3), ssoToken(4), openimToken(5), freeopenim(6), freeopenimtoken(7);

        private final int value;

        WXPwdType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public int a() {
            return value;
        }

        public static WXPwdType fromValue(int value) {
            for (WXPwdType t : values()) {
                if (t.value == value) {
                    return t;
                }
            }
            return null;
        }

        /**
         * This is the same lookup as fromValue under the short name, so 8 or any other unlisted
         * value gives null.
         */
        public static WXPwdType a(int value) {
            return fromValue(value);
        }
    }

    public enum WXSysEventType {
        account_login(0), account_logout(1), net_state(2), net_strength(3), service_state(4);

        private final int value;

        WXSysEventType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public int a() {
            return value;
        }

        public static WXSysEventType fromValue(int value) {
            for (WXSysEventType t : values()) {
                if (t.value == value) {
                    return t;
                }
            }
            return null;
        }
    }

    public enum WXTribeMsgType {
        text(0), image(1), shareTransparent(2), sysAdd2Tribe(3), sysDelMember(4), sysQuitTribe(5), sysCloseTribe(6);

        private final int value;

        WXTribeMsgType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public int a() {
            return value;
        }

        public static WXTribeMsgType fromValue(int value) {
            for (WXTribeMsgType t : values()) {
                if (t.value == value) {
                    return t;
                }
            }
            return null;
        }
    }

    public enum WxOrderStatus {
        unknown(0), created(1), paid(2), closed(3);

        private final int value;

        WxOrderStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public int a() {
            return value;
        }

        public static WxOrderStatus fromValue(int value) {
            for (WxOrderStatus t : values()) {
                if (t.value == value) {
                    return t;
                }
            }
            return null;
        }
    }

    public enum WXDevType {
        androidphone((byte) 2);

        private final byte value;

        WXDevType(byte value) {
            this.value = value;
        }

        public byte getValue() {
            return value;
        }

        public byte a() {
            return value;
        }
    }

    /**
     * These constants carry no wire value, so only Enum's name() and ordinal() tell them apart.
     */
    public enum WXTribeOperation {
        getTribeList, getTribeInfo, getMembers, sendTribeMsg, tribeMsg, inviteTribe, onInviteTribe, tribeAck, PCOnlineStatusNotify
    }
}
