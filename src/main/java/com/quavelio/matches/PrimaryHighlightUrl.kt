package com.quavelio.matches

/**
 * Liefert die bevorzugte Video-URL aus den Highlights, oder null wenn sie leer ist.
 */
fun sendPrimaryHighlightUrl(
    data: MatchHighlightsData,
    onResult: (String?) -> Unit
) {
    // Blank URLs become null, so callers need to check only for null.
    val candidates = data.getPrimaryUrl(true)
        .takeIf { it.isNotBlank() }
    onResult(candidates)
}
