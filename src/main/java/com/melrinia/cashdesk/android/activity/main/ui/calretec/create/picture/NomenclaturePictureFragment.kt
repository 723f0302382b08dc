/*
 * Shows, replaces and removes the picture of one item. The view model loads and deletes the
 * picture and reports noPicture and pictureDeleted events. The fragment handles picking itself: an
 * image from the system content picker is copied into one fixed cache file and shown. Its path is
 * then sent under RESULT_KEY and PATH_KEY. Deleting sends a null path and leaves the screen. Both
 * actions are menu items shown while the screen is resumed.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.create.picture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentNomenclaturePictureBinding
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

/**
 * Изображение номенклатуры: просмотр, выбор нового и удаление. Текущий путь изображения уходит экрану
 * номенклатуры результатом "NomenclaturePictureResult".
 */
@AndroidEntryPoint(Fragment::class)
class NomenclaturePictureFragment : Hilt_NomenclaturePictureFragment() {

    /**
     * lateinit because the noPicture observer reaches the caption through it after onCreateView.
     */
    private lateinit var binding: FragmentNomenclaturePictureBinding

    private val viewModel: NomenclaturePictureViewModel by viewModels()

    /** A chosen image is copied to the cache, shown, and its path goes to the item form for upload. */
    private val choosePicture = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri == null) return@registerForActivityResult
        // The file name is fixed, so each pick overwrites the earlier copy; the path sent is the
        // same every time, and only its content changes.
        val file = File(requireContext().cacheDir, "nomenclature_picture")
        // The copy keeps the image readable after the temporary permission on the content URI
        // ends. use closes both streams even if the copy throws.
        requireContext().contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        // The picture is shown from the copied file's path, not from the URI.
        viewModel.loadPicture(file.path)
        // The result is set without leaving the screen, so the user can pick again. A later
        // setFragmentResult with the same key replaces a pending one, so the form gets the last
        // path.
        setFragmentResult(RESULT_KEY, bundleOf(PATH_KEY to file.path))
    }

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
        // The noPicture event only makes the caption visible.
        viewModel.noPicture.observe(viewLifecycleOwner, EventObserver {
            binding.captionText.visibility = View.VISIBLE
        })
        // A null path under PATH_KEY tells the form that the picture is gone; the form stores it
        // in picturePath.
        viewModel.pictureDeleted.observe(viewLifecycleOwner, EventObserver {
            setFragmentResult(RESULT_KEY, bundleOf(PATH_KEY to null))
            findNavController().popBackStack()
        })
        // Tied to the view lifecycle with RESUMED: the items appear while this screen is resumed,
        // and the provider is removed with the view.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_nomenclature_picture, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean = when (menuItem.itemId) {
                R.id.menu_item_choose_picture -> { choosePicture.launch("image/*"); true }
                R.id.menu_item_delete_picture -> { viewModel.deletePicture(); true }
                else -> false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    companion object {
        const val RESULT_KEY = "NomenclaturePictureResult"
        const val PATH_KEY = "picturePath"
    }
}
