package app.ads;

/** The native-ad listener under the name the item editor's callbacks implement. */
public interface AdLoadListener extends NativeAdListener {
}
