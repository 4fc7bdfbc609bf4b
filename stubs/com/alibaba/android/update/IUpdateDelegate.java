/*
 * Stand-in for the update SDK's IUpdateDelegate (outside SDK, not available): the app's own
 * update request; UpdateManager calls a(context) off the main thread and hands its answer on.
 */
package com.alibaba.android.update;

import android.content.Context;

public interface IUpdateDelegate {

    Object a(Context context, Object... objects);
}
