package com.cyrarex.kaka.decode;

import java.io.Serializable;

/**
 * One code read from a picture: its kind (0 bar code, 1 QR code, 2 express bill number), its text
 * and where it lies in the picture (x, y, width, height; 0 when unknown).
 */
public class DecodeResult implements Serializable {

    private static final long serialVersionUID = 1L;

    public int type;

    public String strCode;

    public int x;

    public int y;

    public int width;

    public int height;

    @Override
    public String toString() {
        return "DecodeResult{type=" + type + ", strCode=" + strCode + "}";
    }
}
