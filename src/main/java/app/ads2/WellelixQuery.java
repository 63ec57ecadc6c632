/*
 * A class with no members or behaviour of its own.
 */
package app.ads2;

public class WellelixQuery {
}
