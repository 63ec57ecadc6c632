package watcher;

public class SearchTextWatcher {
}
