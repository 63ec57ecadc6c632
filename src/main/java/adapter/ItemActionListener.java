package adapter;

/** The archive screen's role towards its list rows; the rows' swipes reach it through SwipeDeleteCallback. */
public interface ItemActionListener {
}
