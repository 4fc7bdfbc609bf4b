/*
 * Abstract task whose identity is a string key: equals compares the keys built from runtime class,
 * uniqueId and keySuffix.
 */
package unnamed;

import android.text.TextUtils;

/**
 * 带KEY类型的任务；KEY相同的任务视为相等;
 */
public abstract class KeyedTask
{
    /**
     * 执行
     */
    public abstract void execute();

    public long uniqueId;

    public long sequence;
    
    /**
     * 根据uniqueId生成key
     */
    protected String buildKey()
    {
        // For uniqueId 5 and keySuffix 2 the key is the class's toString followed by 5_2.
        return getClass().toString() + this.uniqueId + "_" + keySuffix;
    }
    
    /**
     * 附加到key中的标识符
     */
    long keySuffix;
    
    @Override
    public boolean equals(Object o) {
        return o instanceof KeyedTask ? TextUtils.equals(buildKey(), ((KeyedTask) o).buildKey()) : super.equals(o);
    }
}
