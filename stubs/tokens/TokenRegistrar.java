// Stand-in for Firebase's token registrar (unregisters a token listener).
package tokens;

import registration.RegistrationToken;

public class TokenRegistrar {
    public void unregister(RegistrationToken token) {
    }
}
