/*
 * Callback that receives one statistics event as category, action, label, extra text and a numeric
 * value.
 */
package unnamed;

public interface StatListener {
    void onStat(String category, String action, String label, String extra, long value);
}
