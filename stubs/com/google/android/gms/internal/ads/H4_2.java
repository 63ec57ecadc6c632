// Stand-in for Play services' base binder proxy (generated name H4_2): writes the interface token and transacts on the remote binder.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

public class H4_2 {
    public IBinder remote;
    public String descriptor = "com.google.android.auth.IAuthManagerService";

    /** A request parcel that starts with the interface token. */
    public Parcel G1() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends the call; no service bound here means the call goes nowhere. */
    public void U3(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            if (remote == null) {
                Log.w("H4_2", "no remote service for " + descriptor);
                return;
            }
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
