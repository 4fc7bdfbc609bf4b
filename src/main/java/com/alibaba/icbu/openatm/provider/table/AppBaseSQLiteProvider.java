/*
 * Content provider that routes each URI through a static matcher to a table object, opens the
 * SQLite file named by that table's getSortOrder, and runs the query, insert, update or delete
 * there, notifying observers of the URI. init must run before any call, because it fills the
 * matcher, the code-to-table map and the two per-database table lists that DatabaseHelper uses to
 * create and upgrade schemas. Writes pass values through TableCrypter, and reads wrap cursors with
 * it. Helpers are cached per file name, so one provider serves the shared file and each login's
 * file.
 */
package com.alibaba.icbu.openatm.provider.table;

import android.annotation.SuppressLint;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.icbu.app.util.StringUtil;
import com.alibaba.icbu.openatm.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class AppBaseSQLiteProvider extends ContentProvider {
    private static final String TAG = AppBaseSQLiteProvider.class.getSimpleName();

    // 用户信息无关的数据库名
    public static final String GLOBAL_DB_NAME  = "atm_data.db";
    // 用户信息相关的数据库名
    public static final String USER_DB_NAME    = "_atm_user_data_{0}.db";

    // 如果数据库需要升级，修改条件：1.table表结构更改；2.索引更改。
    // 只有版本号升级后才会走onUpgrade方法，在onUpgrade中调用onCreate方法，在onCreate中统一处理建表及修改表结构等操作
    public static final int   DB_VERSION      = 11;

    // 用于判断是否已经注册标识--保证init只执行一次
    private static boolean isRegisted = false;

    //for db operation
    private static final UriMatcher sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * uriCode - table 映射<p>
     */
    @SuppressLint("UseSparseArrays")
    private static final Map<Integer, IDBTable> mTables  = new HashMap<Integer, IDBTable>();

    /**
     * init fills these lists with one table object per distinct table name, split by isSyncable.
     * The global list builds atm_data.db, and the user list builds each per-login file.
     */
    private static final List<IDBTable> globalDBTableList  = new ArrayList<IDBTable>();
    private static final List<IDBTable> userDBTableList  = new ArrayList<IDBTable>();

    /**
     * Maps each database file name to its helper. WeakHashMap holds keys weakly, so an entry may
     * disappear, and initDataBase then opens a new helper for the same file.
     */
    private Map<String, SQLiteOpenHelper> mOpenHelpers = new WeakHashMap<String, SQLiteOpenHelper>();

    /**
     * selection 中可写入 [@limit...] 子句，查询时将其从 selection 中移除，括号内的内容作为 LIMIT 使用
     */
    public  static final String LIMIT                      = "limit";
    public  static final String CUSTOM_PREFIX              = "[@";
    public  static final String CUSTOM_SUFFIX              = "]";
    public  static final String LIMIT_PREFIX               = CUSTOM_PREFIX + LIMIT;

    /**
     * A static flag guards this method, so repeated calls register nothing twice. The flag is set
     * only after every table has been sorted into its database list.
     */
    public static void init() {
        // Each contract registers its list and item paths and returns code-to-instance entries;
        // conversations, for example, adds 200 and 201. Codes must differ across tables, or a
        // later putAll overwrites an earlier entry.
        if (!isRegisted) {
            // 1.注册
            mTables.putAll(new AtmMessagesContract(-1).registerUris(sUriMatcher));

            mTables.putAll(new AtmConversationsContract(-1).registerUris(sUriMatcher));

            mTables.putAll(new AtmGroupContract(-1).registerUris(sUriMatcher));

            mTables.putAll(new AtmContactsContract(-1).registerUris(sUriMatcher));

            mTables.putAll(new AtmAccountsContract(-1).registerUris(sUriMatcher));

            mTables.putAll(new AtmTimelineContract(-1).registerUris(sUriMatcher));

            mTables.putAll(new AtmTribeTable(-1).registerUris(sUriMatcher));

            mTables.putAll(new AtmTribeMembersTable(-1).registerUris(sUriMatcher));

            Set<String> globalTableNames = new HashSet<String>();
            Set<String> userTableNames = new HashSet<String>();

            // 2.按数据库分类
            for (Map.Entry<Integer, IDBTable> entry : mTables.entrySet()) {
                IDBTable table = entry.getValue();
                String name = table.getTableName();

                // List and item instances share a table name, so the name sets keep one entry per
                // table in each database. This keeps each table created once.
                if (table.isSyncable()) {
                    if (!userTableNames.contains(name)) {
                        userTableNames.add(name);
                        userDBTableList.add(table);
                    }
                } else {
                    if (!globalTableNames.contains(name)) {
                        globalTableNames.add(name);
                        globalDBTableList.add(table);
                    }
                }
            }

            isRegisted = true;
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        Cursor c = null;
        if (uri != null) {
            IDBTable dbTable = getTableImpl(uri);
            // getSortOrder supplies the database file name here, so syncable tables are read from
            // the current login's file.
            SQLiteOpenHelper dbHelper = initDataBase(dbTable.getSortOrder());

            SQLiteQueryBuilder qb = dbTable.buildQuery(uri);

            if (qb != null) {
                SQLiteDatabase db = dbHelper.getReadableDatabase();

                String limit = null;
                if (selection != null) {
                    // Removes the first [@limit...] marker from selection and uses its inner text
                    // as LIMIT. For example, "type=1 [@limit10]" becomes selection "type=1 " and
                    // limit "10". Without a closing ] the selection is left unchanged and no limit
                    // applies.
                    final int index = selection.indexOf(LIMIT_PREFIX);
                    if (index >= 0) {
                        final int endIndex = selection.indexOf(CUSTOM_SUFFIX, index);
                        if (endIndex >= 0) {
                            final String temp = selection.substring(index, endIndex + 1);
                            selection = selection.replace(temp, "");
                            limit = temp.substring(LIMIT_PREFIX.length(),
                                                   temp.length() - CUSTOM_SUFFIX.length());
                        }

                    }
                }
                // The builder supplies the table and, for item URIs, the _id condition.
                // TableCrypter wraps the raw cursor before it is returned.
                c = TableCrypter.wrapCursor(uri, qb.query(db,
                                                          projection,
                                                          selection,
                                                          selectionArgs,
                                                          null,
                                                          null,
                                                          sortOrder, limit));
                //注册要监听的URI
                c.setNotificationUri(getContext().getContentResolver(), uri);
            }
        }

        return c;
    }

    @Override
    public String getType(Uri uri) {
        // Returns the table's getPrimaryKey, which here is the list or item MIME type chosen by
        // the URI code. For example, conversation/5 gives vnd.android.cursor.item/conversation.
        IDBTable dbTable = mTables.get(sUriMatcher.match(uri));
        if (dbTable == null)
            throw new IllegalArgumentException("Unknown URI " + uri);

        return dbTable.getPrimaryKey();
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (values == null) {
            throw new IllegalArgumentException("invalid contentvalues");
        }

        // TableCrypter.encrypt runs on the caller's ContentValues before the table lookup, so it
        // runs even when the URI then proves unknown.
        TableCrypter.encrypt(uri, values);

        IDBTable dbTable = getTableImpl(uri);
        SQLiteOpenHelper dbHelper = initDataBase(dbTable.getSortOrder());
        String table = dbTable.getTableName();
        Uri contentUri = dbTable.getContentUri();

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        long rowId;
        boolean replaceRequired = false;
        // _sqlReplace is a control flag, not a column, so it is removed before the write. When
        // true, the write uses db.replace, which replaces any row that conflicts on a unique
        // column.
        if (values.containsKey("_sqlReplace")) {
            replaceRequired = values.getAsBoolean("_sqlReplace");
            values.remove("_sqlReplace");
        }
        if (!replaceRequired) {
            rowId = db.insert(table, null, values);
        } else {
            rowId = db.replace(table, null, values);
        }

        // insert and replace return -1 on failure. Only a positive id yields a row URI such as
        // contentUri/42, which is notified and returned; otherwise the method returns null.
        if (rowId > 0) {
            Uri uri1 = ContentUris.withAppendedId(contentUri, rowId);
            getContext().getContentResolver().notifyChange(uri1, null);
            return uri1;
        }

        return null;
    }

    @Override
    public int delete(Uri uri, String where, String[] selectionArgs) {
        IDBTable dbTable = getTableImpl(uri);
        SQLiteOpenHelper dbHelper = initDataBase(dbTable.getSortOrder());
        String table = dbTable.getTableName();
        // isCacheable is true for the item instance, whose code ends in 1 and whose URI carries
        // the row id.
        boolean isItem = dbTable.isCacheable();

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int count;
        // 单项uri时在主键条件的基础上生成where子句进行删除
        if (isItem) {
            String primaryKey = uri.getPathSegments().get(1);
            StringBuilder primaryWhere = new StringBuilder();

            // The # pattern in registerUris means the id segment is digits. The caller's where is
            // wrapped in parentheses so an OR inside it stays bound to the _id condition, for
            // example _id=7 AND (type=1 OR type=2).
            primaryWhere.append("_id=").append(primaryKey);

            if (!TextUtils.isEmpty(where)) {
                primaryWhere.append(" AND (").append(where).append(")");
            }
            count = db.delete(table, primaryWhere.toString(), selectionArgs);
        } else {
            count = db.delete(table, where, selectionArgs);
        }

        // Observers of the given URI are notified even when no rows were deleted.
        getContext().getContentResolver().notifyChange(uri, null);

        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String where, String[] selectionArgs) {
        // Follows the same flow as delete, with TableCrypter.encryptUpdate applied to the values
        // first.
        TableCrypter.encryptUpdate(uri, values);

        IDBTable dbTable = getTableImpl(uri);
        SQLiteOpenHelper dbHelper = initDataBase(dbTable.getSortOrder());
        String table = dbTable.getTableName();
        boolean isItem = dbTable.isCacheable();

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int count;

        // 单项uri时在主键条件的基础上生成where子句进行更新
        if (isItem) {
            String primaryKey = uri.getPathSegments().get(1);
            StringBuilder primaryWhere = new StringBuilder();

            primaryWhere.append("_id=").append(primaryKey);

            if (!TextUtils.isEmpty(where)) {
                primaryWhere.append(" AND (").append(where).append(")");
            }
            count = db.update(table, values, primaryWhere.toString(), selectionArgs);
        } else {
            count = db.update(table, values, where, selectionArgs);
        }

        // Notification is sent whatever the count, including 0.
        getContext().getContentResolver().notifyChange(uri, null);

        return count;
    }

    /**
     * 根据uri获取table实现
     */
    private IDBTable getTableImpl(Uri uri) {
        // UriMatcher.match returns NO_MATCH (-1) for unregistered paths, which maps to no table,
        // so the method throws.
        IDBTable dbTable = mTables.get(sUriMatcher.match(uri));
        if (dbTable == null) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return dbTable;
    }

    private SQLiteOpenHelper initDataBase(String dbName) {
        // Requires a non-blank name. The first request for a file creates a DatabaseHelper at
        // DB_VERSION, and later requests reuse it. The file itself opens only on
        // getReadableDatabase or getWritableDatabase.
        if(!StringUtil.isNotBlank(dbName)) {
            throw new IllegalArgumentException("dbName is blank");
        }
        Logger.debug(TAG, "initDataBase:" + dbName);
        SQLiteOpenHelper db = mOpenHelpers.get(dbName);
        if (db == null) {
            db = new DatabaseHelper(getContext(), dbName, null, DB_VERSION);
            mOpenHelpers.put(dbName, db);
        }

        return db;
    }

    /**
     * Creates or migrates one database file. It picks the global or user table list by comparing
     * the file name with GLOBAL_DB_NAME.
     */
    static final class DatabaseHelper extends SQLiteOpenHelper {
        private boolean isUserDb = true;

        private DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                               int version) {
            super(context, name, factory, version);
            if (TextUtils.equals(name, AppBaseSQLiteProvider.GLOBAL_DB_NAME)) {
                isUserDb = false;
            }
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Logger.debug(TAG, "oncreate");

            // Runs each table's create SQL, then its index statements. A null from
            // getCreateIndexSql is skipped by executeStatements.
            List<IDBTable> dbTableList = this.isUserDb ? userDBTableList : globalDBTableList;

            for (IDBTable table : dbTableList) {
                // 创建表
                db.execSQL(table.getCreateTableSql());
                // 创建索引
                this.executeStatements(table.getCreateIndexSql(), db);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Logger.debug(TAG, "onUpgrade");
            // First adds columns that appear in the create SQL but are missing from the live
            // table. It then reruns onCreate so tables new in this version are created; the shown
            // create SQL uses if not exists, so existing tables stay as they are.
            if (db != null) {
                List<IDBTable> dbTableList = this.isUserDb ? userDBTableList : globalDBTableList;
                for (IDBTable table : dbTableList) {
                    List<String> newCols = findMissingColumns(db, table.getTableName(),
                            table.getCreateTableSql());
                    addMissingColumns(db, table.getTableName(), newCols);
                }
                onCreate(db);
            }
        }

        @Override
        @SuppressLint("Override")
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Logger.debug(TAG, "onDowngrade");
            // A downgrade is handled as an upgrade, so columns are only ever added, never dropped.
            onUpgrade(db, oldVersion, newVersion);
        }

        private void addMissingColumns(SQLiteDatabase db, String tableName, List<String> colDefns) {
            if (db != null && !TextUtils.isEmpty(tableName) && colDefns != null
                && colDefns.size() > 0) {
                // Each definition is appended as written, for example ALTER TABLE conversation ADD
                // top long default 0.
                for (String c : colDefns)
                    db.execSQL("ALTER TABLE " + tableName + " ADD " + c);
            }
        }

        /**
         * 对比表结构，找到应该添加的字段
         */
        private List<String> findMissingColumns(SQLiteDatabase db, String tableName,
                                                String createSql) {
            if (TextUtils.isEmpty(tableName) || TextUtils.isEmpty(createSql) || db == null
                || !db.isOpen()) {
                return null;
            }

            Cursor c = null;
            List<String> newCols = null;
            // No rows are needed, because the cursor still reports the table's column names. A
            // missing table throws SQLiteException, the cursor stays null and the method returns
            // null.
            String sql = "select * from " + tableName + " where _id=0";
            try {
                c = db.rawQuery(sql, null);
            } catch (SQLiteException e) {
                // 表不存在时返回 null
            }
            if (c != null) {
                String[] cols = c.getColumnNames();
                // For wwGroup, fields[0] is cut after "(" to "_id integer primary key
                // autoincrement". The last field " parentId long );" is cut before ")" to "
                // parentId long ".
                String[] fields = createSql.split(",");
                //mark 处理create table () 第一个语句的情况:create table ( fields)
                int index = fields[0].indexOf("(");
                if (index != -1 && index + 1 < fields[0].length()) {
                    fields[0] = fields[0].substring(index + 1);
                }

                //mark 去掉最后一个字段后面的 ")"
                index = fields[fields.length -1].indexOf(")");
                if (index != -1) {
                    fields[fields.length -1] = fields[fields.length -1].substring(0, index);
                }
                newCols = new ArrayList<String>();
                for (String colDefn : fields) {
                    String colName = colDefn.trim();
                    // Stops at the first table-level CONSTRAINT clause and ignores everything
                    // after it.
                    if (colDefn.contains("CONSTRAINT ")) {
                        break;
                    }
                    // The column name is the text before the first space. It is compared exactly,
                    // and case-sensitively, with the cursor's names.
                    int pos = colName.indexOf(' ');
                    if (pos != -1) {
                        colName = colName.substring(0, pos);
                    }

                    boolean add = true;
                    for (String col : cols) {
                        if (colName.equals(col.trim())) {
                            add = false;
                            break;
                        }
                    }

                    // The untrimmed definition is kept, so any leading space goes into the ALTER
                    // statement.
                    if (add)
                        newCols.add(colDefn);
                }
                c.close();
            }

            return newCols;
        }

        private void executeStatements(String[] sql, SQLiteDatabase db) {
            if (sql != null) {
                for (String s : sql) {
                    if(!TextUtils.isEmpty(s)) {
                        db.execSQL(s);
                    }
                }
            }
        }
    }

    /**
     * @see android.content.ContentProvider#shutdown()
     */
    @Override
    @SuppressLint("Override")
    public void shutdown() {
        // Closes every helper still held in the weak map.
        for (Map.Entry<String, SQLiteOpenHelper> entry : mOpenHelpers.entrySet()) {
            SQLiteOpenHelper dbHelper = entry.getValue();
            if (dbHelper != null) {
                dbHelper.close();
            }
        }
    }

    /* (non-Javadoc)
     * @see android.content.ContentProvider#bulkInsert(android.net.Uri, android.content.ContentValues[])
     */
    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        if (values == null) {
            throw new IllegalArgumentException("invalid values");
        }

        // An empty array returns -1 rather than 0.
        if (values.length == 0) {
            return -1;
        } else {
            boolean replaceRequired = false;

            //默认全部值使用同一种插入条件
            for (ContentValues value : values) {
                // Removes _sqlReplace from every row. The value on the last row that carries it
                // decides insert or replace for the whole batch.
                if (value.containsKey("_sqlReplace")) {
                    replaceRequired = value.getAsBoolean("_sqlReplace");
                    value.remove("_sqlReplace");
                }
            }
            for (ContentValues value : values) {
                TableCrypter.encrypt(uri, value);
            }

            IDBTable dbTable = getTableImpl(uri);
            SQLiteOpenHelper dbHelper = initDataBase(dbTable.getSortOrder());
            String table = dbTable.getTableName();
            Uri contentUri = dbTable.getContentUri();

            int numValuesInserted = 0;

            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentResolver cr = this.getContext().getContentResolver();
            // All rows are written in one transaction. Each successful row is notified as it is
            // written, before the commit.
            db.beginTransaction();
            long rowId;
            if (!replaceRequired) {
                for (ContentValues value : values) {
                    rowId = db.insert(table, null, value);
                    if (rowId > 0) {
                        Uri uri1 = ContentUris.withAppendedId(contentUri, rowId);
                        cr.notifyChange(uri1, null);

                        numValuesInserted++;
                    }
                }
            } else {
                for (ContentValues value : values) {
                    rowId = db.replace(table, null, value);
                    if (rowId > 0) {
                        Uri uri1 = ContentUris.withAppendedId(contentUri, rowId);
                        cr.notifyChange(uri1, null);

                        numValuesInserted++;
                    }
                }
            }
            db.setTransactionSuccessful();
            db.endTransaction();

            // Counts only rows whose write returned a positive id. For example, five rows with one
            // failed insert give 4.
            return numValuesInserted;
        }
    }
}
