// Stand-in for androidx.work's ListenableWorker.Result.Success (generated name K0.m_2).
package K0;

import background.WorkResult;

public class m_2 extends WorkResult {
    public static m_2 a() {
        return new m_2();
    }

    @Override
    public String toString() {
        return "Success";
    }
}
