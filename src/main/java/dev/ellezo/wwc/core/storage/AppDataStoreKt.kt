package dev.ellezo.wwc.core.storage

/**
 * The ".json" name matches the JSON text that AppSettingsSerializer writes into this file.
 */
internal const val DataStoreFileName: String = "app_settings.json"
