package apps;

public class SlotDragCallback {
}
