// Stand-in for androidx.work's ListenableWorker.Result.Retry (generated name K0.k_2).
package K0;

import background.WorkResult;

public class k_2 extends WorkResult {
    @Override
    public String toString() {
        return "Retry";
    }
}
