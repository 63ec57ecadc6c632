// Stand-in for the Google Mobile Ads SDK (media content); no ad service here: loads answer "no fill".
package adclient;

import android.os.RemoteException;

public interface RemoteMediaContent {
    /** aspect ratio */
    float a() throws RemoteException;
}
