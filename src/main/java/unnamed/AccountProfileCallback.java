/*
 * Receives the result of fetching the signed-in account's own profile and writes it into the
 * accounts content provider. The target row URI is either the one given at construction or, when
 * that is null, one built from the stored account record. The optional ResultCallback7 is told
 * only after a write. Failures are only logged, and onCode does nothing.
 */
package unnamed;

import android.net.Uri;

// 拉取自己资料回调
class AccountProfileCallback implements ResultCallback {
    final ImSessionManager manager;
    final Uri uri;
    final AccountContext account;
    final ResultCallback7 callback;

    AccountProfileCallback(ImSessionManager manager, Uri uri, AccountContext account,
                                      ResultCallback7 callback) {
        this.manager = manager;
        this.uri = uri;
        this.account = account;
        this.callback = callback;
    }

    @Override
    public void onFailure(int code, String info) {
        AtmLog.logError(ImSessionManager.getTag(),
                "asyncGetAccountProfile error,code=" + code + ",info=" + info);
    }

  @Override
  public void onCode(int result){}

    @Override
    public void onSuccess(Object... args9) {
        // Exactly one argument is expected. Any other count, or a null array, drops the result
        // without calling back.
        if (args9 == null || args9.length != 1) {
            return;
        } else {
            ContactInfo2 profile = (ContactInfo2) args9[0];
            if (profile != null) {
                Uri accountUri;
                if (uri == null) {
                    // 通过id查找对应到uri
                    SearchCriteria accountProfile = AccountDao.findAccountDetail(account
                            .getFormattedId());
                    if (accountProfile != null) {
                        // The row URI is CONTENT_URI with the record's getUpdateTime value
                        // appended as a path segment, so a record whose value is 42 gives a URI
                        // ending in /42.
                        accountUri = Uri.withAppendedPath(
                                AtmContract.AccountsColumns.CONTENT_URI,
                                String.valueOf(accountProfile.getUpdateTime()));
                    } else {
                        accountUri = null;
                    }
                } else {
                    accountUri = uri;
                }
                // If no URI is available (null was given and no stored record was found), nothing
                // is written and the callback is not invoked.
                if (accountUri != null) {
                    AccountDao.updateProfile(accountUri, profile);
                    // 回调
                    if (callback != null) {
                        callback.onResult(null);
                    }
                }
            }
        }
    }
}
