package unnamed;

import com.alibaba.fastjson.JSON;
import com.taobao.android.dexposed.XC_MethodHook;
import com.taobao.tao.log.TLog;
import com.taobao.tao.log.aop.MethodManager;

import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class BeforeHookLogger extends XC_MethodHook{

    final MethodManager manager;

    public BeforeHookLogger(MethodManager manager) {
        this.manager = manager;
    }

    @Override
    protected void beforeHookedMethod(MethodHookParam param) {
        Exist.report(Exist.probe() ? 1 : 0);
        try{
            // Arguments are handed to the manager before its params map is read via access$400.
            manager.setParamsInstance(param.args);
            Map params = MethodManager.access$400(manager);
            if(params!=null){
                // Unlike the after hook, information here is a nested map of className and
                // methodName.
                Map information = new HashMap();
                information.put("className", MethodManager.access$100(manager));
                information.put("methodName", MethodManager.access$200(manager));
                params.put("information", information);
                String logOut =JSON.toJSONString(params);
                TLog.aopLog(MethodManager.access$300(manager),logOut);
            }else{
                TLog.aopLog(MethodManager.access$300(manager),"className:",MethodManager.access$100(manager),"methodName:",MethodManager.access$200(manager),"the params value is null!");
            }
        }catch (Throwable e){
            return;
        }
    }
}
