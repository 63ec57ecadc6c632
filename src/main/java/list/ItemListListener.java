package list;

public interface ItemListListener {
}
