/*
 * Empty marker interface that TaskRunner extends; it declares no methods.
 */
package unnamed;

public interface TaskRunnerBase {
}
