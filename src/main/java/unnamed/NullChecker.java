/*
 * Empty StringUtils2.Checker subclass; StringUtils2 keeps one instance as NULL_CHECKER.
 */
package unnamed;

final class NullChecker extends StringUtils2.Checker {

}
