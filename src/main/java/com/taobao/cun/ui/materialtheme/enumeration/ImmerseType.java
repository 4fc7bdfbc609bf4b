package com.taobao.cun.ui.materialtheme.enumeration;

/**
 * Immersive modes: NSB/NNB normal status/navigation bar, TLSB/TLNB translucent, TPSB transparent
 * status bar; FC the content is laid out under the bars, AR the window also resizes for the
 * keyboard.
 */
public enum ImmerseType {
    NSB_NNB,
    TLSB_NNB,
    TLSB_NNB_FC,
    TLSB_NNB_FC_AR,
    TLSB_TLNB,
    TLSB_TLNB_FC,
    TPSB_NNB,
    TPSB_NNB_FC,
    TPSB_NNB_FC_AR,
    TPSB_TLNB,
    TPSB_TLNB_FC
}
