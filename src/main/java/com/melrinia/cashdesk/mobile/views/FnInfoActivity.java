/*
 * Shows an FnInfo identified by the "id" intent extra. Without a saved FnInfo, onCreate starts
 * FnInfoLoadTask, whose result returns as a sticky EventBus event. inflateFnInfoLayout then
 * chooses a layout by the object's runtime class, attaches it to the frame container and binds the
 * object. The loaded object is saved under its class simple name, so a recreated instance reuses
 * it instead of loading again.
 */
package com.melrinia.cashdesk.mobile.views;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.mobile.kkt.bean.FnInfo;
import com.melrinia.cashdesk.mobile.kkt.bean.alpha_project.AlphaProjectFnInfo;
import com.melrinia.cashdesk.mobile.kkt.bean.atol.AtolFnInfo;
import com.melrinia.cashdesk.mobile.kkt.bean.shtrih.ShtrihFnInfo;
import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.views.tasks.FnInfoLoadTask;
import com.melrinia.cashdesk.mobile.views.tasks.ReportTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FnInfoActivity extends BaseActivity {

    private FnInfo fnInfo;
    private ViewDataBinding binding;
    private TextView messageView;

    /**
     * Does nothing while fnInfo is null. The chosen layout is attached directly to R.id.frame
     * because the inflate call passes true.
     */
    private void inflateFnInfoLayout() {
        if (fnInfo != null) {
            if (fnInfo instanceof AtolFnInfo) {
                binding = DataBindingUtil.inflate(getLayoutInflater(),
                        R.layout.include_atol_fn_info, (ViewGroup) findViewById(R.id.frame), true);
            } else if (fnInfo instanceof ShtrihFnInfo) {
                binding = DataBindingUtil.inflate(getLayoutInflater(),
                        R.layout.include_strich_fn_info, (ViewGroup) findViewById(R.id.frame), true);
            } else if (fnInfo instanceof AlphaProjectFnInfo) {
                binding = DataBindingUtil.inflate(getLayoutInflater(),
                        R.layout.include_afp_fn_info, (ViewGroup) findViewById(R.id.frame), true);
                // These three fields exist only in the AlphaProject layout. Each row is hidden
                // when its value is an empty string, so no blank entry is shown.
                if (((AlphaProjectFnInfo) fnInfo).getCurrentDocDesc().isEmpty()) {
                    binding.getRoot().findViewById(R.id.text_input_current_document).setVisibility(View.GONE);
                }
                if (((AlphaProjectFnInfo) fnInfo).getDocumentData().isEmpty()) {
                    binding.getRoot().findViewById(R.id.text_input_document_data_value).setVisibility(View.GONE);
                }
                if (((AlphaProjectFnInfo) fnInfo).getFnPoType().isEmpty()) {
                    binding.getRoot().findViewById(R.id.text_input_fn_po_type).setVisibility(View.GONE);
                }
            }
            binding.setVariable(1, fnInfo);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_menu);
        setupToolbar(getString(R.string.fn_item), getString(R.string.fn_item_info), true);
        messageView = findViewById(R.id.text_message_info);

        // A recreated instance takes fnInfo from the saved state here, because onRestoreInstanceState
        // runs after onCreate. The message stays visible until a loaded result arrives.
        if (savedInstanceState != null) {
            fnInfo = (FnInfo) savedInstanceState.getSerializable(FnInfo.class.getSimpleName());
        }
        if (fnInfo == null) {
            messageView.setVisibility(View.VISIBLE);
            new FnInfoLoadTask(getIntent().getStringExtra("id")).start();
        } else {
            messageView.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onLoadedKkmInfo(ReportTask.TaskResultEvent<FnInfo> result) {
        EventBus.getDefault().removeStickyEvent(result);

        // A null payload is ignored, and the loading message stays visible.
        if (result.getData() != null) {
            fnInfo = result.getData();
            inflateFnInfoLayout();
            messageView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState != null) {
            fnInfo = (FnInfo) savedInstanceState.getSerializable(FnInfo.class.getSimpleName());
            // Inflation happens here because onCreate only reads fnInfo back from the bundle and
            // does not build the layout.
            inflateFnInfoLayout();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This key matches the one read in onCreate and onRestoreInstanceState. A null fnInfo is
        // stored when nothing has loaded yet, so the recreated instance starts a new load.
        outState.putSerializable(FnInfo.class.getSimpleName(), fnInfo);
    }
}
