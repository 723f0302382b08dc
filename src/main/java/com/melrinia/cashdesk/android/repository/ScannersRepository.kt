/*
 * Keeps the local scanner tables in step with the server and reads them back. syncScanners fetches
 * the container list, then downloads each step image one request at a time. It writes images,
 * scanners and steps to their DAOs, and then replaces the stored symbols. Any exception stops the
 * sync at that point, so writes already made stay. An error message is shown only through a given
 * callback.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.db.dao.ReplaceSymbolsDao
import com.melrinia.cashdesk.android.db.dao.ScannerImagesDao
import com.melrinia.cashdesk.android.db.dao.ScannersDao
import com.melrinia.cashdesk.android.db.dao.ScannersSettingsStepsDao
import com.melrinia.cashdesk.android.db.entity.ReplaceSymbolsEntity
import com.melrinia.cashdesk.android.db.entity.ScannerEntity
import com.melrinia.cashdesk.android.db.entity.ScannerImageEntity
import com.melrinia.cashdesk.android.db.entity.ScannerSettingStepEntity
import com.melrinia.cashdesk.android.rest.api.ScannerSettingsApi
import com.melrinia.cashdesk.android.utils.HttpUtils

class ScannersRepository constructor(
    val scannerSettingsApi: ScannerSettingsApi,
    val scannersDao: ScannersDao,
    val scannersSettingsStepsDao: ScannersSettingsStepsDao,
    val replaceSymbolsDao: ReplaceSymbolsDao,
    val scannerImagesDao: ScannerImagesDao
) {

    /**
     * Any DAO exception is printed and turns into an empty list, so callers cannot tell a failed
     * read from an empty table.
     */
    suspend fun findAllScanners():List<ScannerEntity> {
        try {
            return scannersDao.getAll()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return emptyList()
    }

    suspend fun syncScanners(loaderCallback: ((String) -> Unit)?) {
        try {
            // The data of each safeApiCall result is used directly, and any exception jumps to the
            // catch block.
            val containers = HttpUtils.safeApiCall { scannerSettingsApi.getScannerContainerList().await() }.data
            val scanners = ArrayList<ScannerEntity>()
            val scannerSteps = ArrayList<ScannerSettingStepEntity>()
            val scannerImages = ArrayList<ScannerImageEntity>()
            // An empty container list skips all scanner, step and image writes, but the replace
            // symbols below are still fetched.
            if (containers.isNotEmpty()){
                containers.forEach {
                    val scanner = it.scanner
                    scanners.add(
                            ScannerEntity(
                                    scanner.id,
                                    scanner.vendor,
                                    scanner.connectionType,
                                    scanner.replaceValue
                            )
                    )

                    it.steps.forEach { step ->
                        step.imageList?.forEach { image ->
                            val img = HttpUtils.safeApiCall {
                                scannerSettingsApi.getImageById(image.id).await()
                            }.data
                            // Image rows are tied to their step through stepId, with scannerStepId
                            // always set to 0 here.
                            scannerImages.add(ScannerImageEntity(scannerStepId = 0, stepId = step.id, order = image.order, image = img.bytes()))
                        }
                        scannerSteps.add(
                                ScannerSettingStepEntity(
                                        step.id,
                                        step.order,
                                        step.scannerId,
                                        step.title,
                                        step.description,
                                        step.imageList ?: emptyList()
                                )
                        )
                    }
                }
                // The image table is cleared only when new images arrived, so a sync with no
                // images keeps the old ones.
                if (scannerImages.isNotEmpty()) {
                    scannerImagesDao.deleteAll()
                    scannerImagesDao.insert(scannerImages)
                }
                // Scanners and steps are inserted without clearing first, so conflicts with
                // existing rows depend on the DAO's insert rules.
                scannersDao.insert(scanners)
                scannersSettingsStepsDao.insert(scannerSteps)
            }

            //Save current replace symbols to db
            val replaceSymbols = HttpUtils.safeApiCall {
                scannerSettingsApi.getReplaceSymbols().await()
            }.data
            val replaceSymbolsFiltered = ArrayList<ReplaceSymbolsEntity>()
            // Null symbols from the server are dropped.
            replaceSymbols.forEach {
                if(it != null) {
                    replaceSymbolsFiltered.add(ReplaceSymbolsEntity(symbol = it))
                }
            }
            // Stored symbols are replaced only by a non-empty list, so an empty response keeps the
            // previous set.
            if (replaceSymbolsFiltered.isNotEmpty()) {
                replaceSymbolsDao.deleteAll()
                replaceSymbolsDao.insertAll(replaceSymbolsFiltered)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // With a null loaderCallback, the failure is only printed.
            loaderCallback?.let {
                LoginUtils.showErrorMessage("Не удалось синхронизировать сканнеры ", e.message, it)
            }
        }
    }
}
