/*
 * Process-wide holder for the address manager bundle: init creates the single instance around the
 * given activator, release drops it, and getInstance returns null before init or after release. It
 * hands out one shared AddressSelection keyed to the current user, and it finishes the
 * binding-flow screens tracked in ActivityStack.
 */
package unnamed;

import com.taobao.cun.bundle.ActivityType;
import com.taobao.cun.bundle.basic.BasicBundleActivator;

import java.util.Arrays;

public class AddressManagerBundle extends BundleProxy {
    private static AddressManagerBundle instance;
    private AddressSelection profileData = new AddressSelection();

    protected AddressManagerBundle(BasicBundleActivator activator) {
        super(activator);
    }

    public static void init(BasicBundleActivator bundleActivator) {
        instance = new AddressManagerBundle(bundleActivator);
    }

    public static void release() {
        instance = null;
    }

    public static AddressManagerBundle getInstance() {
        return instance;
    }

    /**
     * Re-keys the same shared object on every call; when no PersonalProxy service is available,
     * the key becomes an empty string.
     */
    public AddressSelection getProfileData() {
        PersonalProxy personalData = getService(PersonalProxy.class);
        String userKey = personalData != null ? personalData.getUserId() : "";
        profileData.setKey(userKey);
        return profileData;
    }

    /**
     * Finishes each tracked activity of the three listed types; those activities stay in
     * ActivityStack until something else removes them.
     */
    public void finishBindActivities() {
        ActivityStack.finishActivitiesOfTypes(Arrays.asList(ActivityType.agent_bind,
                ActivityType.completing_loc_info,
                ActivityType.address_select));
    }

}
