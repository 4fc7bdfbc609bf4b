/*
 * Holder for a view event's payload object and list position.
 */
package com.taobao.cart.protocol.event;

public interface EventIds {
    public class ViewEventParams {
        public Object data;
        public int position;
    }
}
