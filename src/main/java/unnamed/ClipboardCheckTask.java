/*
 * Checks the clipboard in the background. doInBackground reads the text and parses it into a share
 * item off the main thread; onPostExecute then validates that item on the main thread and shows
 * the watcher's CopyToast for it. The last text seen is stored on the ClipWatcherHelper so
 * unchanged clipboard content is skipped. That text is reset to empty when parsing fails or the
 * toast is hidden, letting it be checked again. Analytics events go through TBS with share type,
 * display type and url.
 */
package unnamed;

import android.content.ClipboardManager;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.taobao.share.copy.ShareCopyItem;
import com.taobao.share.copy.ShareCopyItemChecker;
import com.taobao.share.copy.ShareDetailItem;
import com.taobao.share.copy.ShareShopItem;
import com.taobao.share.copy.TaoPasswordLocalFormatCheckResult;
import com.taobao.statistic.TBS;
import com.taobao.tao.Globals;

import java.util.Properties;

class ClipboardCheckTask extends AsyncTask<Void, Void, ShareCopyItem> {
    final ClipboardManager clipboardManager;
    final ClipWatcherHelper watcher;

    ClipboardCheckTask(ClipWatcherHelper watcher, ClipboardManager clipboardManager) {
        this.watcher = watcher;
        this.clipboardManager = clipboardManager;
    }

    @Override
    protected ShareCopyItem doInBackground(Void... params) {
        return readClipboardItem(params);
    }

    protected ShareCopyItem readClipboardItem(Void... params) {
        ShareCopyItem shareCopyItem = null;
        String copyText = ShareCopyItemChecker.getClickBoardText(clipboardManager);
        // Empty text, and text equal to the remembered last text, yield null; new text is
        // remembered before it is checked.
        if (!TextUtils.isEmpty(copyText) && !TextUtils.equals(copyText, ClipWatcherHelper.getLastText(watcher))) {
            ClipWatcherHelper.setLastText(watcher, copyText);
            Log.d("ClipboardWatcher_tag", "copyText:" + copyText);

            TaoPasswordLocalFormatCheckResult checkResult = ShareCopyItemChecker.checkTaoPassword(copyText);
            // A null check result clears the remembered text, so the same text is examined again
            // on the next run.
            if (checkResult == null) {
                ClipWatcherHelper.setLastText(watcher, "");
            } else {
                Log.d("ClipboardWatcher_tag", "Check success!");
                if (!TextUtils.isEmpty(checkResult.password)) {
                    Log.d("ClipboardWatcher_tag", checkResult.password);
                }
                shareCopyItem = ShareCopyItemChecker.parserCopyItem(clipboardManager, copyText, checkResult);

                if (shareCopyItem == null) {
                    ClipWatcherHelper.setLastText(watcher, "");
                }
            }

        }
        return shareCopyItem;
    }

    @Override
    protected void onPostExecute(ShareCopyItem result) {
        showResult(result);
    }

    protected void showResult(ShareCopyItem result) {
        Log.d("ClipboardWatcher_tag", "clipboard watch success!");
        // Each branch stops at the first missing piece: a null item, an error code, empty text or
        // an empty url only logs, and the toast shows only when all pass.
        if (result == null) {
            Log.d("ClipboardWatcher_tag", "result is null");
        } else if (!TextUtils.isEmpty(result.errCode)) {
            Log.d("ClipboardWatcher_tag", result.errCode);
        } else if (TextUtils.isEmpty(result.text)) {
            Log.d("ClipboardWatcher_tag", "description is null");
        } else if (TextUtils.isEmpty(result.url)) {
            Log.d("ClipboardWatcher_tag", "url is null");
        } else {
            Log.d("ClipboardWatcher_tag", "Show Dialog!");
            // The toast is created lazily once per watcher on the application context and reused
            // afterwards.
            if (ClipWatcherHelper.getToast(watcher) == null) {
                ClipWatcherHelper.setToast(watcher, new CopyToast(Globals.getApplication().getApplicationContext()));
                Log.d("ClipboardWatcher_tag", "Toast create");
            }

            String shareType = "others";
            String picUrl = result.picUrl;
            // Password items keep the generic picUrl, detail and shop items swap in their own item
            // picture or logo, and any other type reports "others".
            switch (result.type) {
                case Password:
                    shareType = "password";
                    break;
                case Detail:
                    shareType = "Item";
                    picUrl = ((ShareDetailItem)result).itemPic;
                    break;
                case Shop:
                    shareType = "Shop";
                    picUrl = ((ShareShopItem)result).logoPic;
                    break;
            }
            ClipWatcherHelper.getToast(watcher).show(picUrl, result.text, result.url);

            final Properties properties = new Properties();
            properties.put("shareType", shareType);
            properties.put("showType", "toast");
            properties.put("url", result.url);
            TBS.Ext.commitEvent("CopyToast_Show", properties);
            ClipWatcherHelper.getToast(watcher).showWithListener(new ToastCallback(this, properties));
        }
    }
}
