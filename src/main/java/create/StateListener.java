package create;

public class StateListener {
}
