package overlay;

public class OverlayException {
}
