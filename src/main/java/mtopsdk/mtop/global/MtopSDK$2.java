/*
 * Holds a Context and, when some thread runs this task, hands it to MtopSDK.access$100.
 */
package mtopsdk.mtop.global;

import android.content.Context;

import pnf.this_.object.does.not.Exist;

final class MtopSDK$2 implements Runnable {
	final Context context;

	MtopSDK$2(Context context) {
		this.context = context;
	}

	public void run() {
		Exist.b(Exist.a() ? 1 : 0);
		MtopSDK.access$100(this.context);
	}
}
