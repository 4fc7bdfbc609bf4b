/*
 * Plain data object holding the append-review query result.
 */
package com.taobao.tao.rate.net.mtop.model.append.query.old;

import com.pnf.dex2jar3;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAppendRatesResponseData implements IMTOPDataObject {
    public String affirmTime;
    public List<AppendRate> appendRateList;
    public String archive;
    public String errMsg;
    public ExtraInfo extraInfo;
    public String from;
    public String isArchive;
    public String sellerId;
    public String tradeId;

    public boolean isTmall() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // Any value other than exactly "tb", including null, counts as Tmall.
        return !"tb".equals(this.from);
    }
}
