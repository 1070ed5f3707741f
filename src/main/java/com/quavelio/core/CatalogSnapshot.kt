/*
 * Immutable bundle of catalog lists; each list defaults to empty, so partial snapshots are
 * allowed.
 */
package com.quavelio.core

data class CatalogSnapshot(
    val networks: List<NetworkEntity> = emptyList(),
    val channels: List<ChannelEntity> = emptyList(),
    val categories: List<CategoryEntity> = emptyList(),
    val movies: List<MovieEntity> = emptyList(),
    val series: List<SeriesEntity> = emptyList()
)
