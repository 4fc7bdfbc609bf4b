/*
 * Serializable holder of service units, nested as a list of inner lists of ServiceUnitItemVO, with
 * flags.
 */
package com.taobao.tao.sku.uimodel;

import java.io.Serializable;
import java.util.List;

public class ServiceVO implements Serializable {

    public boolean isRequired; //是否必选
    public boolean isGroupMulti;
    public List<List<ServiceUnitItemVO>> servicesList;
    public boolean canOperate;//是否可操作
}
