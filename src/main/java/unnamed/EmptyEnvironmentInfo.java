/*
 * Implementation of IEnvironmentInfo that declares no members of its own.
 */
package unnamed;

import com.taobao.tao.log.IEnvironmentInfo;

public final class EmptyEnvironmentInfo implements IEnvironmentInfo {
}
