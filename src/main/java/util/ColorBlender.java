package util;

/** ColorUtils under the name the card and onboarding screens use. */
public class ColorBlender extends ColorUtils {
}
