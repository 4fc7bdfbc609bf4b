/*
 * Singleton keeping up to five recent search keywords per account, newest first. The list is
 * stored in shared preferences under a key built from the account display name. Each entry passes
 * through SecurityService encrypt on save and decrypt on load. Account messages with status 1 or 3
 * reload the list, and every change posts CategoryDataChanged on EventBus so views can refresh.
 */
package com.taobao.cun.business.search.model;

import com.taobao.cun.bundle.account.cunmin.AccountMessage;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.account.AccountTBService;
import com.taobao.cun.bundle.foundation.security.SecurityService;
import com.taobao.cun.bundle.framework.Message;
import com.taobao.cun.bundle.framework.MessageReceiver;
import com.taobao.cun.business.search.SearchRuntimeContext;
import com.taobao.cun.business.search.event.CategoryDataChanged;
import com.taobao.cun.util.CollectionUtil;
import com.taobao.cun.util.StringUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

public class SearchHistoryModel {

    /**
     * The key last built by loadHistory; saves and clears write to it, so they follow the account
     * seen at the last load.
     */
    private String currentKey;

    private ArrayList<String> history;

    public static SearchHistoryModel getInstance() {
        return SearchHistoryModelInstance.instance;
    }

    static class SearchHistoryModelInstance {
        private static SearchHistoryModel instance = new SearchHistoryModel();
    }

    private SearchHistoryModel() {
        history = loadHistory();
        BundlePlatform.registerReceiver(AccountMessage.class, new MessageReceiver() {

            @Override
            public void onMessage(Message msg) {
                onAccountMessage((AccountMessage)msg);
            }

            public void onAccountMessage(AccountMessage accountMessage) {
                // Only status 1 or 3 reloads the history and rebuilds currentKey; any other
                // account message leaves both unchanged.
                if (accountMessage.getStatus() == 3 || accountMessage.getStatus() == 1) {
                    history = loadHistory();
                }
            }
        });
    }

    /**
     * Also rebuilds currentKey, so calling it switches the model to the current account's key.
     */
    public ArrayList<String> loadHistory() {
        currentKey = buildHistoryKey();

        ArrayList<String> keywords = (ArrayList<String>)CollectionUtil.convert(SearchRuntimeContext.getSharedPreference().getStringList(currentKey), new CollectionUtil.Converter<String, String>() {

            @Override
            public String convert(String from) {
                // Null stored entries become empty strings, and all other entries are trimmed
                // before decryption.
                return from != null ? from.trim() : "";
            }
        });

        CollectionUtil.removeMatching(keywords, CollectionUtil.NON_EMPTY);
        keywords = decryptHistory(keywords);
        // 去重
        HashSet<String> keywordSet = new LinkedHashSet<String>();
        keywordSet.addAll(keywords);

        return new ArrayList<String>(keywordSet);
    }

    private void saveHistory() {
        ArrayList<String> historyToSave = null;

        if (history != null) {
            historyToSave = encryptHistory(history);
        } else {
            historyToSave = null;
        }
        SearchRuntimeContext.getSharedPreference().putStringList(currentKey, historyToSave);
    }

    /**
     * Blank keywords are ignored. The keyword is trimmed so it matches stored entries, and nothing
     * is saved or posted when it was not present.
     */
    public void removeHistory(String keyword) {
        if (!StringUtil.isEmptyOrWhitespace(keyword)) {
            keyword = keyword.trim();
            if (history.remove(keyword)) {
                saveHistory();
                EventBus.getDefault().post(new CategoryDataChanged());
            }
        }
    }

    public void clearHistory() {
        // Removes the stored list for the current key rather than saving an empty one.
        history.clear();
        SearchRuntimeContext.getSharedPreference().removeStringList(currentKey);
        EventBus.getDefault().post(new CategoryDataChanged());
    }

    /**
     * Moves the trimmed keyword to the front and caps the list at five. With [a,b,c,d,e], adding c
     * gives [c,a,b,d,e]; adding f then gives [f,c,a,b,d] once d is dropped. The change event is
     * posted before saving.
     */
    public void addHistory(String keyword) {
        if (!StringUtil.isEmptyOrWhitespace(keyword)) {
            keyword = keyword.trim();
            history.remove(keyword);
            history.add(0, keyword);
            if (history.size() > 5) {
                history.remove(history.size() - 1);
            }
            EventBus.getDefault().post(new CategoryDataChanged());
            saveHistory();
        }
    }

    /**
     * Returns the live list rather than a copy, so callers see later changes.
     */
    public ArrayList<String> getHistory() {
        return history;
    }

    private ArrayList<String> encryptHistory(ArrayList<String> history) {
        final SecurityService securityService = BundlePlatform.getService(SecurityService.class);
        Collection<String> encryptHistory = CollectionUtil.convert(history, new CollectionUtil.Converter<String, String>() {

            @Override
            public String convert(String from) {
                // Each keyword is encrypted separately under the same key name, and decryptHistory
                // reverses this on load.
                return securityService.encrypt("HTTPSECRET", from);
            }
        });

        return encryptHistory != null ? new ArrayList<String>(encryptHistory) : new ArrayList<String>();
    }

    private ArrayList<String> decryptHistory(ArrayList<String> history) {
        final SecurityService securityService = BundlePlatform.getService(SecurityService.class);
        Collection<String> encryptHistory = CollectionUtil.convert(history, new CollectionUtil.Converter<String, String>() {

            @Override
            public String convert(String from) {
                return securityService.decrypt("HTTPSECRET", from);
            }
        });

        // A null result from convert becomes an empty list.
        return encryptHistory != null ? new ArrayList<String>(encryptHistory) : new ArrayList<String>();
    }

    private static String buildHistoryKey() {
        // Each display name gets its own history key.
        return BundlePlatform.getService(AccountTBService.class).getDisplayName() + "_search_history_encrypt";
    }
}
