/*
 * Coroutine context element that carries one Job. fold, get, minusKey and plus all delegate to
 * CoroutineContext.Element.DefaultImpls, so the element behaves like any single-element context.
 * getKey always returns the one static Key instance.
 */
package unnamed;

public final class JobContextElement implements CoroutineContext.Element {

    public final Job job;

    public JobContextElement(Job job) {
        this.job = job;
    }

    public static final class Key implements CoroutineContext.Key<JobContextElement> {
    }

    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> elementKey) {
        return CoroutineContext.Element.DefaultImpls.get(this, elementKey);
    }

    @Override
    public final CoroutineContext.Key<JobContextElement> getKey() {
        return key;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> elementKey) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, elementKey);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    /**
     * A single Key instance is shared by all elements, and Key does not override equals, so
     * lookups only match when this exact object is used as the key.
     */
    public static final Key key = new Key();
}
