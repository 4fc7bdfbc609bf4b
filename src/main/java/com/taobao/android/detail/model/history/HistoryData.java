/*
 * Keeps a browsing-history table in SQLite. saveHistory cleans an item's fields and uses
 * findHistoryId to look for an existing row for the same item. It then either refreshes that row's
 * timestamp or inserts a new row. insertHistory caps each type at ten rows, relying on "yyyy-MM-dd
 * HH:mm:ss" text sorting in time order.
 */
package com.taobao.android.detail.model.history;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.taobao.common.TaoToolBox;
import android.taobao.util.MyUrlEncoder;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.protocol.utils.LogUtils;
import com.taobao.android.detail.utils.HistoryDbHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HistoryData {
	
	private HistoryDbHelper historyDbHelper = null;
	private SQLiteDatabase database;
	/**
	 * Newest gmt_create in the table, or null when the table is empty.
	 */
	private String lastHistoryTime;
	public HistoryData(Context context){
		historyDbHelper = HistoryDbHelper.getInstance(CommonUtils.getApplication(),17,false);
		// Loaded here, and loaded again by findHistoryId before each lookup.
		loadLastHistoryTime();
	}
	
	public long insertHistory(HistoryDO historyDO){
		Cursor cursor = null;
		long temp = 0;
		// The lock covers the count, the trim and the insert, so two inserts through this instance
		// cannot both see nine rows and end with eleven.
		synchronized (this) {
			long start = System.currentTimeMillis();
			LogUtils.logDebug("addHistory", "start");
			database = historyDbHelper.getDatabase();
			if (database != null) {
				String sqls = "select count(*) NUM from history where type="
						+ historyDO.getType();
				try {
					cursor = database.rawQuery(sqls, null);
					if (cursor != null) {
						cursor.moveToFirst();
						int k = cursor.getInt(cursor.getColumnIndex("NUM"));
						// keep at most 10 entries per type by dropping the oldest one
						if (k >= 10) {
							// Example: with ten rows of this type, this select finds the row with
							// the earliest gmt_create. That row is deleted, and the insert below
							// brings the count back to ten.
							String sql = "select _id from history where type = "
									+ historyDO.getType()
									+ " order by gmt_create limit 1";
							Cursor cursor1 = database.rawQuery(sql, null);
							if (cursor1 != null) {
								cursor1.moveToFirst();
								int j = cursor1.getInt(cursor1
										.getColumnIndex("_id"));
								database.delete("history", "_id =" + j, null);
								cursor1.close();
							}
						}
					}
				} catch (Exception ex) {

				} finally {
					if (cursor != null)
						cursor.close();
				}
				// The stored timestamp is taken here, not from the HistoryDO, so the row records
				// the moment of insertion.
				Date nowDate = new Date();
				String gmtCreate = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss").format(nowDate);
				ContentValues values = new ContentValues();
				values.put("type", historyDO.getType());
				values.put("title", historyDO.getTitle());
				values.put("auction_url", historyDO.getAuctionUrl());
				values.put("word", historyDO.getWord());
				values.put("word_type", historyDO.getWordType());
				values.put("gmt_create", gmtCreate);
				values.put("picUrl", historyDO.getPicUrl());
				values.put("seller", historyDO.getSeller());
				values.put("address", historyDO.getAddress());
				values.put("fee", historyDO.getFee());
				values.put("item_id", historyDO.getItemId());
				try {
					// temp keeps 0 when the database is unavailable or the insert throws;
					// otherwise it holds insert's result.
					temp = database.insert("history", "_id", values);
				} catch (Exception e) {

				}
				LogUtils.logDebug("addhistoryend",
						"" + (System.currentTimeMillis() - start));
			}
		}
		return temp;
	}
	
	public void updateHistoryTime(int id){
		database = historyDbHelper.getDatabase();
		if (database != null) {
			ContentValues values = new ContentValues();
			Date nowDate = new Date();
			values.put(
					"gmt_create",
					new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
							.format(nowDate));
			try {
				// Giving the row the newest timestamp keeps it out of insertHistory's oldest-first
				// trim for longer.
				database.update("history", values, "_id=" + id, null);
			} catch (Exception ex) {

			}
		}
	}
	
	/**
	 * Returns the _id of the first matching row. It returns -1 when no row matches or the database
	 * is unavailable, and 0 when the query throws or gives no cursor. Type "2" matches word and
	 * word_type; any other type matches item_id against word.
	 */
	public int findHistoryId(String type, String word, String wordType) {
		int id = -1;
		Cursor cursor = null;
		database = historyDbHelper.getDatabase();
		if (database != null) {
			// Reloading first makes the bound the newest stored time, so the gmt_create condition
			// admits the rows present now.
			loadLastHistoryTime();
			String sql = "";
			String[] args;
			if (type.equals("2")) {
				sql = "select * from history where type=? and word=? and word_type=? and gmt_create <=?";
				args = new String[] { type, String.valueOf(word), String.valueOf(wordType),
						String.valueOf(lastHistoryTime) };
			} else {
				sql = "select * from history where type=? and item_id = ? and gmt_create <=?";
				args = new String[] { type, String.valueOf(word), String.valueOf(lastHistoryTime) };
			}
			LogUtils.logDebug("tao", "history sql ="+sql);
			try {
				cursor = database.rawQuery(sql, args);
				if (cursor != null) {
					cursor.moveToFirst();
					if (cursor.getCount() == 0) {
						return -1;
					} else {
						id = cursor.getInt(cursor.getColumnIndex("_id"));
					}
				} else {
					id = 0;
				}
			} catch (Exception ex) {
				// saveHistory treats this 0 like -1 and inserts a new row.
				return 0;
			} finally {
				if (cursor != null)
					cursor.close();
			}
		}
		return id;

	}
	
	/**
	 * Does nothing when both url and picUrl are empty. Otherwise it decodes the fields as UTF-8,
	 * drops "元" from the fee, and passes picUrl through picUrlProcess with 80. It then updates or
	 * inserts the row by item id.
	 */
	public void saveHistory(String url,String picUrl,String title,String fee,String address,String itemId){
			if(!url.equals("") || !picUrl.equals("")){
				Date nowDate = new Date();
				String gmtCreate = new SimpleDateFormat("yyyy-MM-dd").format(nowDate);
				String [] params = new String[6];
				params[0] = MyUrlEncoder.decode(url, "UTF-8");
				params[1] = MyUrlEncoder.decode(title, "UTF-8");
				params[2] = MyUrlEncoder.decode(address,"UTF-8");
				params[3] = MyUrlEncoder.decode(fee,"UTF-8").replace("元", "");
				params[4] = MyUrlEncoder.decode(TaoToolBox.picUrlProcess(picUrl, 80),"UTF-8");
				
				HistoryDO historyDO = new HistoryDO();
				historyDO.setAddress(params[2]);
				historyDO.setTitle(params[1]);
				historyDO.setFee(params[3]);
				historyDO.setPicUrl(params[4]);
				historyDO.setType("1");
				historyDO.setGmtCreate(gmtCreate);
				historyDO.setItemId(itemId);

				// strip the sid parameter from the stored url
				int index = params[0].indexOf("sid");
				// Example: for "a?sid=x&b=1", index is 2 and indexFlag is 7, so "sid=x&" is
				// removed, giving "a?b=1". When no "&" follows, the url is cut just before "sid".
				int indexFlag = params[0].indexOf("&", index);
				if(index!=-1){
					if(indexFlag!=-1){
						params[0] = params[0].replace(params[0].substring(index, indexFlag+1), "");
					}else{
						params[0] = params[0].substring(0, index);
					}
				}
				historyDO.setAuctionUrl(params[0]);
				// Rows saved here always have type "1", so the lookup takes the item_id branch
				// with itemId.
				int id = findHistoryId("1",itemId,null);
				if(id <= 0){
					insertHistory(historyDO);
				}else{
					updateHistoryTime(id);
				}
			}
	}
	
	/**
	 * Stores max(gmt_create) in lastHistoryTime. Query errors are swallowed and leave the previous
	 * value.
	 */
	public void loadLastHistoryTime() {
		Cursor cursor = null;
		database = historyDbHelper.getDatabase();
		if (database != null) {
			try {
				cursor = database.rawQuery(
						"select max(gmt_create) TIME from history", null);

				if (cursor != null) {
					cursor.moveToFirst();
					this.lastHistoryTime = cursor
							.getString(cursor.getColumnIndex("TIME"));
				}
			} catch (Exception ex) {
			} finally {
				if (cursor != null)
					cursor.close();
			}
		}

	}
}
