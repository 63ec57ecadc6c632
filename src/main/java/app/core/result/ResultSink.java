package app.core.result;

public class ResultSink {
}
