/*
 * Mirrors contact data into the user table behind UserContract.UserColumns.CONTENT_URI through the
 * app's ContentResolver. syncContactInfos reconciles a full server list against stored rows by
 * normalized user id: it updates matches, sets type 0 on rows the server omits, inserts new
 * contacts and retries failed inserts as updates. The ContentValues builders share column names,
 * and the profile methods merge their maps before writing. Query methods turn cursor rows into
 * Song objects keyed by normalized user id, and getUserIdsToRefresh uses them to pick ids whose
 * profile is missing or older than fifteen days. The remaining methods set the online flag or the
 * type column for single users.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.alibaba.mobileim.channel.itf.mimsc.ContactInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ContactSyncHelper {
    /**
     * Log tag for the AtmLog calls; the match and insert traces use the fixed tag DEBUG instead.
     */
    private static final String TAG = ContactSyncHelper.class.getSimpleName();
    
    /**
     * 全量同步联系人信息
     */
    public static void syncContactInfos(List<ContactInfo> contactInfos) {
        // A null or empty list returns before any query, so an empty server response never resets
        // stored rows to type 0.
        if (contactInfos == null || contactInfos.size() <= 0) {
            return;
        }

        // Keys are normalized ids, and each ContactInfo's own id is overwritten with that
        // normalized form, so the later retry lookup uses the same key; a repeated id keeps the
        // last entry.
        Map<String, ContactInfo> uid2ci = new HashMap<String, ContactInfo>();
        for (ContactInfo ci : contactInfos) {
            if (ci != null) {
            	String normalizeUid = EnvironmentConfig.normalizeUserId(ci.getContactId());
            	ci.setContactId(normalizeUid);
            	Log.e("DEBUG", "put " + normalizeUid + "##" + ci.getContactId());
                uid2ci.put(normalizeUid, ci);
            }
        }
        
        ContentResolver resolver = AppEnv.getContentResolver2();

        // Passing true leaves the where clause empty, so every stored row is read whatever its
        // type.
        List<Song> storedSongList = queryContacts(true);

        for (Song song : storedSongList) {
            // 更新信息
            if (song == null) continue;
            
            // getFileName holds the normalized userId read from the row, so it matches the map
            // keys built above.
            ContactInfo ci = uid2ci.get(song.getFileName());

            Log.e("DEBUG", "get " + song.getFileName());

            // getAddedTime holds cursor column 0, appended as a path segment so the update touches
            // only this row.
            Uri uri = Uri.withAppendedPath(UserContract.UserColumns.CONTENT_URI, String.valueOf(song.getAddedTime()));
            
            // 服务端列表中没有的联系人不删除数据，只把type置为0
            if (ci == null) {
            	// Rows missing from the server list are kept but get type 0, which
            	// queryContacts(false) then filters out.
            	ContentValues cv = new ContentValues();
            	cv.put("type", 0);
            	resolver.update(uri, cv, null, null);
            } else {
            	// userId is removed because the row is addressed by URI and its key stays as
            	// stored; name, group, search names and type 1 are written.
            	ContentValues cv = buildContactValues(ci);
            	cv.remove("userId");
            	resolver.update(uri, cv, null, null);
            }
            
            
            // The matched entry is removed after the update, so when the loop ends uid2ci holds
            // only server contacts with no stored row.
            Log.e("DEBUG", "remove " + song.getFileName());
            // 删除已经被更新了的
            uid2ci.remove(song.getFileName());
        }
        
        // Collects contacts whose insert returned a null URI, so they can be found and updated
        // once the loop is done.
        List<ContactInfo> failedCis = new ArrayList<ContactInfo>();
        
        if (!uid2ci.isEmpty()) {
            // 因为本地数据库中未存储，所以需要添加
            for (Map.Entry<String, ContactInfo> entry : uid2ci.entrySet()) {
                ContactInfo ci = entry.getValue();
                if (ci == null) continue;
                Log.e("DEBUG", "more " + ci.getContactId());
                ContentValues values = buildContactValues(ci);
                
				// New rows get the full values, including userId and type 1.
				Uri msgUri = resolver.insert(UserContract.UserColumns.CONTENT_URI,
						values);
				if (msgUri == null) {
					failedCis.add(ci);
				}
            }
        }
        
        //insert失败的联系人重新查询后再update
        if (!failedCis.isEmpty()) {
        	for (ContactInfo failedCi : failedCis) {
    			String uid  = failedCi.getContactId();
    			// Looks the row up by the normalized id set earlier; if found, the contact values
    			// are written through its row URI, otherwise only an error is logged.
    			Song failedSong = queryContactByUid(uid);
    			
    			AtmLog.logInfo(TAG, "syncUsers need to updateAgain, uid=" + uid);
    			
    			if (failedSong != null) {
    			    Uri uri = Uri.withAppendedPath(UserContract.UserColumns.CONTENT_URI, String.valueOf(failedSong.getAddedTime()));
    			    ContentValues values = buildContactValues(failedCi);
    			    values.remove("userId");
    			    resolver.update(uri, values, null, null);
    			} else {
    			    AtmLog.logError(TAG, "syncUsers error,queryContactsByUid null,uid=" + uid);
    			}
    		}
        }
    }
    
    /**
     * Builds friend columns from a ContactInfo. fullName and shortName join the nickname's split
     * parts with the split parts of the short user id; a null nickname part becomes an empty
     * string, so the value is then just the id part. type is set to 1.
     */
    private static ContentValues buildContactValues(ContactInfo ci) {
        ContentValues values = new ContentValues();
        values.put("nickName", ci.getNickName());
        values.put("groupId", ci.getGroupId());
        values.put("userId", EnvironmentConfig.normalizeUserId(ci.getContactId()));

        NameSplitter.NameParts nameParts = NameSplitter.split(ci.getNickName());
        NameSplitter.NameParts idParts = NameSplitter.split(AccountUtils.getShortUserId(ci.getContactId()));
        values.put("fullName", (nameParts.fullPart == null ? "" : nameParts.fullPart) + idParts.fullPart);
        values.put("shortName", (nameParts.shortPart == null ? "" : nameParts.shortPart) + idParts.shortPart);
        values.put("type", 1);
        
        return values;
    }
    

    /**
     * Builds profile columns. lastUpdateProfile is stamped with the chat service's server time,
     * which getUserIdsToRefresh later compares against, and hadHead is 1 only when the avatar is
     * not blank.
     */
    private static ContentValues buildProfileValues(ContactInfo2 ci) {
    	ContentValues values = new ContentValues();
        values.put("lastUpdateProfile", AtmState.getChatService().getServerTime());
        values.put("selfDesc", ci.getSignature());

        String avatar = ci.getAvatar();
        values.put("headPath", avatar);
        values.put("hadHead", StringUtils3.isBlank(avatar) ? 0 : 1);
        
        values.put("sex", ci.getGender());

        values.put("pcwwProfileName", ci.getName());
        
        // Extension items are flattened into a name-to-content map, where a repeated name keeps
        // the last content and a missing name writes null to its column. intlIsGs is 1 only for
        // the exact text "true". When the list is null no intl column is set, so an update leaves
        // those columns unchanged.
        List<ContactExtInfo> exts = ci.getExtItems();
        if (exts != null) {
			Map<String, String> extMap = new HashMap<String, String>();
			for (ContactExtInfo contactExtInfo : exts) {
				extMap.put(contactExtInfo.getName(), contactExtInfo.getContent());
			}
			
			values.put("intlCompanyName", extMap.get("companyName"));
			values.put("intlLoginCountry", extMap.get("loginCountry"));
			values.put("intlRegisterCountry", extMap.get("registerCountry"));
			values.put("intlStoreUrl", extMap.get("storeUrl"));
			values.put("intlIsGs", Boolean.TRUE.toString().equals(extMap.get("isGs")) ? 1 : 0);
			values.put("intlJoinedYears", extMap.get("joinedYears"));
		}
        return values;
    }
    
    /**
     * Builds minimal contact columns for a user known only by profile: groupId 0 and type 0, with
     * the name columns formed as in buildContactValues but from getName and getNick.
     */
    private static ContentValues buildSimpleContactValues(ContactInfo2 ci) {
    	ContentValues values = new ContentValues();
        values.put("nickName", ci.getName());
        values.put("groupId", 0);
        values.put("userId", EnvironmentConfig.normalizeUserId(ci.getNick()));

        NameSplitter.NameParts nameParts = NameSplitter.split(ci.getName());
        NameSplitter.NameParts idParts = NameSplitter.split(AccountUtils.getShortUserId(ci.getNick()));
        values.put("fullName", (nameParts.fullPart == null ? "" : nameParts.fullPart) + idParts.fullPart);
        values.put("shortName", (nameParts.shortPart == null ? "" : nameParts.shortPart) + idParts.shortPart);
        values.put("type", 0);
        return values;
    }

	/**
	 * Writes profile columns only, leaving the contact columns as they are.
	 */
	public static void updateProfile(String uid, ContactInfo2 ci) {
		updateProfileWithContact(uid, ci, false);
	}
	
	/**
	 * A null ci or blank uid does nothing. With includeContact the simple contact values overwrite
	 * same-named keys, which also writes groupId 0 and type 0. userId is removed because the row
	 * is selected by the normalized uid in the where clause.
	 */
	public static void updateProfileWithContact(String uid, ContactInfo2 ci, boolean includeContact) {
		if (null == ci || StringUtils3.isBlank(uid))
			return;
		uid = EnvironmentConfig.normalizeUserId(uid);
		ContentResolver resolver = AppEnv.getContentResolver2();
		ContentValues cv = buildProfileValues(ci);
		//更新简化详情信息
		if (includeContact) {
			cv.putAll(buildSimpleContactValues(ci));
		}
		cv.remove("userId");
		resolver.update(UserContract.UserColumns.CONTENT_URI, cv,
				"userId=?", new String[] { uid });
		
	}
    
    /**
     * Merges both builders into one insert; the simple values are applied last, so they win on any
     * shared key.
     */
    public static void insertProfile(ContactInfo2 ci) {
    	ContentResolver resolver = AppEnv.getContentResolver2();
    	ContentValues values = buildSimpleContactValues(ci);
    	ContentValues values2 = buildProfileValues(ci);
    	values2.putAll(values);
		resolver.insert(UserContract.UserColumns.CONTENT_URI, values2);
	}

    /**
     * Returns ids with no stored row, or whose lastUpdateProfile is zero or less, or older than
     * fifteen days by server time; blank ids are skipped and input order is kept.
     */
    public static List<String> getUserIdsToRefresh(List<String> ids) {
        List<String> refreshIds = new ArrayList<String>();
        Map<String, Song> currents = queryContactsByUids(ids);

        long current = AtmState.getChatService().getServerTime();
        for (String id : ids) {
            if (!StringUtils3.isBlank(id)) {
                Song currentSong = currents.get(id);
                if (null == currentSong) {
                    refreshIds.add(id);
                } else {
                    long lastUpdate = currentSong.getLastModified();
                    // 15 * 24 * 3600 * 1000 is fifteen days in milliseconds, 1,296,000,000, which
                    // still fits in int arithmetic. Example: a row updated ten days ago is
                    // skipped, while one updated twenty days ago, or with lastUpdate 0, is added.
                    if (lastUpdate > 0 && current - lastUpdate <= 15 * 24 * 3600 * 1000) {
                        continue;
                    } else {
                        refreshIds.add(id);
                    }
                }
            }
        }
        return refreshIds;
    }

    public static List<Song> queryContacts(boolean authed) {
        // Delegates with no online ordering.
        return queryContacts(authed, false);
    }

    /**
     * isOrderFriend为true时按在线状态排序
     */
    public static List<Song> queryContacts(boolean authed, boolean isOrderFriend) {
        LinkedHashMap<String, Song> contactMapNormal = new LinkedHashMap<String, Song>();
        ContentResolver cr = AppEnv.getContentResolver2();

        StringBuilder where = new StringBuilder();
        if (!authed) {
            where.append("type").append("=1");
        }
        String sortString = null;
        if (isOrderFriend) {
            sortString = "online desc";
        }
        
        Cursor cursor = null;
        try {
            cursor = cr.query(UserContract.UserColumns.CONTENT_URI, null, where.toString(), null, sortString);
            while (cursor.moveToNext()) {
            	Song song = new Song();
            	// Columns 0 to 6 are read by position and depend on the provider's column order,
            	// while online, groupId and type are looked up by name; online and type become
            	// true only when equal to 1.
            	song.setAddedTime(cursor.getLong(0));
            	song.setFileName(EnvironmentConfig.normalizeUserId(cursor.getString(1)));
            	song.setDisplayTitle(cursor.getString(2));
            	song.setArtist(cursor.getString(3));
            	song.setTitle(cursor.getString(4));
            	song.setNickname(cursor.getString(5));
            	song.setAlias(cursor.getString(6));
            	song.setFavorite(cursor.getInt(cursor.getColumnIndex("online")) == 1);
            	song.setDuration(cursor.getLong(cursor.getColumnIndex("groupId")));
            	song.setLocked(cursor.getInt(cursor.getColumnIndex("type")) == 1);
            	
            	contactMapNormal.put(song.getFileName(), song);
            }
        } catch (Exception e) {
            // Any failure, including a null cursor, gives an empty list instead of partial
            // results.
            AtmLog.logException(TAG, "queryAllContacts exception", e);
            return new ArrayList<Song>();
        } finally {
            if (cursor != null) cursor.close();
        }

        return new ArrayList<Song>(contactMapNormal.values());
    }

    /**
     * 通过uids批量获取联系人，每次最多查询100个
     */
    public static Map<String, Song> queryContactsByUids(List<String> uids) {
        Map<String, Song> contactMapNormal = new HashMap<String, Song>();
        if (null == uids || uids.size() <= 0) return contactMapNormal;

        ContentResolver cr = AppEnv.getContentResolver2();
        int startIndex = 0;
        
        while (startIndex < uids.size()) {
            StringBuilder where = new StringBuilder();
            List<String> whereArgs = new ArrayList<String>();
            where.append("userId").append(" in (");
            int limitCount = 0;
            while (startIndex < uids.size() && limitCount < 100) {
                // A comma goes only between placeholders, so the count of ? always equals the size
                // of whereArgs.
                if (limitCount != 0) where.append(',');
                where.append("?");
                whereArgs.add(String.valueOf(uids.get(startIndex)));
                startIndex++;
                limitCount++;
            }
            where.append(")");
            
            Cursor cursor = null;
            try {
                cursor = cr.query(UserContract.UserColumns.CONTENT_URI, null, where.toString(),
                        whereArgs.toArray(new String[0]), null);
                while (cursor.moveToNext()) {
                	Song song = new Song();
                	song.setAddedTime(cursor.getLong(0));
                	song.setFileName(EnvironmentConfig.normalizeUserId(cursor.getString(1)));
                	song.setDisplayTitle(cursor.getString(2));
                	song.setArtist(cursor.getString(3));
                	song.setTitle(cursor.getString(4));
                	song.setLocked(cursor.getInt(cursor.getColumnIndex("type")) == 1);
                	song.setFavorite(cursor.getInt(cursor.getColumnIndex("online")) == 1);
                	song.setDuration(cursor.getLong(cursor.getColumnIndex("groupId")));
                	// Besides the list fields, this reads lastUpdateProfile by name and positions
                	// 32 to 37 by index, which rely on the provider's full column order.
                	song.setLastModified(cursor.getLong(cursor.getColumnIndex("lastUpdateProfile")));
                	song.setGenreName(cursor.getString(32));
                	song.setAlbumName(cursor.getString(33));
                	song.setCoverUrl(cursor.getString(34));
                	song.setLyricsUrl(cursor.getString(35));
                	song.setHidden(cursor.getInt(36) == 1);
                	song.setComment(cursor.getString(37));
                	
                	contactMapNormal.put(song.getFileName(), song);
                }
            } catch (Exception e) {
                // An exception in any batch discards rows from earlier batches and returns an
                // empty map.
                AtmLog.logException(TAG, "queryContactsByUid exception", e);
                return new HashMap<String, Song>();
            } finally {
                if (cursor != null) cursor.close();
            }
        }

        return contactMapNormal;
    }

    /**
     * Returns the stored row for one uid, or null for a blank uid or no match; the map is read
     * with the uid as passed, while its keys are normalized ids.
     */
    public static Song queryContactByUid(String uid) {
        Song contact = null;
        if (!StringUtils3.isBlank(uid)) {
            Map<String, Song> result = queryContactsByUids(Arrays.asList(uid));
            if (null != result) {
                contact = result.get(uid);
            }
        }

        return contact;
    }
    
    /**
     * 更新用户在线状态
     */
    public static void updateOnlineStatus(List<Option> onlineStatuses) {
    	// Sends one update per entry: the Option's key is normalized to pick the row, and
    	// isEnabled is written as online 1 or 0.
    	if (null == onlineStatuses || onlineStatuses.size() <= 0) return;
    	final ContentResolver resolver = AppEnv.getContentResolver2();
    	for (int i = 0; i < onlineStatuses.size(); i++) {
    	    Option option = onlineStatuses.get(i);
    	    ContentValues onlineValues = new ContentValues();
    	    onlineValues.put("online", option.isEnabled() ? 1 : 0);
			resolver.update(UserContract.UserColumns.CONTENT_URI, onlineValues,
					"userId=?",
					new String[] { EnvironmentConfig.normalizeUserId(option.getKey()) });
        }
    }
    
    /**
     * Sets type 1 on the row for uid, the same value buildContactValues writes for friends; the
     * uid is matched as given, without normalization.
     */
    public static void setContactTypeFriend(String uid) {
    	if (!StringUtils3.isBlank(uid)) {
	    	ContentResolver resolver = AppEnv.getContentResolver2();
	    	ContentValues values = new ContentValues();
	        values.put("type", 1);
			resolver.update(UserContract.UserColumns.CONTENT_URI, values,
					"userId=?",
					new String[] {uid});
    	}
    }
    
    /**
     * Sets type 0, the value syncContactInfos gives to rows the server list omits; the uid is
     * matched as given.
     */
    public static void setContactTypeStranger(String uid) {
    	if (!StringUtils3.isBlank(uid)) {
	    	ContentResolver resolver = AppEnv.getContentResolver2();
	    	ContentValues values = new ContentValues();
	    	values.put("type", 0);
			resolver.update(UserContract.UserColumns.CONTENT_URI, values,
					"userId=?",
					new String[] {uid});
    	}
    }

}
