/*
 * Empty base type with no members; OrderTask extends it but gains no behaviour from it.
 */
package unnamed;

class BaseTask {
}
