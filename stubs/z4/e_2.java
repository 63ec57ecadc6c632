// Stand-in for Firebase FirebaseRemoteConfigException (generated name z4.e_2).
package z4;

public class e_2 extends Exception {
    public e_2(String message) {
        super(message);
    }
}
