/*
 * Pages a ViewPager2 through promotions, one PromotionPictureFragment per position, pairing each
 * promotion with the organization promotion at the same index.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization_promotions

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melrinia.cashdesk.android.activity.enter.ui.organization_promotions.promotion_picture.PromotionPictureFragment
import com.melrinia.cashdesk.android.rest.bean.organization_promotions.OrganizationPromotion
import com.melrinia.cashdesk.android.rest.bean.organization_promotions.Promotion

class OrganizationPromotionsTabAdapter(
        fragment: Fragment,
        val organizationPromotions: List<OrganizationPromotion>,
        val promotions: List<Promotion>
) : FragmentStateAdapter(fragment) {

    /**
     * Only promotions sets the page count. Because createFragment indexes both lists by the same
     * position, organizationPromotions must be at least as long. With 3 promotions and 2
     * organization promotions, page 2 throws IndexOutOfBoundsException.
     */
    override fun getItemCount(): Int = promotions.size

    override fun createFragment(position: Int): Fragment =
            PromotionPictureFragment(organizationPromotions[position], promotions[position])
}
