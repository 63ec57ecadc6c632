package applist;

public class SlotAdapter {
}
