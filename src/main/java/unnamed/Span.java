/*
 * Describes a text range by start and end offsets plus selected and hidden flags; the no-argument
 * constructor leaves all of them zero or false.
 */
package unnamed;

public class Span {
    /**
     * 文本偏移位置起点
     */
    public int start;
    /**
     * 文本偏移位置终点
     */
    public int end;
    
    /**
     * 选中状态
     */
    public boolean selected;

    /**
     * 隐藏状态
     */
    public boolean hidden;

    public Span() {
    }

    public Span(int start, int end) {
        this.start = start;
        this.end = end;
    }

}
