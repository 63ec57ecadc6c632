package app.rpc;

public interface ResponseHandler {
}
