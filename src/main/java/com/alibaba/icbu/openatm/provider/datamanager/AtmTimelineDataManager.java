/*
 * Stores a list of cloud-sync time ranges per conversation in the CloudMsgTimeLine provider, as
 * one JSON string in the messageTimeLine column shaped
 * {"timeline":[{"starttime":..,"endtime":..}]}. saveTimeline serializes the list and, using
 * hasTimeline, updates the existing row or inserts a new one; getTimelineList parses the string
 * back into CloudSyncRequestTimeDuration objects.
 */
package com.alibaba.icbu.openatm.provider.datamanager;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.alibaba.icbu.app.util.StringUtil;
import com.alibaba.icbu.openatm.AppRuntime;
import com.alibaba.icbu.openatm.Logger;
import com.alibaba.icbu.openatm.provider.table.AtmTimelineContract;
import com.alibaba.mobileim.channel.cloud.itf.CloudSyncRequestTimeDuration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AtmTimelineDataManager {

	private final static String TAG = AtmTimelineDataManager.class.getSimpleName();

	/**
	 * Returns the ranges of the first row whose JSON parses; on a blank id, no rows or a query
	 * exception it returns the empty list.
	 */
	public static List<CloudSyncRequestTimeDuration> getTimelineList(String conversationId) {

		List<CloudSyncRequestTimeDuration> list = new ArrayList<CloudSyncRequestTimeDuration>();

		if (StringUtil.isBlank(conversationId)) {
			return list;
		}

		StringBuilder where = new StringBuilder();

		where.append("conversationid")
				.append("=?");

		ContentResolver cr = AppRuntime.getContentResolver2();
		Cursor cursor = null;
		try {
			cursor = cr.query(AtmTimelineContract.CloudMsgTimeLine.contentUri, null, where.toString(), new String[]{String.valueOf(conversationId)}, null);
			while (cursor.moveToNext()) {
				String msgTimelineStr = cursor.getString(cursor.getColumnIndex("messageTimeLine"));

				try {
					JSONObject msgTimelineObj = new JSONObject(msgTimelineStr);
					JSONArray timelineJa = msgTimelineObj.getJSONArray("timeline");
					List<CloudSyncRequestTimeDuration> timeDurations = new ArrayList<CloudSyncRequestTimeDuration>();
					if (timelineJa != null) {
						for (int i = 0; i

								< timelineJa.length(); i++) {
							JSONObject msg = timelineJa.getJSONObject(i);
							// A missing "starttime" or "endtime", like a missing "timeline",
							// throws JSONException, so the whole row is skipped, not only that
							// entry.
							CloudSyncRequestTimeDuration timeDuration = new CloudSyncRequestTimeDuration(msg.getLong("starttime"), msg.getLong("endtime"));
							timeDurations.add(timeDuration);
						}
					}
					// Returning from inside the loop leaves later rows unread; the finally block
					// still closes the cursor.
					return timeDurations;
				} catch (JSONException e) {
					// rows that are not valid JSON are skipped
				}
			}
		} catch (Exception e) {
			Logger.verboseWithThrowable(TAG, "getTimelineList exception", e);
		} finally {

			if (cursor != null) {

				cursor.close();
			}

		}

		return list;
	}


	/**
	 * A null list is ignored, while an empty list stores {"timeline":[]}.
	 */
	public static void saveTimeline(String conversationId, List<CloudSyncRequestTimeDuration> list) {

		if (StringUtil.isBlank(conversationId) || list == null) {
			return;
		}

		try {
			JSONObject object = new JSONObject();
			JSONArray arr = new JSONArray();
			for (int i = 0; i < list.size(); i++) {
				JSONObject tmp = new JSONObject();
				// These key names must match the ones getTimelineList reads back.
				tmp.put("starttime", list.get(i).a());
				tmp.put("endtime", list.get(i).b());
				arr.put(i, tmp);
			}
			object.put("timeline", arr);

			ContentValues cv = new ContentValues();
			cv.put("conversationid", conversationId);
			cv.put("messageTimeLine", object.toString());

			ContentResolver cr = AppRuntime.getContentResolver2();

			// Picks update or insert so the conversation keeps a single row when it already has
			// one.
			if (hasTimeline(conversationId)) {
				String where = "conversationid" + "=?";
				cr.update(AtmTimelineContract.CloudMsgTimeLine.contentUri, cv, where, new String[]{conversationId});
			} else {
				cr.insert(AtmTimelineContract.CloudMsgTimeLine.contentUri, cv);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * True only when the query returns at least one row; a blank id, no rows or an exception all
	 * give false.
	 */
	private static boolean hasTimeline(String conversationId) {

		if (!StringUtil.isBlank(conversationId)) {
			StringBuilder where = new StringBuilder();
			where.append("conversationid")
					.append("=?");

			ContentResolver cr = AppRuntime.getContentResolver2();
			Cursor cursor = null;
			try {
				cursor = cr.query(AtmTimelineContract.CloudMsgTimeLine.contentUri, null, where.toString(), new String[]{String.valueOf(conversationId)}, null);
				if (cursor.moveToNext()) {
					return true;
				}
			} catch (Exception e) {
				Logger.verboseWithThrowable(TAG, "hasTimeline exception", e);
			} finally {

				if (cursor != null) {

					cursor.close();
				}

			}
			return false;
		} else {
			return false;
		}
	}
}
