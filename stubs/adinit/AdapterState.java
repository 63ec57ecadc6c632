// Stand-in for the Google Mobile Ads SDK (AdapterStatus); no ad service here.
package adinit;

public class AdapterState {
    public String getDescription() {
        return "";
    }

    public int getLatency() {
        return 0;
    }

    /** 1 is READY */
    public Object getState() {
        return 1;
    }
}
