package unnamed;

/**
 * One "bind" of the Binder-photo channel: the account it was made for, the binding id Dart must send
 * with every later call, and the account's photo store.
 */
public final class UploadBinding {
    public final AccountSession account;
    public final String bindingId;
    public final ConsentPhotoStore store;

    public UploadBinding(AccountSession account, String bindingId, ConsentPhotoStore store) {
        this.account = account;
        this.bindingId = bindingId;
        this.store = store;
    }
}
