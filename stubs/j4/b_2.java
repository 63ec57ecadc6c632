// Stand-in for the Firebase encoders' EncodingException under its generated name.
package j4;

public class b_2 extends Exception {
    public b_2(String message) {
        super(message);
    }
}
