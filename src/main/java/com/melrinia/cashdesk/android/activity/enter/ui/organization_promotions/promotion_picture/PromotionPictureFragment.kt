/*
 * Shows one promotion as a page of the promotions pager. The organization promotion and promotion
 * travel as JSON in the arguments and are decoded lazily. The first access is in onCreateView,
 * where both are bound to the layout together with this page's view model. onViewCreated then
 * shows the view model's error and info events as snackbars and styles the button from the
 * promotion's colors. It relies on onCreateView having already set the lateinit binding.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization_promotions.promotion_picture

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.databinding.FragmentPromotionPictureBinding
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.rest.bean.organization_promotions.OrganizationPromotion
import com.melrinia.cashdesk.android.rest.bean.organization_promotions.Promotion
import com.melrinia.cashdesk.android.utils.gson
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class PromotionPictureFragment() : Hilt_PromotionPictureFragment() {

    /**
     * The page's promotion is kept in the arguments as JSON, so the fragment the system makes
     * again through the no-argument constructor (on rotation or process restore) still has it.
     */
    constructor(organizationPromotion: OrganizationPromotion, promotion: Promotion) : this() {
        arguments = bundleOf("organizationPromotion" to gson.toJson(organizationPromotion), "promotion" to gson.toJson(promotion))
    }

    /**
     * Decoded on first access and then cached for the life of this fragment instance.
     * requireArguments throws IllegalStateException if the fragment was made without arguments.
     */
    val organizationPromotion: OrganizationPromotion by lazy {
        gson.fromJson(requireArguments().getString("organizationPromotion"), OrganizationPromotion::class.java)
    }
    val promotion: Promotion by lazy { gson.fromJson(requireArguments().getString("promotion"), Promotion::class.java) }

    private lateinit var binding: FragmentPromotionPictureBinding

    /**
     * Scoped to this fragment, so each page in the pager gets its own view model instance.
     */
    private val viewModel: PromotionPictureViewModel by viewModels()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentPromotionPictureBinding.inflate(inflater, container, false).apply {
            setViewModel(this@PromotionPictureFragment.viewModel)
            // With the view's lifecycle as owner, LiveData-backed binding expressions update only
            // while the view exists and stop when it is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }
        binding.setOrganizationPromotion(organizationPromotion)
        binding.setPromotion(promotion)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a re-created view does not observe twice.
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            // Does nothing when the fragment is detached.
            activity?.showErrorSnackbar(it)
        })

        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver {
            activity?.showLongSnackbar(it)
        })

        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on an unparseable string. For example, "#FF0000" gives opaque
        // red.
        binding.button.setTextColor(Color.parseColor(promotion.mobileButtonTextColor))
        // Replaces the button's background with a filled shape in the promotion's color, so any
        // background from the layout or theme is dropped. cornerRadius is in pixels, not dp, so
        // the rounding looks smaller on denser screens.
        GradientDrawable().apply {
            setColor(Color.parseColor(promotion.mobileButtonColor))
            cornerRadius = 10f
        }.run(binding.button::setBackground)
    }
}
