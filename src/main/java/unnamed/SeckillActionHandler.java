/*
 * Contract for seckill actions: requestAction starts the action for an item and reports through
 * ActionListener, and requestCode submits an answer and reports through ResultListener.
 */
package unnamed;

import android.content.Context;

/**
 * @Description: 秒杀的事件处理器
 */

public interface SeckillActionHandler {

    /**
     * 请求答案
     */
    public void requestAction(Context context,SeckillItem item,ActionListener actionListener);


    /**
     * Sends the answer; the outcome returns through onCodeResult and errors through onCodeError.
     */
    public void  requestCode(Context context, String answer, ResultListener resultListener);

    public static interface ActionListener {

        public void onActionStart(Context context);

        public void onActionError(Context context,int errorCode,String errorMsg);


    }


    public static interface ResultListener {


        public void onCodeError(Context context,int errorCode,String errorMsg);

        public void onCodeResult(Context context,boolean isSuccess);
    }

}
