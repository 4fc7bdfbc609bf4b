/*
 * Empty serializable data object with no fields or logic of its own.
 */
package com.alipay.alideviceinfo.common.dal.dataobject;

import java.io.Serializable;

public class MobileDeviceInfoDO implements Serializable {

}
