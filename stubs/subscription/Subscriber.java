// Stand-in for the remote-config rollouts subscriber (registered and removed by the rollouts holder).
package subscription;

public interface Subscriber {
}
