package android.taobao.promotion.core;

/**
 * 趣网页服务的配置，由 ConfigService 同步，交给权限与开关管理器
 */
public class PromotionConfiguration {
}
