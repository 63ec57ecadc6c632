// Stand-in for androidx.work's ListenableWorker.Result.Failure (generated name K0.j_2).
package K0;

import background.WorkResult;

public class j_2 extends WorkResult {
    @Override
    public String toString() {
        return "Failure";
    }
}
