package unnamed;

import java.util.List;

/**
 * Implementation stored by AdapterRegistry as the config adapter.
 */
public interface TextSpanAdapter extends ImageDisplayer {

    /**
     * 根据label字符串获取相关的标签
     *
     * @param label 业务约定的key字符串
     * @return Span数组
     */
    List<Span> getSpans(String label);

    /**
     * 获取Span对应的字符串
     *
     * @param label      业务约定的key字符串
     * @param span       文本区间
     * @return Span对应的字符串
     */
    String resolveLabel(String label, Span span);

    /**
     * 获取Span是否可用
     *
     * @param label      业务约定的key字符串
     * @return Span是否可用
     */
    boolean isEnabled(String label);
}
