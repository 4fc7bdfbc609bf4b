package android.taobao.apirequest;

/**
 * Hands the signed-in user's ecode to requests that carry one (TaoApiRequest adds it as "ecode").
 */
public interface IEcodeProvider {
    String getEcode();
}
