/*
 * Base for row builders: each subclass returns the view for the model at a given position in a
 * shared list.
 */
package com.taobao.cun.bundle.messagecenter.model;

import android.content.Context;
import android.view.View;

import java.util.List;

public abstract class MessageViewHolder {

	public abstract View createView(Context context, List<MessageViewModel> models, int position);

}
