package app.core.context;

public class RetrieverCompat {
}
