package com.taobao.tao.rate.net.mtop.model.append.query.old;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * One sub-order of the append query answer.
 */
public class AppendRate implements IMTOPDataObject {

    public String canAppend;
    public String anony;
    public String allowUploadPic;
    public MainRate mainRate;
}
