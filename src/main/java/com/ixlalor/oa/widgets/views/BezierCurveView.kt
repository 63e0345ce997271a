/*
 * Draws a score chart as a smooth cubic Bézier curve, with scores from 0 to 100 mapped onto the
 * content height (100 at the top) and entries placed at equal horizontal steps above a row of
 * labels. updateDataSets keeps the newest 4 or 12 entries and records how many are real. It pads
 * the rest with flagged entries that step one point at a time from 60 toward the side of the
 * latest score, then requests layout and a redraw. onMeasure fixes the content size and the step.
 * onDraw recomputes the points and their control points from the current data on every pass, then
 * draws the curve, dashed drop lines, the marker ball with its bubble, and the labels; real
 * segments use the foreground colour and padded ones the background colour.
 */
package com.ixlalor.oa.widgets.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import com.ixlalor.oa.R

/**
 * The generated overloads, (Context), (Context, AttributeSet) and (Context, AttributeSet, Int),
 * let it be built from code or inflated from XML with the bcv_ attributes.
 */
class BezierCurveView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * START_BASE_POINT_VALUE is both the height of the curve's start point and the seed for padded
     * scores; SMOOTHNESS sets how far control points reach toward their neighbours.
     */
    companion object {

        /**
         * 一个月的数据展示
         */
        const val SHOW_MONTH = 1

        /**
         * 一个季度的数据展示
         */
        const val SHOW_QUARTER = 2

        /**
         * 控制点比例系数
         */
        const val SMOOTHNESS = 0.3f

        /**
         * 起始坐标点分数
         */
        const val START_BASE_POINT_VALUE = 60

        /**
         * 小球半径
         */
        const val CIRCLE_RADIUS = 15f

        /**
         * 控件的默认最小宽度
         */
        const val MIN_WIDTH = 500

        /**
         * 控件的默认最小高度
         */
        const val MIN_HEIGHT = 300

    }

    /**
     * Kept only in source and declaring no allowed values, it marks mShowMode without checking it.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ShowMode

    /**
     * score is read as 0..100 when mapped to height; flag true sends the segment leaving this
     * entry to the background path, and padded entries are created with it set.
     */
    data class ScoreData(val month: String, val score: Int, val flag: Boolean = false)

    /**
     * Holds the trimmed real entries followed by any padded ones; mRealDataNum marks where the
     * real ones end.
     */
    private val mDataSets: ArrayList<ScoreData> = arrayListOf()
    /**
     * Rebuilt on every draw: index 0 is the start point at x 0 and score 60, indices 1..n are the
     * entries, and the last is a trailing point one step past the final entry, so it holds n + 2
     * points.
     */
    private val mValuePointList: ArrayList<PointF> = arrayListOf()
    /**
     * Holds 2 × (points − 1) controls: one for the start point, an in and an out control for each
     * inner point, then one for the trailing point, so the segment from point i to i + 1 uses
     * controls 2i and 2i + 1.
     */
    private val mControlPointList: ArrayList<PointF> = arrayListOf()
    private val mTextPaint: Paint = Paint()
    private val mLinePaint: Paint = Paint()
    private val mDottedLinePaint: Paint = Paint()
    private val mCirclePaint: Paint = Paint()
    private val mForegroundPath = Path()
    private val mBgPath = Path()
    private val mDottedLinePath = Path()

    /**
     * Shown at the left of the label row only in quarter mode.
     */
    private var mModeTitle: String? = null

    /**
     * Read by updateDataSets, onMeasure and drawLineAndText; assigning it by itself neither trims
     * data nor requests layout.
     */
    @ShowMode
    var mShowMode = SHOW_QUARTER

    /**
     * 控件实际宽度
     */
    private var mCtrlWidth: Int? = null

    /**
     * 控件实际高度 (就是底边刻度值)
     */
    private var mCtrlHeight: Int? = null

    /**
     * 文字高度
     */
    private var mTextHeight: Float? = null

    /**
     * 动态高度 用于实际高度>80分时，保留余量的空间
     */
    private var mDynamiHeight: Int = 0

    private var mStep: Float = 0f         /* 横坐标每单位对应的值 */
    private var mTextSize: Float = 12f  /* 底部文字刻度大小 */
    private var mTextColor: Int = Color.WHITE /* 底部文字刻度颜色 */

    private var mLineForcegroundColor = Color.rgb(50, 213, 254)/* 折线颜色 */
    private var mLineBgColor = Color.argb(102, 255, 255, 255)
    private var mLineOutWidth = 5f   /* 折线粗度 */

    private var mTipsTextSize = 10f   /* 当前分数文字大小 */

    /**
     * 气泡资源
     */
    private var mTipsBGBitmap: Bitmap? = null

    /**
     * 气泡尺寸
     */
    private var mTipsWidth = 0
    /**
     * Zero without a bubble drawable, which also keeps mDynamiHeight at 0.
     */
    private var mTipsHeight = 0
    private var mTipsTextColor = Color.WHITE    /* 当前月份文字颜色 */


    /**
     * 真实数据个数
     */
    private var mRealDataNum: Int = 0

    /**
     * 最后一项的分数
     */
    private var mNewScore: Int = 0


    init {
        // Each attribute falls back to the field default; text sizes default to 12sp and 10sp and
        // the stroke to 5dp, converted to pixels with the display metrics.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BezierCurveView, defStyleAttr, 0)

        val resources = context.resources
        val dm = resources.displayMetrics

        mTextColor = typedArray.getColor(R.styleable.BezierCurveView_bcv_text_color, mTextColor)
        mLineForcegroundColor = typedArray.getColor(R.styleable.BezierCurveView_bcv_line_forceground_color, mLineForcegroundColor)
        mLineBgColor = typedArray.getColor(R.styleable.BezierCurveView_bcv_line_background_color, mLineBgColor)
        val tipsSrc = typedArray.getDrawable(R.styleable.BezierCurveView_bcv_tips_text_srcId)
        mTipsTextColor = typedArray.getColor(R.styleable.BezierCurveView_bcv_tips_text_color, mTipsTextColor)
        mModeTitle = typedArray.getString(R.styleable.BezierCurveView_bcv_mode_title)
        mShowMode = typedArray.getInt(R.styleable.BezierCurveView_bcv_show_mode, mShowMode)
        mTextSize = typedArray.getDimension(R.styleable.BezierCurveView_bcv_text_size, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mTextSize, dm))
        mTipsTextSize = typedArray.getDimension(R.styleable.BezierCurveView_bcv_tips_text_size, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mTipsTextSize, dm))
        mLineOutWidth = typedArray.getDimension(R.styleable.BezierCurveView_bcv_line_outside_width, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mLineOutWidth, dm))

        typedArray.recycle()

        // The bubble drawable is rasterized once at its intrinsic size so onDraw only blits it;
        // opaque drawables use RGB_565, others ARGB_8888 to keep alpha.
        if (tipsSrc != null) {
            mTipsWidth = tipsSrc.intrinsicWidth
            mTipsHeight = tipsSrc.intrinsicHeight
            val bitmap = Bitmap.createBitmap(mTipsWidth, mTipsHeight, if (tipsSrc.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565)
            tipsSrc.setBounds(0, 0, mTipsWidth, mTipsHeight)
            tipsSrc.draw(Canvas(bitmap))
            mTipsBGBitmap = bitmap
        }


        //设置为软件渲染
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        initPaint()
    }

    /**
     * 初始化绘制用的画笔
     */
    private fun initPaint() {
        mTextPaint.isDither = true
        mTextPaint.isAntiAlias = true
        mTextPaint.color = mTextColor
        mTextPaint.textSize = mTextSize
        // Measured at the label size; the dashed lines stop this far above the label baseline.
        mTextHeight = mTextPaint.descent() - mTextPaint.ascent()  //文字高度

        mLinePaint.isAntiAlias = true
        mLinePaint.isDither = true
        mLinePaint.style = Paint.Style.STROKE
        mLinePaint.color = mLineForcegroundColor
        mLinePaint.strokeWidth = mLineOutWidth
        mLinePaint.strokeCap = Paint.Cap.ROUND

        mDottedLinePaint.isDither = true
        mDottedLinePaint.isAntiAlias = true
        mDottedLinePaint.color = mLineBgColor
        mDottedLinePaint.style = Paint.Style.STROKE
        mDottedLinePaint.strokeWidth = 1f
        mDottedLinePaint.pathEffect = DashPathEffect(floatArrayOf(15f, 10f), 0f)  //虚线

        mCirclePaint.isDither = true
        mCirclePaint.isAntiAlias = true
        mCirclePaint.style = Paint.Style.FILL
        mCirclePaint.color = mLineForcegroundColor
        // The SOLID blur keeps the ball filled and adds a glow of CIRCLE_RADIUS around it; mask
        // filters like this are why init switches the view to a software layer, since
        // hardware-accelerated canvases ignore them on older API levels.
        val blurMaskFilter = BlurMaskFilter(CIRCLE_RADIUS, BlurMaskFilter.Blur.SOLID)
        mCirclePaint.maskFilter = blurMaskFilter    //设置红点绘制时的模糊效果
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // These locals shadow the fields of the same name; every spec mode raises a size below the
        // minimum, so a 0 from an UNSPECIFIED spec gives 500 × 300, and even an EXACTLY spec is
        // overridden.
        var mCtrlWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        var mCtrlHeight = View.MeasureSpec.getSize(heightMeasureSpec)

        val widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec)
        when (widthSpecMode) {
            View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.AT_MOST -> {
                mCtrlWidth = if (mCtrlWidth >= MIN_WIDTH) {
                    mCtrlWidth
                } else {
                    MIN_WIDTH
                }
            }
            View.MeasureSpec.EXACTLY -> if (mCtrlWidth < MIN_WIDTH) {
                mCtrlWidth = MIN_WIDTH
            }
        }

        val heightSpecMode = View.MeasureSpec.getMode(heightMeasureSpec)
        when (heightSpecMode) {
            View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.AT_MOST -> {
                mCtrlHeight = if (mCtrlHeight >= MIN_HEIGHT) {
                    mCtrlHeight
                } else {
                    MIN_HEIGHT
                }
            }
            View.MeasureSpec.EXACTLY -> if (mCtrlHeight < MIN_HEIGHT) {
                mCtrlHeight = MIN_HEIGHT
            }
        }

        this.mCtrlWidth = mCtrlWidth - paddingLeft - paddingRight
        // Scores map onto 0..mCtrlHeight, with 100 at the top. mDynamiHeight is taken off here and
        // added back as a downward shift when drawing, leaving room for the bubble above high
        // scores. updateDataSets requests a new layout, so a change made there is measured
        // before the next draw.
        this.mCtrlHeight = mCtrlHeight - paddingBottom - paddingTop - mDynamiHeight

        // Example: 500 px of content in quarter mode gives a step of 100, so four entries sit at x
        // 100..400 and the trailing point at 500, the right edge; month mode fits 12 entries the
        // same way with width/13.
        mStep = (if (mShowMode == SHOW_QUARTER) this.mCtrlWidth!!.toFloat() / 5 else this.mCtrlWidth!!.toFloat() / 13)

        // The measured size includes padding, while the fields keep only the content area.
        setMeasuredDimension(mCtrlWidth, mCtrlHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawBezierCurve(canvas)
        // Runs after the curve; it also resets the text paint that the bubble score changes.
        drawLineAndText(canvas)
    }

    /**
     * 绘制贝塞尔曲线
     */
    private fun drawBezierCurve(canvas: Canvas) {
        // As in drawLineAndText, nothing is drawn before updateDataSets has supplied data.
        if (mDataSets.isEmpty()) {
            return
        }
        // Points are recomputed from the current data and sizes on every draw, so they follow
        // layout changes with no cache to invalidate.
        calculateValuePoint()
        calculateControlPoint()

        mForegroundPath.reset()
        mBgPath.reset()
        canvas.save()
        // After this shift y = 0 lies mDynamiHeight below the top padding, so a score of 100
        // leaves that much room above it for the bubble.
        canvas.translate(paddingLeft.toFloat(), paddingTop + mDynamiHeight.toFloat())

        val startPoint = mValuePointList.first()//贝塞尔曲线起点
        mForegroundPath.moveTo(startPoint.x, startPoint.y)
        //绘制贝塞尔曲线
        for (i in 0 until mValuePointList.size - 1) {
            // Segment i runs from point i to point i + 1, using the out control of point i and the
            // in control of point i + 1.
            val pointF1 = mControlPointList[i * 2]
            val pointF2 = mControlPointList[i * 2 + 1]
            val pointF = mValuePointList[i + 1]
            // Segment 0, from the score-60 start point to the first entry, always joins the
            // foreground path.
            if (i == 0 || i == mValuePointList.size - 1) {
                mForegroundPath.cubicTo(pointF1.x, pointF1.y, pointF2.x, pointF2.y, pointF.x, pointF.y)
            } else {
                // When padded points follow the real ones, no foreground segment leaves the last
                // real point; the background path starts there instead. Without padded points
                // (mRealDataNum equals the data size), the last segment, which runs to the
                // trailing point, stays in the foreground.
                if (i == mRealDataNum && i != mDataSets.size) {
                    mBgPath.moveTo(mValuePointList[i].x, mValuePointList[i].y)
                } else {
                    // Point i is entry i − 1, so that entry's flag picks the path for the segment
                    // leaving it.
                    val scoreData = mDataSets[i - 1]
                    if (scoreData.flag) {
                        mBgPath.cubicTo(pointF1.x, pointF1.y, pointF2.x, pointF2.y, pointF.x, pointF.y)
                    } else {
                        mForegroundPath.cubicTo(pointF1.x, pointF1.y, pointF2.x, pointF2.y, pointF.x, pointF.y)
                    }
                }
            }
        }

        //绘制曲线
        mLinePaint.color = mLineForcegroundColor
        canvas.drawPath(mForegroundPath, mLinePaint)

        // mLinePaint is shared, so its colour must be set before each drawPath; the background
        // path is stroked second.
        mLinePaint.color = mLineBgColor
        canvas.drawPath(mBgPath, mLinePaint)

        //绘制虚线
        for (j in 1..mRealDataNum) {
            // Indices 1..mRealDataNum are the real entries, so padded entries get no dashed line.
            mDottedLinePath.reset()
            val startX = mValuePointList[j].x
            // Starting half a stroke lower makes the dash begin under the curve line rather than
            // on it.
            val startY = mValuePointList[j].y + mLineOutWidth / 2
            val stopX = startX
            // The label baseline is at mCtrlHeight, so the dash ends one text height above it.
            val stopY = mCtrlHeight!!.toFloat() - mTextHeight!!//底部文字高度
            mDottedLinePath.moveTo(startX, startY)
            mDottedLinePath.lineTo(stopX, stopY)
            canvas.drawPath(mDottedLinePath, mDottedLinePaint)
        }

        //绘制游标小球
        val circlePointF = mValuePointList[mRealDataNum]
        // The ball marks the last real entry, point mRealDataNum; with two real entries that is
        // point 2, not the padded tail.
        canvas.drawCircle(circlePointF.x, circlePointF.y, CIRCLE_RADIUS, mCirclePaint)

        if (mTipsBGBitmap != null) {
            // The bubble's bottom sits 10 px above the ball centre and its centre on the ball's x;
            // mTipsWidth / 2 is integer division.
            canvas.drawBitmap(mTipsBGBitmap!!, circlePointF.x - mTipsWidth / 2, circlePointF.y - mTipsHeight - 10, null)
            // A latest score of 0 or below draws the bubble without text.
            if (mNewScore > 0) {
                mTextPaint.typeface = Typeface.DEFAULT_BOLD
                mTextPaint.textSize = mTipsTextSize
                val textWidth = mTextPaint.measureText(mNewScore.toString())
                // Bold text at the tips size, centred on the ball's x, with its baseline
                // (mTipsHeight − 5) / 2 above the ball centre, again an integer division.
                canvas.drawText(mNewScore.toString(), circlePointF.x - textWidth / 2, circlePointF.y - (mTipsHeight - 5) / 2, mTextPaint)
            }
        }

        canvas.restore()
    }

    /**
     * 绘制底部文字
     */
    private fun drawLineAndText(canvas: Canvas) {
        val datasSize = mDataSets.size
        if (datasSize == 0) {
            return
        }
        // In view coordinates this is the height minus the bottom padding, the bottom of the
        // content area, where a score of 0 would sit.
        val startY = (mCtrlHeight!! + paddingTop + mDynamiHeight).toFloat()
        canvas.save()
        mTextPaint.color = mTextColor
        mTextPaint.textSize = mTextSize
        mTextPaint.typeface = Typeface.DEFAULT //使用常规字体
        canvas.translate(paddingLeft.toFloat(), startY)
        // The mode title is drawn at x 0 only in quarter mode.
        if (mShowMode == SHOW_QUARTER) {
            canvas.drawText(mModeTitle ?: "", 0f, 0f, mTextPaint)
        }

        // mStep is 0 until the first measure, which would stack every label at x 0.
        if (mStep != 0f) {
            for (index in 0 until datasSize) {
                val textWidth = mTextPaint.measureText(mDataSets[index].month)
                // Each label is centred on its entry's x, step × (index + 1), matching
                // calculateValuePoint; padded entries are labelled too.
                var startX = mStep * (index + 1)
                startX -= textWidth / 2
                val startXY = 0f
                canvas.drawText(mDataSets[index].month, startX, startXY, mTextPaint)
            }
        }
        canvas.restore()
    }

    /**
     * 计算图表的分数（用于绘制贝塞尔曲线）
     */
    private fun calculateValuePoint() {
        val size = mDataSets.size
        if (size > 0) {
            mValuePointList.clear()

            // With a content height of 200 the start point gets y = 200 × (1 − 0.6) = 80.
            val firstValue = mCtrlHeight!! * (1 - START_BASE_POINT_VALUE / 100f)
            mValuePointList.add(PointF(0f, firstValue))//绘制贝塞尔曲线前设置初始点  为了外层形成平滑曲线
            for (i in mDataSets.indices) {
                val x = mStep * (i + 1)
                // Higher scores give smaller y: score 80 on that height gives 40.
                val bigX = mCtrlHeight!! * (1 - mDataSets[i].score / 100f)
                mValuePointList.add(PointF(x, bigX))
            }

            // size counts padded entries too; either branch puts the trailing point a quarter of
            // the last change further on: scores 70 then 80 on a 200 px height give y 60 then 40,
            // so the trailing point lands at 35, a score of 82.5.
            if (size > 3) {//为了在有四个月数据的情况下显示平滑曲线
                val scoreValue1 = 1 - mDataSets[size - 2].score / 100f
                val scoreY1 = scoreValue1 * mCtrlHeight!!//倒数第二个点的分数，可用来和最后一个点作比较判断后面小球位置

                val scoreValue2 = 1 - mDataSets[size - 1].score / 100f
                val scoreY2 = scoreValue2 * mCtrlHeight!!//最后一个点的分数，获取后面一个点减距离（绘制后面部分曲线）

                //末尾补充点位置
                val a = mValuePointList
                val xa = mStep * (size + 1)
                var y: Float
                y = if (mDataSets[size - 2].score > mDataSets[size - 1].score) {
                    scoreY2 + (scoreY2 - scoreY1) / 4
                } else {
                    scoreY2 - (scoreY1 - scoreY2) / 4
                }
                a.add(PointF(xa, y))
            } else {
                //末尾补充点与最后一个点同高
                val a = mValuePointList
                val xa = mStep * (size + 1)
                // With three or fewer entries the trailing point is level with the last entry, so
                // the curve ends flat.
                val ya = mCtrlHeight!! * (1 - mDataSets[size - 1].score / 100f)
                a.add(PointF(xa, ya))
            }
        }
    }

    /**
     * 首尾点的控制点与自身同高，其余点的控制点取过该点且平行于前后两点连线的直线上的点
     */
    private fun calculateControlPoint() {
        mControlPointList.clear()
        // With fewer than two points there is no segment to control.
        if (mValuePointList.size <= 1) {
            return
        }
        for ((index, valuePoint) in mValuePointList.withIndex()) {
            // End points get one control 0.3 of the way toward their neighbour at their own
            // height, so the curve leaves and meets them horizontally.
            if (index == 0) {//第一个点的控制点的算法
                val nextPoint = mValuePointList[index + 1]
                val controlX = valuePoint.x + (nextPoint.x - valuePoint.x) * SMOOTHNESS
                val controlY = valuePoint.y
                val firstControlPoint = PointF(controlX, controlY)
                mControlPointList.add(firstControlPoint)
            } else if (index == mValuePointList.size - 1) {//最后一个点的算法
                val prePoint = mValuePointList[index - 1]
                val controlX = valuePoint.x - (valuePoint.x - prePoint.x) * SMOOTHNESS
                val controlY = valuePoint.y
                val lastControlPoint = PointF(controlX, controlY)
                mControlPointList.add(lastControlPoint)
            } else {//其余点的算法
                val prePoint = mValuePointList[index - 1]
                val nextPoint = mValuePointList[index + 1]
                // a and b describe the line through this point with the slope from the previous to
                // the next point.
                val a = (nextPoint.y - prePoint.y) / (nextPoint.x - prePoint.x)
                val b = valuePoint.y - a * valuePoint.x
                // Both controls lie on that line, 0.3 of the way toward each neighbour, so the
                // curve passes the point without a corner; neighbours (0, 80) and (200, 40) around
                // (100, 60) give slope −0.2 and controls (70, 66) and (130, 54).
                val controlX1 = valuePoint.x - (valuePoint.x - prePoint.x) * SMOOTHNESS
                val controlY1 = controlX1 * a + b
                val firstControlPoint = PointF(controlX1, controlY1)
                mControlPointList.add(firstControlPoint)

                val controlX2 = valuePoint.x + (nextPoint.x - valuePoint.x) * SMOOTHNESS
                val controlY2 = controlX2 * a + b
                val lastControlPoint = PointF(controlX2, controlY2)
                mControlPointList.add(lastControlPoint)
            }
        }
    }

    /**
     * 更新数据
     */
    fun updateDataSets(datas: ArrayList<ScoreData>) {
        // An empty list changes nothing and leaves the previous data on screen.
        if (datas.size > 0) {
            mDataSets.clear()

            val originDataSize = datas.size
            var overfulNum: Int
            // Keeps only the newest entries, 12 in SHOW_MONTH mode and 4 in any other, dropping
            // from the front: six entries in quarter mode keep the last four.
            if (mShowMode == SHOW_MONTH) {
                overfulNum = (if (originDataSize > 12) originDataSize - 12 else 0)
            } else {
                overfulNum = (if (originDataSize > 4) originDataSize - 4 else 0)
            }

            if (overfulNum > 0) {
                for (i in overfulNum until originDataSize) {
                    mDataSets.add(datas[i])
                }
            } else {
                mDataSets.addAll(datas)
            }

            // Counted before padding, it marks the last real entry for the ball, the dashed lines
            // and the colour split.
            mRealDataNum = mDataSets.size

            // Leaves mDynamiHeight at half the bubble height if any real entry scores above 80,
            // else 0; onMeasure shrinks the score range by that amount.
            for (item in mDataSets) {
                if (item.score > 80) {
                    mDynamiHeight = mTipsHeight / 2
                    break
                }
                mDynamiHeight = 0
            }

            // The newest real score is shown in the bubble and sets which way the padding moves.
            mNewScore = mDataSets[mRealDataNum - 1].score

            /**数据不足时补齐,从起始分数开始按最后一项分数的方向逐步变化*/
            var complement: Int
            // Pads to 4 in SHOW_QUARTER mode and 12 otherwise; a zero or negative count adds
            // nothing, because 1..complement is then empty.
            if (mShowMode == SHOW_QUARTER) {
                complement = 4 - mRealDataNum
            } else {
                complement = 12 - mRealDataNum
            }

            /*正负分值*/
            var value = if (mNewScore < START_BASE_POINT_VALUE) -1 else 1

            // Padding starts at 60 and moves one point per entry: two real entries ending at 45 in
            // quarter mode add 59 and 58, and a latest score of exactly 60 moves upward.
            var newBaseValue = START_BASE_POINT_VALUE
            for (i in 1..complement) {
                newBaseValue += value
                // Padded labels continue the numbering after the real count, zero-padded to two
                // digits, such as "03" and "04".
                mDataSets.add(ScoreData(String.format("%02d", mRealDataNum + i), newBaseValue, true))
            }

            // requestLayout is needed because mDynamiHeight feeds onMeasure; invalidate then
            // redraws with the new points.
            requestLayout()
            invalidate()
        }
    }
}
