/*
 * Stand-in for the network SDK's NetworkEvent (outside SDK, not available): the events of an
 * asynchronous request.
 */
package anetwork.channel;

import anetwork.channel.statist.StatisticData;

public interface NetworkEvent {

    interface FinishEvent extends NetworkEvent {
        int getHttpCode();

        String getDesc();

        StatisticData getStatisticData();
    }
}
