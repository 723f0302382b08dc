/*
 * Form state for entering a prescription. The setters of number, issuer, issueDate, selectedId and
 * needsIssueDate each rerun validate, so valid follows those inputs. needsIssuer has a plain
 * setter, so changing it alone does not recompute valid.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.recipe

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

public class RecipeEnterViewData : BaseObservable() {
    @Bindable
    public var recipeTitle: String = ""
    @Bindable
    public var needsIssueDate: Boolean = false
        set(value) { field = value; notifyPropertyChanged(362); validate() }
    @Bindable
    public var needsIssuer: Boolean = false
    @Bindable
    public var optionEnabled: Boolean = false
    @Bindable
    public var selectedId: Long? = null
        set(value) { field = value; notifyPropertyChanged(414); validate() }
    @Bindable
    public var number: String = ""
        set(value) { field = value; validate() }
    @Bindable
    public var issuer: String = ""
        set(value) { field = value; validate() }
    @Bindable
    public var issueDate: String = ""
        set(value) { field = value; validate() }
    @Bindable
    public var note: String = ""
        set(value) { field = value; notifyPropertyChanged(192) }
    @Bindable
    public var valid: Boolean = false
    /** The prescription was issued on a requirement (the medical organization's order). */
    @Bindable
    public var hasRequirement: Boolean = false

    /**
     * valid needs a non-blank number and a selected id, plus an issuer and an issue date only when
     * their needs flags are set. For example, number "12", selectedId 5, needsIssuer true and
     * issuer "" give false. Bindings are notified only when the result actually changes.
     */
    public fun validate() {
        val result = number.isNotBlank()
                && (!needsIssuer || issuer.isNotBlank())
                && selectedId != null
                && (!needsIssueDate || issueDate.isNotBlank())
        if (valid != result) {
            valid = result
            notifyPropertyChanged(444)
        }
    }
}
