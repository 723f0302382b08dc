/*
 * Lets the user edit a workplace's additional settings and saves them either as plain workplace
 * settings or as the values of the workplace's template. On creation, a coroutine loads the
 * workplace of the current organization. If the workplace has no template id or no template
 * values, the starting values come from the three preference enums; otherwise they come from the
 * template value map, and the template itself is loaded. Section screens write edits through
 * putSetting. saveWorkplaceSettings sends them to the server and the local database, then copies
 * them into the user context and reports the outcome as one-shot Events on saveResult and
 * errorMessage.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.workplace.Workplace
import com.melrinia.cashdesk.android.core.workplace.template.WorkplaceTemplate
import com.melrinia.cashdesk.android.core.workplace.template.WorkplaceTemplateContainer
import com.melrinia.cashdesk.android.core.workplace.template.WorkplaceTemplateValue
import com.melrinia.cashdesk.android.db.dao.WorkplaceTemplatesDao
import com.melrinia.cashdesk.android.db.dao.WorkplacesDao
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.IntPref
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.repository.WorkplaceRepository
import com.melrinia.cashdesk.android.repository.WorkplaceTemplatesRepository
import com.melrinia.cashdesk.android.rest.api.WorkplaceApi
import com.melrinia.cashdesk.android.utils.HttpUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * workplace and workplaceTemplate are filled only inside the init coroutine, so both are null
 * until it has run.
 */
@HiltViewModel
class AdditionalSettingsViewModel @Inject constructor(
        @ApplicationContext val appContext: Context,
        val userContext: UserContext,
        val workplaceApi: WorkplaceApi,
        val workplaceTemplatesRepository: WorkplaceTemplatesRepository,
        val workplaceTemplatesDao: WorkplaceTemplatesDao,
        val workplaceRepository: WorkplaceRepository,
        val workplacesDao: WorkplacesDao,
        val prefs: Prefs
) : BaseViewModel() {
    private var workplace: Workplace? = null
    private var workplaceTemplate: WorkplaceTemplate? = null
    /**
     * True only when the values were read from the workplace's template value map rather than from
     * preferences.
     */
    private var templateEditing = false

    /**
     * While the workplace's own template is edited, values fixed by the server do not lock the
     * section screens' entries.
     */
    val ignoreServerProperties: Boolean
        get() = templateEditing

    /**
     * Snapshot of the values as last loaded or saved. It is cleared and refilled after every
     * successful save.
     */
    private val loadedSettings = mutableMapOf<String, String>()
    /**
     * A linked map, so buildTemplateValues emits entries in insertion order: BoolPref, then
     * StringPref, then IntPref keys, or the template map's order. A key first added by putSetting
     * goes to the end, while an existing key keeps its place.
     */
    private val settings = linkedMapOf<String, String>()

    /**
     * Carries Event(true) after a completed save and Event(false) after a failed one.
     */
    private val mutableSaveResult = MutableLiveData<Event<Any>>()
    val saveResult: LiveData<Event<Any>> = mutableSaveResult

    private val mutableSettingItems = MutableLiveData<List<ItemViewModel>>(emptyList())
    val settingItems: LiveData<List<ItemViewModel>> = mutableSettingItems

    init {
        // The item list below is built synchronously, so settingItems is posted before this
        // coroutine has loaded any values.
        viewModelScope.launch {
            workplace = with(workplaceRepository) {
                getWorkplaceByOrganization(userContext.currentOrganization!!)!!.toWorkplace()
            }
            // A template id with a null or empty value map still counts as having no template.
            if (workplace?.templateId == null || workplace!!.templateValueMap.isNullOrEmpty()) {
                val settingsFromPrefs = mutableMapOf<String, String>()
                BoolPref.values().forEach { pref ->
                    val settingValue = try {
                        // A value stored under this key with another type makes getBoolean throw
                        // ClassCastException, and the enum default is used instead.
                        prefs.preferences.getBoolean(pref.key, pref.defaultValue).toString()
                    } catch (e: ClassCastException) {
                        pref.defaultValue.toString()
                    }
                    settingsFromPrefs[pref.key] = settingValue
                }
                StringPref.values().forEach { pref ->
                    val settingValue = try {
                        // Falls back twice: a stored null gives the default, and a null default
                        // gives an empty string.
                        prefs.preferences.getString(pref.key, pref.defaultValue) ?: pref.defaultValue
                        ?: ""
                    } catch (e: ClassCastException) {
                        pref.defaultValue ?: ""
                    }
                    settingsFromPrefs[pref.key] = settingValue
                }
                IntPref.values().forEach { pref ->
                    val settingValue = try {
                        prefs.preferences.getInt(pref.key, pref.defaultValue).toString()
                    } catch (e: ClassCastException) {
                        pref.defaultValue.toString()
                    }
                    settingsFromPrefs[pref.key] = settingValue
                }
                loadedSettings.putAll(settingsFromPrefs)
                settings.putAll(settingsFromPrefs)
                templateEditing = false
            } else {
                // getTemplateById may yield null. workplaceTemplate then stays null, and a save
                // takes the non-template branch even though templateEditing is true.
                templateEditing = true
                workplaceTemplate = with(workplaceTemplatesRepository) {
                    getTemplateById(workplace!!.templateId!!)?.toTemplate()
                }
                loadedSettings.putAll(workplace!!.templateValueMap!!)
                workplace!!.templateValueMap?.let { settings.putAll(it) }
            }
        }
        val items = mutableListOf<ItemViewModel>()
        // Every AdditionalSetting becomes a list item except the five skipped entries.
        AdditionalSetting.values().forEach {
            when (it) {
                AdditionalSetting.FREE_PRICE,
                AdditionalSetting.KKM,
                AdditionalSetting.WEIGHT_BARCODE,
                AdditionalSetting.ALCOHOL,
                AdditionalSetting.NOMENCLATURE -> return@forEach
                else -> {
                    val item = AdditionalSettingItemModel(it)
                    items.add(item)
                }
            }
        }
        mutableSettingItems.postValue(items)
    }

    /**
     * Produces one WorkplaceTemplateValue per settings entry, tagged with the current template's
     * id. It requires workplaceTemplate to be non-null.
     */
    private fun buildTemplateValues(): ArrayList<WorkplaceTemplateValue> {
        val templateValues = arrayListOf<WorkplaceTemplateValue>()
        settings.forEach {
            val value = WorkplaceTemplateValue()
            value.workplaceTemplateId = workplaceTemplate!!.id
            value.name = it.key
            value.templateValue = it.value
            templateValues.add(value)
        }
        return templateValues
    }

    /**
     * Replaces both user-context maps with identical copies of settings, so no earlier key
     * survives.
     */
    private fun applySettingsToUserContext() {
        userContext.properties.clear()
        userContext.serverProperties.clear()
        userContext.properties.putAll(settings)
        userContext.serverProperties.putAll(settings)
    }

    fun openSettingItem(view: View, item: ItemViewModel) {
        // Any item that is not an AdditionalSettingItemModel fails this cast with
        // ClassCastException.
        val action = (item as AdditionalSettingItemModel).additionalSetting.direction
        view.findNavController().navigate(action)
    }

    /**
     * Changes only the in-memory map. Nothing is stored until saveWorkplaceSettings runs.
     */
    fun putSetting(settingKey: String, settingValue: String) {
        settings[settingKey] = settingValue
    }

    fun saveWorkplaceSettings() {
        viewModelScope.launch {
            try {
                workplaceTemplate?.let { template ->
                    val container = WorkplaceTemplateContainer()
                    // A shared template is saved as a new hidden template bound to this workplace
                    if (template.visible) {
                        // The shared template's id and name are kept so the catch below can
                        // restore the object. After a failed create, a retry still sees it as
                        // visible.
                        val sharedId = template.id
                        val sharedName = template.name
                        template.id = null
                        template.visible = false
                        template.name = null
                        container.workplaceTemplate = template
                        // The id was cleared just above, so these values carry a null
                        // workplaceTemplateId.
                        container.workplaceTemplateValueList = buildTemplateValues()
                        val templateId = try {
                            HttpUtils.safeApiCall {
                                workplaceApi.createWorkplaceTemplate(container).await()
                            }.data as Long
                        } catch (e: Exception) {
                            template.id = sharedId
                            template.visible = true
                            template.name = sharedName
                            throw e
                        }
                        // The local copy of the shared template is removed under its old id. The
                        // same object is inserted again below under the new id.
                        workplaceTemplatesDao.deleteById(sharedId!!)
                        workplace!!.templateValueMap = settings
                        workplace!!.templateId = templateId
                        workplacesDao.update(with(workplaceRepository) { workplace!!.toEntity(settings) })
                        // Changed stamps the local copy with the current time in milliseconds.
                        template.id = templateId
                        template.changed = System.currentTimeMillis()
                        workplaceTemplatesDao.insert(with(workplaceTemplatesRepository) { template.toEntity() })
                        HttpUtils.safeApiCall {
                            // Binds this workplace to the new template on the server after the
                            // local rows already point at it; a failure ends in the catch below.
                            workplaceApi.updateTemplateId(templateId, listOf(workplace!!.id!!)).await()
                        }.checkSuccess()
                        applySettingsToUserContext()
                        // loadedSettings is resynchronised only after both server calls succeed.
                        loadedSettings.clear()
                        loadedSettings.putAll(settings)
                        mutableSaveResult.postValue(Event(true))
                    } else {
                        // A hidden template already belongs to this workplace, so it is updated in
                        // place under its existing id.
                        container.workplaceTemplate = template
                        container.workplaceTemplateValueList = buildTemplateValues()
                        HttpUtils.safeApiCall {
                            workplaceApi.updateWorkplaceTemplate(container).await()
                        }.checkSuccess()
                        // The workplace row is written only after the server accepts the template
                        // update.
                        workplace!!.templateValueMap = settings
                        workplace!!.templateId = template.id
                        workplacesDao.update(with(workplaceRepository) { workplace!!.toEntity(settings) })
                        template.changed = System.currentTimeMillis()
                        workplaceTemplatesDao.update(with(workplaceTemplatesRepository) { template.toEntity() })
                        applySettingsToUserContext()
                        loadedSettings.clear()
                        loadedSettings.putAll(settings)
                        mutableSaveResult.postValue(Event(true))
                    }
                } ?: run {
                    // updateWorkplaceSettings reports its messages through the callback. A false
                    // result ends the save with Event(false), and the user context is left
                    // unchanged.
                    if (workplaceRepository.updateWorkplaceSettings(workplace?.id!!, settings) {
                                errorMessage.postValue(Event(it))
                            }) {
                        // The workplace entity is read again and passed to saveWorkplace together
                        // with the user context and application context.
                        workplaceRepository.saveWorkplace(workplaceRepository.getWorkplaceByOrganization(userContext.currentOrganization!!)!!, userContext, appContext)
                    } else {
                        mutableSaveResult.postValue(Event(false))
                        return@launch
                    }
                    // The workplace is reloaded after saving to decide which kind of settings it
                    // now holds.
                    workplace = with(workplaceRepository) {
                        getWorkplaceByOrganization(userContext.currentOrganization!!)!!.toWorkplace()
                    }
                    if (workplace?.templateId == null || workplace!!.templateValueMap.isNullOrEmpty()) {
                        applySettingsToUserContext()
                        mutableSaveResult.postValue(Event(true))
                    } else {
                        // The reloaded workplace now has a template id and values, so the view
                        // model switches to template mode. The next save then takes the template
                        // branch, and both maps are rebuilt from the template values.
                        templateEditing = true
                        workplaceTemplate = with(workplaceTemplatesRepository) {
                            getTemplateById(workplace!!.templateId!!)?.toTemplate()
                        }
                        loadedSettings.clear()
                        settings.clear()
                        loadedSettings.putAll(workplace!!.templateValueMap!!)
                        workplace!!.templateValueMap?.let { settings.putAll(it) }
                        applySettingsToUserContext()
                        mutableSaveResult.postValue(Event(true))
                    }
                }
            } catch (ex: Exception) {
                // Any exception in either branch is reported as its message, or as its string form
                // when the message is null, followed by Event(false).
                errorMessage.postValue(Event(ex.message ?: ex.toString()))
                mutableSaveResult.postValue(Event(false))
            }
        }
    }
}
