/*
 * Keeps the local tribe (group) and tribe-member tables in step with server data through the app's
 * ContentResolver. Tribes are matched to stored rows by tribe id and members by uid; matches are
 * updated through the row's own _id URI and the rest are inserted. Two row states share one table:
 * JOIN_IN rows come from the server list, and INVITED rows hold pending invitations with their
 * valid code and recommender. Cursor rows are read back by column position into TribeData and
 * TribeMemberData, and TribeData can be passed in a Parcel.
 */
package com.alibaba.icbu.openatm.provider.datamanager;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.icbu.openatm.AppRuntime;
import com.alibaba.icbu.openatm.provider.data.ContactData;
import com.alibaba.icbu.openatm.provider.table.AtmTribeMembersTable;
import com.alibaba.icbu.openatm.provider.table.AtmTribeTable;
import com.alibaba.mobileim.channel.itf.tribe.Tribe;
import com.alibaba.mobileim.channel.itf.tribe.TribeMember;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 群管理
 */
public class AtmTribeDataManager {
	//初始化群列表时使用，会删除已不存在的群
	public static void refreshTribes(List<Tribe> tribes) {
		// Every JOIN_IN row is removed first, so tribes absent from the new list disappear.
		// INVITED rows survive and, if the list contains their tribe id, saveTribes updates them
		// into joined rows.
		deleteUnjoinedTribes();
		if (tribes != null) {
			saveTribes(tribes);
		}
	}

	//保存tribes列表，会覆盖已存在的Tribe
	public static <T extends Tribe> void saveTribes(List<T> tribes) {
		if (tribes != null) {
			// Stored rows are keyed by tribe id so each incoming tribe needs one map lookup
			// instead of a query. If several rows share a tribe id, the last one read wins.
			List<TribeData> localTribes = queryAllTribes();
			HashMap<Long, TribeData> guMap = new HashMap<Long, TribeData>();
			for (TribeData td : localTribes) {
				guMap.put(td.getTid(), td);
			}
			ContentResolver cr = AppRuntime.getContentResolver2();
			for (T tribe : tribes) {
				TribeData localTD = guMap.get(tribe.getTid());
				if (localTD == null) {
					cr.insert(AtmTribeTable.WXTribe.contentUri, tribeToValues(tribe));
				} else {
					String localIcon = localTD.getIcon();
					// A stored icon ending in .png, .jpg or .jpeg is copied onto the incoming
					// Tribe object itself, so the caller's object changes too and the update keeps
					// the local icon.
					if (null != localIcon && (localIcon.endsWith(".png") || localIcon.endsWith(".jpg") || localIcon.endsWith(".jpeg"))){
						tribe.setIcon(localIcon);
					}
					// The update targets the stored row's _id appended to the URI. tribeToValues
					// writes status JOIN_IN and blank validCode and recommender, so an invited row
					// becomes a joined one here.
					cr.update(Uri.withAppendedPath(AtmTribeTable.WXTribe.contentUri, String.valueOf(localTD.get_id())),
							tribeToValues(tribe), null, null);
				}
			}
		}
	}

	public static void updateTribeFields(long tribeId, HashMap<String, String> fieldMap) {
		ContentResolver cr = AppRuntime.getContentResolver2();
		ContentValues cv = new ContentValues();
		// Keys must be column names of the tribe table; values are written as strings.
		for (Map.Entry<String, String> entry : fieldMap.entrySet()) {
			cv.put(entry.getKey(), entry.getValue());
		}
		// The selection uses the tribe id column, not the row _id, so every row with that tribe id
		// is changed.
		cr.update(AtmTribeTable.WXTribe.contentUri, cv, "id=?", new String[]{String.valueOf(tribeId)});
	}

	public static void updateTribeIntField(long tribeId, String fieldName, int value) {
		ContentResolver cr = AppRuntime.getContentResolver2();
		ContentValues cv = new ContentValues();
		cv.put(fieldName, value);
		cr.update(AtmTribeTable.WXTribe.contentUri, cv, "id=?", new String[]{String.valueOf(tribeId)});
	}

	public static TribeData queryTribe(long tid) {
		ContentResolver cr = AppRuntime.getContentResolver2();
		Cursor cursor = null;
		try {
			// With a null projection all columns come back in table order, which cursorToTribeData
			// relies on. Only the first matching row is returned; no match or any exception gives
			// null.
			cursor = cr.query(AtmTribeTable.WXTribe.contentUri, null, "id=" + String.valueOf(tid), null, null);
			if (cursor != null && cursor.moveToNext()) {
				return cursorToTribeData(cursor);
			}
			return null;
		} catch (Exception e) {
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	public static ArrayList<TribeData> queryAllTribes() {
		ArrayList<TribeData> list = new ArrayList<TribeData>();
		ContentResolver cr = AppRuntime.getContentResolver2();
		Cursor cursor = null;
		try {
			// Any exception returns whatever rows were read before it, so callers get an empty or
			// partial list, never null.
			cursor = cr.query(AtmTribeTable.WXTribe.contentUri, null, null, null, "name desc");
			if (cursor != null) {
				while (cursor.moveToNext()) {
					list.add(cursorToTribeData(cursor));
				}
			}
			return list;
		} catch (Exception e) {
			return list;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * 将被邀请的群保存到db，已在邀请列表中则更新
	 *
	 * @param tribeId     群id
	 * @param tribeName   群名称
	 * @param masterId    群主id
	 * @param recommender 推荐人
	 * @param validCode   验证码
	 */
	public static void saveJoinedTribe(long tribeId, String tribeName,
									   String masterId, String recommender, String validCode) {
		// Only INVITED rows are searched, so a tribe already stored as JOIN_IN is not matched here
		// and gets a separate invited row.
		ArrayList<TribeData> tribes = queryJoinedTribes();
		TribeData target = null;
		// 取最后一个匹配的群
		for (TribeData td : tribes) {
			if (td.getTid() == tribeId) {
				target = td;
			}
		}
		ContentResolver cr = AppRuntime.getContentResolver2();
		ContentValues values = new ContentValues();
		values.put("id", tribeId);
		values.put("name", tribeName);
		values.put("status", TribeData.INVITED);
		values.put("validCode", validCode);
		values.put("recommender", recommender);
		values.put("masterId", masterId);
		if (target == null) {
			cr.insert(AtmTribeTable.WXTribe.contentUri, values);
		} else {
			// An existing invitation is overwritten in place through its row _id, keeping one
			// invited row per match.
			cr.update(Uri.withAppendedPath(AtmTribeTable.WXTribe.contentUri, String.valueOf(target.get_id())), values, null, null);
		}
	}

	public static ArrayList<TribeData> queryJoinedTribes() {
		ArrayList<TribeData> list = new ArrayList<TribeData>();
		ContentResolver cr = AppRuntime.getContentResolver2();
		Cursor cursor = null;
		try {
			// Rows with status INVITED only, sorted by name descending.
			cursor = cr.query(AtmTribeTable.WXTribe.contentUri, null, "status=" + String.valueOf(TribeData.INVITED), null,
					"name desc");
			if (cursor != null) {
				while (cursor.moveToNext()) {
					list.add(cursorToTribeData(cursor));
				}
			}
			return list;
		} catch (Exception e) {
			return list;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/*****************************群员的数据库操作********************************/
	public static ArrayList<TribeMemberData> queryTribeMembers(long tid) {
		ArrayList<TribeMemberData> list = new ArrayList<TribeMemberData>();
		ContentResolver cr = AppRuntime.getContentResolver2();
		Cursor cursor = null;
		try {
			cursor = cr.query(AtmTribeMembersTable.WXTribeMembers.contentUri, null, "tribeId=?",
					new String[]{String.valueOf(tid)}, "nickName desc");
			// A null cursor throws here and lands in the catch, which returns the empty list.
			while (cursor.moveToNext()) {
				list.add(cursorToTribeMember(cursor));
			}
			return list;
		} catch (Exception e) {
			return list;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * 保存群员，覆盖已存在的数据
	 *
	 * @param tid     对应群的id
	 * @param members 群成员列表
	 */
	public static int saveTribeMembers(long tid, List<TribeMember> members) {
		HashMap<String, TribeMemberData> membersMap = new HashMap<String, TribeMemberData>();
		// Stored members of this tribe are keyed by uid; the update path relies on their rowId.
		List<TribeMemberData> localMembers = queryTribeMembers(tid);
		for (TribeMemberData td : localMembers) {
			membersMap.put(td.getUid(), td);
		}
		ContentResolver cr = AppRuntime.getContentResolver2();
		int addCount = 0;
		for (TribeMember tm : members) {
			ContentValues cv = memberToValues(tid, tm);
			TribeMemberData tmd = membersMap.get(tm.getUid());
			if (tmd != null) {
				cr.update(Uri.withAppendedPath(AtmTribeMembersTable.WXTribeMembers.contentUri, String.valueOf(tmd.getRowId())),
						cv, null, null);
			} else {
				cr.insert(AtmTribeMembersTable.WXTribeMembers.contentUri, cv);
				++addCount;
			}
		}
		// The result is the stored count plus new inserts. Example: 3 stored members and an input
		// of 2 known uids plus 1 new uid gives 3 + 1 = 4.
		return localMembers.size() + addCount;
	}

	public static void deleteMembersByUids(long tid, List<String> uidList) {
		ContentResolver cr = AppRuntime.getContentResolver2();
		// Builds a selection such as "tribeId=5 and uid in (?,?)" for two uids, with one
		// placeholder per uid and the uids passed as bound arguments.
		StringBuffer sb = new StringBuffer();
		sb.append("tribeId").append("=").append(tid);
		sb.append(" and ");
		sb.append("uid").append(" in (");
		String[] args = new String[uidList.size()];
		for (int i = 0; i < uidList.size(); ++i) {
			if (i != 0) {
				sb.append(",");
			}
			sb.append("?");
			args[i] = uidList.get(i);
		}
		sb.append(")");
		cr.delete(AtmTribeMembersTable.WXTribeMembers.contentUri, sb.toString(), args);
	}

	/**
	 * 先删除所有群成员，然后调用{@link #saveTribeMembers(long, List)}保存群成员列表
	 *
	 * @param tid     对应群的id
	 * @param members 群成员列表
	 */
	public static int replaceTribeMembers(long tid, List<TribeMember> members) {
		// After the delete the lookup in saveTribeMembers finds nothing, so every member is
		// inserted and the result equals members.size().
		deleteTribeMembers(tid);
		return saveTribeMembers(tid, members);
	}


	/************************************************************************************************/
	// private method

	private static TribeData cursorToTribeData(Cursor cursor) {
		TribeData tribeData = new TribeData();
		int index = 0;
		tribeData.set_id(cursor.getLong(index++));
		tribeData.setTid(cursor.getLong(index++));
		tribeData.setName(cursor.getString(index++));
		tribeData.setSign(cursor.getString(index++));
		tribeData.setIcon(cursor.getString(index++));
		tribeData.setBulletin(cursor.getString(index++));
		tribeData.setBulletinLastModified(cursor.getInt(index++));
		tribeData.setInfolastModified(cursor.getInt(index++));
		tribeData.setRecvFlag(cursor.getInt(index++));
		tribeData.setMasterId(cursor.getString(index++));
		tribeData.setMembersTimestamp(cursor.getInt(index++));
		tribeData.setStatus(cursor.getInt(index++));
		tribeData.setRecommender(cursor.getString(index++));
		tribeData.setValidCode(cursor.getString(index++));
		// A stored 0 means false; any other value means true.
		tribeData.setVibration(cursor.getInt(index++) == 0 ? false : true);
		tribeData.setMemberCount(cursor.getInt(index++));
		return tribeData;
	}

	/**
	 * Same positional reading as cursorToTribeData: row id, uid, nick, role, tribe id.
	 */
	private static TribeMemberData cursorToTribeMember(Cursor cursor) {
		TribeMemberData tribeMember = new TribeMemberData();
		int index = 0;
		tribeMember.setRowId(cursor.getLong(index++));
		tribeMember.setUid(cursor.getString(index++));
		tribeMember.setNick(cursor.getString(index++));
		tribeMember.setRole(cursor.getString(index++));
		tribeMember.setTribeId(cursor.getLong(index++));
		return tribeMember;
	}

	/**
	 * The row _id and member fields are left out, so an update keeps them. Status is always
	 * JOIN_IN, and validCode and recommender are blanked.
	 */
	private static ContentValues tribeToValues(Tribe tribe) {
		ContentValues values = new ContentValues();
		values.put("name", tribe.getName());
		values.put("signature", tribe.getSign());
		values.put("id", tribe.getTid());
		values.put("icon", tribe.getIcon());
		values.put("bulletin", tribe.getBulletin());
		values.put("bulletinTimestamp", tribe.getBulletinLastModified());
		values.put("messageFlag", tribe.getRecvFlag());
		values.put("messageTimestamp", tribe.getInfolastModified());
		values.put("masterId", tribe.getMasterId());
		values.put("status", TribeData.JOIN_IN);
		values.put("validCode", "");
		values.put("recommender", "");
		return values;
	}

	private static ContentValues memberToValues(long tid, TribeMember member) {
		ContentValues cv = new ContentValues();
		cv.put("uid", member.getUid());
		cv.put("nickName", member.getNick());
		cv.put("role", member.getRole());
		cv.put("tribeId", tid);
		return cv;
	}

	/**
	 * A stored tribe row, with the local row id, invitation state, vibration flag and member count
	 * added to Tribe. It can be passed through a Parcel.
	 */
	public static class TribeData extends Tribe implements Parcelable {
		//状态：加入，待处理
		public static final int JOIN_IN = 0;
		public static final int INVITED = 1;
		/**
		 * -1 means the object was not read from a stored row.
		 */
		private long _id = -1;
		private int membersTimestamp;
		/**
		 * Not read from or written to the table; it survives only in memory and through the
		 * Parcel.
		 */
		private long membersLastSyncTime;
		private int status = JOIN_IN;
		private String validCode;
		private String recommender;
		private boolean vibration;
		private int memberCount = -1; //-1代表未获取

		public long get_id() {
			return _id;
		}

		public void set_id(long tid) {
			_id = tid;
		}

		public int getMembersTimestamp() {
			return membersTimestamp;
		}

		public void setMembersTimestamp(int membersTimestamp) {
			this.membersTimestamp = membersTimestamp;
		}

		public long getMembersLastSyncTime() {
			return membersLastSyncTime;
		}

		public void setMembersLastSyncTime(long membersLastSyncTime) {
			this.membersLastSyncTime = membersLastSyncTime;
		}

		/**
		 * False for INVITED and for any status other than JOIN_IN.
		 */
		public boolean hasJoinIn() {
			return status == JOIN_IN;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public String getValidCode() {
			return validCode;
		}

		public void setValidCode(String validCode) {
			this.validCode = validCode;
		}

		public String getRecommender() {
			return recommender;
		}

		public void setRecommender(String recommender) {
			this.recommender = recommender;
		}

		public boolean isVibration() {
			return vibration;
		}

		public void setVibration(boolean vibration) {
			this.vibration = vibration;
		}

		@Override
		public int getMemberCount() {
			return memberCount;
		}

		@Override
		public void setMemberCount(int memberCount) {
			this.memberCount = memberCount;
		}

		public TribeData() {
		}

		public static final Creator<TribeData> CREATOR = new Creator<TribeData>() {

			@Override
			public TribeData createFromParcel(Parcel source) {
				return new TribeData(source);
			}

			@Override
			public TribeData[] newArray(int size) {
				return new TribeData[size];
			}
		};

		/**
		 * Fields are read in exactly the order writeToParcel writes them; changing one side
		 * without the other corrupts every field after it.
		 */
		public TribeData(Parcel in) {
			setTid(in.readLong());
			setName(in.readString());
			setRecvFlag(in.readInt());
			setIcon(in.readString());
			setSign(in.readString());
			setMasterId(in.readString());
			setBulletin(in.readString());
			setInfolastModified(in.readInt());
			setBulletinLastModified(in.readInt());
			set_id(in.readLong());
			setMembersTimestamp(in.readInt());
			setMembersLastSyncTime(in.readLong());
			setStatus(in.readInt());
			setValidCode(in.readString());
			setRecommender(in.readString());
			// Vibration crosses the Parcel as an int, 1 for true and 0 for false.
			setVibration(in.readInt() != 0 ? true : false);
			setMemberCount(in.readInt());
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flag) {
			dest.writeLong(getTid());
			dest.writeString(getName());
			dest.writeInt(getRecvFlag());
			dest.writeString(getIcon());
			dest.writeString(getSign());
			dest.writeString(getMasterId());
			dest.writeString(getBulletin());
			dest.writeInt(getInfolastModified());
			dest.writeInt(getBulletinLastModified());
			dest.writeLong(get_id());
			dest.writeInt(getMembersTimestamp());
			dest.writeLong(getMembersLastSyncTime());
			dest.writeInt(status);
			dest.writeString(getValidCode());
			dest.writeString(getRecommender());
			dest.writeInt(isVibration() ? 1 : 0);
			dest.writeInt(getMemberCount());
		}

		/**
		 * Copies only the base Tribe fields; the row id, status, invitation fields, vibration and
		 * member count keep their current values.
		 */
		public void update(Tribe tribe) {
			setTid(tribe.getTid());
			setName(tribe.getName());
			setRecvFlag(tribe.getRecvFlag());
			setIcon(tribe.getIcon());
			setSign(tribe.getSign());
			setMasterId(tribe.getMasterId());
			setBulletin(tribe.getBulletin());
			setInfolastModified(tribe.getInfolastModified());
			setBulletinLastModified(tribe.getBulletinLastModified());
		}
	}

	/**
	 * A stored member row; rowId and tribeId stay -1 until set from the member table.
	 */
	public static class TribeMemberData extends TribeMember {
		private long rowId = -1;
		private long tribeId = -1;
		/**
		 * Not stored in the member table; filled in by callers through setContact.
		 */
		private ContactData contact;

		public long getRowId() {
			return rowId;
		}

		public void setRowId(long rowId) {
			this.rowId = rowId;
		}

		public void setTribeId(long tribeId) {
			this.tribeId = tribeId;
		}

		public ContactData getContact() {
			return contact;
		}

		public void setContact(ContactData contact) {
			this.contact = contact;
		}
	}

	/**********************************************************/
	//删除状态为已加入的群
	public static void deleteUnjoinedTribes() {
		try {
			ContentResolver cr = AppRuntime.getContentResolver2();
			// Only rows with status JOIN_IN are deleted; INVITED rows are kept. A failure is
			// printed and swallowed.
			cr.delete(AtmTribeTable.WXTribe.contentUri, "status=" + String.valueOf(TribeData.JOIN_IN), null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void deleteTribe(long tribeId) {
		ContentResolver cr = AppRuntime.getContentResolver2();
		// Tribe rows are matched by tribe id; the tribe's member rows are then removed.
		cr.delete(AtmTribeTable.WXTribe.contentUri, "id=" + String.valueOf(tribeId), null);
		deleteTribeMembers(tribeId);
	}

	private static void deleteTribeMembers(long tribeId) {
		ContentResolver cr = AppRuntime.getContentResolver2();
		// Removes every member row whose tribeId matches, using a bound argument.
		cr.delete(AtmTribeMembersTable.WXTribeMembers.contentUri,
				"tribeId=?", new String[]{String.valueOf(tribeId)});
	}
}
