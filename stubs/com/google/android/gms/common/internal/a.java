package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

/**
 * Stand-in for the R8-renamed Play services client base (GmsClient) that the app's service clients
 * extend: it holds what a client is built with, and each subclass names the service it binds to.
 * Nothing here connects; the real class of this name does not exist in the published jars.
 */
public abstract class a {
    public final Context context;
    public final Looper looper;
    public final int serviceId;
    public final ClientSettings settings;
    public final ConnectionCallbacks connectionCallbacks;
    public final OnConnectionFailedListener connectionFailedListener;
    public final int kind;

    public a(Context context, Looper looper, int serviceId, ClientSettings settings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener, int kind) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.settings = settings;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
        this.kind = kind;
    }

    // Wraps the bound service's binder in its interface proxy.
    public abstract IInterface a(IBinder binder);

    // The API features this client asks the service for.
    public abstract Feature[] d();

    // Extra arguments sent with the service request; none by default.
    public Bundle e() {
        return new Bundle();
    }

    // The lowest Play services version the service needs.
    public abstract int f();

    // The service's interface descriptor.
    public abstract String i();

    // The intent action that starts the service.
    public abstract String j();

    // Whether the service is looked up dynamically.
    public abstract boolean k();

    // Whether the client reports its own telemetry; off by default.
    public boolean o() {
        return false;
    }
}
