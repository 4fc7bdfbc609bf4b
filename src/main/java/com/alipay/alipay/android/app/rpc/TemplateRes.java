/*
 * Serializable pair of an enabled flag and a list of names, with no logic.
 */
package com.alipay.alipay.android.app.rpc;

import java.io.Serializable;
import java.util.List;

public class TemplateRes implements Serializable {
    public boolean enabled;
    public List<String> names;
}
