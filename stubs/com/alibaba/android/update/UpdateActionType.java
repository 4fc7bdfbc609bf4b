/*
 * Stand-in for the update SDK's UpdateActionType (outside SDK, not available): the actions that
 * UpdateService is started with.
 */
package com.alibaba.android.update;

public enum UpdateActionType {
    ACTION_DOWNLOAD_INSTALL,
    ACTION_DOWNLOAD_COMLETE
}
