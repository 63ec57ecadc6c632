package actions;

public class PostedAction {
}
