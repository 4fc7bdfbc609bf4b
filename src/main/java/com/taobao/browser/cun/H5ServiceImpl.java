/*
 * Empty H5Service implementation, registered by the container activator.
 */
package com.taobao.browser.cun;

import com.taobao.cun.bundle.web.H5Service;

public class H5ServiceImpl implements H5Service{
}
