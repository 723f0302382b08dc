/*
 * Wraps ScalesFragmentBinding.inflate as a function object of the (inflater, parent, attach)
 * shape, which ScalesFragment calls with attach set to false to get its binding.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scales

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melrinia.cashdesk.android.activity.databinding.ScalesFragmentBinding

object ScalesFragmentBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ScalesFragmentBinding{
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ScalesFragmentBinding {
        return ScalesFragmentBinding.inflate(inflater, parent, attachToParent)
    }
}
