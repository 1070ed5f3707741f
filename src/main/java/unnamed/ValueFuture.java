/*
 * Final generic subclass of BaseFuture that adds no members of its own.
 */
package unnamed;

public final class ValueFuture<V> extends BaseFuture<V> {
}
