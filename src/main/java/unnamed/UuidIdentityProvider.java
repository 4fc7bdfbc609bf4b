/*
 * Generates a random UUID string the first time getUuid finds none stored, then returns that same
 * value from this instance.
 */
package unnamed;

import java.util.UUID;

public abstract class UuidIdentityProvider implements IdentityProvider {
    private String uuid;

    @Override
    public String getUuid() {
        if (StringChecks.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
        }
        return uuid;
    }
}
