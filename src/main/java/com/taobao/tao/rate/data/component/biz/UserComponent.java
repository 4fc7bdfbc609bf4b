/*
 * Component that carries user info for the rating page and takes the USER component type when
 * created.
 */
package com.taobao.tao.rate.data.component.biz;

import com.taobao.tao.rate.data.component.ComponentType;
import com.taobao.tao.rate.data.component.RateComponent;
import com.taobao.tao.rate.data.component.UserInfo;

public class UserComponent extends RateComponent {

    public UserInfo info;

    public UserComponent(){
        type = ComponentType.USER;
    }
}
