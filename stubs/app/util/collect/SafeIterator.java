// Stand-in for androidx.arch.core SafeIterableMap's iterator: walks a snapshot, so changes during the walk are safe.
package app.util.collect;

import java.util.Iterator;

public final class SafeIterator implements Iterator<Object> {
    private final Iterator<?> snapshot;

    public SafeIterator(Iterator<?> snapshot) {
        this.snapshot = snapshot;
    }

    @Override
    public boolean hasNext() {
        return snapshot.hasNext();
    }

    @Override
    public Object next() {
        return snapshot.next();
    }
}
