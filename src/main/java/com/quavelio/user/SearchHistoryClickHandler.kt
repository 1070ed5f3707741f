package com.quavelio.user

/**
 * Zero-argument click callback that forwards its captured term to onHistoryClick.
 */
public class SearchHistoryClickHandler(
    private val onHistoryClick: (String) -> Unit,
    private val term: String,
) : () -> Unit {
    override fun invoke() {
        onHistoryClick(term)
    }
}
