/*
 * Adapts FragmentUsersBinding.inflate to a three-argument function object, so it can be passed to
 * the fragment base class as the binding factory.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.users

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melrinia.cashdesk.android.activity.databinding.FragmentUsersBinding

object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentUsersBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ) = FragmentUsersBinding.inflate(inflater, parent, attachToParent)
}
