/*
 * Empty payload type for the feedback response, with no fields.
 */
package com.taobao.cun.bundle.personalcenter.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComCuntaoFeedbackServiceFeedbackResponseData implements IMTOPDataObject {
}
