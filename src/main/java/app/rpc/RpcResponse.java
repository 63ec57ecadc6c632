package app.rpc;

public class RpcResponse {
}
