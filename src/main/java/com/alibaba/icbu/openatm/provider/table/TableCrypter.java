/*
 * Encrypts sensitive columns of rows written to the provider and decrypts them when they are read
 * back. A URI maps to a table by its first path segment, but only when its host equals the current
 * provider authority. The table name then picks a column list from the static map. Writes go
 * through encryptColumns, which rewrites the ContentValues in place, and reads wrap the cursor in
 * CryptCusor, which decrypts those columns in getString. Both directions use
 * MessageCryptHelper.getInstance().
 */
package com.alibaba.icbu.openatm.provider.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.net.Uri;

import com.alibaba.icbu.app.util.StringUtil;
import com.alibaba.icbu.openatm.util.MessageCryptHelper;

import java.util.HashMap;
import java.util.List;

/**
 * <pre>
 * Desc: 管理对数据库加解密
 * </pre>
 */

public class TableCrypter {

    /**
     * Maps a table name to its sensitive column names. It is filled once in the static block and
     * only read after that, and tables it does not list pass through unchanged.
     */
    private static HashMap<String, String[]> tableColumns;

    static {
        tableColumns = new HashMap<>();
        tableColumns.put("message", AtmMessagesContract.Messages.projection);
        tableColumns.put("user", AtmContactsContract.WXContacts.projection);
        tableColumns.put("conversation", AtmConversationsContract.Conversations.projection);
        tableColumns.put("accounts", AtmAccountsContract.Accounts.projection);
    }

    /**
     * 对一个要写入数据库的 ContentValues 进行加密
     */
    public static void encrypt(Uri uri, ContentValues values) {
        encryptColumns(uri, values);
    }

    /**
     * 对一个要写入数据库的 ContentValues 进行加密
     */
    public static void encryptUpdate(Uri uri, ContentValues values) {
        encryptColumns(uri, values);
    }

    /**
     * 包装数据库返回的 Cursor，读取敏感列时解密
     */
    public static Cursor wrapCursor(Uri uri, Cursor cursor) {
        // A null cursor or null uri yields null. If the table has no sensitive columns, the
        // original cursor is returned unwrapped.
        if (cursor == null || uri == null) {
            return null;
        }
        String[] sensitiveColumns = getSensitiveColumns(uri);
        if (sensitiveColumns != null && sensitiveColumns.length != 0) {
            cursor = new CryptCusor(cursor, sensitiveColumns);
        }
        return cursor;
    }

    private static void encryptColumns(Uri uri, ContentValues values) {
        if (uri == null) {
            return;
        }
        String[] sensitiveColumns = getSensitiveColumns(uri);
        if (sensitiveColumns == null || sensitiveColumns.length == 0) {
            return;
        }

        encryptValues(values, sensitiveColumns);
    }

    private static String[] getSensitiveColumns(Uri uri) {
        if (uri == null || !uri.getHost().equals(BaseProviderContract.authority)) {
            return null;
        }
        List<String> paths = uri.getPathSegments();
        if (paths == null || paths.isEmpty()) {
            return null;
        }
        String tableName = paths.get(0);
        String[] sensitiveColumns = tableColumns.get(tableName);
        return sensitiveColumns;
    }

    private static void encryptValues(ContentValues values, String[] sensitiveColumns) {
        if (sensitiveColumns == null) {
            return;
        }
        for (String columnName : sensitiveColumns) {
            // Null, absent and empty values keep their value. A value stored under another type is
            // read as a string by getAsString and written back as an encrypted string.
            String plainValue = values.getAsString(columnName);
            if (StringUtil.isNotEmpty(plainValue)) {
                // 加密
                String encryptedValue = MessageCryptHelper.getInstance().encrypt(plainValue);
                values.put(columnName, encryptedValue);
            }
        }
    }

    static class CryptCusor extends CursorWrapper {

        private int[] columnIndexes;

        public CryptCusor(Cursor cursor, String[] sensitiveColumns) {
            super(cursor);

            if (sensitiveColumns != null) {
                // Indexes are looked up once here. A sensitive column missing from the cursor's
                // projection gets -1, which never equals a real index, so that column is never
                // decrypted.
                columnIndexes = new int[sensitiveColumns.length];
                for (int i = 0; i < sensitiveColumns.length; i++) {
                    // 找出 sensitiveColumns 的 column index
                    int columnIndex = getColumnIndex(sensitiveColumns[i]);
                    columnIndexes[i] = columnIndex;
                }
            }
        }

        @Override
        public String getString(int columnIndex) {
            // Only getString decrypts; other getters return the stored value as it is. Example:
            // with columns [_id, content], columnIndexes is {1}, so getString(1) is decrypted and
            // getString(0) is returned unchanged. Empty values skip decryption.
            String value = super.getString(columnIndex);
            // 解密
            if (StringUtil.isNotEmpty(value) && columnIndexes != null) {
                for (int i = 0; i < columnIndexes.length; i++) {
                    if (columnIndex == columnIndexes[i]) {
                        return MessageCryptHelper.getInstance().decrypt(value);
                    }
                }
            }
            return value;
        }
    }
}
