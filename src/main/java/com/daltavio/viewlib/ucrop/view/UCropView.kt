package com.daltavio.viewlib.ucrop.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The crop image with the overlay on top: the overlay follows the image's target aspect ratio and
 * hands its frame back to the image.
 */
class UCropView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    val cropImageView = GestureCropImageView(context)
    val overlayView = OverlayView(context)

    init {
        addView(cropImageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(overlayView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val margin = (16 * resources.displayMetrics.density).toInt()
        overlayView.setPadding(margin, margin, margin, margin)
        cropImageView.onTargetAspectRatioChanged = { overlayView.targetAspectRatio = it }
        overlayView.onCropRectChanged = { cropImageView.setCropRect(it) }
        overlayView.targetAspectRatio = cropImageView.targetAspectRatio
    }
}
