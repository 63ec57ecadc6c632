package adapter;

public interface AppListListener {
}
