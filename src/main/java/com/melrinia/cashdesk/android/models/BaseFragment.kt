/*
 * Base fragment that inflates a data binding, binds the screen's view model to it and shows the
 * view model's one-shot events as snackbars and dialogs. onCreateView inflates through the
 * supplied function, sets the view lifecycle owner and binds the view model. onViewCreated then
 * runs setupViews, setupListeners, observeViewModel and loadData in that order. The binding exists
 * only between onCreateView and onDestroyView.
 */
package com.melrinia.cashdesk.android.models

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.melrinia.cashdesk.android.utils.showDialog
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import com.melrinia.cashdesk.android.utils.showTypedSnackbar

typealias Inflate<T> = (LayoutInflater, ViewGroup?, Boolean) -> T

abstract class BaseFragment<VB : ViewBinding>(
    val inflate: Inflate<VB>,
    val hideSupportBar: Boolean
) :
    Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; subclasses must not read it outside
     * that window.
     */
    protected var binding: VB? = null

    protected abstract val viewModel: BaseViewModel

    protected open fun observeViewModel() {
        // Observers are tied to the view lifecycle and wrapped in EventObserver, so a message
        // already shown is not shown again when a re-created view gets the last LiveData value.
        viewModel.errorMessage.observe(viewLifecycleOwner,
            EventObserver { message ->
                requireActivity().showErrorSnackbar(message)
            })

        viewModel.errorData.observe(viewLifecycleOwner,
            EventObserver { error ->
                requireActivity().showTypedSnackbar(error.message, error.type)
            })

        viewModel.infoMessage.observe(viewLifecycleOwner,
            EventObserver { message ->
                requireActivity().showLongSnackbar(message)
            })

        viewModel.dialogData.observe(viewLifecycleOwner,
            EventObserver { data ->
                requireActivity().showDialog(data)
            })
    }

    protected open fun setupViews() {

    }

    protected open fun setupListeners() {

    }

    open fun loadData() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = inflate.invoke(inflater, container, false)
        // This cast throws if VB is a plain view binding, so subclass layouts must use data
        // binding.
        val binding = binding!! as ViewDataBinding
        binding.lifecycleOwner = viewLifecycleOwner
        // 563 is the data-binding variable id the view model is bound to
        binding.setVariable(563, viewModel)
        if (hideSupportBar) {
            (activity as AppCompatActivity).supportActionBar?.hide()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        observeViewModel()

        // Runs after the observers are attached, so anything it posts reaches them.
        loadData()
    }
}
