/*
 * Keeps workplace settings templates in the local database and converts them between the stored
 * WorkplaceTemplateEntity row and the WorkplaceTemplate model. saveTemplates works as an upsert
 * built from the DAO's getById, insert and update: it looks each id up first, then inserts or
 * updates, and logs one count at the end.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.workplace.template.WorkplaceTemplate
import com.melrinia.cashdesk.android.db.dao.WorkplaceTemplatesDao
import com.melrinia.cashdesk.android.db.entity.WorkplaceTemplateEntity
import com.melrinia.cashdesk.android.log.Logger

/**
 * Workplace settings templates kept on the device, and their conversion between the stored row
 * and the template the settings screens and the server use.
 */
class WorkplaceTemplatesRepository(
    private val workplaceTemplatesDao: WorkplaceTemplatesDao,
    private val logger: Logger
) {

    suspend fun getTemplate(templateId: Long): WorkplaceTemplateEntity? =
        workplaceTemplatesDao.getById(templateId)

    suspend fun getTemplateById(templateId: Long): WorkplaceTemplateEntity? =
        workplaceTemplatesDao.getById(templateId)

    /** Stores templates the server sent, replacing rows with the same id. */
    suspend fun saveTemplates(templates: List<WorkplaceTemplate>) {
        // Templates are written one by one. A template with a null id throws in toEntity, and the
        // templates before it in the list stay stored.
        templates.forEach { template ->
            val entity = template.toEntity()
            if (workplaceTemplatesDao.getById(entity.id) == null) {
                workplaceTemplatesDao.insert(entity)
            } else {
                workplaceTemplatesDao.update(entity)
            }
        }
        logger.log("Workplace templates saved: ${templates.size}", false)
    }

    fun WorkplaceTemplateEntity.toTemplate(): WorkplaceTemplate =
        WorkplaceTemplate(
            id = id,
            organizationId = organizationId,
            name = name,
            changed = changed,
            visible = visible
        )

    /**
     * A missing changed time is replaced by the current epoch milliseconds, so the row built here
     * always has one.
     */
    fun WorkplaceTemplate.toEntity(): WorkplaceTemplateEntity =
        WorkplaceTemplateEntity(
            id = id!!,
            organizationId = organizationId,
            name = name,
            changed = changed ?: System.currentTimeMillis(),
            visible = visible
        )
}
