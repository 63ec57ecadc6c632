package adapter;

public interface ItemRemoveListener {
}
