/*
 * Records microphone audio to an MPEG-4 AAC file in the app's external music folder.
 * startRecording stores the callback, creates a uniquely named file and starts the recorder.
 * stopRecording stops and releases the recorder, then passes that file to the callback.
 */
package com.welbelio.zabano.services

import android.content.Context
import android.media.MediaRecorder
import android.os.Environment
import java.io.File

class AudioRecorder(private val context: Context) {
    private var mediaRecorder: MediaRecorder? = null
    private var audioFile: File? = null
    private var onRecordingFinished: ((File) -> Unit)? = null

    fun startRecording(onFinished: (File) -> Unit) {
        onRecordingFinished = onFinished
        try {
            // This is null when external storage is unavailable, and createTempFile below then
            // falls back to the system temp directory.
            val audioDir: File? = context.getExternalFilesDir(
                Environment.DIRECTORY_MUSIC
            )

            if (audioDir != null && !audioDir.exists()) {
                audioDir.mkdirs()
            }

            audioFile = File.createTempFile(
                "audio_recordss_",
                ".m4a",
                audioDir
            )

            // The setters run in the order MediaRecorder requires: source, then format, then
            // encoder, and then prepare and start. If any step throws, the assignment never
            // happens and the error is only printed.
            mediaRecorder = MediaRecorder().apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setAudioEncodingBitRate(256000)
                setAudioSamplingRate(48000)
                setOutputFile(audioFile?.absolutePath)

                prepare()
                start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun stopRecording() {
        try {
            mediaRecorder?.apply {
                stop()
                release()
            }
            mediaRecorder = null
            // The callback runs only after stop() succeeds; if stop() throws, the callback is
            // skipped and the recorder is released below.
            audioFile?.let { onRecordingFinished?.invoke(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            mediaRecorder?.release()
            mediaRecorder = null
        }
    }
}
