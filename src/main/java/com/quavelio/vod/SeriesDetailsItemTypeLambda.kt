package com.quavelio.vod

import com.quavelio.core.TMDBMedia

class SeriesDetailsItemTypeLambda(private val items: List<TMDBMedia>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The item is looked up, but items carry no content type.
        items[index]
        // Every valid index yields null, so all items share one type.
        return null
    }
}
