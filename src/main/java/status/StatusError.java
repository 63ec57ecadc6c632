package status;

public class StatusError {
}
