/*
 * Converts AppSettings to and from UTF-8 JSON bytes for DataStore; content that fails to parse is
 * logged and replaced by the default, country-less settings.
 */
package dev.ellezo.wwc.core.storage

import android.util.Log
import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

object AppSettingsSerializer : Serializer<AppSettings> {
    override val defaultValue = AppSettings()

    override suspend fun readFrom(input: InputStream): AppSettings {
        return try {
            Json.decodeFromString(AppSettings.serializer(), input.readBytes().decodeToString())
        } catch (serialization: SerializationException) {
            Log.d("AppSettingsSerializer", "Error reading settings", serialization)
            defaultValue
        }
    }

    override suspend fun writeTo(t: AppSettings, output: OutputStream) {
        output.write(Json.encodeToString(AppSettings.serializer(), t).encodeToByteArray())
    }
}
