// Stand-in for the Google Mobile Ads SDK (full-screen ad); no ad service here: loads answer "no fill".
package adclient;

import android.os.RemoteException;

public class RemoteFullScreenAd {
    public ContentCallbackAdapter callback;

    public void setContentCallback(ContentCallbackAdapter callback) throws RemoteException {
        this.callback = callback;
    }

    public RemoteResponseInfo getResponseInfo() throws RemoteException {
        return new RemoteResponseInfo();
    }
}
