/*
 * Shows an opened beer keg: the action bar title carries the keg's tap name, and a label combines
 * a bold hint with the nomenclature name passed in the navigation arguments. Touching the label's
 * drawable opens a tooltip popup placed above the touch point. Three view-model events drive the
 * rest: a keg event navigates to the opening screen with the keg as JSON, a close event asks for
 * confirmation before `closeKeg` runs, and error messages appear as snackbars.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.opened_beer_keg

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentOpenedBeerKegBinding
import com.melrinia.cashdesk.android.activity.enter.ui.components.CustomTypefaceSpan
import com.melrinia.cashdesk.android.activity.main.AbstractOnDrawableInTextViewRightClickListener
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.roundToInt

@AndroidEntryPoint
class OpenedBeerKegFragment: Hilt_OpenedBeerKegFragment() {
    private val viewModel: OpenedBeerKegViewModel by viewModels()
    private val args: OpenedBeerKegFragmentArgs by navArgs()
    /**
     * Assigned in onCreateView; reading it before that throws, so every use sits in onViewCreated
     * or later.
     */
    private lateinit var binding: FragmentOpenedBeerKegBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOpenedBeerKegBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // The layout binds to LiveData in the view model, so it needs the view's lifecycle owner
        // to update while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).supportActionBar?.title = getString(R.string.opened_beer_keg_title) + " ${viewModel.keg.tapName}"
        // The label is the hint in the bold font followed by the name in the regular font, both 16
        // dp because the size span's second argument is true.
        val nomenclatureSpan = SpannableStringBuilder()
        val nomenclatureHint = SpannableString(getString(R.string.opened_beer_keg_nomanclature))
        // getFont can return null, and the `!!` turns that into an immediate exception rather than
        // an unstyled label.
        nomenclatureHint.setSpan(
            CustomTypefaceSpan(ResourcesCompat.getFont(requireActivity(), R.font.bold)!!),
            0, nomenclatureHint.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        nomenclatureHint.setSpan(
            AbsoluteSizeSpan(16, true),
            0, nomenclatureHint.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        val nomenclatureText = SpannableString(args.nomenclatureName)
        nomenclatureText.setSpan(
            CustomTypefaceSpan(ResourcesCompat.getFont(requireActivity(), R.font.regular)!!),
            0, nomenclatureText.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        nomenclatureText.setSpan(
            AbsoluteSizeSpan(16, true),
            0, nomenclatureText.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        nomenclatureSpan.append(nomenclatureHint)
        nomenclatureSpan.append(nomenclatureText)
        binding.textViewNomenclatureTitle.text = nomenclatureSpan
        // Only touches that the base listener passes to onDrawableClick open the tooltip, and each
        // such touch builds a new popup.
        binding.textViewNomenclatureTitle.setOnTouchListener(object : AbstractOnDrawableInTextViewRightClickListener(binding.textViewNomenclatureTitle) {
            override fun onDrawableClick(view: View, e: MotionEvent) {
                // Filled with the view's top-left corner in screen pixels; index 0 is x and index
                // 1 is y.
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                val inflater = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val container = view.findViewById<ViewGroup>(android.R.id.content)
                val popupView = inflater.inflate(R.layout.beer_keg_opening_tooltip_layout, container, false)
                // WRAP_CONTENT sizes the popup to the hint text, and the last argument makes the
                // popup focusable.
                val window = PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)
                val hintTV = popupView.findViewById<TextView>(R.id.hint_text)!!
                hintTV.text = getString(R.string.opening_keg_name_hint)
                // Place the hint above the touch point
                val xDpi = (requireActivity().resources.displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT)
                val yOffset = -(34F * xDpi).roundToInt()
                // Start from the view's top, add the offset and subtract the distance from the
                // touch to the view's bottom; with top 500, height 100 and touch y 40, y is 500 -
                // 68 - 60 = 372.
                var y = location[1] + yOffset - (view.height - e.y.toInt())
                val dm = DisplayMetrics()
                @Suppress("DEPRECATION")
                activity?.windowManager?.defaultDisplay?.getMetrics(dm)
                val screenHeight = dm.heightPixels
                // Keep the popup within the screen height
                if (y + popupView.height > screenHeight) y = screenHeight - popupView.height
                // The popup's left edge lines up with the label's left edge; only y follows the
                // touch.
                window.showAtLocation(view.rootView, Gravity.NO_GRAVITY, location[0], y)
            }
        })
        // Navigation passes the view model's current keg as a JSON string argument.
        viewModel.kegLiveData.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(
                OpenedBeerKegFragmentDirections.actionOpenedBeerKegFragmentToBeerKegOpeningFragment(
                    viewModel.keg.toJson()
                )
            )
        })
        viewModel.closeEvent.observe(viewLifecycleOwner, EventObserver {
            // Each close event builds a new dialog; the close request only reaches the view model
            // through the Yes button.
            val builder = AlertDialog.Builder(activity)
            builder.setTitle(getString(R.string.opened_beer_keg_retire_dialog_title))
            // Passing the fragment lets the nested listener reach its private view model.
            builder.setPositiveButton(getString(R.string.yes), YesClickListener(this))
            builder.setNegativeButton(getString(R.string.no), NoClickListener())
            builder.show()
        })
        // The snackbar needs the host activity, so a message that arrives while the fragment is
        // detached is not shown.
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message: String ->
            activity?.let { body ->
                body.showErrorSnackbar(message)
            }
        })
    }

    class NoClickListener: DialogInterface.OnClickListener {
        /**
         * Dismissing is all that No does; the keg stays open.
         */
        override fun onClick(dialog: DialogInterface?, which: Int) = dialog!!.dismiss()
    }

    class YesClickListener(
        private val registerBeerKegWithNewNomenclatureFragment: OpenedBeerKegFragment
    ): DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            // The close request goes to the view model before the dialog is dismissed.
            registerBeerKegWithNewNomenclatureFragment.viewModel.closeKeg()
            dialog!!.dismiss()
        }
    }
}
