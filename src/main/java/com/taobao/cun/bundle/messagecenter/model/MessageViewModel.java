/*
 * Empty common supertype that lets every kind of message model share one list.
 */
package com.taobao.cun.bundle.messagecenter.model;

public class MessageViewModel {

}
