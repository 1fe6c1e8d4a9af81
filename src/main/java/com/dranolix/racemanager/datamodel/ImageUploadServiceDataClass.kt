/*
 * Parcelable value carrying one image upload's race, URI, result and folder identifiers, an
 * integer upload type and an optional race ID list.
 */
package com.dranolix.racemanager.datamodel

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageUploadServiceDataClass(val raceId: String, val uploadUri: Uri, val upResultID: String, val upImageFolder: String,
                                       val uploadType: Int, val raceIdList : List<String>? = null): Parcelable
