package unnamed;

/**
 * The personal center's service in the older bundle framework, as other bundles look it up
 * (PersonalCenterService implements it).
 */
public interface PersonalProxy {

    /** The signed-in user's id. */
    String getUserId();
}
