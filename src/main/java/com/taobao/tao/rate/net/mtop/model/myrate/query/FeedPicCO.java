/*
 * One picture of a rate or follow-up: its file id, thumbnail and status.
 */
package com.taobao.tao.rate.net.mtop.model.myrate.query;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class FeedPicCO implements IMTOPDataObject {

    public String fileId;
    public String thumbnail;
    public String status;
}
