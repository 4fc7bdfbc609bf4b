/*
 * Callback receiving the adapter and the child view clicked inside a list item.
 */
package android.taobao.datalogic;

import android.view.View;

public interface OnListItemChildClickListener {
	public void onListItemChildClick(ClickableListBaseAdapter adapter,View childView);
	
}
