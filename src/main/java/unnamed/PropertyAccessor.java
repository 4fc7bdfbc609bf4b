/*
 * Property-reading strategy: canAccess says whether getValue can serve the target.
 */
package unnamed;

interface PropertyAccessor {
    boolean canAccess(Object target, Class<?> type, String name);
    Object getValue(Object target, Class<?> type, String name);
}
