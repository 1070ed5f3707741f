/*
 * Adapts a per-movie span function to the index form a lazy grid uses. It looks up the movie at
 * that index and calls the function with the given span scope as its receiver.
 */
package com.quavelio.vod

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.quavelio.core.TMDBMedia

class MovieItemSpan(
    private val span: LazyGridItemSpanScope.(TMDBMedia) -> GridItemSpan,
    private val items: List<TMDBMedia>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {

    override fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int,
    ): GridItemSpan {
        return span(scope, items[index])
    }
}
