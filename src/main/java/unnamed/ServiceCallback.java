package unnamed;

class ServiceCallback implements LoginService.LoginCallback {

    /**
     * Reference to session controller
     */
    final SessionControllerImpl owner;

    ServiceCallback(SessionControllerImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String uid) {
        // The user id is stored before the chat login call.
        AtmContext.getInstance().setUserId(uid);
        // log in to the chat SDK
        AtmLauncher.login((String) null);
    }

    @Override
    public void onFailure() {
        // do nothing
    }

}
