/*
 * Stores the current account's quick-reply phrases as a string list in LocalAccessor under a key
 * built from AtmModel.getAccountId(). getFastReplies seeds the list once from up to three resource
 * strings and returns FastReplyModel items whose id is the list position. removeFastReply and
 * updateFastReply edit the list by that position, and addFastReply appends. Each writer reads the
 * whole list, changes it and puts it back.
 */
package com.alibaba.icbu.openatm.provider.datamanager;

import android.content.res.Resources;

import com.alibaba.icbu.app.util.LocalAccessor;
import com.alibaba.icbu.app.util.StringUtil;
import com.alibaba.icbu.openatm.AppRuntime;
import com.alibaba.icbu.openatm.AtmModel;
import com.alibaba.icbu.openatm.R;
import com.alibaba.icbu.openatm.provider.data.FastReplyModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 常用语数据管理类
 * 本地存取常用语的操作类
 * 
 */

public class AtmFastReplyDataManager {
    /**
     * Each value of getAccountId() has its own list, so a change in that value switches the
     * whole set of phrases.
     */
    private static String getStorageKey() {
        return "atmFastReplyMsg_" + AtmModel.getAccountId();
    }

    public static List<FastReplyModel> getFastReplies() {
        String contactId = AtmModel.getAccountId();
        boolean initiated = LocalAccessor.getInstance().getBoolean(
                "atmFastReplyMsgInited_" + contactId);
        if (!initiated) {
            // 如果本地当前不存在常用语缓存，则创建
            ArrayList<String> msgs = LocalAccessor.getInstance().getStringList(getStorageKey());
            // Seeding runs only when the stored list exists and is empty; a null or non-empty list
            // skips it and leaves the flag unset, so this check repeats on later calls.
            if (msgs != null && msgs.size() <= 0) {
                Resources res = AppRuntime.getApplication().getResources();
                ArrayList<String> defaultMsgs = new ArrayList<String>();

                String defaultMsg1 = res.getString(R.string.fastreply_default1);
                // Blank resource strings are skipped, so the seed can hold fewer than three
                // entries or none, and the flag is set anyway, so an empty seed is not retried.
                if (StringUtil.isNotBlank(defaultMsg1)) {
                    defaultMsgs.add(defaultMsg1);
                }
                String defaultMsg2 = res.getString(R.string.fastreply_default2);
                if (StringUtil.isNotBlank(defaultMsg2)) {
                    defaultMsgs.add(defaultMsg2);
                }
                String defaultMsg3 = res.getString(R.string.fastreply_default3);
                if (StringUtil.isNotBlank(defaultMsg3)) {
                    defaultMsgs.add(defaultMsg3);
                }

                LocalAccessor.getInstance().put(getStorageKey(), defaultMsgs);
                LocalAccessor.getInstance().put("atmFastReplyMsgInited_" + contactId,
                        Boolean.valueOf(true));
            }
        }

        List<FastReplyModel> fastReplyMessages = new ArrayList<FastReplyModel>();

        List<String> localFastReplyMessages = LocalAccessor.getInstance().getStringList(
                AtmFastReplyDataManager.getStorageKey());
        if (localFastReplyMessages != null) {
            int i = 0;
            for (String msgContent : localFastReplyMessages) {
                FastReplyModel item = new FastReplyModel();
                // Ids are list indexes in stored order, e.g. three phrases get ids 0, 1 and 2.
                item.setId(i);
                item.setContent(msgContent);
                fastReplyMessages.add(item);
                i++;
            }
        }

        return fastReplyMessages;
    }

    /**
     * True at 20 or more stored phrases; a null list counts as not reached, and addFastReply does
     * not check this itself.
     */
    public static boolean isFastReplyLimitReached() {
        // 常用语最多20条
        int LIMIT_COUNT = 20;

        List<String> localFastReplyMessages = LocalAccessor.getInstance().getStringList(
                AtmFastReplyDataManager.getStorageKey());
        if (localFastReplyMessages != null
                && localFastReplyMessages.size() >= LIMIT_COUNT) {
            return true;
        }
        return false;
    }

    public static void removeFastReply(FastReplyModel msg) {
        if (msg == null) {
            return;
        }
        ArrayList<String> localFastReplyMessages = LocalAccessor.getInstance().getStringList(
                getStorageKey());
        if (localFastReplyMessages != null) {
            // Accepts only ids below the list size, e.g. id 2 in a list of 3; the int cast selects
            // removal by index. Later phrases shift down one place, so ids handed out earlier no
            // longer match their text until getFastReplies is called again.
            if (msg.getId() + 1 <= localFastReplyMessages.size()) {
                localFastReplyMessages.remove((int) (msg.getId()));

                LocalAccessor.getInstance().put(getStorageKey(),
                        localFastReplyMessages);
            }
        }
    }

    public static void addFastReply(String msg) {
        if (StringUtil.isBlank(msg)) {
            return;
        }

        ArrayList<String> localFastReplyMessages = LocalAccessor.getInstance().getStringList(
                getStorageKey());

        if (localFastReplyMessages != null) {
            // The phrase goes at the end, so its id from getFastReplies is the old list size; with
            // no stored list it is dropped.
            localFastReplyMessages.add(msg);
            LocalAccessor.getInstance().put(getStorageKey(),
                    localFastReplyMessages);
        }
    }

    public static void updateFastReply(String msg, int position) {
        if (StringUtil.isBlank(msg)) {
            return;
        }

        ArrayList<String> localFastReplyMessages = LocalAccessor.getInstance().getStringList(
                getStorageKey());

        if (localFastReplyMessages != null) {
            // position must lie in 0..size-1, since ArrayList.set throws IndexOutOfBoundsException
            // otherwise.
            localFastReplyMessages.set(position, msg);

            LocalAccessor.getInstance().put(getStorageKey(),
                    localFastReplyMessages);
        }
    }
}
