/*
 * Declares a callback that receives progress as an integer percentage.
 */
package com.welbelio.zabano.services

interface ProgressListener {
    fun onProgressUpdate(percentage: Int)
}
