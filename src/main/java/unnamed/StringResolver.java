/*
 * Declares a lookup turning a bundle type, property name and placeholder into a string.
 */
package unnamed;

public interface StringResolver {

    /**
     * 解析并返回对应的字符串
     */
    String resolve(String bundleType, String propName, String placeholder);
}
