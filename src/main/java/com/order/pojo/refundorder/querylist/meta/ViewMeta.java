/*
 * A serializable holder whose public categoryName field starts as the name of the NATIVE magic
 * view category.
 */
package com.order.pojo.refundorder.querylist.meta;

import com.taobao.android.magic.adapter.MagicViewAdapter.MagicViewCategory;

import java.io.Serializable;

public class ViewMeta implements Serializable {

    private static final long serialVersionUID = -1928956259511137058L;

    public String categoryName = MagicViewCategory.NATIVE.name();

}
