package ipc;

public class PendingRequests {
}
