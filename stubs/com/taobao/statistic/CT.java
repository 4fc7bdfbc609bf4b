/*
 * Stand-in for the analytics SDK's control-type enum (com.taobao.statistic.CT): the kind of
 * control a click event names. Nothing is sent anywhere.
 */
package com.taobao.statistic;

public enum CT {
    Button, Dialog, Image, List, Text
}
