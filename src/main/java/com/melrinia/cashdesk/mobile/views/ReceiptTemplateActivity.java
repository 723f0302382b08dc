package com.melrinia.cashdesk.mobile.views;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.mobile.db.dao.KkmInfoRepository;
import com.melrinia.cashdesk.mobile.kkt.bean.KktProfile;
import com.melrinia.cashdesk.mobile.kkt.bean.KktType;
import com.melrinia.cashdesk.mobile.kkt.bean.TrailingInfo;
import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.utils.KeyboardUtils;
import com.melrinia.cashdesk.mobile.utils.ToastUtils;
import com.melrinia.cashdesk.mobile.utils.ViewClicks;
import com.melrinia.cashdesk.mobile.utils.json.JsonUtils;
import com.melrinia.cashdesk.mobile.views.adapters.TrailingRowsAdapter;
import com.melrinia.cashdesk.mobile.views.tasks.LoadTrailingInfoTask;
import com.melrinia.cashdesk.mobile.views.tasks.ReportTask;
import com.melrinia.cashdesk.mobile.views.tasks.SaveTrailingInfoTask;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Активити с настройкой шапки и шаблона чека
 */
public class ReceiptTemplateActivity extends BaseActivity {

    /*Представление набора из шапки и шаблона чека */
    private View trailingInfoLayout;

    /*Кнопка сохранения шапки и шаблона чека */
    private Button setTableButton;
    
    /*Модель с данными шапки и шаблона чека*/
    private TrailingInfo trailingInfo;
    
    /*Адаптер для создания шапки чека на основе загруженных данных*/
    private TrailingRowsAdapter headerAdapter;
    
    /*Адаптер для создания шаблона чека на основе загруженных данных*/
    private TrailingRowsAdapter footerAdapter;
    
    /* Представление для списка с шапкой чека*/
    private RecyclerView headerRecycler;
    /* Представление для списка с шаблоном чека*/
    private RecyclerView footerRecycler;
    
    /*Менеджер для списка с шапкой чека*/
    private RecyclerView.LayoutManager headerLayoutManager;
    /*Менеджер для списка с шаблоном чека*/
    private RecyclerView.LayoutManager footerLayoutManager;
    
    /*Кнопка "Жирный" в шапке чека*/
    private ImageView boldHeaderImage;
    /*Кнопка "По центру" в шапке чека*/
    private ImageView formatCenterHeaderImage;
    /*Кнопка "Жирный" в шаблоне чека*/
    private ImageView boldFooterImage;
    /*Кнопка "По центру" в шаблоне чека*/
    private ImageView formatCenterFooterImage;
    /*Сообщение об отсутствии данных*/
    private TextView messageInfoText;
    
    /*Тип ККТ (необходим, так как некоторые опции шаблона чека доступны только для кассы Атол)*/
    private KktType kktType;

    /**
     * Вешаем обработчики на нажатие кнопок
     */
    private void bindClickListeners() {
    	/*Нажатие на кнопку "Сохранить"*/
        addDisposable(ViewClicks.clicks(setTableButton).subscribe(new Consumer<Object>() {
            // Builds a new model from the rows held by the adapters, so what is saved is the
            // edited state rather than the loaded model.
            @Override
            public void accept(@NonNull Object o) {
            	// формируем модель для сохранения
                TrailingInfo trailingInfo = new TrailingInfo(headerAdapter.getRows(), footerAdapter.getRows(),
                        ReceiptTemplateActivity.this.trailingInfo.getMaxLengthRow(),
                        headerAdapter.getBoldPositions(), footerAdapter.getBoldPositions());
                // запускаем фоновую задачу на сохранение данных
                new SaveTrailingInfoTask(getIntent().getStringExtra("id"),trailingInfo).start();
            }
        }));
        /* Нажатие на кнопку "Жирный" в шапке чека**/
        addDisposable(ViewClicks.clicks(boldHeaderImage).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object object) {
                // The adapters stay null until a model is loaded or restored, so presses before
                // then do nothing.
                if(headerAdapter != null) {
                    headerAdapter.toggleBold();
                }
            }
        }));
        /* Нажатие на кнопку "Жирный" в шаблоне чека**/
        addDisposable(ViewClicks.clicks(boldFooterImage).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object object) {
                if(footerAdapter != null) {
                    footerAdapter.toggleBold();
                }
            }
        }));
        /* Нажатие на кнопку "По центру" в шапке чека**/
        addDisposable(ViewClicks.clicks(formatCenterHeaderImage).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object object) {
                if(headerAdapter != null) {
                    // Centering uses the row width of the loaded model.
                    headerAdapter.alignCenter(trailingInfo.getMaxLengthRow());
                }
            }
        }));
        /* Нажатие на кнопку "По центру" в шаблоне чека**/
        addDisposable(ViewClicks.clicks(formatCenterFooterImage).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object object) {
                if(footerAdapter != null) {
                    footerAdapter.alignCenter(trailingInfo.getMaxLengthRow());
                }
            }
        }));
    }

    /**
     * Заполняем адаптеры строчками для шапки юр. лица и шаблона чека
     */
    private void populateAdapters() {
        // With no model, the layout visibility and any existing adapters are left as they are.
        if (trailingInfo != null) {
            trailingInfoLayout.setVisibility(View.VISIBLE);
            headerAdapter = new TrailingRowsAdapter(trailingInfo.getRowsListHeader(), trailingInfo.getBoldPositionsHeader(),
                    trailingInfo.getMaxLengthRow());
            footerAdapter = new TrailingRowsAdapter(trailingInfo.getRowsListFooter(), trailingInfo.getBoldPositionsFooter(),
                    trailingInfo.getMaxLengthRow());
            headerRecycler.setAdapter(headerAdapter);
            footerRecycler.setAdapter(footerAdapter);
        }
    }

    /**
     * инициализация View
     */
    private void initViews() {
        initToolbar(getString(R.string.receipt_item), getString(R.string.receipt_item_info), true);
        trailingInfoLayout = (View) findViewById(R.id.layout_trailing_info);
        setTableButton = ((Button) findViewById(R.id.setTable));
        headerRecycler = (RecyclerView) findViewById(R.id.recycler_view_header);
        footerRecycler = (RecyclerView) findViewById(R.id.recycler_view_footer);
        headerLayoutManager = new LinearLayoutManager(this);
        footerLayoutManager = new LinearLayoutManager(this);
        headerRecycler.setLayoutManager(headerLayoutManager);
        footerRecycler.setLayoutManager(footerLayoutManager);
        headerRecycler.setNestedScrollingEnabled(false);
        footerRecycler.setNestedScrollingEnabled(false);
        boldHeaderImage = (ImageView) findViewById(R.id.image_bold_header);
        boldFooterImage = (ImageView) findViewById(R.id.image_bold_footer);
        formatCenterHeaderImage = (ImageView) findViewById(R.id.image_format_center_header);
        formatCenterFooterImage = (ImageView) findViewById(R.id.image_format_center_footer);
        messageInfoText = (TextView) findViewById(R.id.text_message_info);
        // Получили с интента идентификатор ККТ.
        String kktId = getIntent().getStringExtra("id");
        // Получили профиль ККТ по идентификатору.
        KktProfile kktProfile = JsonUtils.fromJson(new KkmInfoRepository().getById(kktId).getProfile(), KktProfile.class);
        // Раздобыли тип ККТ.
        kktType = kktProfile.getKktType();
        //Если тип ККТ Атол, жирный текст доступен
        if(kktType == KktType.ATOL) {
            // Bold is offered only for ATOL. For other types both bold buttons are removed from
            // the layout with GONE.
            boldHeaderImage.setVisibility(View.VISIBLE);
            boldFooterImage.setVisibility(View.VISIBLE);
        } else {
            boldHeaderImage.setVisibility(View.GONE);
            boldFooterImage.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        // Inflates the screen's content into the frame of the shared menu layout. initViews must
        // run after this, or its findViewById calls return null.
        getLayoutInflater().inflate(R.layout.include_receipt_template_activity, (ViewGroup) findViewById(R.id.frame));
        initViews();
        // The listeners need the views found by initViews, so the order of these two calls
        // matters.
        bindClickListeners();
        // Restoring shows the saved model at once instead of an empty layout; the load runs only
        // when nothing was restored.
        if (savedInstanceState != null) {
            trailingInfo = (TrailingInfo) savedInstanceState.getSerializable(TrailingInfo.class.getSimpleName());
            populateAdapters();
        }
        // попытаемся загрузить шапку и шаблон чека
        if (trailingInfo == null) {
            new LoadTrailingInfoTask(getIntent().getStringExtra("id")).start();
        }
    }


    /**
     * Sticky, so a result posted while this activity was not registered (for example during a
     * configuration change) is still delivered. It is removed at once so the next registration
     * does not replay it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLoadedTrailingInfo(ReportTask.TaskResultEvent<Object> taskResultEvent) {
        EventBus.getDefault().removeStickyEvent(taskResultEvent);
        // A null result leaves the current data in place. The "no data" message appears only when
        // nothing was loaded or restored before. Results of any other type are ignored.
        if (taskResultEvent.getResult() != null) {
            // Load and save results share this event type and are told apart by the class of the
            // result.
            if(taskResultEvent.getResult() instanceof TrailingInfo) {
                trailingInfo = (TrailingInfo)taskResultEvent.getResult();
                populateAdapters();
                messageInfoText.setVisibility(View.GONE);
            } else if(taskResultEvent.getResult() instanceof SaveTrailingInfoTask.SavedResult) {
                KeyboardUtils.hideKeyboard(ReceiptTemplateActivity.this);
                ToastUtils.showSuccess(ReceiptTemplateActivity.this, getString(R.string.cliche_promotional_text_success));
            }

        } else if (trailingInfo == null) {
            messageInfoText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // On Android this runs after onCreate, so the adapters built there from the same
            // bundle are replaced with new ones.
            trailingInfo = (TrailingInfo) savedInstanceState.getSerializable(TrailingInfo.class.getSimpleName());
            populateAdapters();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null model is stored as null, and restoring it makes populateAdapters do nothing.
        TrailingInfo toSave = trailingInfo;
        if (headerAdapter != null && footerAdapter != null) {
            toSave = new TrailingInfo(headerAdapter.getRows(), footerAdapter.getRows(),
                    trailingInfo.getMaxLengthRow(), headerAdapter.getBoldPositions(), footerAdapter.getBoldPositions());
        }
        outState.putSerializable(TrailingInfo.class.getSimpleName(), toSave);
    }
}
