package com.taobao.cun.projectconfig;

/**
 * Server environment the app talks to; CunAppContext picks hosts and security keys by it.
 */
public enum Stage {
    DEVELOPMENT,
    TESTING,
    AUTOTESTING,
    PRERELEASE,
    PRODUCTION
}
