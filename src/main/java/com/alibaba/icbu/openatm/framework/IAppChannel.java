/*
 * Sends integer command ids, with or without an attached object, through a host-provided channel.
 */
package com.alibaba.icbu.openatm.framework;

public interface IAppChannel
{

    void sendCommand(int id);

    void sendCommand(int id, Object obj);
}
