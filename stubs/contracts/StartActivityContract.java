// Stand-in for androidx ActivityResultContracts.StartActivityForResult.
package contracts;

public class StartActivityContract extends g.c_2 {
}
