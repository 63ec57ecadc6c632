package ipc;

public class QueuedRequest {
}
