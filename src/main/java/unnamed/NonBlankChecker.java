/*
 * Empty StringUtils2.Checker subclass; StringUtils2 keeps one instance as NON_BLANK_CHECKER.
 */
package unnamed;

final class NonBlankChecker extends StringUtils2.Checker {

}
