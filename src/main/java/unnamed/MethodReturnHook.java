/*
 * Logs a hooked method's return value to TLog's aop log, under the manager's tag, after each call.
 * The result goes through manager.mMethodResult, which yields a map. A non-null map gains an
 * "information" entry and is logged as fastjson JSON. A null map logs a fixed line naming the
 * class and method instead. Any throwable inside the try is caught and dropped.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.taobao.android.dexposed.XC_MethodHook;
import com.taobao.tao.log.TLog;
import com.taobao.tao.log.aop.MethodManager;

import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class MethodReturnHook extends XC_MethodHook {

    /**
     * Supplies the tag, the class and method names, and the result holder, all read after every
     * hooked call.
     */
    final MethodManager manager;

    public MethodReturnHook(MethodManager manager) {
        this.manager = manager;
    }

    @Override
    protected void afterHookedMethod(MethodHookParam param) {
            Exist.report(Exist.probe() ? 1 : 0);
            try{
                // The map returned by getValue is mutated in place with an information key of the
                // form className:methodName.
                Map value = manager.mMethodResult.setResultObj(param.getResult()).getValue();
                if(value!=null){
                    String information = manager.mClassName+":"+manager.mMethodName;
                    value.put("information", information);
                    String logOut =JSON.toJSONString(value);
                    TLog.aopLog(manager.mTag,logOut);
                }else{
                    TLog.aopLog(manager.mTag,"className:",manager.mClassName,"methodName:",manager.mMethodName,"the result value is null!");
                }
            }catch (Throwable e){
                return;
            }
    }

}
