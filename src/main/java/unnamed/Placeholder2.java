/*
 * Empty annotation that declares no retention, so by Java's default it is kept in class files
 * only.
 */
package unnamed;

public @interface Placeholder2
{
}
