/*
 * Declares what a category control must offer: a refresh, a loading on/off flag, and applying a
 * map of string parameters.
 */
package com.taobao.cun.bundle.community.control;

import java.util.Map;

public interface ICommunityCategoryControl {

  void refresh();

  void setLoading(boolean isLoading);

  void applyParams(Map<String,String> params);
}
