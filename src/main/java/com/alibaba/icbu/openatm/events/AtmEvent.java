/*
 * Declares an enum type with no constants, so no instance exists.
 */
package com.alibaba.icbu.openatm.events;

public enum AtmEvent {
}
