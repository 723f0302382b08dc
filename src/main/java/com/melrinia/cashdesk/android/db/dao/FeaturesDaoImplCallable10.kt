/*
 * Supplies a FeatureEntity Callable whose call never returns and always throws
 * NullPointerException.
 */
package com.melrinia.cashdesk.android.db.dao

import com.melrinia.cashdesk.android.db.entity.FeatureEntity
import java.util.concurrent.Callable

class FeaturesDaoImplCallable10 : Callable<FeatureEntity?> {
	override fun call(): FeatureEntity? {
		throw NullPointerException()
	}
}
