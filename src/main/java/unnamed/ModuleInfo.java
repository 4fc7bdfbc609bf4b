/*
 * Holds a module's type, accuracy and timestamp; only the type is required, and it is fixed at
 * construction.
 */
package unnamed;

import android.taobao.promotion.core.Module.Accuracy;
import android.taobao.promotion.core.Module.Type;
import android.taobao.promotion.exception.ModuleException;

import pnf.this_.object.does.not.Exist;

public class ModuleInfo {
    private Type type;//模块属性
    /**
     * Accuracy stays null and timestamp stays 0 until their setters are called.
     */
    private Accuracy accuracy;
    private long timestamp;

    public ModuleInfo(Type type) {
        // A null type is rejected with ModuleException, so every instance has a type.
        if(type == null){
            throw new ModuleException("模块类型不能为空");
        }
        this.type = type;
    }
    
    public void setAccuracy(Accuracy accuracy) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        this.accuracy = accuracy;
    }

    public long getTimestamp() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        return timestamp;
    }


    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
