/*
 * Shows one assessment question as a list of four achievement levels and lets the user pick one
 * level, which sets the question's score. setContentView reads the arguments, chooses one of two
 * layouts, wires the optional seek bar and the adapter click handler, and then calls addDatas with
 * the Question passed in the arguments. addDatas gives each level its rate, marks the level
 * matching achieveStandardId, hands the list to the adapter and keeps the Question in mQuestion,
 * so the click and seek-bar handlers write straight into that object. When can_write is false
 * neither handler is installed and the title shows the stored score value.
 */
package com.ixlalor.oa.widgets.fragments

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixlalor.oa.R
import com.ixlalor.oa.model.KeyPair
import com.ixlalor.oa.model.performance.Question
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.widgets.adapter.QuestionAdapter
import com.ixlalor.oa.widgets.utils.SpanUtils
import com.ixlalor.oa.widgets.views.CustomSeekBar

class QuestionFragment : BaseFragment() {

    private var mAdapter: QuestionAdapter? = null
    private var mRecyclerView: RecyclerView? = null
    private var mTitle: TextView? = null
    /**
     * When true the grid2 layout is used, with planned time, planned amount and a seek bar;
     * otherwise those three views stay null.
     */
    private var mShowGridList: Boolean = false
    private var mCanWrite: Boolean = true
    private var mCompleteTime: TextView? = null
    private var mCompleteProgress: TextView? = null
    private var mProgressBar: CustomSeekBar? = null
    /**
     * Set only in addDatas, so the handlers do nothing until data has arrived.
     */
    private var mQuestion: Question? = null
    /**
     * Per-level percentages for levels A to D, read from the "rule_name" argument.
     */
    private var mScoreRule: ArrayList<Int>? = null

    override fun setContentView(inflater: LayoutInflater) {

        if (arguments != null) {
            mShowGridList = arguments!!.getBoolean("GridView", false)
            mCanWrite = arguments!!.getBoolean("can_write", true)
            mScoreRule = arguments!!.getIntegerArrayList("rule_name")
        }

        val view = when (mShowGridList) {
            true -> inflater.inflate(R.layout.fragment_performance_grid2, null, false)
            else -> inflater.inflate(R.layout.fragment_performance_grid1, null, false)
        }

        // -1 is MATCH_PARENT, so the inflated view fills its parent in both directions.
        addContentViewToParent(view, ViewGroup.LayoutParams(-1, -1))

        this.mRecyclerView = view.findViewById(R.id.lstQuestion)
        this.mTitle = view.findViewById(R.id.tvQuestionTitle)

        if (mShowGridList) {
            this.mCompleteTime = view.findViewById(R.id.tvCompleteTime)
            this.mProgressBar = view.findViewById(R.id.progressBar)
            this.mCompleteProgress = view.findViewById(R.id.tvCompleteProgress)

            // A read-only fragment shows the seek bar but blocks user changes.
            mProgressBar?.setMEnabled(mCanWrite)

            if (mCanWrite) {
                mProgressBar?.setValueChangeLister(object : CustomSeekBar.ValueChangedLister() {
                    override fun onProgressbarValueChange(value: Int) {
                        // Dragging writes the new value into the shown Question's
                        // actualAccomplishment.
                        mQuestion?.actualAccomplishment = value
                    }
                })
            }
        }

        mRecyclerView?.layoutManager = LinearLayoutManager(Global.instance.mApp)
        this.mAdapter = QuestionAdapter(mCanWrite)

        if (mCanWrite) {
            this.mAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {

                    // Position indexes the four-level list built in addDatas.
                    val obj = mAdapter?.data?.get(position)

                    obj?.let {
                        it.selected = !it.selected
                        mQuestion?.let { q -> q.selected = it.selected }

                        val score = mQuestion?.score?.toFloat()

                        // Worked example: a question score of 20 and a level rate of 0.75 give
                        // scoreValue 15; tapping the same level again deselects it and sets
                        // scoreValue to 0.
                        if (it.selected) mQuestion?.let { q -> q.scoreValue = score!! * it.rate } else mQuestion?.let { q -> q.scoreValue = 0F }
                    }

                    // only one achievement level may stay selected
                    mAdapter?.data!!.filterNot { it == obj }.forEach { it.selected = false }

                    // A full refresh redraws both the toggled level and the levels just cleared.
                    mAdapter?.notifyDataSetChanged()
                }
            })
        }

        this.mRecyclerView?.adapter = mAdapter

        if (arguments != null) {
            // Runs last so the adapter, title and seek bar exist before the data fills them.
            addDatas(arguments!!.get("data") as Question)
        }
    }

    private fun addDatas(entity: Question) {

        val list = ArrayList<KeyPair>()

        list.add(entity.achieveA)
        // Level A's rate is the first rule entry as a fraction, e.g. 80 becomes 0.8. Without rules
        // the defaults are 1, 0.75, 0.5 and 0.25 for A to D.
        entity.achieveA.rate = if (mScoreRule != null && mScoreRule?.get(0) != null) mScoreRule?.get(0)!!.div(100F) else 1F
        list.add(entity.achieveB)
        entity.achieveB.rate = if (mScoreRule != null && mScoreRule?.get(1) != null) mScoreRule?.get(1)!!.div(100F) else 0.75F
        list.add(entity.achieveC)
        entity.achieveC.rate = if (mScoreRule != null && mScoreRule?.get(2) != null) mScoreRule?.get(2)!!.div(100F) else 0.50F
        list.add(entity.achieveD)
        entity.achieveD.rate = if (mScoreRule != null && mScoreRule?.get(3) != null) mScoreRule?.get(3)!!.div(100F) else 0.25F

        // The first level whose value equals achieveStandardId is preselected. If none match, no
        // level starts selected.
        if (entity.achieveStandardId != null) {
            when (entity.achieveStandardId) {
                entity.achieveA.value -> entity.achieveA.selected = true
                entity.achieveB.value -> entity.achieveB.selected = true
                entity.achieveC.value -> entity.achieveC.selected = true
                entity.achieveD.value -> entity.achieveD.selected = true
            }
        }

        this.mAdapter?.setNewData(list)
        this.mQuestion = entity

        // Type 0 questions use assessmentIndex as the title; every other type uses taskContent.
        var title = if (entity.type == 0) entity.assessmentIndex else entity.taskContent

        title = "$title (${entity.score}分)"

        // Writable mode shows the title and the question's total score. Read-only mode also
        // appends the awarded scoreValue in a separate colour.
        if (mCanWrite) {
            mTitle?.text = title
        } else {
            mTitle?.setTextColor(resources.getColor(R.color.propmt_txt_color))

            val text = "$title ${entity.scoreValue}分"

            mTitle?.text = SpanUtils.setSpanLastTextColor(text, text.length, resources.getColor(R.color.app_primary_color5))
        }

        if (mShowGridList) {
            mCompleteTime?.text = "计划完成时间：${entity.planSuccTime}"
            mCompleteProgress?.text = "计划完成量:${entity.planSuccAmount}"

            mProgressBar?.progress = entity.actualAccomplishment

            if (!mCanWrite) {
                mProgressBar?.progress = entity.actualAccomplishment

                // Disabled drawables and a prompt-coloured indicator make the read-only bar look
                // inactive.
                mProgressBar?.progressDrawable = resources.getDrawable(R.drawable.seekbar_drawable_disabled)
                mProgressBar?.thumb = resources.getDrawable(R.drawable.seekbar_thumb_drawable_disable)
                mProgressBar?.indicatorColor = resources.getColor(R.color.propmt_txt_color)
            }
        }
    }
}
