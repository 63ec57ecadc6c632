// Stand-in for the ads SDK's AdClickListener (zza).
package J1;

public interface AdClickListener {
    void onAdClicked();
}
