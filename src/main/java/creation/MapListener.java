package creation;

public class MapListener {
}
