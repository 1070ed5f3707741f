/*
 * Computes a grid cell's span by looking up the item at the index and handing the span scope,
 * index and item to the supplied span function.
 */
package com.quavelio.vod

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.quavelio.core.TMDBMedia

private class SeriesGridItemSpan(
    private val span: (LazyGridItemSpanScope, Int, TMDBMedia) -> GridItemSpan,
    private val items: List<TMDBMedia>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return span(scope, index, items[index])
    }
}
