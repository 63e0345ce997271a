// Stands in for PhotoView's com.github.chrisbanes.photoview.PhotoView: an ImageView, which fits the
// whole image in the view by default (no pinch zoom).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public PhotoView(Context context) {
        super(context);
    }
}
