/*
 * Declares an abstract fixed holder for an action bar, which subclasses drive with a status code
 * and a click listener.
 */
package com.taobao.cart.protocol.view.holder;

import android.content.Context;
import android.view.View;

public abstract class ActionBarViewHolder extends FixedViewHolder {

	public ActionBarViewHolder(Context ctx) {
		super(ctx);
	}
	
	public abstract void setStatus(int status);
	public abstract void setActionListener(View.OnClickListener listener);

}
