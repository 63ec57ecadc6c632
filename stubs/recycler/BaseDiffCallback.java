// Stand-in for androidx DiffUtil.ItemCallback: tells the list differ how two items compare.
package recycler;

public abstract class BaseDiffCallback {
    public BaseDiffCallback() {}

    public BaseDiffCallback(int kind) {}

    public abstract boolean areItemsTheSame(Object oldItem, Object newItem);

    public abstract boolean areContentsTheSame(Object oldItem, Object newItem);

    public Object getChangePayload(Object oldItem, Object newItem) {
        return null;
    }
}
