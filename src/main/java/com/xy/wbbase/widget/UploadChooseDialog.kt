package com.xy.wbbase.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.xy.wbbase.databinding.DialogChooseUploadTypeBinding

/**
 * Asks where a picture comes from: the camera view calls camera(), the file view and its text
 * call file(). [isSingeCamera] leaves only the camera.
 */
class UploadChooseDialog(context: Context, private val callBack: CheckCallBack, val isSingeCamera: Boolean) :
    CenterDialog(context) {

    interface CheckCallBack {
        fun camera()
        fun file()
    }

    // Set from onCreateView, which CenterDialog's constructor calls before this class's fields run.
    private lateinit var binding: DialogChooseUploadTypeBinding

    override fun onCreateView(context: Context): View {
        binding = DialogChooseUploadTypeBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    init {
        // dismiss comes before the callback, so the dialog is closed before the camera opens.
        binding.imageViewCamera.setOnClickListener { dismiss(); callBack.camera() }
        // The image and the text share one listener, so either one triggers file().
        val file = View.OnClickListener { dismiss(); callBack.file() }
        binding.imageViewFile.setOnClickListener(file)
        binding.textFile.setOnClickListener(file)
        // Both file views are hidden, so only camera() can be reached.
        if (isSingeCamera) {
            binding.imageViewFile.visibility = View.GONE
            binding.textFile.visibility = View.GONE
        }
    }
}
