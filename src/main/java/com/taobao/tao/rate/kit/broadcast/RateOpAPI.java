/*
 * Gathers the intent action strings and extra keys that the sending and receiving rate pages
 * share. It also defines a parcelable follow-up rate that adds its sub-order id to the parent's
 * fields.
 */
package com.taobao.tao.rate.kit.broadcast;

import android.os.Parcel;
import android.os.Parcelable;

import com.taobao.tao.rate.data.component.biz.AppendRateComponent;

/**
 * Local broadcast actions and extras by which the rate pages tell each other of a change.
 */
public class RateOpAPI {

    /**
     * An intent filter matches the exact action string, so changing one of these values cuts off
     * any receiver registered under the old one.
     */
    public static final String RATE_OP_START_ACTION_NAME = "com.taobao.tao.rate.op.start";
    public static final String RATE_OP_END_ACTION_NAME = "com.taobao.tao.rate.op.end";
    public static final String RATE_ANNOY_ACTION_NAME = "com.taobao.tao.rate.op.annoy";
    public static final String RATE_REMOVE_ACTION_NAME = "com.taobao.tao.rate.op.remove";
    public static final String RATE_EDIT_ACTION_NAME = "com.taobao.tao.rate.op.edit";
    public static final String RATE_APPEND_ACTION_NAME = "com.taobao.tao.rate.op.append";
    public static final String RATE_COMMIT_ACTION_NAME = "com.taobao.tao.rate.op.commit";
    public static final String RATE_INTERACT_ACTION_NAME = "com.taobao.tao.rate.op.interact";
    public static final String RATE_TAG_FIRST_LOAD_START_ACTION_NAME = "com.taobao.tao.rate.tag.load.start";
    public static final String RATE_TAG_FIRST_LOAD_END_ACTION_NAME = "com.taobao.tao.rate.tag.load.end";

    /**
     * Extra keys: a value is read back only under the same string it was put with, so sender and
     * receiver must use these constants.
     */
    public static final String RATE_ID_NAME = "rateId";
    public static final String RATE_EDIT_FEEDBACK_NAME = "feedback";
    public static final String RATE_EDIT_PIC_LIST_NAME = "picList";
    public static final String RATE_APPEND_COMMIT_INFO_LIST_NAME = "appendCommitInfoList";
    public static final String RATE_COMMIT_IS_MAIN_NAME = "isMain";
    public static final String RATE_INTERACT_ISLIKE_NAME = "isLike";
    public static final String RATE_INTERACT_LIKE_COUNT_NAME = "likeCount";
    public static final String RATE_INTERACT_COMMENT_COUNT_NAME = "commentCount";
    public static final String RATE_INTERACT_VISITOR_COUNT_NAME = "visitorCount";

    /**
     * A follow-up rate just committed, with the sub-order it belongs to.
     */
    public static class AppendCommitInfo extends AppendRateComponent {

        public String subOrderId;

        public AppendCommitInfo() {
        }

        /**
         * Reads the parent's fields first and subOrderId last, the order writeToParcel writes them
         * in; parcels are read by position, so swapping the steps would misread every field.
         */
        public AppendCommitInfo(Parcel in) {
            super(in);
            subOrderId = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The parent writes first so that its fields come before subOrderId, matching the read
            // order of the Parcel constructor.
            super.writeToParcel(dest, flags);
            dest.writeString(subOrderId);
        }

        /**
         * Android looks up this static CREATOR field by name to rebuild an AppendCommitInfo from a
         * parcel, so it must stay public, static and named CREATOR.
         */
        public static final Parcelable.Creator<AppendCommitInfo> CREATOR = new Parcelable.Creator<AppendCommitInfo>() {
            @Override
            public AppendCommitInfo createFromParcel(Parcel source) {
                return new AppendCommitInfo(source);
            }

            @Override
            public AppendCommitInfo[] newArray(int size) {
                // Returns an array of nulls for the framework to fill.
                return new AppendCommitInfo[size];
            }
        };
    }
}
