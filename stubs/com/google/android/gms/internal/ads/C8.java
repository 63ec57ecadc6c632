// Stand-in for the Google Mobile Ads SDK (native ad engine); no ad service here.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import adclient.RemoteMediaContent;

public class C8 {
    /** price */
    public String A() throws RemoteException {
        return null;
    }

    /** store */
    public String D() throws RemoteException {
        return null;
    }

    /** response info */
    public w0_2 f() throws RemoteException {
        return null;
    }

    /** media content */
    public RemoteMediaContent j() throws RemoteException {
        return null;
    }

    /** advertiser */
    public String l() throws RemoteException {
        return null;
    }

    /** body */
    public String n() throws RemoteException {
        return null;
    }

    /** call to action */
    public String q() throws RemoteException {
        return null;
    }

    /** destroy */
    public void s() throws RemoteException {
    }
}
