/*
 * Stand-in for the user-track analytics SDK's request-signing interface. Nothing is sent, so
 * nothing is signed; it names the app key a request would carry.
 */
package com.ut.mini.core.sign;

public interface IUTRequestAuthentication {
    String getAppkey();
}
