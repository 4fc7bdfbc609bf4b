/*
 * Immutable empty-state component: the empty flag and the message are fixed at construction and
 * can only be read afterwards.
 */
package com.taobao.cart.protocol.model;

import com.taobao.wireless.trade.mcart.sdk.co.Component;

public class NoDataComponent extends Component {

    private boolean empty;
    private String message;

    public NoDataComponent(boolean empty, String message) {
        this.empty = empty;
        this.message = message;
    }

    public boolean isEmpty() {
        return empty;
    }

    public String getMessage() {
        return message;
    }
}
