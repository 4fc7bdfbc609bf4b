/*
 * Base for timed tasks. Subclasses implement call and may override onRemove, onStop and onResume,
 * which TaskEventHandler invokes for messages 103, 104 and 105. Each task carries a repeat
 * interval, next run time, delay, an atomic state starting at 0 (STATE_PENGDING), attribute bit
 * flags read by the is* methods, and a run count. Equality and hashCode use only the concrete
 * class name, so two instances of one subclass count as the same task.
 */
package unnamed;

import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 任务定时执行
 */
public abstract class ScheduledTask
{
    /**
     * long repeat=0表示单次执行;
     */
    public long repeat = 0l;

    /**
     * 下次执行时间
     */
    public long next = 0;

    /**
     * 延迟执行
     */
    public long delay = 0l;
    
    static final int STATE_PENGDING = 0; 
    static final int STATE_RUNNING = 1;
    static final int STATE_STOP = 2; 
    static final int STATE_FINISHED = 3; 
    
    /**
     * 任务状态
     */
    public AtomicInteger state = new AtomicInteger(0);
    
    /**
     * 表示永远不会被移除
     */
    public final static int PERMANENT = 0x1;
    
    /**
     * 任务必须在网络OK才能执行
     */
    public final static int MUST_NETWORK = 0x2;
    
    /**
     * 任务被执行之后自动从任务队列中移除
     */
    public final static int AUTO_REMOVED = 0x4;
    
    /**
     * 任务必须精确执行,即使系统时间被修改
     */
    public final static int MUST_ACCURATE = 0x8;
    
    /**
     * Bit set of the flag constants above, combined with OR; PERMANENT | MUST_NETWORK = 0x3 makes
     * isPermanent and isMustNetwork true and the other two false.
     */
    public AtomicInteger attribut = new AtomicInteger(0);
    
    /**
     * Incremented by ScheduledTaskRunner after every call, whatever call returns.
     */
    public AtomicInteger count = new AtomicInteger(0);
    
   

    /**
     * 执行
     * @return 如果返回false 表示不要设置为完成状态
     */
    public abstract boolean call();
    
    /**
     * 任务删除回调
     */
    protected void onRemove()
    {
        
    }
    
    /**
     * 任务停止时回调
     */
    protected void onStop()
    {
        
    }
    
    /**
     * 任务恢复(从停止状态)
     */
    protected void onResume()
    {
        
    }
    
    /**
     * 任务类型作为每个任务唯一标识
     */
    @Override
    public boolean equals(Object o) {
        return (o != null) ? TextUtils.equals(getClass().getName(), o.getClass().getName()) : super.equals(o);
    }

    @Override
    public int hashCode()
    {
        return getClass().getName().hashCode();
    }

    boolean isPermanent()
    {
        return (this.attribut.get() & PERMANENT) > 0;
    }
    
    public boolean isMustNetwork()
    {
        return (this.attribut.get() & MUST_NETWORK) > 0;
    }
    
    public boolean isAutoRemoved()
    {
        return (this.attribut.get() & AUTO_REMOVED) > 0;
    }
    
    public boolean isMustAccurate()
    {
        return (this.attribut.get() & MUST_ACCURATE) > 0;
    }
}
