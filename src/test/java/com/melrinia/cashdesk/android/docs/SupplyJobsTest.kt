package com.melrinia.cashdesk.android.docs

import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.melrinia.cashdesk.android.AppTest
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentAddPalletBinding
import com.melrinia.cashdesk.android.activity.databinding.FragmentSupplyDocumentBinding
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Supply documents with boxes and pallets (issue 16, job 95), from the drawer of the signed-in cashier's MainActivity. */
@RunWith(RobolectricTestRunner::class)
class SupplyJobsTest : AppTest() {

    private fun expect(activity: MainActivity, condition: () -> Boolean) {
        if (!waitFor(condition)) throw AssertionError(destination(activity) + " " + texts(activity) + " " + backend.requests())
    }

    private fun item(temporalId: Long, additional: String?, to: String, relatedId: Long? = null) = JsonObject().apply {
        addProperty("temporalId", temporalId); addProperty("additional", additional); addProperty("name", additional ?: "Kefir 1%")
        addProperty("type", "DISPLACEMENT"); addProperty("receiverTradeObjectId", to)
        relatedId?.let { addProperty("relatedId", it) }
    }

    /** Job 95: a supply sent to this trade object (a pallet holding a box of goods) is synced, opened, given a pallet and accepted on the server. */
    @Test
    fun supplyDocumentAccepted() {
        val user = cashier()
        val to = user.currentTradeOject!!
        val id = backend.store().put("documents", JsonObject().apply {
            addProperty("organizationId", user.currentOrganization); addProperty("receiverTradeObjectId", to)
            addProperty("documentType", "DISPLACEMENT"); addProperty("documentNumber", "5005")
            addProperty("documentDate", System.currentTimeMillis()); addProperty("status", "EXECUTING")
            add("items", JsonArray().apply {
                add(item(1, "PALLET-77", to)); add(item(2, "BOX-77/01", to, 1))
                add(item(3, null, to, 2).apply { addProperty("nomenclatureId", 5); addProperty("quantity", 6); addProperty("sellingPrice", 75) })
            })
        })
        val activity = startMain(user)
        drawer(activity, R.id.supplyDocumentsFragment)
        expect(activity) { texts(activity).any { it.contains("5005") } }
        rows(activity.window.decorView).first { v -> texts(v).any { it.contains("5005") } }.performClick()
        expect(activity) { nav(activity).currentDestination?.id == R.id.supplyDocumentFragment }
        // The pallet is listed with its one box, and the goods' total (6 x 75).
        expect(activity) { texts(activity).containsAll(listOf("Паллет 77", "1", "450,00 ₽")) }

        // A pallet is added: it gets the next number under the document number.
        DataBindingUtil.getBinding<FragmentSupplyDocumentBinding>(top(activity).requireView())!!.fabAddPallet.performClick()
        expect(activity) { nav(activity).currentDestination?.id == R.id.addPalletFragment }
        val pallet = DataBindingUtil.getBinding<FragmentAddPalletBinding>(top(activity).requireView())!!
        expect(activity) { pallet.mViewModel?.viewData?.barcode == "5005-78" }
        pallet.submitButton.performClick()
        expect(activity) { nav(activity).currentDestination?.id == R.id.supplyDocumentFragment }
        val documentId = backend.store().collection("documents")[id]!!["id"].asLong
        assertTrue(runBlocking { database().documentsDao().getDocumentById(documentId) }!!.items!!.any { it.additional == "PALLET-5005-78" })

        val screen = DataBindingUtil.getBinding<FragmentSupplyDocumentBinding>(top(activity).requireView())!!
        expect(activity) { screen.buttonAccept.isShown }
        screen.buttonAccept.performClick()
        expect(activity) { backend.store().collection("documents")[id]!!["status"].asString == "EXECUTED" }
        assertTrue(backend.store().collection("documents")[id]!!.getAsJsonArray("items").any { it.asJsonObject["additional"]?.asString == "PALLET-5005-78" })
        expect(activity) { nav(activity).currentDestination?.id == R.id.supplyDocumentsFragment }
        val stored = runBlocking { database().documentsDao().getDocumentById(documentId) }!!
        assertEquals(DocumentStatus.EXECUTED, stored.status)
        assertTrue(stored.isSent)
    }

    private fun rows(view: View): List<View> = when (view) {
        is androidx.recyclerview.widget.RecyclerView -> (0 until view.childCount).map { view.getChildAt(it) }
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { rows(view.getChildAt(it)) }
        else -> emptyList()
    }
}
