/*
 * Stores one contact's fetched profile in the local contact store, updating the existing row or
 * inserting a new one, then tells the optional ResultCallback7. Failures are only logged.
 */
package unnamed;

// 单独拉取联系人个人资料回调
class ContactProfileCallback2 implements ResultCallback {
    final ImSessionManager manager;
    final String userId;
    final ResultCallback7 callback;

    ContactProfileCallback2(ImSessionManager manager, String id, ResultCallback7 callback) {
        this.manager = manager;
        this.userId = id;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object... args5) {
        if (args5 == null || args5.length != 1) {
            return;
        } else {
            ContactInfo2 profile = (ContactInfo2) args5[0];
            if (profile != null) {
                // The lookup uses the id given at construction, not any id inside the profile.
                Song contact = ContactSyncHelper.queryContactByUid(userId);
                if (contact != null) {
                    // The third argument is true only when the existing contact is not locked.
                    ContactSyncHelper.updateProfileWithContact(userId,
                            profile, !contact.isLocked());
                } else {
                    ContactSyncHelper.insertProfile(profile);
                }
                // The callback fires only after a non-null profile has been stored. A wrong
                // argument count or a null profile returns without calling back.
                if (callback != null) {
                    callback.onResult(null);
                }
            }
        }
    }

    @Override
    public void onFailure(int code, String info) {
        AtmLog.logError(ImSessionManager.getTag(),
                "asyncContactProfile error,code=" + code + ",info=" + info);
    }

  @Override
  public void onCode(int result){}
}
