/*
 * Service locator that returns a newly built AppUpdateChecker on each request for UpdateChecker,
 * and null for any other class.
 */
package unnamed;

public class ServiceProvider implements ServiceLocator {

	private AppUpdateChecker updateChecker;

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getService(Class<T> serviceClass) {
		T service = null;
		if (serviceClass.equals(UpdateChecker.class)) {
			updateChecker = new AppUpdateChecker();
			service = (T) updateChecker;
		}
		return service;
	}
}
