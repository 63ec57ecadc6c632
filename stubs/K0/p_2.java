// Stand-in for androidx.work.OneTimeWorkRequest.Builder (generated name K0.p_2).
package K0;

import work.WorkRequest;

public final class p_2 extends z_2 {
    public p_2(Class<?> workerClass) {
        super(workerClass);
    }

    @Override
    public WorkRequest build() {
        return new q_2(id, workSpec, tags);
    }
}
