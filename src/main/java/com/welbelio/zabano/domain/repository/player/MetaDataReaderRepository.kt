/*
 * Declares a synchronous read of MetaData from a content Uri.
 */
package com.welbelio.zabano.domain.repository.player

import android.net.Uri
import com.welbelio.zabano.domain.model.MetaData

interface MetaDataReaderRepository {
    fun getMetaDataFromUri(contentUri: Uri): MetaData
}
