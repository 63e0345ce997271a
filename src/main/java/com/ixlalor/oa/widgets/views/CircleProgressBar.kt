/*
 * Draws a ring-shaped progress indicator from ProgressBar's progress and max: a background ring, a
 * clockwise arc that starts at the top, and text centered in the ring. The init block reads sizes,
 * colors, strings and flags from styled attributes. onMeasure then makes the view square and
 * recomputes radius, the arc bounds and the fixed-text metrics, and onDraw renders from that
 * shared state. When usedProgressValue is set, the arc and an "N%" label follow progress directly.
 * Otherwise an animator raises a counter step by step toward progress, and the label is fixed text
 * with an optional tips line under it.
 */
package com.ixlalor.oa.widgets.views

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ProgressBar

import com.ixlalor.oa.R

@SuppressLint("DrawAllocation")
class CircleProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ProgressBar(context, attrs, defStyleAttr) {


    private var bgCircleWidth = 2.0f //背景圆宽度
    private var bgCircleColor = Color.parseColor("#e3e4e3")  //背景圆环颜色

    private var fgCircleWidth = 3.0f //进度圆宽度
    private var fgCircleColor = Color.parseColor("#ff007f")  //进度圆环颜色

    private var textSize = 14.0f
    private var tipsTxtSize = 12.0f
    private var textColor = fgCircleColor

    /**
     * This is the attribute default only; onMeasure overwrites it with the radius that fits the
     * measured square.
     */
    private var radius = 20.0f // 默认半径为20dp

    private var mTextWidth: Float = 0.toFloat()
    private var mTextHeight: Float = 0.toFloat()
    private var mTipsTxtWidth: Float = 0.toFloat()
    private var mTipsTxtHeight: Float = 0.toFloat()
    private var text: String? = ""

    private val mPaint = Paint() //画笔
    private val mCircleRectf = RectF()
    private var mGradientStartColor = Color.parseColor("#33bcff")
    private var mGradientEndColor = Color.parseColor("#ff067a")
    /**
     * This counter is raised by one on each animator update until it equals progress, and the arc
     * reads it only when usedProgressValue is false. Because it starts at 1, with max 100 the arc
     * shows 3.6 degrees before any update runs.
     */
    private var mCurrmentAnmiationVlaue = 1
    private var usedProgressValue = false
    private var useGradientShader = false
    private var tipsTxt: String? = null

    /**
     * This gradient is built once in init, around the center (radius, radius) of the attribute
     * radius, so a later remeasure does not move it.
     */
    private var gradientColors: SweepGradient? = null

    init {
        /*
         * 获取自定义属性
         */
        val ta = resources.obtainAttributes(attrs, R.styleable.CircleProgressBar)
        val resources = context.resources
        val displayMetrics = resources.displayMetrics

        // If any read throws, the exception is printed and the fields keep whatever was already
        // assigned; the finally block still recycles the array.
        try {
            // 设置背景圆环宽度
            bgCircleWidth = ta.getDimension(1,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bgCircleWidth, displayMetrics))
            // 设置进度圆环宽度
            fgCircleWidth = ta.getDimension(3, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, fgCircleWidth, displayMetrics))
            // 设置文字大小
            textSize = ta.getDimension(9,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, displayMetrics))
            //设置 提示文字大小
            tipsTxtSize = ta.getDimension(10,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, tipsTxtSize, displayMetrics))
            // 设置圆环半径
            radius = ta.getDimension(6, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, displayMetrics) )
            // 设置背景圆环颜色
            bgCircleColor = ta.getColor(0, bgCircleColor)
            // 设置进度圆环颜色
            fgCircleColor = ta.getColor(2, fgCircleColor)
            // 设置文字颜色
            textColor = ta.getColor(8, textColor)

            //自定义XML属性
            usedProgressValue = ta.getBoolean(13,false)
            useGradientShader = ta.getBoolean(12,false)
            text = ta.getString(7)

            tipsTxt = ta.getString(11)

            /*
         * 设置画笔抗锯齿、抖动
         */
            mPaint.isAntiAlias = true // 抗锯齿
            mPaint.isDither = true  //抖动

            if (useGradientShader){
                mGradientStartColor = ta.getColor(5, mGradientStartColor)
                mGradientEndColor = ta.getColor(4, mGradientEndColor)

                //渐变效果
                gradientColors = SweepGradient(radius, radius, intArrayOf(mGradientStartColor, mGradientEndColor), null)

                // A sweep gradient begins at the 3 o'clock angle, so rotating it by 270 degrees
                // about the center lines its start color up with the arc, which is drawn from 270
                // degrees (the top).
                val matrix = Matrix()
                matrix.setRotate(270f, radius, radius)
                gradientColors?.setLocalMatrix(matrix)
                // The count-up animation is started in gradient mode and in fixed-text mode, and
                // it uses the progress value known at construction.
                aniamtionEffect()
            } else if (!usedProgressValue) {
                aniamtionEffect()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            ta.recycle()
        }

    }

    private fun aniamtionEffect() {
        val valueAnimator = ValueAnimator()
        // The animator gets a single value that is never read. It works only as a frame clock:
        // each update callback adds one to the counter and requests a redraw.
        valueAnimator.setIntValues(mCurrmentAnmiationVlaue)
        // The duration grows with progress, 20 ms per step; for example progress 50 gives 1000 ms.
        valueAnimator.duration = progress * 20L
        valueAnimator.addUpdateListener {
            if (mCurrmentAnmiationVlaue < progress) {
                mCurrmentAnmiationVlaue++
                postInvalidate()
            }
        }
        valueAnimator.start()
    }


    override fun onDraw(canvas: Canvas) {
        /*
         * 画圆弧 ，画圆圈，画圆圈进度条背景
         */
        mPaint.isAntiAlias = true
        mPaint.isDither = true

        // Progress text changes with every update, so it is measured here. Fixed text is measured
        // in onMeasure and setText instead.
        val text = if (usedProgressValue) {
            mPaint.textSize = textSize
            mTextWidth = mPaint.measureText("$progress%")
            // Ascent is negative, so this half-sum is usually negative. Drawing at -mTextHeight /
            // 2 pushes the baseline down so the glyphs sit around the center line.
            mTextHeight = (mPaint.descent() + mPaint.ascent()) / 2
            ("$progress%")
        } else {
            this.text
        }

        canvas.save() // 保存之前的画布状态
        // 移动画布，因为圆环宽度的关系  不把画布移动的话 会造成 四边宽窄不一致情况
        canvas.translate(paddingLeft + fgCircleWidth / 2, paddingTop + fgCircleWidth / 2)
        /*
         * 绘制扇形和进度条
         */
        val sweepAngle = if (!usedProgressValue) mCurrmentAnmiationVlaue * 1.0f / max else progress * 1.0f / max
        val angle = 360 * sweepAngle
        mPaint.style = Paint.Style.STROKE
        // The background ring is skipped once progress reaches max, because the full arc covers
        // it.
        if (progress < max) {
            mPaint.isAntiAlias = true
            mPaint.isDither = true
            mPaint.color = bgCircleColor
            mPaint.strokeWidth = bgCircleWidth
            mPaint.setShader(null)
            canvas.drawCircle(radius, radius, radius, mPaint) // 绘制背景的圆环
        }
        // With a shader set, the Paint fills the stroke from the gradient, so fgCircleColor gives
        // no hue here.
        if (useGradientShader)
            mPaint.shader = gradientColors
        mPaint.isAntiAlias = true
        mPaint.isDither = true
        mPaint.color = fgCircleColor
        mPaint.strokeWidth = fgCircleWidth
        mPaint.strokeCap = Paint.Cap.ROUND //设置刷子类型
        canvas.drawArc(mCircleRectf, 270f, angle, false, mPaint)
        canvas.restore() // 恢复到之前画布的状态
        // 恢复后，进行绘制文字
        canvas.translate(paddingLeft + fgCircleWidth + radius, paddingTop + radius+fgCircleWidth)
        /*
         * 绘制字体
         */
        mPaint.color = textColor
        mPaint.textSize = textSize
        mPaint.isAntiAlias = true
        mPaint.isDither = true
        if (useGradientShader)
            mPaint.setShader(null)
        mPaint.strokeWidth = 0f
        mPaint.style = Paint.Style.FILL
        canvas.drawText(text ?: "", -mTextWidth / 2, -mTextHeight / 2, mPaint)
        if (!usedProgressValue) {
            mPaint.textSize = tipsTxtSize
            // Both heights are usually negative, so this y lands below the main text; for example
            // mTextHeight -10 and mTipsTxtHeight -8 give 10 + 32 = 42 px under the center.
            canvas.drawText(tipsTxt ?: "", -mTipsTxtWidth / 2, -mTextHeight-(mTipsTxtHeight*4), mPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The thicker of the two strokes is reserved on each side so that neither ring gets
        // clipped.
        val maxStroke = Math.max(bgCircleWidth, fgCircleWidth)
        // 宽度
        val exceptWidth = radius * 2 + paddingLeft + paddingRight + maxStroke * 2
        val width = resolveSize(exceptWidth.toInt(), widthMeasureSpec)
        // 高度
        val exceptHeight = radius * 2 + paddingTop + paddingBottom + maxStroke * 2
        val height = resolveSize(exceptHeight.toInt(), heightMeasureSpec)
        // 控件边长
        val currentSize = Math.min(height, width)
        // Only the horizontal padding is taken off here. For example, a 200 px square with 10 px
        // padding on each side and a 3 px stroke gives (200 - 20 - 6) / 2 = 87.
        radius = (currentSize - paddingRight - paddingLeft - maxStroke * 2) / 2.0f
        // 画布区域（内切矩形）
        mCircleRectf[0.0f, 0.0f, radius * 2.0f] = radius * 2.0f
        // In progress mode the label changes on every draw, so onDraw measures it there instead.
        if (!usedProgressValue) {
            mPaint.textSize = textSize
            mTextWidth = mPaint.measureText(text ?: "")
            mTextHeight = (mPaint.descent() + mPaint.ascent()) / 2

            mPaint.textSize = tipsTxtSize
            mTipsTxtWidth = mPaint.measureText(tipsTxt ?: "")
            mTipsTxtHeight = (mPaint.descent() + mPaint.ascent()) / 2
        }

        // 设置测量大小
        setMeasuredDimension(currentSize, currentSize)
    }

    /**
     * 设置描述文字
     *
     * @param text 描述文字
     */
    fun setText(text: String) {
        this.text = text
        mPaint.textSize = textSize
        // Only the width is measured again; the height comes from the last onMeasure.
        mTextWidth = mPaint.measureText(text)
        invalidate()
    }

    /**
     * 设置进度条颜色
     *
     * @param fgCircleColor 进度条颜色
     */
    fun setFgCircleColor(fgCircleColor: Int) {
        this.fgCircleColor = fgCircleColor
        invalidate()
    }

    /**
     * 设置文字颜色
     *
     * @param textColor 文字颜色
     */
    fun setTextColor(textColor: Int) {
        this.textColor = textColor
        invalidate()
    }

}
