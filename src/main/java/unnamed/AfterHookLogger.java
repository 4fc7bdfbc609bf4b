package unnamed;

import com.alibaba.fastjson.JSON;
import com.taobao.android.dexposed.XC_MethodHook;
import com.taobao.tao.log.TLog;
import com.taobao.tao.log.aop.MethodManager;

import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class AfterHookLogger extends XC_MethodHook {

    final MethodManager manager;

    public AfterHookLogger(MethodManager manager) {
        this.manager = manager;
    }

    @Override
    protected void afterHookedMethod(MethodHookParam param) {
            Exist.report(Exist.probe() ? 1 : 0);
            try{
                // The map returned by getValue is mutated in place with an information key of the
                // form className:methodName.
                Map value = MethodManager.access$000(manager).setResultObj(param.getResult()).getValue();
                if(value!=null){
                    String information = MethodManager.access$100(manager)+":"+MethodManager.access$200(manager);
                    value.put("information", information);
                    String logOut =JSON.toJSONString(value);
                    TLog.aopLog(MethodManager.access$300(manager),logOut);
                }else{
                    TLog.aopLog(MethodManager.access$300(manager),"className:",MethodManager.access$100(manager),"methodName:",MethodManager.access$200(manager),"the result value is null!");
                }
            }catch (Throwable e){
                return;
            }
    }

}
