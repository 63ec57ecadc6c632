package adapter;

public interface ItemActionListener {
}
