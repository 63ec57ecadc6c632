package ipc;

public class RequestQueue {
}
