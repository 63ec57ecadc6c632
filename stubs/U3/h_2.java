// Stand-in for Firebase's direct executor (generated name U3.h_2): runs a command at once.
package U3;

import java.util.concurrent.Executor;

public enum h_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
