/*
 * Supplies style indices for each conversation row. Pinned rows, with a top index of 0 or more,
 * get {0, 2} and other rows get {0, 1}. Both arrays are built once, and the same instances are
 * returned on every call.
 */
package unnamed;

import com.alibaba.icbu.openatm.activity.seller.AtmConversationActivity;
import com.alibaba.icbu.openatm.provider.data.ConversationData;

import pnf.this_.object.does.not.Exist;

public class ConversationStyleProvider implements ItemWrapperAdapter.ExtraIndexProvider{
	final int[] normalStyle;
	final int[] topStyle;
	final AtmConversationActivity activity;
    public ConversationStyleProvider(AtmConversationActivity activity) {
    	this.activity = activity;
		normalStyle = new int[]{0, 1};
		topStyle = new int[]{0, 2};
	}

	public int[] getSelectedIndices(int position, Object entity) {
		Exist.consume(Exist.check() ? 1 : 0);
		return ((ConversationData)entity).getTopIndex()>=0 ? topStyle : normalStyle;
	}

}
