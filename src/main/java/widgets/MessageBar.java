package widgets;

public class MessageBar {
}
