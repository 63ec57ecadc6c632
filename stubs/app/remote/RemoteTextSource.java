// Stand-in for an ads SDK binder interface that hands out a text (read once by TypedHolder kind 6).
package app.remote;

import android.os.RemoteException;

public interface RemoteTextSource {
    String getText() throws RemoteException;
}
