package I1;

public class ServiceRegistry {
}
