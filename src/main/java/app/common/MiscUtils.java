package app.common;

public class MiscUtils {
}
