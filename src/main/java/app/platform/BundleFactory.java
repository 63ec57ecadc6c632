package app.platform;

/** Makes the bundles the ad services pass around. */
public class BundleFactory {
}
