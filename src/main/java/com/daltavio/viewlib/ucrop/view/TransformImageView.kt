/*
 * Loads an image from a Uri on a worker thread, decoding it at a power-of-two sample size so that
 * no side exceeds the longest screen side, and applies the EXIF rotation to the pixels. It
 * displays the image through mCurrentMatrix with scale type MATRIX. Results return to the main
 * thread via post: either onImageDecoded stores the bitmap for subclasses, or the listener hears
 * of the failure. Subclasses move the image through setCurrentMatrix, postScale and postTranslate,
 * each of which reapplies the matrix as imageMatrix.
 */
package com.daltavio.viewlib.ucrop.view

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.widget.ImageView
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

/**
 * An ImageView that loads its image from a Uri off the main thread, decoded with a sample size that
 * keeps it near the screen size and turned upright by its EXIF orientation, and moves it with a
 * matrix of its own.
 */
open class TransformImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ImageView(context, attrs, defStyleAttr) {

    interface TransformImageListener {
        fun onLoadComplete()

        fun onLoadFailure(e: Exception)

        fun onRotate(currentAngle: Float)

        fun onScale(currentScale: Float)
    }

    protected val mCurrentMatrix = Matrix()
    protected var mTransformImageListener: TransformImageListener? = null
    protected var mBitmap: Bitmap? = null
    protected var mOutputUri: Uri? = null
    /**
     * A scratch buffer shared by every read of currentScale.
     */
    private val mMatrixValues = FloatArray(9)

    init {
        // With MATRIX, ImageView draws using imageMatrix instead of fitting the image itself.
        scaleType = ScaleType.MATRIX
    }

    fun setTransformImageListener(listener: TransformImageListener?) {
        mTransformImageListener = listener
    }

    /** Loads [imageUri]; a later crop is written to [outputUri]. */
    fun setImageUri(imageUri: Uri, outputUri: Uri?) {
        // A null output Uri throws IllegalArgumentException immediately, before any loading
        // starts.
        requireNotNull(outputUri) { "no output uri" }
        mOutputUri = outputUri
        val metrics = resources.displayMetrics
        // The longest screen side limits both dimensions, so the image stays within the screen in
        // either orientation.
        val maxSide = Math.max(metrics.widthPixels, metrics.heightPixels)
        Thread {
            try {
                val bitmap = decode(imageUri, maxSide)
                post { onImageDecoded(bitmap) }
            } catch (e: Exception) {
                post { mTransformImageListener?.onLoadFailure(e) }
            }
        }.start()
    }

    protected open fun onImageDecoded(bitmap: Bitmap) {
        mBitmap = bitmap
        setImageBitmap(bitmap)
        mTransformImageListener?.onLoadComplete()
    }

    protected val currentScale: Float
        get() {
            mCurrentMatrix.getValues(mMatrixValues)
            // MSCALE_X equals the zoom only while the matrix has no rotation or skew, and the
            // matrix calls in this class add neither.
            return mMatrixValues[Matrix.MSCALE_X]
        }

    protected fun setCurrentMatrix(matrix: Matrix) {
        mCurrentMatrix.set(matrix)
        imageMatrix = mCurrentMatrix
    }

    protected fun postScale(deltaScale: Float, px: Float, py: Float) {
        // Skipping a factor of exactly 1 avoids a needless onScale call, as when a pinch is held
        // at its limit.
        if (deltaScale == 1f) return
        mCurrentMatrix.postScale(deltaScale, deltaScale, px, py)
        imageMatrix = mCurrentMatrix
        mTransformImageListener?.onScale(currentScale)
    }

    protected fun postTranslate(dx: Float, dy: Float) {
        // Unlike postScale, a translation does not notify the listener.
        if (dx == 0f && dy == 0f) return
        mCurrentMatrix.postTranslate(dx, dy)
        imageMatrix = mCurrentMatrix
    }

    protected fun openInput(uri: Uri): InputStream =
        if (uri.scheme == ContentResolver.SCHEME_FILE) FileInputStream(File(uri.path!!))
        else context.contentResolver.openInputStream(uri) ?: throw IllegalArgumentException("cannot read $uri")

    private fun decode(uri: Uri, maxSide: Int): Bitmap {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // The first pass reads only the bounds. Each pass opens a fresh stream because the
        // previous one has been consumed.
        openInput(uri).use { BitmapFactory.decodeStream(it, null, options) }
        if (options.outWidth <= 0 || options.outHeight <= 0) throw IllegalArgumentException("not an image: $uri")
        var sampleSize = 1
        // Doubles the sample size until both sides fit. For 4000 by 3000 with a limit of 1920, it
        // tries 1 (4000) and 2 (2000), then stops at 4 (1000 by 750).
        while (options.outWidth / sampleSize > maxSide || options.outHeight / sampleSize > maxSide) sampleSize *= 2
        options.inJustDecodeBounds = false
        options.inSampleSize = sampleSize
        val bitmap = openInput(uri).use { BitmapFactory.decodeStream(it, null, options) }
            ?: throw IllegalArgumentException("cannot decode $uri")
        val degrees = exifDegrees(uri)
        if (degrees == 0) return bitmap
        val rotate = Matrix().apply { postRotate(degrees.toFloat()) }
        // The rotation is baked into a new bitmap, so matrix and crop coordinates always refer to
        // upright pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, rotate, true)
    }

    private fun exifDegrees(uri: Uri): Int {
        // The platform ExifInterface can read an InputStream only from API 24, so on older
        // versions images keep their stored orientation.
        if (Build.VERSION.SDK_INT < 24) return 0
        return try {
            // Mirrored and transposed orientations fall to else and stay as stored; an unreadable
            // EXIF block also yields 0.
            when (openInput(uri).use { ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL) }) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: Exception) {
            0
        }
    }
}
