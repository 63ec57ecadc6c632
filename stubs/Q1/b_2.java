// Stand-in for a library callback interface under its generated name (a marker the dispatcher carries).
package Q1;

public interface b_2 {
}
