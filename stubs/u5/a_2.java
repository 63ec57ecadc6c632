// Stand-in for a library class (generated name u5.a_2) that ActionHandler kind 19 takes as target.
package u5;

public class a_2 {
}
