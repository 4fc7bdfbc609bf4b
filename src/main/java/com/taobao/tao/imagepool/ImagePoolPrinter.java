package com.taobao.tao.imagepool;

/**
 * Prints the pool's debug lines (e.g. the image hosts a group used).
 */
public interface ImagePoolPrinter {
    void printExt(String[] lines);
}
