/*
 * Carries a follow-up to a rating: the added text and the interval as strings, both null until
 * set. The interval stays text, so arithmetic on it needs parsing first.
 */
package com.taobao.cun.bundle.detail.mtop.rates;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopWdetailGetItemRatesResponseDataRateListAppendedFeed  implements IMTOPDataObject{
	//追加评论内容
	private String appendedFeedback = null;
    //评论间隔时间
	private String intervalDay = null;


	public String getAppendedFeedback() {
              return appendedFeedback;
      }

      public void setAppendedFeedback(String appendedFeedback) {
              this.appendedFeedback = appendedFeedback;
      }


	  public String getIntervalDay() {
                return intervalDay;
        }

        public void setIntervalDay(String intervalDay) {
                this.intervalDay = intervalDay;
        }


}
