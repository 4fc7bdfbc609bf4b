// Stand-in for the image library's (Phenix) size of a cached image: a is the width, b the height.
package com.taobao.phenix.intf;

public class ImageInfo {
    public final int a;
    public final int b;

    public ImageInfo(int width, int height) {
        this.a = width;
        this.b = height;
    }
}
