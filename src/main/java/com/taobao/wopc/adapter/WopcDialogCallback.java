/*
 * Receives the user's choice from the auth dialog: onGrant for the grant button, onCancel2 for the
 * cancel button.
 */
package com.taobao.wopc.adapter;

public abstract interface WopcDialogCallback
{
  public abstract void onGrant();

  public abstract void onCancel2();
}
