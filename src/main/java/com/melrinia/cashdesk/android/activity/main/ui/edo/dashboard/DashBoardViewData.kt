/*
 * Holds the strings, color resource ids and visibility flags that the dashboard layout binds to,
 * as a data binding observable. Text fields with custom setters announce each write under their
 * own fixed property id, so the view refreshes as soon as the view model assigns them. Color,
 * visibility and the later cell fields have plain setters, so whoever writes them must call
 * notifyPropertyChanged or notifyChange for the layout to see it. Color fields hold resource ids,
 * not color values.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard

import android.view.View

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.melrinia.cashdesk.android.activity.R

class DashBoardViewData: BaseObservable() {

    @get:Bindable
    var primaryColor : Int = R.color.colorPrimary

    @get:Bindable
    var accentColor : Int = R.color.colorAccent

    /**
     * textColor starts as the accent color resource, the same value as accentColor.
     */
    @get:Bindable
    var textColor : Int = R.color.colorAccent

    @get:Bindable
    var revenueValue: String = ""
        set(value) {
            field = value
            // The setter does not compare values, so assigning the current value again still fires
            // a notification.
            notifyPropertyChanged(437)
        }

    @get:Bindable
    var revenueTitle: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(539)
        }

    // Color changes are announced by the caller via notifyPropertyChanged
    @get:Bindable
    var revenueColor : Int = R.color.white

    @get:Bindable
    var revenueHint: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(211)
        }

    @get:Bindable
    var averageReceiptAmount: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(55)
        }

    @get:Bindable
    var averageReceiptTitle: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(10)
        }

    /**
     * Starts as colorText, and applyCellStyles only resets this cell when it is white, so the
     * default leaves the average receipt cell untouched there.
     */
    @get:Bindable
    var averageReceiptColor: Int = R.color.colorText

    @get:Bindable
    var averageReceiptHint: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(12)
        }

    @get:Bindable
    var receiptsCount: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(411)
        }

    @get:Bindable
    var receiptsTitle: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(421)
        }

    /**
     * Same starting rule as averageReceiptColor: applyCellStyles resets the receipts cell only
     * when this is white.
     */
    @get:Bindable
    var receiptsColor: Int = R.color.colorText

    @get:Bindable
    var receiptsHint: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(419)
        }

    @get:Bindable
    var marginAmount : String = ""
        set(value) {
            field = value
            notifyPropertyChanged(273)
        }

    @get:Bindable
    var marginPercent : String = ""
        set(value) {
            field = value
            notifyPropertyChanged(275)
        }

    @get:Bindable
    var marginColor : Int = R.color.colorText

    @get:Bindable
    var marginTitle: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(37)
        }

    @get:Bindable
    var marginSubtitle: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(35)
        }

    /**
     * Visibility fields hold View constants, start as GONE and have no notifying setter, so a
     * change reaches the layout only through an explicit notification.
     */
    @get:Bindable
    var marginVisibility: Int = View.GONE

    @get:Bindable
    var receiptsVisibility: Int = View.GONE

    @get:Bindable
    var receiptsSubtitle: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(11)
        }

    @get:Bindable
    var revenueSubtitle: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(363)
        }

    /**
     * Summary, metrics, aging and remainder cells of the dashboard layout. The view model fills the
     * aging and remainder cells and announces them with notifyChange; the summary and metrics cells
     * stay empty.
     */
    @get:Bindable
    var summaryTitle: String = ""

    @get:Bindable
    var summaryValue: String = ""

    @get:Bindable
    var summaryHint: String = ""

    @get:Bindable
    var metricsTitle: String = ""

    @get:Bindable
    var metricsValue: String = ""

    @get:Bindable
    var metricsHint: String = ""

    /**
     * Of the aging and remainder fields, DashBoardViewModel writes only the titles, texts and
     * remainder icon visibility; the colors and aging icon keep these defaults.
     */
    @get:Bindable
    var agingTitle: String = ""

    @get:Bindable
    var agingText: String = ""

    @get:Bindable
    var agingTitleColor: Int = R.color.colorText

    @get:Bindable
    var agingHintColor: Int = R.color.colorText

    @get:Bindable
    var agingIconVisibility: Int = View.GONE

    @get:Bindable
    var remainderTitle: String = ""

    @get:Bindable
    var remainderText: String = ""

    @get:Bindable
    var remainderTitleColor: Int = R.color.colorText

    @get:Bindable
    var remainderHintColor: Int = R.color.colorText

    /**
     * Set to VISIBLE by the view model when the report's negative stock is non-zero, GONE
     * otherwise.
     */
    @get:Bindable
    var remainderIconVisibility: Int = View.GONE
}
