/*
 * Pair of items shown in one row: one for the left cell and one for the right cell.
 */
package com.taobao.cun.bundle.adapter;

public class ItemData<T> {

  public  T left;
  public  T right;
}
