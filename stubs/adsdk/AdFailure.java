// Stand-in for the Google Mobile Ads SDK (LoadAdError); no ad service here: loads answer "no fill".
package adsdk;

public class AdFailure {
    public final int code;
    public final String message;

    public AdFailure(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** ERROR_CODE_NO_FILL */
    public static AdFailure noFill() {
        return new AdFailure(3, "No fill.");
    }

    @Override
    public String toString() {
        // Only the code and message appear here, while LoadAdError's string also carries the
        // domain, cause and response info.
        return "{ \"Code\": " + code + ", \"Message\": \"" + message + "\" }";
    }
}
