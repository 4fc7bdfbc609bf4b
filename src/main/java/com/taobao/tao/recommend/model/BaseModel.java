package com.taobao.tao.recommend.model;

import java.io.Serializable;

/**
 * The data of a recommend API answer (BaseResponse.data).
 */
public class BaseModel implements Serializable {
}
