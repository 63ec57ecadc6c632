// Stand-in for androidx.lifecycle.AndroidViewModel (generated name k0.a_2).
package k0;

import android.app.Application;

public abstract class a_2 extends Q_2 {
    public final Application application;

    public a_2(Application application) {
        this.application = application;
    }
}
