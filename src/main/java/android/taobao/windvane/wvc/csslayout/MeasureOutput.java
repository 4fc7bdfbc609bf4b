package android.taobao.windvane.wvc.csslayout;

/** The size a node's measure function reports. */
public class MeasureOutput {
    public float width;
    public float height;
}
