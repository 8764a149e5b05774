@file:JvmName("AppDataStoreKt")

package dev.ellezo.wwc.data.datasource

/**
 * File name under the app's datastore directory; renaming it orphans saved data.
 */
const val DataStoreFileName = "app_local_data.json"
