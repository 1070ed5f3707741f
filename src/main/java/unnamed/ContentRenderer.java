/*
 * Contract for rendering composable content under a key, with release(key) as the matching call
 * for that same key.
 */
package unnamed;

public interface ContentRenderer {

    void render(Object key, ComposableFunction content, Composer composer, int changed);

    void release(Object key);
}
