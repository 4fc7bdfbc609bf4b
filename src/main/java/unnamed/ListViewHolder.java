package unnamed;

import com.taobao.order.ui.common.AbsFragment;

import java.util.List;

/**
 * 数据绑定抽象类，加了一层，是为了方便在Adapter之间的相对复用<br>
 * 通过{@link #inflate2(android.view.ViewGroup)} 加载布局<br>
 * 通过{@link #bindData10(Object)} 去绑定数据<br>
 * 
 */
public abstract class ListViewHolder<T> extends AbsViewHolder<List<T>> {

	/**
	 * Binds a whole List<T>. bindData10 rejects a null list, but an empty list still reaches
	 * onBind.
	 */
	public ListViewHolder(AbsFragment fragment) {
		super(fragment);
	}

}
