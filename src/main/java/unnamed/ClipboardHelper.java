/*
 * Copies text to the system clipboard, using the old text-only clipboard API below SDK 11 and a
 * plain-text ClipData from SDK 11 on, and reports any failure instead of throwing.
 */
package unnamed;

import android.app.Application;
import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.text.ClipboardManager;

/**
 * 封装剪贴板的工具方法
 */
public class ClipboardHelper {

    /**
     * 将文本拷贝到剪贴板
     */
    public static void copyToClipboard(String copyContent){
        try{
            Application app = DensityUtils.getApplication();
            if (Build.VERSION.SDK_INT < 11) {
                ClipboardManager mClipboard = (ClipboardManager)app.getSystemService(Context.CLIPBOARD_SERVICE);
                mClipboard.setText(copyContent);
            } else {
                android.content.ClipboardManager mClipboard = (android.content.ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
                // The first argument is only the clip's label; the copied text is copyContent.
                ClipData clipData = ClipData.newPlainText("剪贴板内容",copyContent);
                mClipboard.setPrimaryClip(clipData);
            }
        }catch(Exception e){
            // Catching Exception also covers a null application or clipboard service, so callers
            // get no error back.
            ErrorReporter.logThrowable(e);
        }
    }
}
