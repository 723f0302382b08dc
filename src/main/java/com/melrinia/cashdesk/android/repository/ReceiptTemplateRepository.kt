/*
 * Deletes and reads receipt template pictures through the pictures DAO. Deletion folds a list of
 * ids into one quoted, comma-joined string for a single DAO call. Lookup maps each stored picture
 * row into a ReceiptTemplatePicture bean, converting its templates field with ListConverter.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.db.converters.ListConverter
import android.text.TextUtils

import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.ReceiptTemplatePicture
import com.melrinia.cashdesk.android.db.dao.ReceiptTemplatePicturesDao
import com.melrinia.cashdesk.android.db.dao.ReceiptTemplatesDao

class ReceiptTemplateRepository(
        val receiptTemplatesDao: ReceiptTemplatesDao,
        val receiptTemplatePicturesDao: ReceiptTemplatePicturesDao,
        userContext: UserContext) {

    suspend fun deletePicturesByIds(pictureIds: List<Long>) {
        // Each id is quoted and the list joined with commas for the DAO query
        val idsParams = mutableListOf<String>()
        pictureIds.forEach { id -> idsParams.add("'$id'") }

        // For example, ids [3, 7] become the string '3','7'. An empty list joins to an empty
        // string, which is still passed to the DAO.
        val commaSeparatedIds = TextUtils.join(",", idsParams)

        receiptTemplatePicturesDao.deleteByIds(commaSeparatedIds)
    }

    suspend fun findTemplatePictureByTemplateId(templateId: Long): List<ReceiptTemplatePicture> {
        val picturesFromDb = receiptTemplatePicturesDao.getByTemplateId(templateId)

        // A null DAO result becomes an empty list. Templates stays null for rows that have none,
        // and is otherwise converted by ListConverter.
        return picturesFromDb.orEmpty().map { pictureFromDb ->
            ReceiptTemplatePicture(
                pictureFromDb.templateId,
                pictureFromDb.fileName,
                pictureFromDb.mediaType,
                pictureFromDb.picture,
                pictureFromDb.templates?.let { ListConverter.fromList(it) },
                pictureFromDb.created
            )
        }
    }
}
