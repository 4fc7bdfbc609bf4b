/*
 * Holds one metric's start value, end value and their difference, all longs defaulting to zero.
 */
package unnamed;

public class ProfileSample  {

    /**
     * 执行起始值，默认为0
     */
    public long before;

    /**
     * 执行结束值, 默认为0
     */
    public long after;

    /**
     * 执行前后该指标的差值，默认为0，当before和after都存在时以及没有重置前有效
     */
    public long delta;
}
