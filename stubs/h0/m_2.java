// Stand-in for a library class the app reaches under the generated name h0.m_2.
package h0;

public class m_2 {
}
