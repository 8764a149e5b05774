/*
 * Checks storage rules without the UI: the serializer's round trip and its fallback, how the next
 * history id is chosen, and that a read started during a slow write sees that write. The id test
 * fakes the repository with a StateFlow, and the write test builds a real DataStore on a temporary
 * file.
 */
package dev.ellezo.wwc

import android.app.Application
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import dev.ellezo.wwc.data.datasource.AppDataStoreImpl
import dev.ellezo.wwc.data.models.AppLocalData
import dev.ellezo.wwc.data.repository.AppSettingsRepositoryImpl
import dev.ellezo.wwc.data.serializer.AppLocalDataSerializer
import dev.ellezo.wwc.domain.models.AppSettings
import dev.ellezo.wwc.domain.models.DefaultApp
import dev.ellezo.wwc.domain.models.History
import dev.ellezo.wwc.domain.repository.HistoryRepository
import dev.ellezo.wwc.domain.usecase.AddHistoryUseCaseImpl
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The serializer logs through android.util.Log; the plain Application starts no Koin.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RulesTest {

    @Test
    fun serializerReadsBackWhatItWritesAndFallsBackToDefaultsOnAFileItCantRead() = runBlocking {
        val data = AppLocalData(defaultApp = DefaultApp.WhatsAppBusiness, history = listOf(History(1, "+1", 2)))
        val out = ByteArrayOutputStream().also { AppLocalDataSerializer.writeTo(data, it) }
        assertEquals(data, AppLocalDataSerializer.readFrom(ByteArrayInputStream(out.toByteArray())))
        // Text that is not JSON reads back as AppLocalData's defaults instead of failing.
        assertEquals(AppLocalData(), AppLocalDataSerializer.readFrom(ByteArrayInputStream("{not json".toByteArray())))
    }

    @Test
    fun nextHistoryIdFollowsTheHighestStoredOneOrStartsAtOne() = runBlocking {
        val stored = MutableStateFlow(listOf<History>())
        val repository = object : HistoryRepository {
            override fun observeHistory() = stored
            override suspend fun addHistory(history: History) { stored.value += history }
            override suspend fun clearHistory() {}
            override suspend fun removeHistory(history: History) {}
        }
        val addHistory = AddHistoryUseCaseImpl(repository)
        // With nothing stored, the first id is 1.
        addHistory("+1", 10)
        // Ids are stored out of order, so the next one must be 5 + 1 = 6, the highest plus one,
        // not 3 + 1 = 4 from the last entry.
        stored.value += listOf(History(5, "+2", 11), History(3, "+3", 12))
        addHistory("+4", 13)
        assertEquals(listOf(1, 5, 3, 6), stored.value.map { it.id })
    }

    @Test
    fun aPageThatStartsReadingWhileAWriteIsUnderWayGetsThatWrite(): Unit = runBlocking {
        // Each write takes half a second, so the second read below starts while one is under way.
        val slow = object : Serializer<AppLocalData> by AppLocalDataSerializer {
            override suspend fun writeTo(t: AppLocalData, output: OutputStream) {
                delay(500)
                AppLocalDataSerializer.writeTo(t, output)
            }
        }
        // The file is deleted so that DataStore starts from a missing file and its defaults.
        val file = File.createTempFile("app_local_data", ".json").apply { delete() }
        val settings = AppSettingsRepositoryImpl(AppDataStoreImpl(DataStoreFactory.create(slow) { file }))
        // The first read loads the file, so the later read joins a DataStore that is already open.
        settings.getAppSettings().first()
        // Runs beside the test body, and runBlocking does not return until this write ends.
        launch(Dispatchers.IO) { settings.updateAppSettings(AppSettings(defaultApp = DefaultApp.WhatsAppBusiness)) }
        // This lands 250 ms into the 500 ms write.
        delay(250)
        // Fails after 5 seconds if no value with the Business app arrives.
        withTimeout(5_000) { settings.getAppSettings().first { it.defaultApp == DefaultApp.WhatsAppBusiness } }
    }
}
