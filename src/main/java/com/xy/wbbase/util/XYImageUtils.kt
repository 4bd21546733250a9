package com.xy.wbbase.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

object XYImageUtils {
    /**
     * Decodes [src] scaled down by powers of two toward reqW x reqH and writes it to [dst] as JPEG.
     */
    fun compresSaveFile(src: String, dst: String, reqW: Int, reqH: Int) {
        if (!File(src).isFile) throw FileNotFoundException(src)
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // This reads only the size, so no pixels are allocated.
        BitmapFactory.decodeFile(src, bounds)
        var sample = 1
        // Doubles while both sides stay at least reqW x reqH. For 4000x3000 toward 1000x750 it
        // gives 4, because 4000/8 = 500 is too small. If the bounds could not be read, the sizes
        // are negative and sample stays 1.
        while (bounds.outWidth / (sample * 2) >= reqW && bounds.outHeight / (sample * 2) >= reqH) sample *= 2
        val bitmap = BitmapFactory.decodeFile(src, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: throw IllegalArgumentException("not an image: $src")
        // Quality is 80, and dst is overwritten.
        FileOutputStream(dst).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
    }
}
