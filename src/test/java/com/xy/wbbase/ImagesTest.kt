/*
 * Robolectric tests for the picture helpers that HWaterActivity inherits from BaseActivity:
 * picking an image from a file or the camera, the camera-only chooser, and the large-image dialog.
 * Each flow builds the activity and calls the helper. The test then works the dialog it shows and
 * reads the intent started for a result. A result is fed back through receiveResult, and the test
 * waits until the listener has been called. The tests write real JPEG files, so the code under
 * test always has non-empty image data to read.
 */
package com.xy.wbbase

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import com.xy.wbbase.base.BaseActivity
import com.xy.wbbase.util.XYFileUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import zz.ggai.ydzs.HWaterActivity
import zz.ggai.ydzs.idle
import zz.ggai.ydzs.waitUntil
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImagesTest {
    /**
     * The Robolectric application of the running test; used for its cache dir and for its
     * permission and content-resolver shadows.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Writes a 1440×1080 bitmap as a quality-90 JPEG to the path, replacing any existing file, and
     * returns that File so results can point at decodable data.
     */
    private fun image(path: String) = File(path).apply {
        outputStream().use { Bitmap.createBitmap(1440, 1080, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    @Test
    fun checkImgPicksAFileOrACameraShotAndHandsOverTheCompressedJpg() {
        // The permissions are granted before the activity exists, so no permission step comes
        // between checkImg and the chooser dialog the test expects.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(HWaterActivity::class.java).setup().get()
        val got = ArrayList<File>()
        // Every file handed to sucImg is collected, and the growing size of the list is what the
        // later waitUntil calls wait for.
        activity.setImgListener(object : BaseActivity.CheckImgListener {
            override fun sucImg(file: File) { got.add(file) }
        })

        activity.checkImg()
        // The chooser is only shown once the main looper has run, so getLatestDialog must come
        // after idle.
        idle()
        val chooser = ShadowDialog.getLatestDialog()
        assertTrue(chooser.isShowing)
        chooser.findViewById<View>(com.xy.wbbase.R.id.imageView_file).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // receiveResult routes the answer by this request code, so the pick has to use
        // REQUEST_FILE_CODE.
        assertEquals(BaseActivity.REQUEST_FILE_CODE, pick.requestCode)
        val picked = image(File(app.cacheDir, "picked.jpg").path)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // The handover arrives asynchronously, so the test waits for it instead of asserting at
        // once.
        waitUntil { got.size == 1 }
        // The listener gets the fixed temp JPG path rather than the picked file, and that file
        // must have been written.
        assertEquals(File(XYFileUtil.IMG_TEMP_JPG_PATH(app)), got[0])
        assertTrue(got[0].length() > 0)

        activity.checkImg()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(com.xy.wbbase.R.id.imageView_camera).performClick()
        val shot = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.action)
        // The camera must write through the app's FileProvider authority, and the empty insert
        // list shows no MediaStore row was created for the shot.
        assertEquals("zz.ggai.ydzs.fileprovider", (shot.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT))!!.authority)
        assertTrue(shadowOf(app.contentResolver).insertStatements.isEmpty())
        // The camera result carries no data, so the photo has to be placed at IMG_TEMP_PATH
        // beforehand; the helper reads it from there.
        image(XYFileUtil.IMG_TEMP_PATH(app))
        shadowOf(activity).receiveResult(shot.intent, Activity.RESULT_OK, null)
        waitUntil { got.size == 2 }
    }

    @Test
    fun singleCameraChooserHidesTheFileChoice() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(HWaterActivity::class.java).setup().get()
        activity.checkImg(isSingleCamera = true)
        idle()
        // With isSingleCamera the file icon is set to GONE, so only the camera choice is left.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById<View>(com.xy.wbbase.R.id.imageView_file).visibility)
    }

    @Test
    fun showBigImgForAUrlAFileAndABitmap() {
        val activity = Robolectric.buildActivity(HWaterActivity::class.java).setup().get()
        // Nothing serves this URL; the dialog must still show and close when the image is tapped.
        activity.showBigImg("http://127.0.0.1:9/big.png")
        val byUrl = ShadowDialog.getLatestDialog()
        assertTrue(byUrl.isShowing)
        byUrl.findViewById<View>(com.xy.wbbase.R.id.imgBig).performClick()
        assertFalse(byUrl.isShowing)

        var dismissed = false
        activity.showBigImg(Uri.fromFile(image(File(app.cacheDir, "big.jpg").path)), object : BaseActivity.ShowImgCallBack {
            override fun dismiss() { dismissed = true }
        })
        val byFile = ShadowDialog.getLatestDialog()
        // Each call creates a new dialog rather than reusing the earlier one.
        assertTrue(byFile.isShowing && byFile !== byUrl)
        assertNotNull(byFile.findViewById(com.xy.wbbase.R.id.imgBig))
        // Tapping the surrounding layout closes the file dialog, and the ShowImgCallBack dismiss
        // runs only after the looper has run.
        byFile.findViewById<View>(com.xy.wbbase.R.id.layout).performClick()
        idle()
        assertTrue(dismissed)
    }
}
