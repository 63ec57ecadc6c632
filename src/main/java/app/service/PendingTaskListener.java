package app.service;

public class PendingTaskListener {
}
