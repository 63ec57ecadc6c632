package app.create;

public class TouchDisabler {
}
