package android.taobao.apirequest.top;

/**
 * Base of the open platform gateway's response classes; an answer parsed into one is a success
 * (an error answer carries error_response instead).
 */
public abstract class TopBaseOutDo {
}
