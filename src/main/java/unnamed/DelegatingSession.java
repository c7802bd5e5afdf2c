/*
 * SessionApi wrapper that forwards nearly every call to another session and replaces three
 * answers: getParent and getContainer report the owning SessionOwner, and getStorage returns a
 * Cursor wrapped around the delegate's storage. State, listeners, observers, config, items and
 * release all reach the delegate unchanged. Apart from that Cursor, the wrapper keeps no session
 * state of its own.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import com.google.common.util.concurrent.ListenableFuture;

public final class DelegatingSession implements SessionApi {
    public final SessionApi delegate;
    public final SessionOwner owner;
    public final Cursor cursor;

    /**
     * Reads the delegate's storage once, and the Cursor built here is what every later getStorage
     * call returns. sessionOwner must be non-null, since its config is read here.
     */
    public DelegatingSession(SessionApi sessionApi, SessionOwner sessionOwner) {
        this.delegate = sessionApi;
        this.owner = sessionOwner;
        Config config = sessionOwner.config;
        Storage storage = sessionApi.getStorage();
        config.getOptions();
        this.cursor = new Cursor(storage);
    }

    /**
     * Reports the owner, not the delegate's parent; getContainer does the same.
     */
    @Override
    public final Container getParent() {
        return this.owner;
    }

    @Override
    public final State getState() {
        return this.delegate.getState();
    }

    @Override
    public final void setActive(boolean z) {
        this.delegate.setActive(z);
    }

    @Override
    public final void addListener(Listener listener) {
        this.delegate.addListener(listener);
    }

    @Override
    public final boolean isReady() {
        return this.delegate.isReady();
    }

    @Override
    public final void addAll(Collection collection) {
        this.delegate.addAll(collection);
    }

    @Override
    public final boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    @Override
    public final void setItems(ArrayList arrayList) {
        this.delegate.setItems(arrayList);
    }

    @Override
    public final boolean isClosed() {
        return this.delegate.isClosed();
    }

    @Override
    public final void setEnabled(boolean z) {
        this.delegate.setEnabled(z);
    }

    @Override
    public final Container getContainer() {
        return this.owner;
    }

    @Override
    public final void removeListener(Listener listener) {
        this.delegate.removeListener(listener);
    }

    /**
     * Callers receive the Cursor, never the delegate's Storage directly.
     */
    @Override
    public final Storage getStorage() {
        return this.cursor;
    }

    @Override
    public final void addObserver(Listener listener) {
        this.delegate.addObserver(listener);
    }

    @Override
    public final Config getConfig() {
        return this.delegate.getConfig();
    }

    @Override
    public final void removeObserver(Listener listener) {
        this.delegate.removeObserver(listener);
    }

    @Override
    public final void setConfig(Config config) {
        this.delegate.setConfig(config);
    }

    /**
     * The delegate's future is returned as is, so its completion and failure come straight from
     * the delegate.
     */
    @Override
    public final ListenableFuture release() {
        return this.delegate.release();
    }
}
