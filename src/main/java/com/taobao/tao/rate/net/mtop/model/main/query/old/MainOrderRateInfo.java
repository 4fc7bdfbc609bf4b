package com.taobao.tao.rate.net.mtop.model.main.query.old;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * The shop scores of the main order.
 */
public class MainOrderRateInfo implements IMTOPDataObject {

    public ScoreCell logisticsServiceScore;
    public ScoreCell orderMerchandiseScore;
    public ScoreCell saleConsignmentScore;
    public ScoreCell serviceQualityScore;
}
