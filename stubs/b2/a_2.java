// Stand-in for Play services Api.ApiOptions under its generated name.
package b2;

public interface a_2 {
}
