/*
 * Builds one shared Coil image loader that can decode animated images, picking the decoder by API
 * level, so callers reuse gifImageLoad instead of creating loaders.
 */
package com.xy.wbbase.util

import android.os.Build
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import com.xy.wbbase.BaseApp

class CoilUtil {

    companion object {
        var gifImageLoad: ImageLoader
        /**
         * Runs on first access to the companion, so BaseApp.context must already be set by then.
         */
        init {
            val loaderBuilder = ImageLoader.Builder(BaseApp.context)
            val builder = ComponentRegistry.Builder()
            // API 28 and up uses the platform ImageDecoder; older devices fall back to GifDecoder.
            if (Build.VERSION.SDK_INT >= 28) {
                builder.add(ImageDecoderDecoder(BaseApp.context))
            } else {
                builder.add(GifDecoder())
            }
            gifImageLoad = loaderBuilder
                    .componentRegistry(builder.build()).build()
            
        }


    }
}
