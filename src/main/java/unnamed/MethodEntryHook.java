/*
 * Runs before each method it is attached to. It hands the call's arguments to the MethodManager
 * and asks it for the values to log. When there are values, it adds the class and method names
 * under "information" and writes the map as JSON under the manager's tag. When there are none, it
 * logs the names with a note instead.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.taobao.android.dexposed.XC_MethodHook;
import com.taobao.tao.log.TLog;
import com.taobao.tao.log.aop.MethodManager;

import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class MethodEntryHook extends XC_MethodHook{

    final MethodManager manager;

    public MethodEntryHook(MethodManager manager) {
        this.manager = manager;
    }

    @Override
    protected void beforeHookedMethod(MethodHookParam param) {
        Exist.report(Exist.probe() ? 1 : 0);
        try{
            // Arguments are handed to the manager before their values are read.
            manager.setParamsInstance(param.args);
            Map params = manager.getValue();
            if(params!=null){
                // Unlike the after hook, information here is a nested map of className and
                // methodName.
                Map information = new HashMap();
                information.put("className", manager.mClassName);
                information.put("methodName", manager.mMethodName);
                params.put("information", information);
                String logOut =JSON.toJSONString(params);
                TLog.aopLog(manager.mTag,logOut);
            }else{
                TLog.aopLog(manager.mTag,"className:",manager.mClassName,"methodName:",manager.mMethodName,"the params value is null!");
            }
        }catch (Throwable e){
            return;
        }
    }
}
