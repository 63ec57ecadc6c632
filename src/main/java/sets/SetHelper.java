package sets;

public class SetHelper {
}
