package unnamed;

/**
 * A refresh run on a worker thread. Kind 1 commits a notification client's registration in the
 * background; when that fails, the registration is marked failed, unless the authority changed
 * meanwhile (a new owner binding has its own commit coming).
 */
public final class RefreshTask implements Runnable {
    public final int kind;
    public final Object target;

    public RefreshTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            default: {
                NotificationClient client = (NotificationClient) target;
                String key = client.ownerBinding();
                try {
                    client.commit(false);
                } catch (RuntimeException e) {
                    synchronized (client) {
                        if (client.ownerBinding().equals(key)) {
                            client.put("registration", "failed");
                            client.persist();
                        }
                        client.flush();
                    }
                }
                break;
            }
        }
    }
}
