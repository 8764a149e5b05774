/*
 * DataStore serializer that keeps AppLocalData as JSON text: readFrom decodes the whole stream as
 * UTF-8, and writeTo encodes the object and writes its bytes. defaultValue, a default-built
 * AppLocalData, serves DataStore when the file doesn't exist yet and is what readFrom returns on
 * undecodable content.
 */
package dev.ellezo.wwc.data.serializer

import android.util.Log
import androidx.datastore.core.Serializer
import dev.ellezo.wwc.data.models.AppLocalData
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

object AppLocalDataSerializer : Serializer<AppLocalData> {
    override val defaultValue = AppLocalData()

    override suspend fun readFrom(input: InputStream): AppLocalData {
        return try {
            // Content that can't be decoded falls back to the defaults.
            Json.decodeFromString(AppLocalData.serializer(), input.readBytes().decodeToString())
        } catch (serialization: SerializationException) {
            Log.d("AppLocalDataSerializer", "Error reading local data", serialization)
            defaultValue
        }
    }

    override suspend fun writeTo(t: AppLocalData, output: OutputStream) {
        output.write(Json.encodeToString(AppLocalData.serializer(), t).encodeToByteArray())
    }
}
