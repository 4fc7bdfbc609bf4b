/*
 * Converts and classifies IM account ids made of an eight-character lowercase prefix followed by a
 * short user id. Each is...Id predicate tests for one prefix. The conversion methods swap the
 * "cntaobao" and "cnhhupan" prefixes, strip a known prefix, or prepend one. isSupportedP2pId
 * combines the predicates into the accepted set; under IMChannel.DEBUG the two swap methods use it
 * to throw IllegalArgumentException on other ids. isSameUser pairs a prefix-family check with
 * getShortUserId, and getLAccountOrId chooses a swap direction from a numeric channel type.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.mobileim.channel.IMChannel;

import java.util.regex.Pattern;

public class AccountUtils {
    private static final Pattern EMAIL_PATTERN = Pattern
            .compile("[\\w\\.\\-]+@([\\w\\-]+\\.)+[\\w\\-]+");

    /**
     * Matches exactly eleven digits starting with 1, as in "13800000000"; twelve digits or a
     * leading 2 fail.
     */
    private static final Pattern PHONE_PATTERN = Pattern.compile("^(1)\\d{10}$");

    /**
     * "cntaobaoabc" becomes "cnhhupanabc"; a null or empty id is returned unchanged. replaceFirst
     * takes a regex, but the prefix has no metacharacters, and startsWith puts the first match at
     * index 0.
     */
    public static String tbIdToHupanId(String p2pImAccount) {
        if (IMChannel.DEBUG) {
            CrashReporter.logVerbose("AccountUtils", "getCnhHupanUserId:"
                    + p2pImAccount);
        }
        if (!TextUtils.isEmpty(p2pImAccount)){
            if (p2pImAccount.startsWith("cntaobao")) {
                p2pImAccount = p2pImAccount.replaceFirst("cntaobao", "cnhhupan");
            }else  if (IMChannel.DEBUG && !isSupportedP2pId(p2pImAccount)) {
                throw new IllegalArgumentException("john.doe tbIdToHupanId upSupportP2PImAccount == " + p2pImAccount);
            }
        }
        return p2pImAccount;
    }

    /**
     * Inverse of tbIdToHupanId, and it logs on every call rather than only in debug.
     */
    public static String hupanIdToTbId(String p2pImAccount) {
        CrashReporter.logVerbose("AccountUtils", "getCntaobaoUserId:" + p2pImAccount);
        if (!TextUtils.isEmpty(p2pImAccount)){
            if (p2pImAccount.startsWith("cnhhupan")) {
                p2pImAccount = p2pImAccount.replaceFirst("cnhhupan", "cntaobao");
            }else  if(IMChannel.DEBUG && !isSupportedP2pId(p2pImAccount)) {
                throw new IllegalArgumentException("john.doe hupanIdToTbId upSupportP2PImAccount == " + p2pImAccount);
            }
        }
        return p2pImAccount;
    }

    /**
     * Like the other prefix predicates below, this is null-safe: null or empty input returns false
     * before startsWith runs.
     */
    public static boolean isCnhHupanId(String p2pImAccount) {
        if (!TextUtils.isEmpty(p2pImAccount) && p2pImAccount.startsWith("cnhhupan")) {
            return true;
        }
        return false;
    }

    public static boolean isCntaobaoId(String p2pImAccount) {
        if (!TextUtils.isEmpty(p2pImAccount) && p2pImAccount.startsWith("cntaobao")) {
            return true;
        }
        return false;
    }


    public static boolean isCnAnonymId(String p2pImAccount){
        if(!TextUtils.isEmpty(p2pImAccount) && p2pImAccount.startsWith("cnanonym")){
            return true;
        }
        return false;
    }

    public static boolean isEnAnonymId(String p2pImAccount){
        if(!TextUtils.isEmpty(p2pImAccount) && p2pImAccount.startsWith("enanonym")){
            return true;
        }
        return false;
    }

    public static boolean isCnAliChnId(String p2pImAccount){
        if(!TextUtils.isEmpty(p2pImAccount) && p2pImAccount.startsWith("cnalichn")){
            return true;
        }
        return false;
    }

    public static boolean isEnAliIntId(String p2pImAccount) {
        if (!TextUtils.isEmpty(p2pImAccount) && p2pImAccount.startsWith("enaliint")) {
            return true;
        }
        return false;
    }
    
    public static boolean isCnPublicId(String p2pImAccount) {
        if (!TextUtils.isEmpty(p2pImAccount) && p2pImAccount.startsWith("cnpublic")) {
            return true;
        }
        return false;
    }

    public static boolean isCnHphoneId(String p2pImAccount) {
        if (!TextUtils.isEmpty(p2pImAccount) && p2pImAccount.startsWith("cnhphone")) {
            return true;
        }
        return false;
    }

    public static boolean isCnSysMsgId(String p2pImAccount) {
        if (!TextUtils.isEmpty(p2pImAccount) && p2pImAccount.startsWith("cnsysmsg")) {
            return true;
        }
        return false;
    }

    /**
     * Removes the first known prefix that matches, so "cnalichn123" gives "123". Null, empty and
     * digits-only ids come back unchanged. "cnsysmsg" is not in the chain and takes the fallback
     * branch.
     */
    public static String getShortUserId(String id) {
        CrashReporter.logVerbose("AccountUtils", "getShortUserID:" + id);
        if (!TextUtils.isEmpty(id) && !TextUtils.isDigitsOnly(id)){
            if (id.startsWith("cnhhupan")) {
                id = id.replaceFirst("cnhhupan", "");
            }else if (id.startsWith("cntaobao")) {
                id = id.replaceFirst("cntaobao", "");
            }else if (id.startsWith("cnalichn")) {
                id = id.replaceFirst("cnalichn", "");
            }else if (id.startsWith("enaliint")) {
                id = id.replaceFirst("enaliint", "");
            }else if (id.startsWith("cnpublic")) {
                id = id.replaceFirst("cnpublic", "");
            }else if (id.startsWith("cnanonym")) {
                id = id.replaceFirst("cnanonym", "");
            }else if (id.startsWith("enanonym")) {
                id = id.replaceFirst("enanonym", "");
            }else if (id.startsWith("cnhphone")) {
                id = id.replaceFirst("cnhphone", "");
            }else{
            	// Fallback for an unrecognised prefix: debug builds whose app id is not 0x40
            	// throw. Otherwise the first eight characters are dropped when the id is longer
            	// than eight, so "xxxxxxxxabc" gives "abc", and shorter ids stay whole.
            	if(IMChannel.DEBUG && IMChannel.getAppId() != 0x40 ) {
            		throw new IllegalArgumentException("john.doe hupanIdToTbId getShortUserID == " + id);
            	}else {
                    if (id.length() > 8)
                    	id = id.substring(8);
				}
			}
        }
        return id;
    }

    /**
     * There is no empty check, so a null fromId throws NullPointerException at startsWith. Ids
     * without "cnsubmsg" throw in debug builds, or otherwise lose their first eight characters
     * when longer than eight.
     */
    public static String getSubMsgId(String fromId) {
    	if (fromId.startsWith("cnsubmsg")) {
            fromId = fromId.replaceFirst("cnsubmsg", "");
        }
        else{
        	if(IMChannel.DEBUG) {
        		throw new IllegalArgumentException("getSubMsgId fromId == " + fromId);
			}else {
				if (fromId.length() > 8)
	            	fromId = fromId.substring(8);
			}
			
        }
        return fromId;
    }

    /**
     * Same handling as getSubMsgId, but for the "cnsysmsg" prefix.
     */
    public static String getPluginId(String fromId) {
    	if (fromId.startsWith("cnsysmsg")) {
            fromId = fromId.replaceFirst("cnsysmsg", "");
        }
        else{
        	if(IMChannel.DEBUG) {
        		throw new IllegalArgumentException("getPluginID fromId == " + fromId);
			}else {
				if (fromId.length() > 8)
	            	fromId = fromId.substring(8);
			}
        }
        return fromId;
    }

    /**
     * Prepends without checking for an existing prefix, so "enaliintx" becomes
     * "enaliintenaliintx"; null or empty is returned as is.
     */
    public static String toEnAliIntId(String enNameOrSeqId) {
        if (!TextUtils.isEmpty(enNameOrSeqId))
                enNameOrSeqId = "enaliint" + enNameOrSeqId;

            return enNameOrSeqId;
    }

    public static String toCnHupanId(String cnNameOrSeqId) {
        if (!TextUtils.isEmpty(cnNameOrSeqId)){
            cnNameOrSeqId = "cnhhupan" + cnNameOrSeqId;
        }
        return cnNameOrSeqId;
    }

    /**
     * Both ids must be longer than eight characters. They are in the same family when their first
     * eight characters match, or when each is a cnhhupan or cntaobao id in any mix, as with
     * "cntaobaoabc" and "cnhhupanabc".
     */
    private static boolean isSameUserFamily(String lid, String wid) {
        if (TextUtils.isEmpty(lid) || lid.length() <= 8 || TextUtils.isEmpty(wid) || wid.length() <= 8) {
            return false;
        }

        String lhead = lid.substring(0, 8);
        String whead = wid.substring(0, 8);
        return (lhead.equals(whead) || ((isCnhHupanId(lid) || isCntaobaoId(lid)) && ((isCnhHupanId(wid) || isCntaobaoId(wid)))));
    }

    /**
     * The family check runs first, so getShortUserId only sees ids longer than eight.
     * "cntaobaoabc" and "cnhhupanabc" both shorten to "abc", which gives true.
     */
    public static boolean isSameUser(String lid, String wid) {
        return isSameUserFamily(lid, wid) && getShortUserId(lid).equals(getShortUserId(wid));
    }

    /**
     * 针对消息接口，提供p2p，子帐号和企业帐号之间的收发消息，以及系统消息，匿名用户
     */
    public static boolean isSupportedP2pId(String p2pImAccount){
        // When the app id is 0x40, any non-empty id counts as supported whatever its prefix.
        return !TextUtils.isEmpty(p2pImAccount) && (IMChannel.getAppId() == 0x40 || isCnhHupanId(p2pImAccount) || isCntaobaoId(p2pImAccount)
                || (isEnAliIntId(p2pImAccount)) || (isCnAliChnId(p2pImAccount)) || (isCnAnonymId(p2pImAccount))|| (isEnAnonymId(p2pImAccount))|| isCnPublicId(p2pImAccount)||isCnSysMsgId(p2pImAccount)||isCnHphoneId(p2pImAccount));
    }

    /**
     * Channels 1 and 2 map to cnhhupan and 3, 8 and 64 map to cntaobao. Channel 0 returns at once
     * without logging, and every other value falls through unchanged.
     */
    public static String getLAccountOrId(String accountOrId, int channelType) {
        switch (channelType) {
            case 0:
                return accountOrId;
            case 1:
            case 2:
                accountOrId = tbIdToHupanId(accountOrId);
                break;
            case 3:
            case 8:
            case 64:
                accountOrId = hupanIdToTbId(accountOrId);
                break;
            case 6:
            case 31:
            case 32:
            case 33:
            case 36:
            	break;
            default:
            	break;
        }
        CrashReporter.logVerbose("AccountUtils", "getLAccountOrId:"
                + accountOrId);
        return accountOrId;
    }

    /**
     * Keeps the text before the first colon, so "abc:2" gives "abc" and ":x" gives "".
     */
    public static String stripAfterColon(String userId) {
        if (!TextUtils.isEmpty(userId)) {
            int index = userId.indexOf(":");
            if (index != -1) {
                userId = userId.substring(0, index);
            }
        }
        return userId;
    }

    /**
     * A null argument makes matcher throw. The email test runs before the phone test, and only a
     * full match of either pattern returns true.
     */
    public static boolean isMailOrTelAccount(String accountOrId) {
        if (EMAIL_PATTERN.matcher(accountOrId).matches()) {
            // accountOrId是邮件帐号
            CrashReporter.logDebug("janedoe", accountOrId + " is mail account.");
        } else if (PHONE_PATTERN.matcher(accountOrId).matches()) {
            // accountOrId是电话号码帐号
            CrashReporter.logDebug("janedoe", accountOrId + " is tel account.");
        } else {
            // 其他情形都按普通帐号处理
            CrashReporter.logDebug("janedoe", accountOrId + " is not tel or mail account.");
            return false;
        }
        return true;
    }

    /**
     * Without the prefix the result is "", not the input.
     */
    public static String getSysMsgSuffix(String input) {
        return input.startsWith("cnsysmsg") ? input.substring(8) : "";
    }

}
