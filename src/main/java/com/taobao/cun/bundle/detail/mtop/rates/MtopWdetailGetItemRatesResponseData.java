/*
 * Holds a ratings result: a count for each rating kind and the page totals, all as strings, plus
 * the list of rating entries. The fields are independent, and no method checks that the counts add
 * up.
 */
package com.taobao.cun.bundle.detail.mtop.rates;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopWdetailGetItemRatesResponseData  implements IMTOPDataObject{

    //追评总数
	private String feedAppendCount = null;

    //差评总数
	private String feedBadCount = null;

    //好评总数
	private String feedGoodCount = null;

    //中评总数
	private String feedNormalCount = null;

    //评论列表
    private List<MtopWdetailGetItemRatesResponseDataRateList> rateList  = new ArrayList<MtopWdetailGetItemRatesResponseDataRateList>();

	/**
	 * Kept as a String like the other counts, so a caller must handle null and parse the value
	 * before doing arithmetic.
	 */
	private String total = null;

    //评论总页码
	private String totalPage = null;

	public String getFeedAppendCount() {
              return feedAppendCount;
      }

      public void setFeedAppendCount(String feedAppendCount) {
              this.feedAppendCount = feedAppendCount;
      }


	  public String getFeedBadCount() {
                return feedBadCount;
        }

        public void setFeedBadCount(String feedBadCount) {
                this.feedBadCount = feedBadCount;
        }


	  public String getFeedGoodCount() {
                return feedGoodCount;
        }

        public void setFeedGoodCount(String feedGoodCount) {
                this.feedGoodCount = feedGoodCount;
        }


	  public String getFeedNormalCount() {
                return feedNormalCount;
        }

        public void setFeedNormalCount(String feedNormalCount) {
                this.feedNormalCount = feedNormalCount;
        }


          /**
           * Starts as an empty list, so a fresh object gives no entries rather than null;
           * setRateList can still replace it with null.
           */
          public List<MtopWdetailGetItemRatesResponseDataRateList> getRateList() {
                return rateList;
        }

        /**
         * Stores the given list itself, so later changes the caller makes to that list show
         * through getRateList.
         */
        public void setRateList(List<MtopWdetailGetItemRatesResponseDataRateList> rateList) {
                this.rateList = rateList;
        }


	  public String getTotal() {
                return total;
        }

        public void setTotal(String total) {
                this.total = total;
        }


	  public String getTotalPage() {
                return totalPage;
        }

        public void setTotalPage(String totalPage) {
                this.totalPage = totalPage;
        }


}
