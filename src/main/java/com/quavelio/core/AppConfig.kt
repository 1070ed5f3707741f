/*
 * Holds section, hero, home-layout and update settings for user and admin apps, each field with a
 * default value.
 */
package com.quavelio.core

/**
 * Every property is a var with a default, so it builds with no arguments; copy duplicates
 * references to nested configs.
 */
data class AppConfig(
    var adminPin: String = "1234",
    var fcmServerKey: String = "",
    var matchesUrl: String = "",
    var globalNotice: String = "",
    var db_version: Long = 0L,
    var liveConfig: SectionConfig = SectionConfig(),
    var moviesConfig: SectionConfig = SectionConfig(),
    var seriesConfig: SectionConfig = SectionConfig(),
    var matchesConfig: SectionConfig = SectionConfig(),
    var heroConfig: HeroConfig = HeroConfig(),
    var homeSections: Map<String, HomeSectionConfig> = emptyMap(),
    var userAppUpdate: UpdateInfo = UpdateInfo(),
    var adminAppUpdate: UpdateInfo = UpdateInfo()
)
