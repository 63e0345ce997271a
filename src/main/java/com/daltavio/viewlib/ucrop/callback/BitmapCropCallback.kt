package com.daltavio.viewlib.ucrop.callback

import android.net.Uri

/** Result of GestureCropImageView.cropAndSaveImage, delivered on the main thread. */
interface BitmapCropCallback {
    /** The saved image at [resultUri], its size, and where the crop began in the loaded image. */
    fun onBitmapCropped(resultUri: Uri, imageWidth: Int, imageHeight: Int, offsetX: Int, offsetY: Int)

    fun onCropFailure(t: Throwable)
}
