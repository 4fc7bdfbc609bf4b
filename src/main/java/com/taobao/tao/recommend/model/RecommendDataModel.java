package com.taobao.tao.recommend.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The data of a recommend answer: model.result holds the groups of recommended items
 * (recommedResult), the trace ids (scm, pvid), the brand title, the main meeting banner and the
 * tags that items name in their tag field.
 */
public class RecommendDataModel extends BaseModel {

    private RecommendModel model;

    public RecommendModel getModel() {
        return model;
    }

    public void setModel(RecommendModel model) {
        this.model = model;
    }

    public static class RecommendModel implements Serializable {

        private ResultModel result;

        public ResultModel getResult() {
            return result;
        }

        public void setResult(ResultModel result) {
            this.result = result;
        }

        public static class ResultModel implements Serializable {

            private List<RecommendResultModel> recommedResult;

            private String scm;

            private String pvid;

            private RecommendBrandModel brand;

            private RecommendMainMeetingModel mainMeeting;

            /** Tag name to its picture (picUrl, width, height) or text (text, textColor, bgColor). */
            private Map<String, Map<String, String>> tagMap;

            public List<RecommendResultModel> getRecommedResult() {
                return recommedResult;
            }

            public void setRecommedResult(List<RecommendResultModel> recommedResult) {
                this.recommedResult = recommedResult;
            }

            public String getScm() {
                return scm;
            }

            public void setScm(String scm) {
                this.scm = scm;
            }

            public String getPvid() {
                return pvid;
            }

            public void setPvid(String pvid) {
                this.pvid = pvid;
            }

            public RecommendBrandModel getBrand() {
                return brand;
            }

            public void setBrand(RecommendBrandModel brand) {
                this.brand = brand;
            }

            public RecommendMainMeetingModel getMainMeeting() {
                return mainMeeting;
            }

            public void setMainMeeting(RecommendMainMeetingModel mainMeeting) {
                this.mainMeeting = mainMeeting;
            }

            public Map<String, Map<String, String>> getTagMap() {
                return tagMap;
            }

            public void setTagMap(Map<String, Map<String, String>> tagMap) {
                this.tagMap = tagMap;
            }
        }
    }
}
