/*
 * Builds styled text: one helper colors a string's tail from a given index, and the other appends
 * a padded tag with a rounded-background span after the content and puts the result on a TextView.
 */
package com.ixlalor.oa.widgets.utils

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.widget.TextView
import com.ixlalor.oa.R
import com.ixlalor.oa.widgets.views.span.RadiusBackgroundSpan

public class SpanUtils {
    companion object{
        // 设置最后文字颜色
        public fun setSpanLastTextColor(content: String, startIndex:Int, colorInt:Int): SpannableStringBuilder{
            val spannableStringBuilder = SpannableStringBuilder(content)
            val foregroundSpan = ForegroundColorSpan(colorInt)
            // SPAN_EXCLUSIVE_INCLUSIVE makes text appended at the end later take the same color;
            // startIndex must lie within 0..content.length or setSpan throws.
            spannableStringBuilder.setSpan(foregroundSpan, startIndex, content.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            return spannableStringBuilder
        }
        public fun setSpanStyle(context: Context, tv:TextView, content: String, doSpanContent:String) {
            val r = context.resources
            val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, r.displayMetrics)
            // Adding 0.5 before truncating rounds 2dp to the nearest pixel, e.g. 5.5 at density
            // 2.75 becomes 6.
            val radiusPx = (px + 0.5f).toInt()
            val tagSpan: RadiusBackgroundSpan =
                RadiusBackgroundSpan(r.getColor(R.color.new_primary_color),
                    r.getColor(R.color.normal_txt_color), radiusPx)
            tagSpan.setTextSize(r.getDimensionPixelSize(R.dimen.prompt_txt_size))
            val tagSpannable = SpannableString(" ${doSpanContent} ")
            // The tag is padded with a space on each side, so the span ends at length+2, e.g.
            // "new" becomes " new " and the span covers 0..5.
            tagSpannable.setSpan(tagSpan, 0, doSpanContent.length+2, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            val ssb = SpannableStringBuilder()
            ssb.append(content).append(" ").append(tagSpannable)
            tv.setText(ssb)
        }
    }

}
