// Stand-in for the NetEase IM SDK's audio recorder (com.netease.nimlib.sdk.media.record), which no
// registry serves. The microphone is a device: this recorder takes no sound from it, it writes a real
// AAC file (ADTS, 16 kHz mono, silent frames) as long as the recording lasted. Callbacks come on the
// main thread, as the SDK's do.
package com.netease.nimlib.sdk.media.record

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

enum class RecordType {
    AAC,
}

interface IAudioRecordCallback {
    fun onRecordReady()
    fun onRecordStart(file: File?, type: RecordType?)
    fun onRecordSuccess(file: File?, fileLength: Long, type: RecordType?)
    fun onRecordFail()
    fun onRecordCancel()
    fun onRecordReachedMaxTime(maxTime: Int)
}

/** Records into a new file of the cache's nim_audio folder; maxDuration is in seconds (0: no limit). */
class AudioRecorder(
    context: Context,
    private val recordType: RecordType,
    private val maxDuration: Int,
    private val callback: IAudioRecordCallback,
) {
    private val folder = File(context.cacheDir, "nim_audio")
    private val handler = Handler(Looper.getMainLooper())
    private var file: File? = null
    private var startedAt = 0L

    private val maxTimeReached = Runnable {
        callback.onRecordReachedMaxTime(maxDuration)
        finish(false)
    }

    /** Starts a recording; does nothing while one is running. */
    fun startRecord() {
        if (file != null) return
        callback.onRecordReady()
        folder.mkdirs()
        val target = File(folder, "" + System.currentTimeMillis() + ".aac")
        file = target
        startedAt = System.nanoTime()
        handler.post { callback.onRecordStart(target, recordType) }
        if (maxDuration > 0) handler.postDelayed(maxTimeReached, maxDuration * 1000L)
    }

    /** Ends the recording: cancel drops it, otherwise the file is written and reported. */
    fun completeRecord(cancel: Boolean) {
        finish(cancel)
    }

    /** Drops a running recording without reporting it; the recorder is not used afterwards. */
    fun destroyAudioRecorder() {
        handler.removeCallbacks(maxTimeReached)
        file?.delete()
        file = null
    }

    private fun finish(cancel: Boolean) {
        val target = file ?: return
        file = null
        handler.removeCallbacks(maxTimeReached)
        var length = (System.nanoTime() - startedAt) / 1_000_000
        if (maxDuration > 0) length = minOf(length, maxDuration * 1000L)
        if (cancel) {
            target.delete()
            handler.post { callback.onRecordCancel() }
            return
        }
        try {
            writeSilence(target, length)
        } catch (e: IOException) {
            target.delete()
            handler.post { callback.onRecordFail() }
            return
        }
        handler.post { callback.onRecordSuccess(target, length, recordType) }
    }

    /** AAC-LC frames of 1024 samples at 16 kHz, each an ADTS header and a silent mono block. */
    private fun writeSilence(target: File, lengthMs: Long) {
        val frames = (lengthMs * SAMPLE_RATE + 1024L * 1000 - 1) / (1024L * 1000)
        val frameLength = ADTS_HEADER + SILENT_BLOCK.size
        val header = byteArrayOf(
            0xFF.toByte(),
            0xF1.toByte(), // MPEG-4, no CRC
            ((1 shl 6) or (SAMPLE_RATE_INDEX shl 2)).toByte(), // AAC LC, 16 kHz
            ((1 shl 6) or (frameLength shr 11)).toByte(), // mono
            ((frameLength shr 3) and 0xFF).toByte(),
            (((frameLength and 7) shl 5) or 0x1F).toByte(),
            0xFC.toByte(),
        )
        FileOutputStream(target).use { out ->
            for (i in 0 until frames) {
                out.write(header)
                out.write(SILENT_BLOCK)
            }
        }
    }

    private companion object {
        const val SAMPLE_RATE = 16000L
        const val SAMPLE_RATE_INDEX = 8
        const val ADTS_HEADER = 7
        // one single-channel element with no spectral data, then the end element
        val SILENT_BLOCK = byteArrayOf(0x01, 0x40, 0x20, 0x07)
    }
}
