/*
 * Base for a task tied to a fragment that reports results through a DataCallback; subclasses
 * implement start and cancel. The fragment is held only weakly, so mAct.get() can return null and
 * must be checked before use.
 */
package unnamed;

import com.taobao.order.ui.common.AbsFragment;

import java.lang.ref.WeakReference;

public abstract class FragmentHolder<T>
{

    public WeakReference<AbsFragment> mAct;

    public DataCallback<T> mListener;

    public FragmentHolder(final AbsFragment act, DataCallback<T> listener)
    {
        if (act == null)
        {
            throw new IllegalArgumentException("new AbsHolder fail,act is null");
        }
        this.mAct = new WeakReference<AbsFragment>(act);
        this.mListener = listener;
    }

    /**
     * 开始
     */
    public abstract void start();

    /**
     * 取消
     */
    public abstract void cancel();
}
