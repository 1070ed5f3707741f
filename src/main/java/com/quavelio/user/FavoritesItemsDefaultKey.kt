/*
 * Key function that always returns null, whatever item it receives.
 */
package com.quavelio.user

object FavoritesItemsDefaultKey : (Any?) -> Nothing? {
    override fun invoke(p: Any?): Nothing? = null
}
