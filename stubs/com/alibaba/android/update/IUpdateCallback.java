/*
 * Stand-in for the update SDK's IUpdateCallback (outside SDK, not available): a(context) when a
 * check starts, a(context, answer) with the check's answer (null when there is none).
 */
package com.alibaba.android.update;

import android.content.Context;

public interface IUpdateCallback {

    void a(Context context);

    void a(Context context, Object answer);
}
