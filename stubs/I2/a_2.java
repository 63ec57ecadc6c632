// Stand-in for a library interface (generated name I2.a_2) that ActionHandler implements; no caller calls through it.
package I2;

public interface a_2 {
}
