/*
 * Per-subscription test; EventCenter delivers an event only when accept returns true.
 */
package unnamed;

/**
 * 支持同一个发送中心具备多重过滤能力，而非一刀切
 */
public interface EventFilter2 {

    boolean accept(EventSource eventSource);
}
