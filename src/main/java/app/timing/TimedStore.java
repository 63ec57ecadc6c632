package app.timing;

public class TimedStore {
}
