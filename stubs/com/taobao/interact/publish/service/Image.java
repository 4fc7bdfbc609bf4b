/*
 * Stand-in for the maker's photo publishing service (outside code, not available): a picture the
 * service hands back.
 */
package com.taobao.interact.publish.service;

public class Image {

    private final String imagePath;

    public Image(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }
}
