// Stand-in for a Firebase event-subscription handle.
package registration;

public class RegistrationToken {
}
