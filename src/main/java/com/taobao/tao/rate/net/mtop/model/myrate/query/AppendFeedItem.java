/*
 * One follow-up rate under a rate in the my-rate answer: its text, diff, reply and pictures.
 */
package com.taobao.tao.rate.net.mtop.model.myrate.query;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class AppendFeedItem implements IMTOPDataObject {

    public String feedback;
    public String diff;
    public String reply;
    public List<FeedPicCO> feedPicCOList;
}
