/*
 * Empty StringUtils2.Checker subclass; StringUtils2 keeps one instance as WHITESPACE_CHECKER.
 */
package unnamed;

final class WhitespaceChecker extends StringUtils2.Checker {

}
