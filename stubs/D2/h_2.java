// Stand-in for the settings type (generated name D2.h_2) the PUT request reads its token state from.
package D2;

public interface h_2 {
}
