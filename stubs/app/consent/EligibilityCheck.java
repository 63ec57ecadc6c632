// Stand-in for UMP ConsentDebugSettings: whether this device is a test device, and the builder it came from.
package app.consent;

public class EligibilityCheck {
    public final boolean testDevice;
    public final Object builder;

    public EligibilityCheck(boolean testDevice, Object builder) {
        this.testDevice = testDevice;
        this.builder = builder;
    }
}
