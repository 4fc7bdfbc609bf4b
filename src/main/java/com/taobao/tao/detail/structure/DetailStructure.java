/*
 * Generic base that exposes the ordered model list as the public contents field.
 */
package com.taobao.tao.detail.structure;

import java.util.List;

public abstract class DetailStructure<T>
{
  public List<T> contents;
  
  public DetailStructure(List<T> contents)
  {
    this.contents = contents;
  }
}
