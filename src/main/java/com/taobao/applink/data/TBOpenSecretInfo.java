/*
 * Serializable type with no fields, only a fixed serialVersionUID.
 */
package com.taobao.applink.data;

import java.io.Serializable;

public class TBOpenSecretInfo implements Serializable {
    private static final long serialVersionUID = 6514660591066569589L;
}
