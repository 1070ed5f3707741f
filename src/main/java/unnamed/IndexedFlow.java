/*
 * A DataFlow that can also return a DataFlow for a given subscriber index.
 */
package unnamed;

public interface IndexedFlow<T> extends DataFlow<T> {
    DataFlow<T> subscriberAt(int index);
}
