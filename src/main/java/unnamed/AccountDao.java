/*
 * Reads and writes rows of the accounts table through the app's ContentResolver, keyed either by
 * the ww_account column or by a numeric row id appended to the table's content URI. saveAccount
 * first calls findByWwAccount, then either inserts a new row or replaces only the token of the row
 * it found. The found row's id travels in the SearchCriteria updateTime field. findAccountDetail
 * loads a whole row by fixed column positions, and updateBlacklist and updateTribeTimestamp write
 * fields of that same object back. getUriIfProfileNeedUpdate picks a row whose profile is stale,
 * and updateProfile then fills that URI from a ContactInfo2.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountDao {

	private static final String TAG = AccountDao.class.getSimpleName();

	/**
	 * 保存accountId/token
	 */
	public static void saveAccount(String userId, String wwAccount, String token) {
		// A blank user id, token or wwAccount makes the call a no-op, so no row is inserted with
		// one of these missing.
		if (StringUtils3.isBlank(userId) || StringUtils3.isBlank(token)
				|| StringUtils3.isBlank(wwAccount)) {
			return;
		}

		// The lookup is by wwAccount; an existing row gets only its token replaced, while user_id
		// and ww_account keep their stored values.
		SearchCriteria account = findByWwAccount(wwAccount);
		if (account == null) {
			ContentResolver cr = AppEnv.getContentResolver2();

			ContentValues cv = new ContentValues();
			cv.put("token", token);

			cv.put("user_id", userId);
			// The ww_account column gets wwAccount only when AtmSessionStore.isSameId accepts the
			// pair; otherwise the user id is stored in that column instead.
			if (AtmSessionStore.isSameId(userId, wwAccount)) {
				cv.put("ww_account", wwAccount);
			} else {
				cv.put("ww_account", userId);
			}
			// Insert failures are logged and swallowed, so the caller gets no signal that nothing
			// was saved.
			try {
				cr.insert(AccountsTable.AccountsColumns.CONTENT_URI, cv);
			} catch (Exception e) {
				AtmLog.logError(TAG, "saveAccount insert exception", e);
			}
		} else {
			// findByWwAccount places the row id from column 0 in the updateTime field, so this
			// value is the row id, not a time; a value of 0 or less skips the update.
			long accountRowId = account.getUpdateTime();
			if (accountRowId > 0) {
				Uri uri = Uri.withAppendedPath(
						AccountsTable.AccountsColumns.CONTENT_URI,
						String.valueOf(accountRowId));
				ContentResolver cr = AppEnv.getContentResolver2();

				ContentValues cv = new ContentValues();
				cv.put("token", token);
				try {
					cr.update(uri, cv, null, null);
				} catch (Exception e) {
					AtmLog.logError(TAG, "saveAccount update exception", e);
				}
			}
		}
	}

	/**
	 * 根据wwAccount获取账号
	 */
	public static SearchCriteria findByWwAccount(String accountId) {

		// A blank id skips the query and returns null, the same result as no matching row or a
		// failed query.
		if (!StringUtils3.isBlank(accountId)) {
			ContentResolver cr = AppEnv.getContentResolver2();

			StringBuilder sb = new StringBuilder();
			sb.append("ww_account").append("=?");
			Cursor cursor = null;
			try {
				cursor = cr.query(AccountsTable.AccountsColumns.CONTENT_URI,
						null, sb.toString(), new String[] { accountId }, null);
				// Only the first matching row is read: column 0 goes to updateTime as the row id,
				// column 1 to title and column 6 to artist.
				if (cursor.moveToNext()) {
					SearchCriteria tmp = new SearchCriteria();
					tmp.setUpdateTime(cursor.getLong(0));
					tmp.setTitle(cursor.getString(1));
					tmp.setArtist(cursor.getString(6));
					return tmp;
				}
			} catch (Exception e) {
				AtmLog.logError(TAG, "getAccountByWwAccountId exception", e);
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}

		return null;
	}

	/**
	 * Loads the first row whose ww_account equals the argument into a SearchCriteria, or returns
	 * null when the argument is blank, nothing matches or the query throws. The null projection
	 * returns every column, and each value is read by fixed position, so the table's column order
	 * must match these indexes.
	 */
	public static SearchCriteria findAccountDetail(String wwAccount) {
		if (!StringUtils3.isBlank(wwAccount)) {
			ContentResolver cr = AppEnv.getContentResolver2();

			StringBuilder sb = new StringBuilder();
			sb.append("ww_account").append("=?");
			Cursor cursor = null;
			try {
				cursor = cr.query(AccountsTable.AccountsColumns.CONTENT_URI,
						null, sb.toString(), new String[] { wwAccount }, null);
				if (cursor.moveToNext()) {
					SearchCriteria account = new SearchCriteria();
					account.setUpdateTime(cursor.getLong(0));
					account.setTitle(cursor.getString(1));
					account.setAlbum(cursor.getString(3));
					account.setGenre(cursor.getString(4));
					account.setLyrics(cursor.getString(5));

					account.setRating(cursor.getInt(7));
					account.setSortIndex(cursor.getInt(22));
					account.setPosition(cursor.getInt(23));
					account.setRemark(cursor.getString(24));
					account.setCover(cursor.getString(25));
					account.setThumbnail(cursor.getString(26));
					account.setUrl(cursor.getString(27));
					// Column 28 becomes enabled only when it holds exactly 1; any other number
					// gives false.
					account.setEnabled(cursor.getInt(28) == 1);
					account.setSource(cursor.getString(29));
					account.setEndTime(cursor.getLong(30));
					account.setSubtitle(cursor.getString(31));
					// Column 32 is parsed into tags, and columns 33 and 34 go to count and
					// playCount; updateBlacklist and updateTribeTimestamp write these same fields
					// back.
					account.parseTags(cursor.getString(32));
					account.setCount(cursor.getInt(33));
					account.setPlayCount(cursor.getInt(34));
					account.setStartTime(cursor.getLong(35));
					return account;
				}
			} catch (Exception e) {
				AtmLog.logError(TAG, "getAccounts exception", e);
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}

		return null;
	}

	/**
	 * 更新群和联系人同步时间戳
	 */
	public static void updateGroupTimestamps(long accountId,
			int groupTimestamp, int contactTimestamp) {
		// A row id of 0 or less does nothing; unlike saveAccount, an exception from update is not
		// caught here and reaches the caller.
		if (accountId > 0) {
			Uri uri = Uri.withAppendedPath(
					AccountsTable.AccountsColumns.CONTENT_URI,
					String.valueOf(accountId));
			ContentResolver cr = AppEnv.getContentResolver2();

			ContentValues cv = new ContentValues();
			cv.put("group_timestamp",
					groupTimestamp);
			cv.put("contact_timestamp",
					contactTimestamp);
			cr.update(uri, cv, null, null);
		}
	}

	/**
	 * 更新黑名单及其时间戳
	 */
	public static void updateBlacklist(SearchCriteria account) {
		if (account != null) {
			long accountRowId = account.getUpdateTime();
			if (accountRowId > 0) {
				// A null joined tag string is stored as an empty string, and the object's count is
				// written as the blacklist timestamp.
				String tags = account.joinTags();
				String blacklist = tags == null ? "" : tags;
				Uri uri = Uri.withAppendedPath(
						AccountsTable.AccountsColumns.CONTENT_URI,
						String.valueOf(accountRowId));
				ContentResolver cr = AppEnv.getContentResolver2();

				ContentValues cv = new ContentValues();
				cv.put("blacklist", blacklist);
				cv.put("blacklist_timestamp",
						account.getCount());
				cr.update(uri, cv, null, null);
			}
		}
	}

	/**
	 * 更新tribe时间戳
	 */
	public static void updateTribeTimestamp(SearchCriteria account) {
		if (account != null) {
			long accountRowId = account.getUpdateTime();
			if (accountRowId > 0) {
				// The playCount field carries the tribe timestamp written to the row.
				int timestamp = account.getPlayCount();
				Uri uri = Uri.withAppendedPath(
						AccountsTable.AccountsColumns.CONTENT_URI,
						String.valueOf(accountRowId));
				ContentResolver cr = AppEnv.getContentResolver2();

				ContentValues cv = new ContentValues();
				cv.put("tribe_timestamp", timestamp);
				cr.update(uri, cv, null, null);
			}
		}
	}

	/**
	 * 根据accountId获取需要更新资料的账号Uri
	 */
	public static Uri getUriIfProfileNeedUpdate(String accountId) {

		if (!StringUtils3.isBlank(accountId)) {
			ContentResolver cr = AppEnv.getContentResolver2();

			StringBuilder sb = new StringBuilder();
			sb.append("ww_account").append("=?");
			Cursor cursor = null;
			try {
				cursor = cr.query(AccountsTable.AccountsColumns.CONTENT_URI,
						null, sb.toString(), new String[] { accountId + "" },
						null);

				Uri accountUri = null;
				// Every matching row is scanned and each stale one overwrites accountUri, so the
				// URI of the last stale row is returned, or null when none is stale.
				while (cursor.moveToNext()) {
					long id = cursor.getLong(0);
					long lastUpdateTime = cursor
							.getLong(cursor
									.getColumnIndex("last_update_time"));
					if (needUpdate(lastUpdateTime)) {
						accountUri = Uri.withAppendedPath(
								AccountsTable.AccountsColumns.CONTENT_URI,
								String.valueOf(id));
					}
				}
				return accountUri;
			} catch (Exception e) {
				AtmLog.logError(TAG,
						"getAccountUriIfProfileNeedUpdate exception", e);
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		return null;
	}

	// 从未更新过或距上次更新超过3天
	private static boolean needUpdate(long lastUpdateTime) {

		// A time of 0 or less means the profile was never updated, so it always counts as stale.
		if (lastUpdateTime <= 0) {
			return true;
		}

		long curTime = AtmState.getChatService().getCurrentTime();
		long timeGap = curTime - lastUpdateTime;
		// 3 * 24 * 60 * 60 * 1000 is 259,200,000 ms and fits in an int. Example: last update at
		// 1,000 and current time 259,201,001 give a gap of 259,200,001, which exceeds it and
		// returns true; a gap of exactly 259,200,000 returns false.
		int day3 = 3 * 24 * 60 * 60 * 1000;
		if (timeGap > day3) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 更新account Profile信息
	 */
	public static void updateProfile(Uri uri, ContactInfo2 info) {
		// A null uri or info does nothing; otherwise last_update_time is stamped with the chat
		// service's clock, which is the value needUpdate later compares against.
		if (info != null && uri != null) {
			ContentResolver cr = AppEnv.getContentResolver2();

			ContentValues cv = new ContentValues();
			cv.put("last_update_time", AtmState
					.getChatService().getCurrentTime());
			cv.put("signature", info.getSignature());
			cv.put("avatar", info.getAvatar());
			cv.put("gender", info.getGender());
			cv.put("user_name", info.getName());
			List<ContactExtInfo> exts = info.getExtItems();
			// The intl columns are written only when the extension list is non-null; a missing key
			// puts null into its column, and among entries with the same name the last one wins.
			if (exts != null) {
				Map<String, String> extMap = new HashMap<String, String>();
				for (ContactExtInfo ext : exts) {
					extMap.put(ext.getName(), ext.getContent());
				}
				cv.put("intlCompanyName",
						extMap.get("companyName"));
				cv.put("intlLoginCountry",
						extMap.get("loginCountry"));
				cv.put("intlRegisterCountry",
						extMap.get("registerCountry"));
				cv.put("intlStoreUrl",
						extMap.get("storeUrl"));
				// intlIsGs is 1 only for the exact string "true"; "TRUE", null or any other value
				// gives 0.
				cv.put("intlIsGs",
						Boolean.TRUE.toString().equals(extMap.get("isGs")) ? 1
								: 0);
				cv.put("intlJoinedYears",
						extMap.get("joinedYears"));
			}
			cr.update(uri, cv, null, null);
		}
	}

	/**
	 * 更新accounts 同步时间和会话时间戳
	 */
	public static void updateSyncAndConversationTime(long accountId,
			long timestamp) {
		if (accountId > 0) {
			Uri uri = Uri.withAppendedPath(
					AccountsTable.AccountsColumns.CONTENT_URI,
					String.valueOf(accountId));
			ContentResolver cr = AppEnv.getContentResolver2();

			ContentValues cv = new ContentValues();
			// The sync time comes from the chat service clock, while conversation_timestamp is
			// stored exactly as passed.
			cv.put("last_sync_lc_time", AtmState
					.getChatService().getCurrentTime());
			cv.put("conversation_timestamp",
					timestamp);
			cr.update(uri, cv, null, null);
		}
	}

	/**
	 * Overwrites extra_info of the row with the given id, storing null when extraInfo is null; ids
	 * of 0 or less are ignored.
	 */
	public static void updateExtraInfo(long accountId, String extraInfo) {
		if (accountId > 0) {
			Uri uri = Uri.withAppendedPath(
					AccountsTable.AccountsColumns.CONTENT_URI,
					String.valueOf(accountId));
			ContentResolver cr = AppEnv.getContentResolver2();
			ContentValues cv = new ContentValues();
			cv.put("extra_info", extraInfo);
			cr.update(uri, cv, null, null);
		}
	}

}
