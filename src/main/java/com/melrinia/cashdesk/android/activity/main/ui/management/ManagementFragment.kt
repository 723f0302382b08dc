/*
 * A fixed menu screen in which taps on two views navigate straight to the employees list or to the
 * organizations management screen.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentManagementBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Management menu: the organization's employees and its organizations with their trade
 * objects.
 */
@AndroidEntryPoint(Fragment::class)
class ManagementFragment : Hilt_ManagementFragment() {

    private val viewModel: ManagementViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentManagementBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.employeesView.setOnClickListener {
            // Both entries navigate to a destination id instead of an action, so no arguments are
            // passed and no action options apply. The destination must exist in the current
            // navigation graph.
            NavHostFragment.findNavController(this).navigate(R.id.employeesFragment)
        }
        binding.organizationsView.setOnClickListener {
            NavHostFragment.findNavController(this).navigate(R.id.organizationsManagementFragment)
        }
        return binding.root
    }
}
