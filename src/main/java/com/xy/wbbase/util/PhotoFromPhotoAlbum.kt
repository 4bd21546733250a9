package com.xy.wbbase.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

object PhotoFromPhotoAlbum {
    /** The file path of a picked image: the path of a file uri, or the DATA column of a content uri. */
    @Suppress("DEPRECATION")
    fun getRealPathFromUri(context: Context, uri: Uri?): String {
        // Every branch returns "" when no path is found, never null.
        if (uri == null) return ""
        // A uri without a scheme is taken as a plain file path.
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) return uri.path ?: ""
        context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use {
            // use closes the cursor. A null DATA value also gives "".
            if (it.moveToFirst()) return it.getString(it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) ?: ""
        }
        return ""
    }
}
