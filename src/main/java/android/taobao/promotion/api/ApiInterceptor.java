package android.taobao.promotion.api;

/**
 * API 调用拦截器
 */
public interface ApiInterceptor {
}
