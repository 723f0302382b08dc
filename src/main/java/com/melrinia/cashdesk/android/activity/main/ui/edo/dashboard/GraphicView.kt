/*
 * Draws a bar chart of three fixed periods from a DashboardChartData passed to setData, which
 * stores it and asks for a redraw. onDraw lays out one equal-width group per period and calls
 * drawBar for each bar. drawBar scales the value against the largest value in the data and writes
 * the number above the bar.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.melrinia.cashdesk.android.activity.R

/**
 * Bar chart of the EDO dashboard: one group of bars per period (a week ago, yesterday, today).
 * The first series is drawn in the accent colour; a second series, where the metric has one, in
 * grey beside it. Bars are scaled to the largest value shown; the value is written above each bar
 * and the period's name below the group.
 */
class GraphicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var data: DashboardChartData = DashboardChartData()

    private val density = resources.displayMetrics.density

    private val firstPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.colorAccent)
    }
    private val secondPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.gray)
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.colorText)
        // Text size is in pixels, 12 per density unit, so labels keep their size on any screen.
        textSize = 12 * density
        textAlign = Paint.Align.CENTER
    }

    /**
     * Shows these values and redraws.
     */
    fun setData(chartData: DashboardChartData) {
        data = chartData
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val groups = listOf(
            Triple(context.getString(R.string.edo_chart_week_ago), data.weekAgoFirst, data.weekAgoSecond),
            Triple(context.getString(R.string.yesterday), data.yesterdayFirst, data.yesterdaySecond),
            Triple(context.getString(R.string.today), data.todayFirst, data.todaySecond),
        )
        // If any period has a second value, every group keeps room for two bars. A period without
        // one then draws a zero-height grey bar labelled 0.
        val hasSecond = groups.any { it.third != null }
        // Nulls count as 0 and the result is at least 1, so drawBar never divides by zero. For
        // example, values 5, 10 and 20 give 20; all zeros give 1.
        val max = groups.flatMap { listOf(it.second ?: 0, it.third ?: 0) }.maxOrNull()?.coerceAtLeast(1) ?: 1

        // Reserves one and a half text heights above the bars for value labels and the same below
        // them for period names.
        val labelHeight = textPaint.textSize * 1.5f
        val chartTop = paddingTop + labelHeight
        val chartBottom = height - paddingBottom - labelHeight
        val chartHeight = (chartBottom - chartTop).coerceAtLeast(0f)
        val groupWidth = (width - paddingLeft - paddingRight) / groups.size.toFloat()
        // For example, width 300 with no padding gives groups of 100. Bars are then 33.3 wide with
        // two series, leaving a third of the group as a gap, or 50 wide with one.
        val barWidth = groupWidth / (if (hasSecond) 3f else 2f)

        groups.forEachIndexed { index, (label, first, second) ->
            val groupLeft = paddingLeft + index * groupWidth
            val center = groupLeft + groupWidth / 2
            if (hasSecond) {
                drawBar(canvas, center - barWidth, barWidth, first, max, chartBottom, chartHeight, firstPaint)
                drawBar(canvas, center, barWidth, second, max, chartBottom, chartHeight, secondPaint)
            } else {
                drawBar(canvas, center - barWidth / 2, barWidth, first, max, chartBottom, chartHeight, firstPaint)
            }
            canvas.drawText(label, center, chartBottom + textPaint.textSize * 1.2f, textPaint)
        }
    }

    private fun drawBar(
        canvas: Canvas,
        left: Float,
        barWidth: Float,
        value: Int?,
        max: Int,
        bottom: Float,
        chartHeight: Float,
        paint: Paint
    ) {
        val shown = value ?: 0
        // Height is proportional: with chartHeight 200 and max 20, a value of 10 reaches 100
        // pixels above bottom.
        val top = bottom - chartHeight * shown / max
        canvas.drawRect(left, top, left + barWidth, bottom, paint)
        canvas.drawText(shown.toString(), left + barWidth / 2, top - textPaint.textSize * 0.3f, textPaint)
    }
}
