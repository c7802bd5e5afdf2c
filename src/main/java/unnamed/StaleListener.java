package unnamed;

/**
 * A listener told when something it watches changed. Kind 2 is the notification settings
 * controller's: when its client's state changed, the controller checks again, on the main thread,
 * that its binding still belongs to the signed-in account.
 */
public final class StaleListener implements Runnable {
    public final int kind;
    public final Object target;

    public StaleListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            default: {
                NotificationSettingsController controller = (NotificationSettingsController) target;
                controller.handler.post(controller::refreshAuthority);
                break;
            }
        }
    }
}
