/*
 * A result holding one integer code, with shared SUCCESS (0) and FAILURE (1) instances. code is
 * public and not final, so writing it on a shared instance changes it for every holder.
 */
package unnamed;

/**
 * 
 * 默认展示结果
 */
public class ResultType implements EventResult {

    /**
     * 结果码0
     */
    public static final ResultType SUCCESS = new ResultType(0);

    /**
     * 结果码1
     */
    public static final ResultType FAILURE = new ResultType(1);

    /**
     * 结果码
     */
    public int code;

    /**
     * @param code
     *            结果码
     */
    public ResultType(int code) {

        this.code = code;
    }
}
