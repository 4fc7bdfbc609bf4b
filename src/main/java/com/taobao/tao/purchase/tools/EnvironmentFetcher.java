/*
 * Maps the mutable ENV_TYPE switch to an EnvironmentScene each time fetch is called: 0 gives
 * DAILY, 1 gives PRE, 2 gives ONLINE, and any other value falls back to ONLINE.
 */
package com.taobao.tao.purchase.tools;

public class EnvironmentFetcher {

    // 修改环境:0-DAILY;1-PRE；2-ONLINE
    public static int ENV_TYPE = 2;

    public static EnvironmentScene fetch() {
        EnvironmentScene player;
        switch (ENV_TYPE) {
            case 0:
                player = EnvironmentScene.DAILY;
                break;
            case 1:
                player = EnvironmentScene.PRE;
                break;
            case 2:
                player = EnvironmentScene.ONLINE;
                break;
            default:
                player = EnvironmentScene.ONLINE;
                break;
        }
        return player;
    }

}
