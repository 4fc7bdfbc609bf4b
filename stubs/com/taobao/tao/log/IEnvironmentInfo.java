/*
 * Stand-in for the remote-log SDK's environment info type (outside SDK, not available): the app's
 * EmptyEnvironmentInfo implements it with no members.
 */
package com.taobao.tao.log;

public interface IEnvironmentInfo {
}
