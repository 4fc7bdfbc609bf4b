/*
 * Groups network-change listeners and defines the connection kinds they use.
 */
package com.alibaba.icbu.openatm.framework;

public interface IOnNetworkChanged
{

    enum NetworkType
    {
        wifi, g2, g3, g4, none
    }
}
