/*
 * Keeps a capped, per-type list of history rows in an SQLite table named history, reached through
 * a shared DbHelper. saveHistory cleans a viewed item's fields and then uses findHistoryId to
 * choose between inserting a new row with addHistory or moving an existing row to the front with
 * updateGmtCreate. latestTime holds the newest gmt_create and bounds each lookup. Every method
 * fetches the database handle again into the shared database field before using it, and only
 * addHistory is synchronized.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.taobao.common.TaoToolBox;
import android.taobao.util.MyUrlEncoder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HistoryStore {

    /**
     * The largest gmt_create in the table, or null when the table is empty.
     */
    private String              latestTime; // 查询历史时需要的数据，加载完数据库之后保存起来
    /**
     * Overwritten by every method from databaseHelper before use, so it is shared state between
     * calls.
     */
    private SQLiteDatabase      database;           // 数据库
    private DbHelper            databaseHelper;

    public HistoryStore(Context context) {
        databaseHelper = DbHelper.getInstance(UiUtils.getApplication(),
                17,
                false);
        // latestTime is set here and by later loadLatestTime calls. findHistoryId reloads it
        // before each lookup, so rows inserted or updated later are still found.
        loadLatestTime();
    }

    /**
     * Returns the new row id, -1 when SQLite reports an insert failure, or 0 when there is no
     * database or the insert throws.
     */
    public synchronized long addHistory(HistoryItem2 history) {
        Cursor cursor = null;
        long id = 0;

        long addBeginTime = System.currentTimeMillis();
        TrackLogger.info("addHistory", "start");

        database = databaseHelper.getDatabase();
        if (database != null) {
            // The type is joined into the SQL text unquoted, so it must be a plain value such as
            // "1".
            String sql = "select count(*) NUM from history where type="
                    + history.getType();
            try {
                cursor = this.database.rawQuery(sql, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    // Caps each type at ten rows: at ten or more, the single oldest row goes
                    // before the insert, so ten rows of type 1 plus one add still leave ten.
                    if (cursor.getInt(cursor.getColumnIndex("NUM")) >= 10) { // 查看是否超过个数
                        sql = "select _id from history where type = "
                                + history.getType() + " order by gmt_create limit 1";
                        Cursor cursor2 = this.database.rawQuery(sql, null);
                        if (cursor2 != null) {
                            cursor2.moveToFirst();
                            int delId = cursor2.getInt(cursor2.getColumnIndex("_id"));
                            this.database.delete("history", "_id =" + delId, null);
                            cursor2.close();
                        }
                    }
                }
            }
            catch (Exception exception) {
            }
            finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            // 创建数据
            ContentValues values = new ContentValues();
            values.put("type", history.getType());
            values.put("title", history.getTitle());
            values.put("auction_url", history.getAuctionUrl());
            values.put("word", history.getWord());
            values.put("word_type", history.getWordType());
            // The row time is always now, whatever gmtCreate the item holds.
            Date date = new Date();
            String dateString = null;
            SimpleDateFormat simpledateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            dateString = simpledateFormat.format(date);
            values.put("gmt_create", dateString);
            values.put("picUrl", history.getPicUrl());
            values.put("seller", history.getSeller());
            values.put("address", history.getAddress());
            values.put("fee", history.getFee());
            values.put("item_id", history.getItemId());
            try {
                // "_id" is passed as the null column hack, so an all-null row could still be
                // inserted.
                id = database.insert("history", "_id", values);
            }
            catch (Exception e) {
            }
            long addEndTime = System.currentTimeMillis();
            TrackLogger.info("addhistoryend", "" + (addEndTime - addBeginTime));
        }

        return id;
    }

    /**
     * Setting gmt_create to now makes the row the newest, so it is the last of its type to be
     * trimmed.
     */
    public void updateGmtCreate(int id) {
        database = databaseHelper.getDatabase();
        if (database != null) {
            ContentValues values = new ContentValues();
            Date date = new Date();
            String dateString = null;
            SimpleDateFormat simpledateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            dateString = simpledateFormat.format(date);
            values.put("gmt_create", dateString);
            try {
                database.update("history", values, "_id=" + id, null);
            }
            catch (Exception e) {
            }

        }
    }

    /**
     * Returns the first matching _id, -1 when nothing matches or there is no database, and 0 on a
     * query exception or a null cursor. Type "2" matches word and word_type; any other type
     * matches item_id.
     */
    public int findHistoryId(String type, String querytext, String wordTypeString) {
        String sql;
        String[] args;
        Cursor cursor = null;
        int id = -1;
        // Reloaded first so the gmt_create bound covers rows added since the constructor ran.
        loadLatestTime();
        database = databaseHelper.getDatabase();
        if (database != null) {

            // null values are bound as the text "null"
            if (type.equals("2")) {
                sql = "select * from history where type=? and word=? and word_type=? and gmt_create <=?";
                args = new String[] {
                        type, String.valueOf(querytext), String.valueOf(wordTypeString),
                        String.valueOf(latestTime)
                };
            }
            else {
                sql = "select * from history where type=? and item_id = ? and gmt_create <=?";
                args = new String[] {
                        type, String.valueOf(querytext), String.valueOf(latestTime)
                };
            }
            TrackLogger.info("tao", "history sql =" + sql);
            try {
                cursor = this.database.rawQuery(sql, args);
                if (cursor != null) {
                    cursor.moveToFirst();
                    int count = cursor.getCount();
                    if (count != 0) {
                        // Only the first matching row's id is used even if several match.
                        id = cursor.getInt(cursor.getColumnIndex("_id"));
                    }
                    else {
                        id = -1;
                    }
                }
                else {
                    id = 0;
                }
            }
            catch (Exception exception) {
                return 0;
            }
            finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

        }
        return id;
    }

    /**
     * auctionUrl and picUrl must be non-null because equals is called on them; nothing is saved
     * when both are empty.
     */
    public void saveHistory(String auctionUrl, String picUrl, String title, String fee,
            String address, String itemId) {

        if (!auctionUrl.equals("") || !(picUrl.equals(""))) {
            String dateString = null;
            Date date = new Date();
            // This date-only string goes into the item but is not stored, since addHistory writes
            // its own timestamp.
            SimpleDateFormat simpledateFormat = new SimpleDateFormat("yyyy-MM-dd");
            dateString = simpledateFormat.format(date);

            auctionUrl = MyUrlEncoder.decode(auctionUrl, "UTF-8");
            title = MyUrlEncoder.decode(title, "UTF-8");
            address = MyUrlEncoder.decode(address, "UTF-8");
            fee = MyUrlEncoder.decode(fee, "UTF-8");
            // Drops the currency unit, so "12.50元" becomes "12.50".
            fee = fee.replace("元", "");
            // The picture URL is passed through picUrlProcess with 80 before it is decoded.
            picUrl = MyUrlEncoder.decode(TaoToolBox.picUrlProcess(picUrl, 80), "UTF-8");

            HistoryItem2 historyItem = new HistoryItem2();
            historyItem.setAddress(address);
            historyItem.setTitle(title);
            historyItem.setFee(fee);
            historyItem.setPicUrl(picUrl);
            historyItem.setType("1");
            historyItem.setGmtCreate(dateString);
            historyItem.setItemId(itemId);
            // strip the sid parameter from the url
            int start = auctionUrl.indexOf("sid");
            if (start != -1) {
                int end = auctionUrl.indexOf("&", start);
                if (end != -1) {
                    String tempsString = auctionUrl.substring(start, end + 1);
                    auctionUrl = auctionUrl.replace(tempsString, "");
                }
                else {
                    auctionUrl = auctionUrl.substring(0, start);
                }
            }
            historyItem.setAuctionUrl(auctionUrl);
            int id = findHistoryId("1", itemId, null);
            // Both -1 (not found) and 0 (lookup error) lead to an insert.
            if (id <= 0) {
                addHistory(historyItem);
            }
            else {
                updateGmtCreate(id);
            }
        }
    }

    /**
     * On a query exception latestTime keeps its previous value; an empty table sets it to null.
     */
    public void loadLatestTime() {
        Cursor cursor = null;
        database = databaseHelper.getDatabase();
        if (database != null) {
            String sql = "select max(gmt_create) TIME from history";
            try {
                cursor = database.rawQuery(sql, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    latestTime = cursor.getString(cursor.getColumnIndex("TIME"));
                }
            }
            catch (Exception exception) {
                return;
            }
            finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

    }

}
