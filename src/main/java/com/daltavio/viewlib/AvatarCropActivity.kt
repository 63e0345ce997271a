/*
 * Lets the user crop a square avatar from the image URI passed as the launching intent's data, and
 * returns the cropped file's URI to the caller. onCreate finds the crop views and sets a 1:1
 * aspect ratio, then setImageData styles the overlay, caps the output at 200×200 and loads the
 * image into a file in cacheDir. The load listener fades the crop view in. The confirm button
 * crops and saves through a callback that returns RESULT_OK with the URI, while cancel, load
 * errors and crop errors just finish.
 */
package com.daltavio.viewlib

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.animation.AccelerateInterpolator
import com.daltavio.viewlib.ucrop.callback.BitmapCropCallback
import com.daltavio.viewlib.ucrop.view.GestureCropImageView
import com.daltavio.viewlib.ucrop.view.OverlayView
import com.daltavio.viewlib.ucrop.view.TransformImageView
import com.daltavio.viewlib.ucrop.view.UCropView
import java.io.File

class AvatarCropActivity : AppCompatActivity(), View.OnClickListener {

    companion object {
        const val NONE = 0
        const val ALL = 3

        /**
         * Every crop writes to this one name in cacheDir, so a new crop overwrites the previous
         * result.
         */
        const val AVATAR_FLIE_NAME = "avatar_name.jpg"
    }

    private var mUCropView: UCropView? = null
    private var mGestureCropImageView: GestureCropImageView? = null
    private var mOverlayView: OverlayView? = null
    private var mBlockingView: View? = null
    /**
     * Set in setImageData to the cache file and given to the crop view as the save destination for
     * cropAndSaveImage.
     */
    var outputUri: Uri? = null


    /**
     * Used with mCompressQuality when confirm saves the crop; quality is on the 0–100 scale of
     * Bitmap.compress.
     */
    private var mCompressFormat = Bitmap.CompressFormat.JPEG
    private var mCompressQuality = 90

    private val mImageListener = object : TransformImageView.TransformImageListener {
        override fun onRotate(currentAngle: Float) {

        }

        override fun onScale(currentScale: Float) {

        }

        override fun onLoadComplete() {
            // Fades the crop view to full opacity over 300 ms with an accelerating curve once the
            // image is ready.
            mUCropView?.animate()?.alpha(1f)?.setDuration(300)?.interpolator = AccelerateInterpolator()
            mBlockingView?.isClickable = false
        }

        // Finishing without setResult leaves the default RESULT_CANCELED for the caller.
        override fun onLoadFailure(e: Exception) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_avatar_crop)

        val intent = intent

        // Must run before setImageData, because processOptions and setImageUri act through the
        // view fields; if those fields were still null, the safe calls would do nothing.
        initiateRootViews()

        setImageData(intent)

    }

    private fun initiateRootViews() {
        mUCropView = findViewById(R.id.ucrop) as UCropView?
        findViewById<View>(R.id.btnCancel)?.setOnClickListener(this)
        findViewById<View>(R.id.btnConfirm)?.setOnClickListener(this)

        mGestureCropImageView = mUCropView?.cropImageView
        mOverlayView = mUCropView?.overlayView

        // A ratio of 1f keeps the crop frame square.
        mGestureCropImageView?.targetAspectRatio = 1f
        mGestureCropImageView?.setTransformImageListener(mImageListener)
    }

    private fun setImageData(intent: Intent) {
        val inputUri = intent.data
        // Runs before setImageUri so the overlay style and the size caps are in place when the
        // image loads.
        processOptions()
        if (inputUri != null) {
            try {
                outputUri = Uri.fromFile(File(cacheDir, AVATAR_FLIE_NAME))
                mGestureCropImageView?.setImageUri(inputUri, outputUri)
            } catch (e: Throwable) {
                finish()
            }

        } else {
            finish()
        }
    }

    private fun processOptions() {
        mOverlayView?.setDimmedColor(resources.getColor(R.color.ucrop_color_default_dimmed))
        mOverlayView?.setCropFrameColor(resources.getColor(R.color.ucrop_color_default_crop_frame))
        mOverlayView?.setCropFrameStrokeWidth(resources
                .getDimensionPixelSize(R.dimen.ucrop_default_crop_frame_stoke_width))

        mOverlayView?.setShowCropGrid(false)

        // Limits the saved image to at most 200 px on each side.
        mGestureCropImageView?.setMaxResultImageSizeX(200)
        mGestureCropImageView?.setMaxResultImageSizeY(200)

    }


    override fun onClick(v: View?) {
        if (v != null) {
            val id = v.id
            if (id == R.id.btnCancel) {
                // 0 equals RESULT_CANCELED.
                setResult(0)
                finish()
            } else if (id == R.id.btnConfirm) {
                // The result arrives through the callback: on success the saved URI goes back as
                // the intent data with RESULT_OK, and on failure the trace is printed and 0 is
                // returned.
                mGestureCropImageView?.cropAndSaveImage(mCompressFormat, mCompressQuality,
                        object : BitmapCropCallback {
                            override fun onBitmapCropped(resultUri: Uri, imageWidth: Int, imageHeight: Int, offsetX: Int, offsetY: Int) {
                                setResult(RESULT_OK, Intent().setData(resultUri))
                                finish()
                            }

                            override fun onCropFailure(t: Throwable) {
                                t.printStackTrace()
                                setResult(0)
                                finish()
                            }
                        })
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops running image animations while the activity is no longer visible.
        mGestureCropImageView?.cancelAllAnimations()
    }

}
