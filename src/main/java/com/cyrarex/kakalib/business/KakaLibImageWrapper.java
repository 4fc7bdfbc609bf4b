/*
 * Holds one image for decoding in one of three forms: raw bytes with width, height and format; a
 * Bitmap; or a file path. Each form is filled by its own constructor, and the other fields stay
 * null or zero. getYuvImageFromByteDatas turns raw bytes into a YuvImage lazily and caches it. A
 * YuvImage set from outside goes into a separate field that the lazy builder neither reads nor
 * fills.
 */
package com.cyrarex.kakalib.business;

import android.graphics.Bitmap;
import android.graphics.YuvImage;

public class KakaLibImageWrapper {

    private byte[]  rawData;
    private int     width;
    private int     height;
    private int     imageFormat;

    ///由原始数据生成的yuvImage
    private YuvImage yuvImageDataFromRawBytes;

    ///直接解码yuvImage数据
    private YuvImage yuvImageData;
    ///直接解码bitmap数据
    private Bitmap   bitmapData;
    ///图片路径
    private String   imagePath;

    public KakaLibImageWrapper(byte[] i_rawdata,int i_width,int i_height,int i_imageFormat){
            rawData         = i_rawdata;
            width           = i_width;
            height          = i_height;
            imageFormat     = i_imageFormat;
    }

    public KakaLibImageWrapper(Bitmap i_bitmap){
        bitmapData = i_bitmap;
    }

    public KakaLibImageWrapper(String i_imagePath){
        imagePath = i_imagePath;
    }

    public byte[] getRawData() {
        return rawData;
    }

    public void setRawData(byte[] rawData) {
        this.rawData = rawData;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getImageFormat() {
        return imageFormat;
    }

    public void setImageFormat(int imageFormat) {
        this.imageFormat = imageFormat;
    }

    /**
     * Builds the YuvImage on the first call that finds rawData non-null and format, width and
     * height all above zero, then returns that cached object on every later call. A wrapper built
     * from a Bitmap or a path gets null until raw data and sizes are set. Setters called after the
     * image is built do not rebuild it. Passing null strides lets YuvImage derive the row strides
     * from the width.
     */
    public YuvImage getYuvImageFromByteDatas(){
        if (yuvImageDataFromRawBytes == null && rawData !=null && imageFormat > 0 && width > 0 && height >0) {
            yuvImageDataFromRawBytes  = new YuvImage(rawData, imageFormat, width, height, null);
        }
            return yuvImageDataFromRawBytes;
    }

    public void setYuvImageData(YuvImage yuvImageDataFromRawBytes) {
        this.yuvImageData = yuvImageDataFromRawBytes;
    }

    public YuvImage getYuvImageData() {
        return yuvImageData;
    }

    public Bitmap getBitmapData() {
        return bitmapData;
    }

    public void setBitmapData(Bitmap bitmapData) {
        this.bitmapData = bitmapData;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
