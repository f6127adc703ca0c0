package com.welbelio.zabano.learning

import android.Manifest
import android.media.MediaRecorder
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaRecorder
import java.io.File

/**
 * The microphone on Robolectric's MediaRecorder shadow: a stopped recording leaves [bytes] bytes of
 * sound in its output file (the shadow itself writes none), or, when [speech] is set, those words
 * (which the server's speech recogniser stand-in reads back). Use with @Config(shadows = [Microphone::class]).
 */
@Implements(MediaRecorder::class)
class Microphone : ShadowMediaRecorder() {
    @Implementation
    override fun stop() {
        // The shadow's own stop runs first, and only then is the output file written.
        super.stop()
        // With speech set, the file holds its bytes. Otherwise it holds bytes values of 0..119
        // repeating. When bytes is 0, the file is empty.
        outputPath?.let { File(it).writeBytes(speech?.toByteArray() ?: ByteArray(bytes) { i -> (i % 120).toByte() }) }
    }

    companion object {
        /**
         * Companion state outlives a test, so MicrophoneAllowed resets it before each one.
         */
        @JvmStatic
        var bytes = 3_200

        @JvmStatic
        var speech: String? = null
    }
}

/** The user has allowed the microphone before the app starts; recordings hold 3200 bytes. */
class MicrophoneAllowed : ExternalResource() {
    override fun before() {
        // Reset before each test, since an earlier test may have changed either value.
        Microphone.bytes = 3_200
        Microphone.speech = null
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }
}
