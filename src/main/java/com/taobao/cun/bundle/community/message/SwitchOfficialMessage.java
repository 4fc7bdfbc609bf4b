/*
 * A message with no payload whose getThreadMode always returns 2.
 */
package com.taobao.cun.bundle.community.message;

import com.taobao.cun.bundle.framework.Message;

public class SwitchOfficialMessage implements Message {

  @Override
  public int getThreadMode() {
    return 2 ;
  }

}
