/*
 * Empty Serializable type that holds no state and has no behavior of its own.
 */
package com.taobao.socialsdk.comment.dataobject;

import java.io.Serializable;

public class InteractCountStatus implements Serializable {

}
