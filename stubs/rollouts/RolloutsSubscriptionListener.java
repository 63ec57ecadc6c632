// Stand-in for the Crashlytics rollouts subscription's success listener: the active values reached the subscriber
// (which keeps no rollouts state here).
package rollouts;

public final class RolloutsSubscriptionListener implements A2.g_2 {
    final Object rollouts, task, subscriber;

    public RolloutsSubscriptionListener(Object rollouts, Object task, Object subscriber) {
        this.rollouts = rollouts;
        this.task = task;
        this.subscriber = subscriber;
    }

    @Override
    public void e(Object result) {
    }
}
