/*
 * Hosts the catalogue screen for items and groups. It shows a list fragment, or an edit fragment
 * for a barcode when the launching intent carries one. Fragment callbacks open the edit and search
 * dialogs. The item being saved or deleted is held in currentNomenclature while background tasks
 * run, and each task posts a sticky EventBus result. The matching handler here removes that
 * result, then applies it to the local database and the UI. A save with a picture runs the upload
 * first, and the upload handler then starts the add or edit task, so currentNomenclature must stay
 * set until the final response arrives.
 */
package com.melrinia.cashdesk.mobile.views;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.melrinia.cashdesk.client.bean.NomenclatureDto;
import com.melrinia.cashdesk.client.bean.Permission;
import com.melrinia.cashdesk.client.bean.ReferenceRequest;
import com.melrinia.cashdesk.mobile.application.App;
import com.melrinia.cashdesk.mobile.db.dao.NomenclatureDao;
import com.melrinia.cashdesk.mobile.db.dao.ReceiptDao;
import com.melrinia.cashdesk.mobile.models.RefsSyncResult;
import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.utils.DialogUtils;
import com.melrinia.cashdesk.mobile.utils.ToastUtils;
import com.melrinia.cashdesk.mobile.views.fragments.NomenclatureEditFragment;
import com.melrinia.cashdesk.mobile.views.fragments.NomenclatureListFragment;
import com.melrinia.cashdesk.mobile.views.fragments.NomenclatureSearchDialog;
import com.melrinia.cashdesk.mobile.views.tasks.ClearAllCalretecTask;
import com.melrinia.cashdesk.mobile.views.tasks.GroupCalretecChangedEvent;
import com.melrinia.cashdesk.mobile.views.tasks.NomenclatureAddTask;
import com.melrinia.cashdesk.mobile.views.tasks.NomenclatureDeleteTask;
import com.melrinia.cashdesk.mobile.views.tasks.NomenclatureEditTask;
import com.melrinia.cashdesk.mobile.views.tasks.CalretecDeletedEvent;
import com.melrinia.cashdesk.mobile.views.tasks.PictureUploadTask;
import com.melrinia.cashdesk.mobile.views.tasks.ReportTask;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CalretecActivity extends AbstractActivityWithDrawer
        implements NomenclatureListFragment.NomenclatureListListener, NomenclatureEditFragment.NomenclatureEditListener,
        NomenclatureSearchDialog.GroupDialogListener {

    /**
     * Set by onNomenclatureLoaded and by the delete confirmation. Every response handler reads it
     * to update the local database and to pick the toast text for a group or a single item.
     */
    private NomenclatureDto currentNomenclature;

    /**
     * Non-null only when the activity was started with an EXTRA_BARCODE extra. It decides both the
     * first fragment shown in onCreate and where back navigation leads.
     */
    private String getBarcode() {
        return getIntent().getStringExtra("EXTRA_BARCODE");
    }

    /**
     * Fragments are looked up with their class name as the tag, so this returns null when no edit
     * fragment is added under that tag.
     */
    private NomenclatureEditFragment getEditFragment() {
        return (NomenclatureEditFragment) getSupportFragmentManager()
                .findFragmentByTag(NomenclatureEditFragment.class.getName());
    }

    private NomenclatureListFragment getListFragment() {
        return (NomenclatureListFragment) getSupportFragmentManager()
                .findFragmentByTag(NomenclatureListFragment.class.getName());
    }

    /**
     * A null id means the item has never been stored on the server, so it is added along with the
     * current session's organization id. Otherwise only the item is sent as an edit. Either task
     * reports back through a sticky event handled below.
     */
    private void submitNomenclature() {
        ReferenceRequest<NomenclatureDto> request =
                new ReferenceRequest<NomenclatureDto>();
        request.setItem(currentNomenclature);
        request.setOrganizationId(
                App.getInstance().getOrganization().getId());

        if (request.getItem().getId() == null) {
            new NomenclatureAddTask(request).start();
        } else {
            new NomenclatureEditTask(request.getItem()).start();
        }
    }

    @Override
    public void openGroupDialog(String path, boolean isGroup) {
        // The id argument is null, so the editor opens blank under the given parent path, as a
        // group or an item depending on isGroup.
        showDialogFragment(NomenclatureEditFragment.newInstance(path, null, isGroup), R.id.frame_dialog);
    }

    @Override
    public void openEditDialog(NomenclatureDto nomenclature) {
        // Without CALRETEC_EDIT, tapping an item does nothing.
        if (PermissionChecker.hasPermission(Permission.CALRETEC_EDIT)) {
            // Ids are passed to the fragment as strings. A root item has no parent, so null is
            // passed rather than the text that String.valueOf(null) would produce.
            String parentId = nomenclature.getParentId() != null
                    ? String.valueOf(nomenclature.getParentId()) : null;
            showDialogFragment(
                    NomenclatureEditFragment.newInstance(parentId, String.valueOf(nomenclature.getId()),
                            nomenclature.getGrouped()), R.id.frame_dialog);
        }
    }

    @Override
    public void openChooser() {
        showDialogFragment(NomenclatureSearchDialog.newInstance(false), R.id.frame_dialog);
    }

    @Override
    public void openChooserFromMenu() {
        showDialogFragment(NomenclatureSearchDialog.newInstance(false), R.id.frame_dialog);
    }

    @Override
    public void onNomenclatureLoaded(NomenclatureDto nomenclature, String imagePath) {
        // Entry point for a save from the editor. With a picture, the upload runs first and
        // onPictureUploadResponse continues the save. Without one, the add or edit starts at once.
        currentNomenclature = nomenclature;

        if (imagePath != null) {
            new PictureUploadTask(imagePath).start();
        } else {
            submitNomenclature();
        }
    }

    @Override
    public void onSearchQuery(String query) {
        getSupportFragmentManager().j();
        // The search text goes to the edit fragment when one is present, and otherwise to the list
        // fragment.
        Fragment editFragment = getSupportFragmentManager()
                .findFragmentByTag(NomenclatureEditFragment.class.getName());
        if (editFragment == null) {
            NomenclatureListFragment listFragment =
                    (NomenclatureListFragment) getSupportFragmentManager()
                            .findFragmentByTag(NomenclatureListFragment.class.getName());
            listFragment.search(query);
        } else {
            NomenclatureEditFragment nomenclatureEditFragment =
                    (NomenclatureEditFragment) editFragment;
            nomenclatureEditFragment.setSearchQuery(query);
        }
    }

    @Override
    public void pickPicture(NomenclatureDto nomenclature) {
        // An item not yet saved sends a null id. Request code 1 is matched in onActivityResult.
        Intent intent = new Intent(CalretecActivity.this, NomenclaturePictureActivity.class)
                .putExtra("EXTRA_NOMENCLATURE_ID",
                        nomenclature != null ? nomenclature.getId() : null);

        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful pick is handled: the returned image path is stored on the edit
        // fragment. A cancelled pick leaves it as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    getEditFragment().setImagePath(data
                            .getStringExtra("EXTRA_IMAGE_PATH"));
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected NavigationItem getCurrentNavigationItem() {
        return null;
    }

    @Override
    protected boolean showDrawer() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // When the screen was opened from a barcode, back goes to the receipts screen and closes
        // this one. The add and edit response handlers also call onBackPressed after saving, so
        // they make the same choice.
        if (getBarcode() != null) {
            startActivity(new Intent(this, ReceiptsActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onChangeGroupCalretecTask(GroupCalretecChangedEvent event) {
        // Sticky events stay on the bus until removed. Removing the event first stops the same
        // result from being handled again by a later registration, such as after the activity is
        // recreated.
        EventBus.getDefault().removeStickyEvent(event);
        getListFragment().reload();
        getSupportFragmentManager().j();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_tool_bar);

        String barcode = getBarcode();

        // On recreation the fragment manager restores the earlier fragment, so a new one is added
        // only on first creation.
        if (savedInstanceState == null) {
            Fragment destFragment;
            if (barcode == null) {
                destFragment = NomenclatureListFragment.newInstance(null);
            } else {
                destFragment = NomenclatureEditFragment.newInstanceWithBarcode(null, null, false, barcode);
            }
            replaceFragment(destFragment, R.id.frame);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDeleteCalretecTask(CalretecDeletedEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        getListFragment().reload();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled in this order. In a nested group (stack deeper than one) the list moves
        // up one level. In an edit fragment hosted in the main frame the activity finishes. Any
        // other case falls to onBackPressed. Every back key press is reported as consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            final Fragment destFragment = getSupportFragmentManager().findFragmentById(R.id.frame);
            if (destFragment instanceof NomenclatureListFragment) {
                NomenclatureListFragment nomenclatureListFragment;
                nomenclatureListFragment = (NomenclatureListFragment) destFragment;
                if (nomenclatureListFragment.getGroupStack() != null
                        && nomenclatureListFragment.getGroupStack().size() > 1) {
                    nomenclatureListFragment.goToParentGroup();
                    return true;
                }
            }
            if (destFragment instanceof NomenclatureEditFragment) {
                finish();
                return true;
            } else {
                super.onBackPressed();
                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNomenclatureAddResponse(NomenclatureAddTask.NomenclatureAddResponse event) {
        EventBus.getDefault().removeStickyEvent(event);

        // The server-assigned id from the event is copied onto the item before the local insert,
        // so the local row carries the same id as the server.
        currentNomenclature.setId(event.getId());
        new NomenclatureDao().insert(currentNomenclature);
        ToastUtils.show(this, currentNomenclature.getGrouped()
                ? getString(R.string.calretec_toast_group_create_done) :
                getString(R.string.calretec_toast_nomenclature_create_done));
        onBackPressed();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNomenclatureEditResponse(NomenclatureEditTask.NomenclatureEditResponse event) {
        EventBus.getDefault().removeStickyEvent(event);

        NomenclatureDao nomenclatureDao = new NomenclatureDao();
        // If a local row with this id exists, its usage value is copied onto the edited item
        // before the update, so the update keeps the stored usage rather than the editor's value.
        NomenclatureDto nomenclature = nomenclatureDao
                .findById(String.valueOf(event.getNomenclature().getId()));

        if (nomenclature != null) {
            currentNomenclature.setUsage(nomenclature.getUsage());
        }

        nomenclatureDao.update(currentNomenclature);
        ToastUtils.show(this, currentNomenclature.getGrouped()
                ? getString(R.string.calretec_toast_group_edit_done) :
                getString(R.string.calretec_toast_nomenclature_edit_done));
        onBackPressed();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNomenclatureHideResponse(NomenclatureDeleteTask.NomenclatureHideResponse event) {
        EventBus.getDefault().removeStickyEvent(event);

        // A deleted item is only marked invisible in the local table, not removed. It is then
        // removed by id from receipts through ReceiptDao.
        currentNomenclature.setVisible(false);
        new NomenclatureDao().update(currentNomenclature);
        ToastUtils.show(this, currentNomenclature.getGrouped()
                ?
                getString(R.string.calretec_toast_group_delete_done) :
                getString(R.string.calretec_toast_nomenclature_delete_done));
        getSupportFragmentManager().j();

        ReceiptDao receiptDao = new ReceiptDao();
        receiptDao.removeNomenclature(String.valueOf(currentNomenclature.getId()));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCalretecHideAllResponse(ClearAllCalretecTask.ClearAllCalretecResponse event) {
        EventBus.getDefault().removeStickyEvent(event);

        ToastUtils.show(this, getString(R.string.clear_all_calretec_done));
        getSupportFragmentManager().j();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPictureUploadResponse(PictureUploadTask.PictureUploadResponse event) {
        // A null event skips the picture update but still starts the save. The add-or-edit choice
        // is the same as in submitNomenclature: a null id adds, any other id edits.
        if (event != null) {
            EventBus.getDefault().removeStickyEvent(event);
            currentNomenclature.setPicture(event.getPicture());
        }

        ReferenceRequest<NomenclatureDto> request = new ReferenceRequest<>();
        request.setItem(currentNomenclature);
        request.setOrganizationId(App.getInstance().getOrganization().getId());

        if (currentNomenclature.getId() != null) {
            new NomenclatureEditTask(currentNomenclature).start();
        } else {
            new NomenclatureAddTask(request).start();
        }
    }

    /**
     * The list's selection, deletion and refresh callbacks have no effect on this screen.
     */
    @Override
    public void onItemsDeleted(List<Long> deletedItemIds) {

    }

    @Override
    public void onItemsSelected(List<Long> selectedItemIds) {

    }

    @Override
    public void onSelectionCleared() {

    }

    @Override
    public void onRefreshRequested() {

    }

    @Override
    public void confirmDelete(final NomenclatureDto nomenclature) {
        // One row from queryChildren is enough to refuse deleting a group. The cursor is closed on
        // every path, including the early return.
        if (nomenclature.getGrouped()) {
            // a group that still has children cannot be deleted
            Cursor cursor = new NomenclatureDao().queryChildren(String.valueOf(nomenclature.getId()));
            try {
                if (cursor.moveToNext()) {
                    DialogUtils.showMessage(this, R.string.calretec_dialog_group_delete_error);
                    return;
                }
            } finally {
                cursor.close();
            }
        }

        DialogUtils.showConfirmation(this,
                R.string.calretec_dialog_delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // currentNomenclature is replaced only when the user confirms. Cancelling
                        // leaves it unchanged, and the hide response handler then acts on the
                        // confirmed item.
                        currentNomenclature = nomenclature;
                        NomenclatureDeleteTask task = new NomenclatureDeleteTask(nomenclature.getId());
                        task.start();
                    }
                });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefsUpdate(RefsSyncResult event) {
        EventBus.getDefault().removeStickyEvent(event);
        // An empty error map means success. If any error value equals the network error text, that
        // specific message is shown. Any other failure gets the generic sync message.
        if (event.getRefsErrors().isEmpty()) {
            ToastUtils.show(this, getString(R.string.sync_refs_successful));
        } else if (event.getRefsErrors().containsValue(getString(R.string.network_connection_error))) {
            ToastUtils.showError(this, getString(R.string.network_connection_error));
        } else {
            ToastUtils.showError(this, getString(R.string.sync_refs_failed));
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReportResult(ReportTask.TaskResultEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        ToastUtils.show(this, getString(R.string.operation_successful));
    }
}
