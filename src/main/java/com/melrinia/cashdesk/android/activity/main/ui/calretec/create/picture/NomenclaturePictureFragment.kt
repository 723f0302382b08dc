package com.melrinia.cashdesk.android.activity.main.ui.calretec.create.picture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentNomenclaturePictureBinding
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Изображение номенклатуры: просмотр и удаление. Текущий путь изображения уходит экрану
 * номенклатуры результатом "NomenclaturePictureResult".
 */
@AndroidEntryPoint(Fragment::class)
class NomenclaturePictureFragment : Hilt_NomenclaturePictureFragment() {

    private lateinit var binding: FragmentNomenclaturePictureBinding

    private val viewModel: NomenclaturePictureViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<FragmentNomenclaturePictureBinding>(inflater, R.layout.fragment_nomenclature_picture, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            activity?.showErrorSnackbar(message)
        })
        viewModel.noPicture.observe(viewLifecycleOwner, EventObserver {
            binding.captionText.visibility = View.VISIBLE
        })
        viewModel.pictureDeleted.observe(viewLifecycleOwner, EventObserver {
            setFragmentResult(RESULT_KEY, bundleOf(PATH_KEY to null))
            findNavController().popBackStack()
        })
    }

    companion object {
        const val RESULT_KEY = "NomenclaturePictureResult"
        const val PATH_KEY = "picturePath"
    }
}
