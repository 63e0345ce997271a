/*
 * Lets the user pan and pinch-zoom a decoded image under a crop frame, then writes the framed part
 * to a file or content Uri. The frame arrives through setCropRect, which sets mMinScale to the
 * smallest scale that covers the frame and centres the image there. Touch gestures change the
 * superclass's mCurrentMatrix, and when a gesture ends, settle animates back to a matrix that
 * covers the frame again. cropAndSaveImage first snaps to that matrix and maps the frame back into
 * bitmap pixels. It then cuts, scales and writes the image on a worker thread and reports through
 * the callback posted to the main thread.
 */
package com.daltavio.viewlib.ucrop.view

import android.animation.ValueAnimator
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import com.daltavio.viewlib.ucrop.callback.BitmapCropCallback
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * The image under the crop frame: dragged with one finger, zoomed with two. When the gesture ends
 * it settles so that the image covers the whole frame again. cropAndSaveImage cuts out what the
 * frame shows, scales it down to the maximum result size and writes it to the output Uri.
 */
class GestureCropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    TransformImageView(context, attrs, defStyleAttr) {

    /** Width / height of the crop frame. */
    var targetAspectRatio: Float = 1f
        set(value) {
            field = value
            // Only tells the listener about the new ratio; the image is refitted later, when a new
            // frame comes back through setCropRect.
            onTargetAspectRatioChanged?.invoke(value)
        }

    internal var onTargetAspectRatioChanged: ((Float) -> Unit)? = null

    private val mCropRect = RectF()
    private var mMaxResultImageSizeX = 0
    private var mMaxResultImageSizeY = 0
    private var mMinScale = 1f
    /**
     * Kept so that a new touch or a crop can stop an animation that is still moving the matrix.
     */
    private var mSettleAnimator: ValueAnimator? = null

    private val mScaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val maxScale = mMinScale * MAX_ZOOM
            // During a pinch the zoom may drop to half of the covering scale, and settle raises it
            // again afterwards; the upper limit is MAX_ZOOM times that scale. With mMinScale 0.5
            // the range is 0.25 to 5. At scale 4, a factor of 1.5 asks for 6, which is held at 5,
            // so postScale gets 1.25 around the fingers' focus.
            val target = (currentScale * detector.scaleFactor).coerceIn(mMinScale / 2, maxScale)
            postScale(target / currentScale, detector.focusX, detector.focusY)
            return true
        }
    })

    private val mGestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // The detector reports the distance as old position minus new, so negating it makes
            // the image follow the finger.
            postTranslate(-distanceX, -distanceY)
            return true
        }
    })

    /**
     * A size of zero or less leaves that axis unlimited in cropAndSaveImage.
     */
    fun setMaxResultImageSizeX(size: Int) {
        mMaxResultImageSizeX = size
    }

    fun setMaxResultImageSizeY(size: Int) {
        mMaxResultImageSizeY = size
    }

    /** The crop frame in view coordinates; the image is fitted to cover it. */
    fun setCropRect(rect: RectF) {
        mCropRect.set(rect)
        // Refitting on every new frame drops any zoom or pan the user had made.
        fitImageToCropRect()
    }

    override fun onImageDecoded(bitmap: Bitmap) {
        super.onImageDecoded(bitmap)
        // Fitting needs both the bitmap and the frame, so whichever of the two arrives last
        // triggers it.
        fitImageToCropRect()
    }

    /** Scales the image to just cover the frame and centres it there. */
    private fun fitImageToCropRect() {
        val bitmap = mBitmap ?: return
        if (mCropRect.isEmpty) return
        // The larger ratio makes both sides reach the frame. A 1200 by 1200 bitmap in a 600 by 400
        // frame gets max(0.5, 0.33) = 0.5, so it shows as 600 by 600 and overflows only
        // vertically.
        mMinScale = Math.max(mCropRect.width() / bitmap.width, mCropRect.height() / bitmap.height)
        val matrix = Matrix()
        matrix.postScale(mMinScale, mMinScale)
        // Places the centre of the scaled image on the frame's centre; in the example above, the
        // image's top edge lands 100 pixels above the frame.
        matrix.postTranslate(mCropRect.centerX() - bitmap.width * mMinScale / 2, mCropRect.centerY() - bitmap.height * mMinScale / 2)
        setCurrentMatrix(matrix)
        mTransformImageListener?.onScale(currentScale)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without an image, touches go to ImageView's own handling.
        if (mBitmap == null) return super.onTouchEvent(event)
        // Stopping a running settle at touch-down keeps the animation from fighting the finger.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) cancelAllAnimations()
        mScaleDetector.onTouchEvent(event)
        // Panning is skipped while a pinch runs, so two fingers only zoom. Returning true keeps
        // the rest of the gesture coming to this view.
        if (!mScaleDetector.isInProgress) mGestureDetector.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) settle(true)
        return true
    }

    /** The matrix that keeps the current zoom (at least the minimum) with the frame fully covered. */
    private fun coveringMatrix(): Matrix {
        val matrix = Matrix(mCurrentMatrix)
        val scale = currentScale
        // currentScale reads only the x scale, which equals the y scale because every change made
        // here scales both axes alike. Below the minimum, the image is zoomed about the frame
        // centre: a scale of 0.25 against a minimum of 0.5 gives a factor of 2.
        if (scale < mMinScale) {
            val delta = mMinScale / scale
            matrix.postScale(delta, delta, mCropRect.centerX(), mCropRect.centerY())
        }
        val bitmap = mBitmap ?: return matrix
        val image = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        matrix.mapRect(image)
        var dx = 0f
        var dy = 0f
        // At or above the minimum scale the image is no smaller than the frame, so at most one
        // side per axis can leave a gap. The shift moves that edge back onto the frame: an image
        // left edge at 80 with the frame at 50 gives dx = -30.
        if (image.left > mCropRect.left) dx = mCropRect.left - image.left
        else if (image.right < mCropRect.right) dx = mCropRect.right - image.right
        if (image.top > mCropRect.top) dy = mCropRect.top - image.top
        else if (image.bottom < mCropRect.bottom) dy = mCropRect.bottom - image.bottom
        matrix.postTranslate(dx, dy)
        return matrix
    }

    private fun settle(animate: Boolean) {
        if (mBitmap == null || mCropRect.isEmpty) return
        val target = coveringMatrix()
        if (!animate) {
            setCurrentMatrix(target)
            return
        }
        val from = FloatArray(9).also { mCurrentMatrix.getValues(it) }
        val to = FloatArray(9).also { target.getValues(it) }
        // No animator is started when the image already covers the frame.
        if (from.contentEquals(to)) return
        // The same array and Matrix are reused on every frame; setCurrentMatrix copies their
        // values, so mCurrentMatrix does not alias them.
        val frame = FloatArray(9)
        val matrix = Matrix()
        mSettleAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = SETTLE_DURATION
            addUpdateListener {
                val f = it.animatedValue as Float
                // Blending all nine values linearly keeps the matrix a plain scale plus
                // translation, because both ends hold only scale and translation here.
                for (i in 0 until 9) frame[i] = from[i] + (to[i] - from[i]) * f
                matrix.setValues(frame)
                setCurrentMatrix(matrix)
            }
            start()
        }
    }

    fun cancelAllAnimations() {
        mSettleAnimator?.cancel()
        mSettleAnimator = null
    }

    /**
     * Writes the part of the image inside the crop frame to the output Uri, scaled down to fit
     * the maximum result size, and calls back on the main thread.
     */
    fun cropAndSaveImage(compressFormat: Bitmap.CompressFormat, compressQuality: Int, callback: BitmapCropCallback) {
        cancelAllAnimations()
        // Snapping first means the cut is taken where the image will come to rest, not from a
        // frame mid-animation or a gap left by an over-zoomed pinch.
        settle(false)
        val bitmap = mBitmap
        val outputUri = mOutputUri
        if (bitmap == null || outputUri == null || mCropRect.isEmpty) {
            callback.onCropFailure(IllegalStateException("no image loaded"))
            return
        }
        val inverse = Matrix()
        // Inverting the view matrix maps the frame from view pixels into bitmap pixels. At scale
        // 0.5 with no offset, a frame from (50,100) to (350,400) becomes (100,200) to (700,800), a
        // 600 by 600 source.
        mCurrentMatrix.invert(inverse)
        val src = RectF(mCropRect)
        inverse.mapRect(src)
        // Clamping keeps the source rectangle inside the bitmap and at least one pixel wide and
        // high when rounding pushes it past an edge.
        val left = src.left.toInt().coerceIn(0, bitmap.width - 1)
        val top = src.top.toInt().coerceIn(0, bitmap.height - 1)
        val width = Math.round(src.width()).coerceIn(1, bitmap.width - left)
        val height = Math.round(src.height()).coerceIn(1, bitmap.height - top)
        Thread {
            try {
                var result = Bitmap.createBitmap(bitmap, left, top, width, height)
                var ratio = 1f
                // The ratio can only shrink the image. With limits of 400 and 0, the 600 by 600
                // source gets 400/600 and becomes 400 by 400. With no limits, or limits larger
                // than the source, the ratio stays 1 and nothing is rescaled.
                if (mMaxResultImageSizeX > 0) ratio = Math.min(ratio, mMaxResultImageSizeX.toFloat() / width)
                if (mMaxResultImageSizeY > 0) ratio = Math.min(ratio, mMaxResultImageSizeY.toFloat() / height)
                if (ratio < 1f) {
                    result = Bitmap.createScaledBitmap(result, Math.max(1, Math.round(width * ratio)), Math.max(1, Math.round(height * ratio)), true)
                }
                // use closes the stream even if compress throws. Any failure, including one from
                // openOutput, reaches onCropFailure through the catch.
                openOutput(outputUri).use { result.compress(compressFormat, compressQuality, it) }
                // The sizes are read on the worker, so the callback reports the image as written.
                // The offsets are in pixels of the loaded, sampled bitmap.
                val w = result.width
                val h = result.height
                post { callback.onBitmapCropped(outputUri, w, h, left, top) }
            } catch (e: Exception) {
                post { callback.onCropFailure(e) }
            }
        }.start()
    }

    /**
     * File Uris are written straight to their path; any other Uri goes through the content
     * resolver, and a null stream becomes an exception.
     */
    private fun openOutput(uri: Uri): OutputStream =
        if (uri.scheme == ContentResolver.SCHEME_FILE) FileOutputStream(File(uri.path!!))
        else context.contentResolver.openOutputStream(uri) ?: throw IllegalArgumentException("cannot write $uri")

    companion object {
        private const val MAX_ZOOM = 10f
        private const val SETTLE_DURATION = 200L
    }
}
