/*
 * Stand-in for the user-track analytics SDK's page status enum (com.ut.mini.UTPageStatus).
 */
package com.ut.mini;

public enum UTPageStatus {
    UT_H5_IN_WebView
}
