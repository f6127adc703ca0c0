/*
 * Downloads a URL into a local file and sends percent progress to an optional listener.
 * downloadFile blocks the calling thread on the request and passes the body to saveFile, which
 * copies it in 8192-byte chunks and reports after each chunk.
 */
package com.welbelio.zabano.services

import java.io.File
import java.io.FileOutputStream
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody

class DownloadManager(private val listener: ProgressListener?) {

    fun downloadFile(url: String, destFile: File) {
        val client = OkHttpClient.Builder().build()
        val request = Request.Builder()
            .url(url)
            .build()

        // use closes the response even when a check throws. A non-2xx status or a missing body
        // reaches the caller as an Exception.
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw Exception("Failed to download file: ${response.message}")
            val body = response.body ?: throw Exception("Empty response body")

            saveFile(body, destFile)
        }
    }

    private fun saveFile(body: ResponseBody, destFile: File) {
        val totalSize = body.contentLength()
        body.byteStream().use { inputStream ->
            FileOutputStream(destFile).use { outputStream ->
                val buffer = ByteArray(8192)
                var bytesRead: Int
                var totalBytesRead: Long = 0

                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                    totalBytesRead += bytesRead
                    // Progress is a percent of the declared length: after 24576 of 98304 bytes,
                    // the listener gets 25.
                    val progress = (totalBytesRead.toFloat() / totalSize * 100).toInt()
                    listener?.onProgressUpdate(progress)
                }
            }
        }
    }
}
