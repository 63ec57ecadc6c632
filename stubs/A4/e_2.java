// Stand-in for Firebase remote config's ConfigContainer under its generated name.
package A4;

public class e_2 {
}
