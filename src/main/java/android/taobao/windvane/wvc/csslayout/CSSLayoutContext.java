package android.taobao.windvane.wvc.csslayout;

/** What one layout pass shares between the nodes it lays out. */
public class CSSLayoutContext {
    final MeasureOutput measureOutput = new MeasureOutput();
}
