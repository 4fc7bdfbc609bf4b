/*
 * Holds the fields for editing an existing rate: its ids, new feedback text, and file ids to
 * delete.
 */
package com.taobao.tao.rate.net.mtop.model.edit.commit;

import java.util.List;

public class RateEditCommitParams {

    public List<String> deletedFileIds;
    public String rateId;
    public String sellerId;
    public String feedback;

}
