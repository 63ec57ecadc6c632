package J1;

public class AdClickListener {
}
