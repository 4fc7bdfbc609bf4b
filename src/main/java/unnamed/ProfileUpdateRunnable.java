/*
 * Posted to the UI thread after a successful profile fetch, and publishes a new OrderEvent through
 * PersonalCenterBundle.postEvent.
 */
package unnamed;

class ProfileUpdateRunnable implements Runnable {
    final ProfileProxy.GetProfileCall profileCall;

    ProfileUpdateRunnable(ProfileProxy.GetProfileCall profileCall) {
        this.profileCall = profileCall;
    }

    @Override
    public void run() {
        PersonalCenterBundle.getInstance().postEvent(new OrderEvent());
    }
}
