package coordinator;

public class CoordinatorParams {
}
