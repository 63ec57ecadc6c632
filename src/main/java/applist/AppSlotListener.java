package applist;

public interface AppSlotListener {
}
