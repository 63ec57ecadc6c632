package app.popup;

public class SinglePopup {
}
