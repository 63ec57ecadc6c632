// Stand-in for Kotlin's AbstractCollection (its toString marks a collection that contains itself).
package Y5;

import java.util.AbstractCollection;

public abstract class BaseCollection<E> extends AbstractCollection<E> {
}
