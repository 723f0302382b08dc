/*
 * Loads the nomenclature named by the saved state's nomenclatureData and drives a picture screen
 * through LiveData events and a bindable view-data object. On creation it fetches the entity and
 * signals noPicture when there is no data or no stored picture. loadPicture decodes a reduced
 * bitmap from a file into pictureData, while deletePicture clears the entity's picture, saves it
 * through the repository and the DAO, and signals pictureDeleted.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.create.picture

import android.content.Context
import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.dao.CalretecDao
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.CalretecRepository
import com.melrinia.cashdesk.android.repository.OrganizationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class NomenclaturePictureViewModel @Inject constructor(
    @ApplicationContext context: Context,
    userContext: UserContext,
    organizationRepository: OrganizationRepository,
    private val calretecDao: CalretecDao,
    private val calretecRepository: CalretecRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    val nomenclatureData = state.get<NomenclatureData>("nomenclatureData")

    /**
     * Set only by the init load, so deletePicture does nothing until that load has finished.
     */
    var nomenclatureEntity: NomenclatureEntity? = null

    private var picturePath: String? = null
    val pictureData = NomenclaturePictureViewData()

    val pictureDeleted: MutableLiveData<Event<Any>> = MutableLiveData()
    val noPicture: MutableLiveData<Event<Any>> = MutableLiveData()

    init {
        viewModelScope.launch {
            // Without saved nomenclature data the screen is told there is no picture and nothing
            // is loaded.
            if (nomenclatureData == null) return@launch(noPicture.postValue(Event(Any())))
            nomenclatureEntity = calretecRepository.loadById(
                nomenclatureData.nomenclatureId,
                false
            )
            if (nomenclatureEntity?.picture == null)
                noPicture.postValue(Event(Any()))
        }
    }

    fun deletePicture() {
        viewModelScope.launch {
            val entity = nomenclatureEntity ?: return@launch

            entity.picture = null

            // The repository's returned entity replaces the local one, and any error message it
            // reports is posted to errorMessage.
            nomenclatureEntity = calretecRepository.editNomenclature(entity) {
                errorMessage.postValue(Event(it))
            }

            calretecDao.update(nomenclatureEntity!!)

            picturePath = null

            // pictureDeleted fires only when the saved entity has no picture, or when no entity
            // came back.
            nomenclatureEntity?.picture ?: pictureDeleted.postValue(Event(Any()))
        }
    }

    fun loadPicture(path: String?) {
        picturePath = path

        val options = BitmapFactory.Options()
        // Makes the decoder subsample the image, so the bitmap is smaller than the file's full
        // size.
        options.inSampleSize = 3

        val bmp = BitmapFactory.decodeFile(path, options)

        pictureData.let {
            it.picture = bmp

            it.notifyPropertyChanged(233)

            // decodeFile gives null for a file it cannot decode, which leaves hasPicture false.
            it.hasPicture = bmp != null
            it.notifyPropertyChanged(237)
        }
    }
}
