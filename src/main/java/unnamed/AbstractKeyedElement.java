/*
 * Coroutine-context key that stores a base key together with a mapper from a context element to
 * the subtype E.
 */
package unnamed;

public abstract class AbstractKeyedElement<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {
    public final CoroutineContext.Key<?> baseKey;
    public final Function1<CoroutineContext.Element, E> mapper;

    public AbstractKeyedElement(CoroutineContext.Key<B> baseKey, Function1<? super CoroutineContext.Element, ? extends E> mapper) {
        // The mapper is cast through the raw Function1 type, so nothing here checks that it really
        // returns an E.
        this.mapper = (Function1<CoroutineContext.Element, E>) (Function1) mapper;
        // Nested keys share the topmost base key.
        this.baseKey = (baseKey instanceof AbstractKeyedElement) ? ((AbstractKeyedElement<?, ?>) baseKey).baseKey : baseKey;
    }
}
