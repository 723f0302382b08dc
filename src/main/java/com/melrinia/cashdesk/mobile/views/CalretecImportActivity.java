/*
 * Lets the user pick a text file through the system chooser, shows its name and size, and previews
 * its first lines in a selected character encoding. A successful pick stores the file URI and
 * switches the screen from the chooser controls to the encoding, preview and load controls. The
 * load button switches the controls back. onCreate binds views before attaching listeners, and the
 * preview reopens the stored URI on each press with whatever encoding is selected at that moment.
 */
package com.melrinia.cashdesk.mobile.views;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.melrinia.cashdesk.mobile.application.App;
import com.melrinia.cashdesk.mobile.common.DateIntervalSelector;
import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.utils.DecimalUtils;
import com.melrinia.cashdesk.mobile.utils.ErrorLogger;
import com.melrinia.cashdesk.mobile.utils.ToastUtils;
import com.melrinia.cashdesk.mobile.utils.ViewClicks;
import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CalretecImportActivity extends BaseActivity {

    private Button chooseFileButton, loadButton;
    private TextView fileNameView, fileSizeView, contentView, messageView, resultView;
    private TextInputLayout encodingLayout;
    private View showContentButton;
    /**
     * Holds the encoding names shown in the dropdown. Its getSelectedItem value is passed as the
     * charset name to the preview reader.
     */
    private DateIntervalSelector<String> encodingSelector;

    /**
     * Set only after a successful pick. The preview button becomes visible at the same point, so
     * the preview never reads before this is set.
     */
    private Uri fileUri;

    private void bindListeners() {
        addDisposable(ViewClicks.clicks(chooseFileButton).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) {

                Intent intent = new Intent();
                intent.setType("text/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent,
                        CalretecImportActivity.this.getResources().getString(R.string.file_chooser)),
                        1);

                resultView.setVisibility(View.GONE);
            }
        }));

        addDisposable(ViewClicks.clicks(loadButton).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) {
                // Returns the controls to the initial chooser state: file details are cleared, and
                // the encoding, preview and load controls are hidden. fileUri itself is not
                // cleared.
                chooseFileButton.setVisibility(View.VISIBLE);
                messageView.setVisibility(View.VISIBLE);

                encodingLayout.setVisibility(View.GONE);
                loadButton.setVisibility(View.GONE);
                fileNameView.setText(null);
                fileSizeView.setText(null);

                contentView.setVisibility(View.GONE);
                showContentButton.setVisibility(View.GONE);
            }
        }));

        addDisposable(ViewClicks.clicks(showContentButton).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) {
                BufferedReader br = null;
                try {
                    // The header text is set before reading, so on failure it is replaced by the
                    // error message. UnsupportedEncodingException and FileNotFoundException are
                    // both IOException subclasses, so they must be caught before the general
                    // IOException to show their own messages.
                    contentView.setVisibility(View.VISIBLE);
                    contentView.setText("Первые строки файла в указанной кодировке:\n\n");
                    br = new BufferedReader(new InputStreamReader(
                            App.getInstance().getContentResolver().openInputStream(fileUri),
                            encodingSelector.getSelectedItem()));

                    // preview only the first three lines
                    String line;
                    int count = 0;
                    // readLine runs before the count check, so a fourth line may be read but is
                    // never shown. At most three lines are appended.
                    while ((line = br.readLine()) != null && count < 3) {
                        contentView.append(line + "\n");
                        count++;
                    }
                } catch (UnsupportedEncodingException e) {
                    contentView.setText("Кодировка не поддерживается");
                    ErrorLogger.log(e);
                } catch (FileNotFoundException e) {
                    contentView.setText("Файл не найден");
                    ErrorLogger.log(e);
                } catch (IOException e) {
                    contentView.setText("Ошибка при чтении файла");
                    ErrorLogger.log(e);
                } finally {
                    // br stays null when opening the stream or reader failed, so close runs only
                    // for a reader that was created.
                    if (br != null) {
                        try {
                            br.close();
                        } catch (IOException e) {
                            ErrorLogger.log(e);
                        }
                    }
                }
            }
        }));
    }

    private void bindViews() {
        chooseFileButton = (Button) findViewById(R.id.button_choose_file);
        loadButton = (Button) findViewById(R.id.button_load);
        fileNameView = (TextView) findViewById(R.id.file_name);
        fileSizeView = (TextView) findViewById(R.id.file_size);
        contentView = (TextView) findViewById(R.id.text_file_content);
        messageView = (TextView) findViewById(R.id.text_message);
        showContentButton = findViewById(R.id.button_show_content);
        resultView = (TextView) findViewById(R.id.result_import);
        encodingLayout = (TextInputLayout) findViewById(R.id.text_input_encoding_type);
        encodingLayout.setFocusable(false);
        messageView.setMovementMethod(LinkMovementMethod.getInstance());

        // The list order sets the dropdown order, and the first entry, UTF-8, is selected by
        // default.
        List<String> possibleEncodings = new ArrayList<>();
        possibleEncodings.add("UTF-8");
        possibleEncodings.add("ISO-8859-5");
        possibleEncodings.add("WINDOWS-1251");
        possibleEncodings.add("KOI8-R");
        possibleEncodings.add("cp-866");
        encodingSelector = new DateIntervalSelector<>(possibleEncodings, encodingLayout);
        encodingSelector.setSelectedItem(possibleEncodings.get(0));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    try {
                        Uri selectedFile = data.getData(); //The uri with the location of the file
                        // The provider is asked for its display name and size columns.
                        // getColumnIndex returns -1 for a missing column, in which case a generic
                        // chosen-file text is shown or the size is left out.
                        Cursor cursor = getContentResolver().query(selectedFile, null, null, null, null);
                        if (cursor != null) {
                            try {
                            int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                            int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                            cursor.moveToFirst();

                            if (nameIndex != -1) {
                                fileNameView.setText(cursor.getString(nameIndex));
                            } else {
                                fileNameView.setText(R.string.file_choosed);
                            }

                            if (sizeIndex != -1) {
                                // bytes to kilobytes
                                BigDecimal size = DecimalUtils.multiply(2,
                                        DecimalUtils.valueOf(cursor.getLong(sizeIndex)),
                                        DecimalUtils.parse("0.000976562"));
                                fileSizeView.setText(size.toString() + " kB");
                            }
                            } finally {
                                cursor.close();
                            }
                        } else {
                            fileNameView.setText(R.string.file_choosed);
                        }
                        // The URI is stored even when the cursor was null, so the preview still
                        // works with only the generic name shown.
                        fileUri = selectedFile;

                        showContentButton.setVisibility(View.VISIBLE);
                        loadButton.setVisibility(View.VISIBLE);
                        encodingLayout.setVisibility(View.VISIBLE);

                        chooseFileButton.setVisibility(View.GONE);
                        messageView.setVisibility(View.GONE);
                    } catch (Exception e) {
                        // Any failure here is logged and its message is shown as a toast. The
                        // controls then stay in whatever partial state was reached.
                        ErrorLogger.log(e);
                        ToastUtils.show(this, e.getLocalizedMessage());
                    }
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        setupToolbar(getString(R.string.nomenclature_import_from_file), null, true);
        // The import content is inflated into the frame of the shared menu layout. bindViews must
        // run after this, or its findViewById calls would not find these views. bindListeners in
        // turn needs the bound views.
        getLayoutInflater().inflate(R.layout.inflate_calretec_import_ativity_content, (ViewGroup) findViewById(R.id.frame));

        bindViews();
        bindListeners();
    }

    @Override
    protected boolean showDrawer() {
        return true;
    }
}
