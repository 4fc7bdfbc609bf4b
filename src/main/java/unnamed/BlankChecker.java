/*
 * Empty subclass of StringUtils2.Checker; it adds no fields or behaviour.
 */
package unnamed;

final class BlankChecker extends StringUtils2.Checker {

}
