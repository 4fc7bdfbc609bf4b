/*
 * Receives the ClickableListRichView parent and the child view that was clicked.
 */
package android.taobao.listview;

import android.view.View;

public interface OnItemChildClickListener {
	void onItemChildClick(ClickableListRichView parent, View view);
}
