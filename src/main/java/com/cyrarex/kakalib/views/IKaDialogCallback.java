package com.cyrarex.kakalib.views;

/**
 * Told when a scanner dialog is cancelled (back or outside touch) and when it goes away.
 */
public interface IKaDialogCallback {

    void onDismiss();

    void onCancel();
}
