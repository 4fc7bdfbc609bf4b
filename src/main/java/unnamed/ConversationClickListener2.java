/*
 * Holds a ConversationAdapter, but its onClick does nothing, so clicks on views it is set on have
 * no effect.
 */
package unnamed;

import android.view.View;

import pnf.this_.object.does.not.Exist;

class ConversationClickListener2 implements View.OnClickListener{

	final ConversationAdapter adapter;

	ConversationClickListener2(ConversationAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		Exist.b(Exist.a() ? 1 : 0);
	}

}
