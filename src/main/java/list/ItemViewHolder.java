package list;

public class ItemViewHolder {
}
