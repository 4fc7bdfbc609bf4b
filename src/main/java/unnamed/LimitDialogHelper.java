/*
 * Wraps LimitDialog so a null mtop response yields false without reaching it.
 */
package unnamed;

import com.taobao.tao.util.LimitDialog;

import mtopsdk.mtop.domain.MtopResponse;

public class LimitDialogHelper {
    /**
     * 将非空的 mtop 响应交给 LimitDialog 处理，返回其处理结果
     */
    public static boolean handleLimitResponse(MtopResponse resp){
        return null != resp && LimitDialog.setErrorResponse(resp);
    }
}
