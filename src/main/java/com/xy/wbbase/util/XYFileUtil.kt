package com.xy.wbbase.util

import android.content.Context
import java.io.File

/** Temp image files in the app's own storage. */
@Suppress("FunctionName")
object XYFileUtil {
    /** Where the camera writes its picture (shared through the FileProvider). */
    fun IMG_TEMP_PATH(context: Context): String = File(context.filesDir, "camera_temp.jpg").absolutePath

    /** Where a picked or taken picture is compressed to. */
    fun IMG_TEMP_JPG_PATH(context: Context): String = File(context.filesDir, "img_temp.jpg").absolutePath
}
