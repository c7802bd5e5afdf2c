package unnamed;

import android.os.Parcel;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for Play Core's asset-pack service callback (a binder the service calls back on): any
 * callback ends the request, so the task completes with no value.
 */
public final class AssetPackServiceCallback extends BinderStub {
    public final SessionOwner owner;
    public final TaskCompletionSource callback;
    // Which merged callback this is; every kind ends the same way here.
    public final int kind;

    public AssetPackServiceCallback(SessionOwner owner, TaskCompletionSource callback, int kind) {
        // The binder descriptor is this stand-in's own name: no caller here checks it.
        super(AssetPackServiceCallback.class.getName());
        this.owner = owner;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        callback.trySetResult(null);
        return true;
    }
}
