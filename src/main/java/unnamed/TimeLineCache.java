/*
 * Stores and loads each conversation's list of start/end time ranges in cloudMsgTimeLine through
 * the ContentResolver from AtmEnv. saveTimeline serializes the list as
 * {"timeline":[{"starttime":..,"endtime":..},...]}, then updates the row that hasTimeline finds or
 * inserts a new one. getTimeline parses the first row that reads back cleanly. Errors are logged
 * or printed, never thrown.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.alibaba.mobileim.channel.cloud.itf.CloudSyncRequestTimeDuration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class TimeLineCache {

	private static final String TAG = TimeLineCache.class.getSimpleName();

	/**
	 * 从存储在本地的记录获取相应云消息的TimeLine
	 */
	public static List<CloudSyncRequestTimeDuration> getTimeline(String conversationid) {
		// Stays empty and is returned for an empty id, for no row, for rows that all fail to
		// parse, or for any other exception.
		List<CloudSyncRequestTimeDuration> rets = new ArrayList<CloudSyncRequestTimeDuration>();
		if (StringUtil.isEmpty(conversationid))
			return rets;

		JSONArray array = null;
		ArrayList<CloudSyncRequestTimeDuration> rList = null;

		StringBuilder sb = new StringBuilder();
		sb.append("conversationid").append("=?");
		ContentResolver resolver = AtmEnv.getContentResolver();
		Cursor cursor = null;
		try {
			cursor = resolver.query(CloudMsgTimeLineTable.CloudMsgTimeLineColumns.CONTENT_URI, null, sb.toString(), new String[]{
					String.valueOf(conversationid)
			}, null);
			// If the query returns null, this throws NullPointerException, which the outer catch
			// logs, and the method returns the empty list.
			while (cursor.moveToNext()) {
				String str = cursor.getString(cursor.getColumnIndex("messageTimeLine"));
				JSONObject json;
				try {
					json = new JSONObject(str);
					// getJSONArray throws rather than returning null when the key is missing, so
					// that row falls to the inner catch and the loop moves on.
					array = json.getJSONArray("timeline");
					rList = new ArrayList<CloudSyncRequestTimeDuration>();
					if (array != null) {
						for (int i = 0; i < array.length(); i++) {
							json = array.getJSONObject(i);
							CloudSyncRequestTimeDuration duration = new CloudSyncRequestTimeDuration(json.getLong("starttime"), json
									.getLong("endtime"));
							rList.add(duration);
						}
					}
					// Returns as soon as one row parses fully; a row that fails midway drops its
					// partial list.
					return rList;
				} catch (JSONException e) {
					// rows that cannot be parsed are skipped
				}
			}
		} catch (Exception e) {
			LogUtil.e(TAG, "getTimelineList exception", e);
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return rets;
	}

	/**
	 * 记录相应会话的云消息的TimeLine
	 */
	public static void saveTimeline(String conversationid, List<CloudSyncRequestTimeDuration> duration) {
		Exist.b(Exist.a() ? 1 : 0);
		// A null list writes nothing, while an empty list stores {"timeline":[]}.
		if (StringUtil.isEmpty(conversationid) || duration == null)
			return;

		try {
			JSONObject json = new JSONObject();
			JSONArray array = new JSONArray();
			// Example: two entries produce a timeline array of two objects, each holding a
			// starttime and an endtime.
			for(int i=0;i< duration.size();i++){
				JSONObject longjson = new JSONObject(); 
				longjson.put("starttime", duration.get(i).a());
				longjson.put("endtime", duration.get(i).b());
				array.put(i, longjson);
				
			}
			json.put("timeline", array);
			ContentValues values = new ContentValues();
			values.put("conversationid", conversationid);
			values.put("messageTimeLine", json.toString());
			ContentResolver resolver = AtmEnv.getContentResolver();
			// An existing row for this id has its messageTimeLine overwritten; otherwise a new row
			// is inserted.
			if (hasTimeline(conversationid)) {
				StringBuilder sb = new StringBuilder();
				sb.append("conversationid").append("=?");
				resolver.update(CloudMsgTimeLineTable.CloudMsgTimeLineColumns.CONTENT_URI, values, sb.toString(), new String[]{
						conversationid
				});
			}else{
				resolver.insert(CloudMsgTimeLineTable.CloudMsgTimeLineColumns.CONTENT_URI, values);		
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * True if at least one row matches. On an empty id or an exception it returns false, which
	 * makes saveTimeline insert.
	 */
	private static boolean hasTimeline(String conversationId) {
		Exist.b(Exist.a() ? 1 : 0);
		if (StringUtil.isEmpty(conversationId))
			return false;
		StringBuilder sb = new StringBuilder();
		sb.append("conversationid").append("=?");
		Cursor cursor = null;
		ContentResolver resolver = AtmEnv.getContentResolver();
		try {
			cursor = resolver.query(CloudMsgTimeLineTable.CloudMsgTimeLineColumns.CONTENT_URI, null, sb.toString(), new String[]{
					String.valueOf(conversationId)
			}, null);
			if (cursor.moveToNext())
				return true;
		} catch (Exception e) {
			LogUtil.e(TAG, "hasTimeline exception", e);
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return false;
	}
}
