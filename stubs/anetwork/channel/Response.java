/*
 * Stand-in for the network SDK's Response (outside SDK, not available): the answer to one HTTP
 * request. A status code below 0 is the network layer's own error.
 */
package anetwork.channel;

import java.util.List;
import java.util.Map;

import anetwork.channel.statist.StatisticData;

public interface Response {

    int getStatusCode();

    String getDesc();

    byte[] getBytedata();

    Map<String, List<String>> getConnHeadFields();

    Throwable getError();

    StatisticData getStatisticData();
}
