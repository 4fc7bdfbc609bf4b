/*
 * Encrypts selected text columns of provider rows on write and decrypts them on read. Insert and
 * update pass their ContentValues through encryptIfNeeded, which maps the URI to a column list
 * through getEncryptedColumns and replaces each value that has text with StringCipher output.
 * Query results are wrapped in DecryptingCursor, which decrypts getString results for the same
 * columns. Both directions read the one static table-to-columns map, so they agree on which
 * columns are affected only because they look up the same table name.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.net.Uri;

import java.util.HashMap;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class ColumnEncryptor {

    /**
     * Keyed by the first path segment of a provider URI. Tables not in the map get neither
     * encryption nor decryption.
     */
    private static HashMap<String, String[]> columnsByTable = new HashMap<String, String[]>();
    static {
        columnsByTable.put("message", MessageTable.MessageColumns.PROJECTION);
        columnsByTable.put("user", UserTable.UserColumns.PROJECTION);
        columnsByTable.put("conversation", ConversationTable.ConversationColumns.PROJECTION);
        columnsByTable.put("accounts", AccountsTable.AccountsColumns.PROJECTION);
    }

    /**
     * Changes values in place, so the caller has to use the same ContentValues object for the
     * write.
     */
    public static void encryptForInsert(Uri uri, ContentValues values) {
        Exist.mark(Exist.check() ? 1 : 0);
        encryptIfNeeded(uri, values);
    }

    public static void encryptForUpdate(Uri uri, ContentValues values) {
        Exist.mark(Exist.check() ? 1 : 0);
        encryptIfNeeded(uri, values);
    }

    /**
     * Returns null when either argument is null. Returns the original cursor unchanged when the
     * URI maps to no encrypted columns.
     */
    public static Cursor wrapCursor(Uri uri, Cursor cursor) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (cursor == null || uri == null) {
            return null;
        }
        String[] encryptedColumns = getEncryptedColumns(uri);
        if (encryptedColumns != null && encryptedColumns.length != 0) {
            cursor = new DecryptingCursor(cursor, encryptedColumns);
        }
        return cursor;
    }

    private static void encryptIfNeeded(Uri uri, ContentValues values) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (uri != null) {
            String[] strArray = getEncryptedColumns(uri);
            if (strArray != null && strArray.length != 0) {
                encryptColumns(values, strArray);
            }
        }
    }

    private static String[] getEncryptedColumns(Uri uri) {
        Exist.mark(Exist.check() ? 1 : 0);
        String[] strArray = null;
        if (uri != null && uri.getHost().equals(ProviderContract.authority)) {
            List<String> nameList = uri.getPathSegments();
            if (nameList != null && !nameList.isEmpty()) {
                String tableName = nameList.get(0);
                strArray = columnsByTable.get(tableName);
            }
        }
        return strArray;
    }

    private static void encryptColumns(ContentValues values, String[] columns) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (columns != null) {
            for (String columnName : columns) {
                String data = values.getAsString(columnName);
                // Values without text are left as they are, so they are never turned into
                // ciphertext.
                if (StringUtils3.hasText(data)) {
                    data = StringCipher.getInstance().encrypt(data);
                    values.put(columnName, data);
                }
            }
        }
    }

    static class DecryptingCursor extends CursorWrapper {
        private int[] encryptedColumnIndexes;

        public DecryptingCursor(Cursor cursor, String[] columns) {
            super(cursor);
            if (columns != null) {
                encryptedColumnIndexes = new int[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    // Indexes are resolved once, against the wrapped cursor. A column that is not
                    // in the query's projection gives -1, which matches no real column index.
                    encryptedColumnIndexes[i] = getColumnIndex(columns[i]);
                }
            }
        }

        @Override
        public String getString(int column) {
            Exist.mark(Exist.check() ? 1 : 0);
            String data = super.getString(column);
            // Values without text are returned before any index lookup.
            if (!StringUtils3.hasText(data)) {
                return data;
            }
            if (encryptedColumnIndexes == null) {
                return data;
            }
            // Scans the encrypted indexes in order. Only a matching column is decrypted; every
            // other column passes through unchanged.
            for (int i = 0; i < encryptedColumnIndexes.length; i++) {
                if (column == encryptedColumnIndexes[i]) {
                    return StringCipher.getInstance().decrypt(data);
                }
            }
            return data;
        }
    }
}
