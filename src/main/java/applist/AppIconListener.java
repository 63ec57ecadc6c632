package applist;

public interface AppIconListener {
}
