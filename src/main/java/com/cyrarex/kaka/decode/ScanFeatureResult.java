package com.cyrarex.kaka.decode;

import android.graphics.Rect;

import com.cyrarex.kakalib.business.KakaLibImageWrapper;

import java.io.Serializable;

/**
 * A logo's feature code taken from a preview frame, with the frame and the part of it scanned.
 */
public class ScanFeatureResult implements Serializable {

    private static final long serialVersionUID = 1L;

    public String feature;

    public transient KakaLibImageWrapper imageWrapper;

    public transient Rect rect;
}
