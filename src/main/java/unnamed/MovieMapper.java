/*
 * Function adapter that passes an ItemPlacementScope to the movies screen's createItemPlacement
 * and returns that result.
 */
package unnamed;

import com.quavelio.vod.MoviesScreenKt;

public final class MovieMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return MoviesScreenKt.createItemPlacement((ItemPlacementScope) obj);
    }
}
