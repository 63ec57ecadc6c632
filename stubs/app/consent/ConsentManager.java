// Stand-in for the UMP consent state holder (no consent form here: nothing pending, consent may be requested).
package app.consent;

public class ConsentManager {
    public Object pendingRequest;
    public boolean granted;
    public Object host;
    public Object result;
    public Object callback;
}
