/*
 * Unwraps a common-command reply before handing it to the next callback. A single ImRspCommoncmd
 * with a non-empty body is forwarded as its body string, and any other shape becomes onFailure
 * with code 0 and a short reason. onFailure and onCode pass through unchanged, and a null next
 * callback makes every call a no-op apart from logging.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.mobileim.channel.itf.mimsc.ImRspCommoncmd;

import pnf.this_.object.does.not.Exist;

public class CommandResultDispatcher implements ResultCallback {
    private ResultCallback next;
    private static String TAG=CommandResultDispatcher.class.getSimpleName();

    public CommandResultDispatcher(ResultCallback resultCallback) {

        this.next = resultCallback;
    }

    @Override
    public void onSuccess(Object... objs) {
        Exist.b(Exist.a() ? 1 : 0);
        // Accepts exactly one result object; a null array, an empty one or two results all fall
        // through to the "result error" failure.
        if(objs!=null&&objs.length==1){
            if(objs[0] instanceof ImRspCommoncmd){
                ImRspCommoncmd packet=(ImRspCommoncmd)objs[0];
                if(TextUtils.isEmpty(packet.getRsp())){
                    CrashReporter.logError(TAG, "rsp getRsp is empty");
                    if(next!=null){
                        next.onFailure(0,"rsp getRsp is empty");
                    }
                    return;
                }else{
                    // A non-zero retcode is only logged, and the body is still passed on as
                    // success for the next callback to judge.
                    if(packet.getRetcode()!=0){
                        CrashReporter.logError(TAG, "rsp retcode is " + packet.getRetcode());
                    }
                    if(next!=null){
                        next.onSuccess(packet.getRsp());
                    }
                }
            }else{
                CrashReporter.logError(TAG, "result type is err");
                if(next!=null){
                    next.onFailure(0,"result type is err");
                }
            }
        }else{
            CrashReporter.logError(TAG, "result is err");
            if(next!=null){
                next.onFailure(0,"result error");
            }
        }
    }

    @Override
    public void onFailure(int code, String info) {
        Exist.b(Exist.a() ? 1 : 0);
        if(next!=null){
            next.onFailure(code,info);
        }
    }

    @Override
    public void onCode(int code) {
        Exist.b(Exist.a() ? 1 : 0);
        if(next!=null){
            next.onCode(code);
        }
    }
}
