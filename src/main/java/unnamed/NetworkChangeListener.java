/*
 * Holds the conversation activity as an IOnNetworkChanged listener and declares no handler methods
 * of its own.
 */
package unnamed;

import com.alibaba.icbu.openatm.activity.seller.AtmConversationActivity;
import com.alibaba.icbu.openatm.framework.IOnNetworkChanged;

public class NetworkChangeListener implements IOnNetworkChanged{
	final AtmConversationActivity activity;
    public NetworkChangeListener(AtmConversationActivity activity) {
    	this.activity = activity;
	}

}
