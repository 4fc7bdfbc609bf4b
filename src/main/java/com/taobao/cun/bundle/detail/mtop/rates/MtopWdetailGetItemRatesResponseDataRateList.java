/*
 * Describes one rating entry: its text, date, author details, rating level, shop reply and SKU
 * text as strings, plus an optional follow-up object and a list of picture paths. Every value is
 * reached through a getter and a setter with no logic between them.
 */
package com.taobao.cun.bundle.detail.mtop.rates;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopWdetailGetItemRatesResponseDataRateList implements IMTOPDataObject{

	private String annoy = null;
    //追评
    private MtopWdetailGetItemRatesResponseDataRateListAppendedFeed appendedFeed;
    //图片路径
    private List<String> feedPicPathList = new ArrayList<String>();
    //评论内容
	private String feedback = null;
    //评论时间
	private String feedbackDate = null;
    //评论者头像地址
	private String headPicUrl = null;
    //评论id
	private String id = null;
    //评论等级
	private String rateType = null;
    //店铺回复
	private String reply = null;
    //评论内的sku信息
	private String skuMap   = null;
    //评论者id
	private String userId = null;
    //评论者昵称
	private String userNick = null;
    //评论者星级
	private String userStar = null;


	public String getAnnoy() {
              return annoy;
      }

      public void setAnnoy(String annoy) {
              this.annoy = annoy;
      }


      /**
       * Returns null unless setAppendedFeed was called, because the field has no initializer; code
       * that shows a follow-up must check for null first.
       */
      public MtopWdetailGetItemRatesResponseDataRateListAppendedFeed getAppendedFeed() {
                return appendedFeed;
        }

        public void setAppendedFeed(MtopWdetailGetItemRatesResponseDataRateListAppendedFeed appendedFeed) {
                this.appendedFeed = appendedFeed;
        }


          /**
           * Returns the stored list itself, not a copy, so adding to the result changes this
           * entry; on a fresh object the list is empty.
           */
          public List<String> getFeedPicPathList() {
                return feedPicPathList;
        }

        public void setFeedPicPathList(List<String> feedPicPathList) {
                this.feedPicPathList = feedPicPathList;
        }


	  public String getFeedback() {
                return feedback;
        }

        public void setFeedback(String feedback) {
                this.feedback = feedback;
        }


	  public String getFeedbackDate() {
                return feedbackDate;
        }

        public void setFeedbackDate(String feedbackDate) {
                this.feedbackDate = feedbackDate;
        }


	  public String getHeadPicUrl() {
                return headPicUrl;
        }

        public void setHeadPicUrl(String headPicUrl) {
                this.headPicUrl = headPicUrl;
        }


	  public String getId() {
                return id;
        }

        public void setId(String id) {
                this.id = id;
        }


	  /**
	   * Held as a String, so comparing levels needs string equality or parsing; it is null when
	   * unset.
	   */
	  public String getRateType() {
                return rateType;
        }

        public void setRateType(String rateType) {
                this.rateType = rateType;
        }


	  public String getReply() {
                return reply;
        }

        public void setReply(String reply) {
                this.reply = reply;
        }


	  /**
	   * The SKU details are kept as one string, so any structure inside it is left to the caller
	   * to parse.
	   */
	  public String getSkuMap() {
                return skuMap;
        }

        public void setSkuMap(String skuMap) {
                this.skuMap = skuMap;
        }


	  public String getUserId() {
                return userId;
        }

        public void setUserId(String userId) {
                this.userId = userId;
        }


	  public String getUserNick() {
                return userNick;
        }

        public void setUserNick(String userNick) {
                this.userNick = userNick;
        }


	  /**
	   * The star level is also a String and is null until set, so display code needs a fallback.
	   */
	  public String getUserStar() {
                return userStar;
        }

        public void setUserStar(String userStar) {
                this.userStar = userStar;
        }

}
