/*
 * Hosts PictureFragment so the user can choose, photograph or clear the picture of one
 * nomenclature record, and returns the chosen image path to the caller. The fragment asks for
 * these through listener callbacks, and the activity launches gallery or camera intents.
 * onActivityResult passes the resulting path back to the fragment. For a photo, the path comes
 * from picturePath rather than from the result intent, so it is kept in saved state across
 * recreation. Clearing goes through NomenclatureEditTask, whose sticky response updates the local
 * database and then either returns a null path or closes the screen.
 */
package com.melrinia.cashdesk.mobile.views;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.melrinia.cashdesk.client.bean.NomenclatureDto;
import com.melrinia.cashdesk.mobile.db.dao.NomenclatureDao;
import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.utils.ErrorLogger;
import com.melrinia.cashdesk.mobile.utils.FilePathUtils;
import com.melrinia.cashdesk.mobile.utils.KeyboardUtils;
import com.melrinia.cashdesk.mobile.utils.StringUtils;
import com.melrinia.cashdesk.mobile.views.fragments.PictureFragment;
import com.melrinia.cashdesk.mobile.views.tasks.NomenclatureEditTask;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NomenclaturePictureActivity extends BaseActivity implements PictureFragment.PictureFragmentListener {

    /**
     * EXTRA_IMAGE_PATH serves both as the saved-state key and as the result extra that carries the
     * path back to the caller.
     */
    private static final String EXTRA_NOMENCLATURE_ID = "EXTRA_NOMENCLATURE_ID";
    private static final String EXTRA_IMAGE_PATH = "EXTRA_IMAGE_PATH";

    /**
     * The two request codes let onActivityResult tell a gallery pick apart from a camera capture.
     */
    private static final int REQUEST_GET_MEDIA_CONTENT = 2;
    private static final int REQUEST_IMAGE_CAPTURE = 1;

    private String nomenclatureId;

    private String picturePath;

    /**
     * Creates an empty .jpg with a unique generated name in the app's external pictures directory.
     * If that directory is null, File.createTempFile falls back to the default temp directory. An
     * IOException is thrown when the file cannot be created.
     */
    private File createImageFile() throws IOException {
        // Create a temporary image file
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                "tmp",  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        return image;
    }

    private void pickImageFromGallery() {
        Intent mediaIntent = new Intent(Intent.ACTION_PICK);
        mediaIntent.setType("image/*");
        startActivityForResult(mediaIntent, REQUEST_GET_MEDIA_CONTENT);
    }

    /**
     * Does nothing when no activity can handle the capture intent or when the file cannot be
     * created. In those cases picturePath keeps its previous value.
     */
    private void dispatchTakePicture() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ErrorLogger.log(ex);
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority must match a FileProvider registered for the running build, and
                // the flag chooses between the two.
                String authority = StringUtils.isRncb() ? "com.melrinia.cashdesk.mobile.orders.rncb.fileprovider"
                        : "com.melrinia.cashdesk.mobile.orders.fileprovider";
                Uri photoURI = FileProvider.getUriForFile(
                        this,
                        authority,
                        photoFile
                );
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                KeyboardUtils.grantPermissions(this, takePictureIntent, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
                // The path is recorded now because the capture result arrives later and carries no
                // path. onActivityResult reads it back from this field.
                picturePath = photoFile.getAbsolutePath();
            }
        }
    }

    private PictureFragment getPictureFragment() {
        return (PictureFragment) getSupportFragmentManager().findFragmentByTag(PictureFragment.class.getName());
    }

    @Override
    public void clearNomenclaturePicture(String nomenclatureId) {
        NomenclatureDao dao = new NomenclatureDao();
        NomenclatureDto nomenclature = dao.findById(nomenclatureId);
        nomenclature.setPicture(null);
        NomenclatureEditTask task = new NomenclatureEditTask(nomenclature);
        task.execute();
    }

    @Override
    public void resetPictureView() {
        getPictureFragment().setImagePath(null);
    }

    @Override
    public void onTakePhotoRequested() {
        dispatchTakePicture();
    }

    @Override
    public void onPickImageRequested() {
        pickImageFromGallery();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored. For a gallery pick, data is assumed non-null,
        // and its content URI is turned into a file path by FilePathUtils.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            getPictureFragment().setImagePath(picturePath);
        }
        if (requestCode == REQUEST_GET_MEDIA_CONTENT && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            getPictureFragment().setImagePath(FilePathUtils.getPath(this, uri));
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_no_tool_bar);
        nomenclatureId = getIntent().getStringExtra(EXTRA_NOMENCLATURE_ID);

        // On first creation the fragment is added. On recreation the fragment manager restores it
        // itself, so only the pending photo path needs restoring.
        if (savedInstanceState == null) {
            PictureFragment fragment = PictureFragment.newInstance(nomenclatureId);
            showFragment(fragment, R.id.frame);
        } else {
            picturePath = savedInstanceState.getString(EXTRA_IMAGE_PATH);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNomenclatureUpdateResponse(NomenclatureEditTask.NomenclatureEditResponse response) {
        EventBus.getDefault().removeStickyEvent(response);

        NomenclatureDao dao = new NomenclatureDao();
        dao.update(response.getNomenclature());

        if (response.getNomenclature().getPicture() == null) {
            getPictureFragment().setImagePath(null);
            onPictureReturned(String.valueOf(response.getNomenclature().getId()), null);
        } else {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString(EXTRA_IMAGE_PATH, picturePath);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPictureReturned(String id, String imagePath) {
        Intent result = new Intent();
        result.putExtra(EXTRA_IMAGE_PATH, imagePath);

        setResult(Activity.RESULT_OK, result);
        finish();
    }
}
