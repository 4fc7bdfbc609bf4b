package unnamed;

import android.content.Intent;

/**
 * 用于处理activity onActivityResult 回调
 */
public interface ActivityResultListener {

    /**处理activity onActivityResult 回调
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /** 判断结束
     */
    boolean isDone();
}
