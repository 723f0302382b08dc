/*
 * Builds the cash desk's reports screen. The shift, X report and OFD check rows each run a task
 * after the user confirms, and the cash entry and operations rows open other screens. The
 * card-terminal rows are wired according to the current user's CardPaySystem. Some card branches
 * keep one CardPaymentHandler in cardPayment for the life of the screen, while others start a
 * one-shot task or background job per click. Results return as sticky EventBus events handled in
 * onReportResult, or as activity results routed in onActivityResult. onDestroy closes cardPayment
 * and whichever printer connection initPrinterConnection opened.
 */
package com.melrinia.cashdesk.mobile.views;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melrinia.cashdesk.client.bean.Permission;
import com.melrinia.cashdesk.client.bean.ReceiptDtoType;
import com.melrinia.cashdesk.mobile.application.App;
import com.melrinia.cashdesk.mobile.card_payment.CardPaymentHandler;
import com.melrinia.cashdesk.mobile.card_payment.IngenicoPayment;
import com.melrinia.cashdesk.mobile.card_payment.GaltatraPayment;
import com.melrinia.cashdesk.mobile.card_payment.GaltatraRpcPayment;
import com.melrinia.cashdesk.mobile.card_payment.MercuriusPayment;
import com.melrinia.cashdesk.mobile.card_payment.azur.AzurPayment;
import com.melrinia.cashdesk.mobile.card_payment.dataphone.DataphoneConnectionType;
import com.melrinia.cashdesk.mobile.card_payment.elnodex.PaymentStep;
import com.melrinia.cashdesk.mobile.card_payment.elnodex.ElnoDexMultiposPayment;
import com.melrinia.cashdesk.mobile.card_payment.ingenico.IngenicoConnectionType;
import com.melrinia.cashdesk.mobile.card_payment.sberbank_bt.SberbankConnectionType;
import com.melrinia.cashdesk.mobile.db.dao.CardPaySystemDao;
import com.melrinia.cashdesk.mobile.log.Logger;
import com.melrinia.cashdesk.mobile.connection.BluetoothPrinterConnection;
import com.melrinia.cashdesk.mobile.connection.UsbPrinterConnection;
import com.melrinia.cashdesk.mobile.models.AzurPosSettings;
import com.melrinia.cashdesk.mobile.models.CardPaySystem;
import com.melrinia.cashdesk.mobile.models.CardPaySystemType;
import com.melrinia.cashdesk.mobile.models.DataphoneSettings;
import com.melrinia.cashdesk.mobile.models.IngenicoSettings;
import com.melrinia.cashdesk.mobile.models.GaltatraSettings;
import com.melrinia.cashdesk.mobile.models.MercuriusSettings;
import com.melrinia.cashdesk.mobile.models.SberbankSettings;
import com.melrinia.cashdesk.mobile.models.ElnoDexDriver;
import com.melrinia.cashdesk.mobile.models.ElnoDexSettings;
import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.printer.report.ReportPrinter;
import com.melrinia.cashdesk.mobile.utils.DialogUtils;
import com.melrinia.cashdesk.mobile.utils.ErrorLogger;
import com.melrinia.cashdesk.mobile.utils.StringUtils;
import com.melrinia.cashdesk.mobile.utils.ToastUtils;
import com.melrinia.cashdesk.mobile.utils.ViewClicks;
import com.melrinia.cashdesk.mobile.utils.json.JsonUtils;
import com.melrinia.cashdesk.mobile.views.tasks.AidlZReportTask;
import com.melrinia.cashdesk.mobile.views.tasks.BluetoothOperationTask;
import com.melrinia.cashdesk.mobile.views.tasks.CloseShiftTask;
import com.melrinia.cashdesk.mobile.views.tasks.OfdCheckTask;
import com.melrinia.cashdesk.mobile.views.tasks.OpenShiftTask;
import com.melrinia.cashdesk.mobile.views.tasks.PrintReceiptTask;
import com.melrinia.cashdesk.mobile.views.tasks.ReportTask;
import com.melrinia.cashdesk.mobile.views.tasks.TcpIpZReportTask;
import com.melrinia.cashdesk.mobile.views.tasks.UsbOperationTask;
import com.melrinia.cashdesk.mobile.views.tasks.XReportTask;
import com.melrinia.cashdesk.mobile.views.tasks.ibox.IboxProZReportTask;
import com.melrinia.cashdesk.mobile.views.tasks.ingenico.GaltatraZReportTask;
import com.melrinia.cashdesk.mobile.views.tasks.sberbank.BluetoothZReportTask;
import com.dorrania.multipos.Mode;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReportsActivity extends AbstractActivityWithDrawer {

    /**
     * Set in findLayouts; entryPayCashLayout must be assigned before applyPermissions reads it.
     */
    private LinearLayout entryPayCashLayout;
    private LinearLayout kktOperationsLayout;
    /**
     * Kept as a field because onReportResult checks its visibility and clicks it after a shift
     * closes; it stays GONE unless a card branch in bindReportClicks shows it.
     */
    private View zReportView;

    /**
     * Assigned at screen start only in the GALTATRA, MERCURIUS and SKY_TECH branches, and by the
     * AAR connection on each Z report; on the other paths it stays null, which the instanceof
     * checks in onActivityResult and the null check in onDestroy both tolerate.
     */
    private CardPaymentHandler cardPayment;

    /**
     * initPrinterConnection creates at most one of these two, checking USB first. onReportResult
     * uses them to pick the post-shift task, and onDestroy closes and clears them.
     */
    private UsbPrinterConnection usbPrinterConnection;
    private BluetoothPrinterConnection bluetoothPrinterConnection;

    /**
     * Written when a reconciliation result with request code 1200 takes its "000" branch;
     * onReportResult hands it to ReportPrinter when a PrintReceiptTask result reports failure.
     */
    private String slip;
    private Logger logger = Logger.instance;

    /**
     * Every ViewClicks subscription goes through addDisposable. The shift, X report and OFD rows
     * open a confirm dialog whose listener starts the task, while the cash entry and operations
     * rows open another screen directly.
     */
    private void bindReportClicks() {

        addDisposable((ViewClicks.clicks(findViewById(R.id.linear_x_report)))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Object o) {
                        DialogUtils.showConfirmDialog(ReportsActivity.this, R.string.x_dialog, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                new XReportTask().execute();
                            }
                        });
                    }
                }));

        addDisposable((ViewClicks.clicks(findViewById(R.id.linear_check_ofd_connection)))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Object o) {
                        DialogUtils.showConfirmDialog(ReportsActivity.this, R.string.ofd_check_dialog, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                new OfdCheckTask().execute();
                            }
                        });
                    }
                }));

        addDisposable((ViewClicks.clicks(findViewById(R.id.linear_open_shift)))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Object o) {
                        DialogUtils.showConfirmDialog(ReportsActivity.this, R.string.open_shift_dialog, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // When an OpenShiftTask.Result reaches onReportResult, it offers a
                                // cash entry receipt.
                                new OpenShiftTask().execute();
                            }
                        });
                    }
                }));

        addDisposable((ViewClicks.clicks(findViewById(R.id.linear_close_shift)))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Object o) {
                        DialogUtils.showConfirmDialog(ReportsActivity.this, R.string.close_shift_dialog, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // When a CloseShiftTask.Result reaches onReportResult, it starts
                                // the printer operation task or, with no printer connection,
                                // clicks the card Z report row.
                                new CloseShiftTask().execute();
                            }
                        });
                    }
                }));

        // Relies on findLayouts having run first, which onCreate ensures.
        addDisposable((ViewClicks.clicks(kktOperationsLayout))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        ReportsActivity.this.startActivity(new Intent(ReportsActivity.this, KktOperationsReportActivity.class));
                    }
                }));

        // Looked up by id again rather than through entryPayCashLayout; when applyPermissions has
        // set it to GONE it cannot be tapped.
        addDisposable((ViewClicks.clicks(findViewById(R.id.linear_entry_pay_cash)))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Object o) {
                        ReportsActivity.this.startActivity(PayEntryCashActivity.createIntent(ReportsActivity.this));
                    }
                }));

        // The user's card pay system decides which terminal rows are shown and what their clicks
        // do; when it is null, the early return below leaves all three rows hidden.
        final CardPaySystem cardPaySystem = new CardPaySystemDao().findByUserId(App.getInstance().getCurrentUser().getId());
        View pinPadLR = findViewById(R.id.linear_pin_pad_long_report);
        View pinPadSR = findViewById(R.id.linear_pin_pad_short_report);
        zReportView = findViewById(R.id.linear_pin_pad_z_report);
        // All three terminal rows start hidden so each branch only has to show the ones it
        // supports; a type that no branch matches leaves them hidden.
        pinPadLR.setVisibility(View.GONE);
        pinPadSR.setVisibility(View.GONE);
        zReportView.setVisibility(View.GONE);
        if(cardPaySystem == null) return;
        // The RPC connection shows only the Z report row; other connections show the long, short
        // and Z rows. Both create cardPayment now and print any receipt it returns through
        // PrintReceiptTask. The three click handlers below are subscribed in both cases, but a
        // GONE row cannot be clicked.
        if(cardPaySystem.getType() == CardPaySystemType.GALTATRA) {
            GaltatraSettings galtatraSettings = GaltatraSettings.fromJson(cardPaySystem.getSettings());
            if(galtatraSettings.getConnectionType() == GaltatraSettings.ConnectionType.RPC) {
                // onActivityResult forwards results with request code 158 to this object while it
                // is held in cardPayment.
                cardPayment = new GaltatraRpcPayment().connect(this, new CardPaymentHandler.ReceiptListener() {
                    @Override
                    public void onReceipt(List<String> receipt) {
                        new PrintReceiptTask(receipt).execute();
                    }
                });
                zReportView.setVisibility(View.VISIBLE);
            } else {
                cardPayment = new GaltatraPayment(cardPaySystem).connect(this, new CardPaymentHandler.ReceiptListener() {
                    @Override
                    public void onReceipt(List<String> receipt) {
                        new PrintReceiptTask(receipt).execute();
                    }
                });
                pinPadLR.setVisibility(View.VISIBLE);
                pinPadSR.setVisibility(View.VISIBLE);
                zReportView.setVisibility(View.VISIBLE);
            }
            // The long and short reports follow an info dialog rather than a confirm dialog. The
            // report call runs from the dialog's listener and uses the cardPayment assigned above.
            addDisposable((ViewClicks.clicks(pinPadLR))
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull Object o) {
                            DialogUtils.showInfoDialog(ReportsActivity.this, R.string.reports_galtatra_dialog, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    cardPayment.printLongReport();
                                }
                            });
                        }
                    }));
            addDisposable((ViewClicks.clicks(pinPadSR))
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull Object o) {
                            DialogUtils.showInfoDialog(ReportsActivity.this, R.string.reports_galtatra_dialog, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    cardPayment.printShortReport();
                                }
                            });
                        }
                    }));
            addDisposable((ViewClicks.clicks(zReportView))
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull Object o) {
                            DialogUtils.showConfirmDialog(ReportsActivity.this, R.string.card_z_report_dialog, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    cardPayment.printZReport();
                                }
                            });
                        }
                    }));
        } else if(cardPaySystem.getType() == CardPaySystemType.MERCURIUS) {
            // The receipt listener and the Z click handler are lambdas here. The click goes
            // through showZReportDialog and runZReport, which both use the cardPayment set in this
            // branch.
            zReportView.setVisibility(View.VISIBLE);
            MercuriusSettings mercuriusSettings = MercuriusSettings.fromJson(cardPaySystem.getSettings());
            // onActivityResult passes every request code of 1001 or more to this object's
            // handleActivityResult while cardPayment is a MercuriusPayment.
            cardPayment = new MercuriusPayment(mercuriusSettings)
                    .connect(this, (List<String> receipt) -> {
                        new PrintReceiptTask(receipt).execute();
                    });
            addDisposable((ViewClicks.clicks(zReportView))
                    .subscribe((Object o) -> {
                        showZReportDialog(o);
                    }));
        } else if(cardPaySystem.getType() == CardPaySystemType.INGENICO) {
            // The Z row shows for any connection type in this branch, and a null connection type
            // is handled like ARCUS. ARCUS runs a GaltatraZReportTask with the stored pay system,
            // while AAR works through cardPayment.
            zReportView.setVisibility(View.VISIBLE);
            IngenicoSettings ingenicoSettings = IngenicoSettings.fromJson(cardPaySystem.getSettings());
            if(ingenicoSettings.getConnectionType() == null || ingenicoSettings.getConnectionType() == IngenicoConnectionType.ARCUS) {
                addDisposable((ViewClicks.clicks(zReportView))
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(@io.reactivex.annotations.NonNull Object o) {
                                DialogUtils.showConfirmDialog(ReportsActivity.this, R.string.card_z_report_dialog, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        new GaltatraZReportTask(ReportsActivity.this, cardPaySystem).execute();
                                    };
                                });
                            }
                        }));
            } else if(ingenicoSettings.getConnectionType() == IngenicoConnectionType.AAR) {
                addDisposable((ViewClicks.clicks(zReportView))
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(@io.reactivex.annotations.NonNull Object o) {
                                DialogUtils.showConfirmDialog(ReportsActivity.this, R.string.card_z_report_dialog, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // AAR creates the payment object at click time instead of
                                        // at screen start. Each Z report closes the previous
                                        // instance, builds a fresh one and replaces cardPayment,
                                        // which onDestroy later closes.
                                        if(cardPayment != null) {
                                            cardPayment.close();
                                        }
                                        cardPayment = new IngenicoPayment().init(ReportsActivity.this);
                                        cardPayment.printZReport();
                                    };
                                });
                            }
                        }));
            }
        } else if(cardPaySystem.getType() == CardPaySystemType.IBOX_PRO) {
            // Each confirmed Z report runs a new task built from the stored pay system and the
            // activity; cardPayment stays null on this path.
            zReportView.setVisibility(View.VISIBLE);
            addDisposable((ViewClicks.clicks(zReportView))
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull Object o) {
                            DialogUtils.showConfirmDialog(ReportsActivity.this, R.string.card_z_report_dialog, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    new IboxProZReportTask(cardPaySystem, ReportsActivity.this).execute();
                                }
                            });
                        }
                    }));
        } else if(cardPaySystem.getType() == CardPaySystemType.AZUR) {
            // The payment object here is local to each click and is not stored in cardPayment, so
            // onDestroy never closes it; the finally block below does.
            zReportView.setVisibility(View.VISIBLE);
            addDisposable (ViewClicks.clicks(zReportView)
                    .subscribe (new Consumer<Object> () {
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull Object o) {
                            DialogUtils.showConfirmDialog(ReportsActivity.this, R.string.card_z_report_dialog, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Settings are parsed on the main thread at each confirmation,
                                    // and then terminal init and the Z report run through
                                    // App.runInBackground.
                                    AzurPosSettings settings = AzurPosSettings.fromJson(cardPaySystem.getSettings());
                                    App.runInBackground(() -> {
                                        CardPaymentHandler payment = null;
                                        try {
                                            payment = new AzurPayment(settings).init(ReportsActivity.this);
                                            payment.printZReport();
                                        } catch (Throwable throwable) {
                                            Logger.instance.logError(throwable);
                                            ToastUtils.show(ReportsActivity.this,
                                                    ReportsActivity.this.getString(R.string.z_report_error, throwable.getMessage()));
                                        } finally {
                                            // payment can still be null here if the
                                            // AzurPayment constructor or init threw.
                                            if(payment != null) {
                                                payment.close();
                                            }
                                        }
                                    });
                                };
                            });
                        }
                    }));
        } else if (cardPaySystem.getType() == CardPaySystemType.SBERBANK) {
            // Settings are parsed with JsonUtils here rather than a fromJson on the settings
            // class. Each of the three recognised connection types shows the Z row and runs its
            // own task per click; any other value leaves the row hidden with no handler.
            SberbankSettings settings = JsonUtils.fromJson(cardPaySystem.getSettings(), SberbankSettings.class);
            if (settings.getConnectionType() == SberbankConnectionType.BLUETOOTH) {
                zReportView.setVisibility(View.VISIBLE);
                addDisposable(ViewClicks.clicks(zReportView).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) {
                        DialogUtils.showConfirmDialog(ReportsActivity.this, R.string.card_z_report_dialog, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                new BluetoothZReportTask(ReportsActivity.this, cardPaySystem).execute();
                            }
                        });
                    }
                }));
            } else if (settings.getConnectionType() == SberbankConnectionType.AIDL) {
                zReportView.setVisibility(View.VISIBLE);
                addDisposable(ViewClicks.clicks(zReportView).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) {
                        DialogUtils.showConfirmDialog(ReportsActivity.this, R.string.card_z_report_dialog, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // This task gets only the activity, not the pay system record the
                                // other two tasks receive.
                                new AidlZReportTask(ReportsActivity.this).execute();
                            }
                        });
                    }
                }));
            } else if (settings.getConnectionType() == SberbankConnectionType.TCP_IP) {
                zReportView.setVisibility(View.VISIBLE);
                addDisposable(ViewClicks.clicks(zReportView).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) {
                        DialogUtils.showConfirmDialog(ReportsActivity.this, R.string.card_z_report_dialog, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                new TcpIpZReportTask(ReportsActivity.this, cardPaySystem).execute();
                            }
                        });
                    }
                }));
            }
        } else if (cardPaySystem.getType() == CardPaySystemType.SKY_TECH) {
            // Both drivers store their handler in cardPayment, show the Z row, and toast onMessage
            // text while ignoring onStatus and onNotice. The shared Z click subscription after the
            // if/else runs showElnoDexZReportDialog.
            ElnoDexSettings elnoDexSettings = ElnoDexSettings.fromJson(cardPaySystem.getSettings());
            if(elnoDexSettings.getDriver() == ElnoDexDriver.MULTIPOS) {
                cardPayment = new ElnoDexMultiposPayment(cardPaySystem)
                        .connect(this, (List<String> receipt) -> {
                            new PrintReceiptTask(receipt).execute();
                        }, new CardPaymentHandler.MessageListener() {
                            @Override
                            public void onMessage(String message) {
                                ToastUtils.show(ReportsActivity.this, message);
                            }

                            @Override
                            public void onStatus(String status, String message) {}

                            @Override
                            public void onNotice(String message) {}
                        });
                // Long and short reports are offered only in these four MULTIPOS modes. The Z
                // report is shown for every ElnoDex driver and mode.
                if(elnoDexSettings.getMode() == Mode.AUTO || elnoDexSettings.getMode() == Mode.INGENICO || elnoDexSettings.getMode() == Mode.SBERBANK || elnoDexSettings.getMode() == Mode.SKYPOS) {
                    pinPadLR.setVisibility(View.VISIBLE);
                    pinPadSR.setVisibility(View.VISIBLE);
                    addDisposable((ViewClicks.clicks(pinPadLR))
                            .subscribe((Object o) -> {
                                showLongReport(o);
                            }));
                    addDisposable((ViewClicks.clicks(pinPadSR))
                            .subscribe((Object o) -> {
                                showShortReport(o);
                            }));
                }
                zReportView.setVisibility(View.VISIBLE);
            } else {
                // Any driver other than MULTIPOS uses PaymentStep, and its long and short report
                // rows stay hidden.
                cardPayment = new PaymentStep()
                        .connect(this, (List<String> receipt) -> {
                            new PrintReceiptTask(receipt).execute();
                        }, new CardPaymentHandler.MessageListener() {
                            @Override
                            public void onMessage(String message) {
                                ToastUtils.show(ReportsActivity.this, message);
                            }

                            @Override
                            public void onStatus(String status, String message) {}

                            @Override
                            public void onNotice(String message) {}
                        });
                zReportView.setVisibility(View.VISIBLE);
            }
            // Subscribed once for both drivers, after either branch has assigned cardPayment.
            addDisposable((ViewClicks.clicks(zReportView))
                    .subscribe((Object o) -> {
                        showElnoDexZReportDialog(o);
                    }));
       } else if (cardPaySystem.getType() == CardPaySystemType.DATAPHONE) {
            // The row is made visible after its handler is bound. Settings are parsed on each
            // confirmation, and only the one connection type checked below launches the
            // reconciliation intent; other types close the dialog with no action.
            addDisposable((ViewClicks.clicks(zReportView))
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull Object o) {
                            DialogUtils.showConfirmDialog(ReportsActivity.this, R.string.card_z_report_dialog, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    DataphoneSettings dataphoneSettings = DataphoneSettings.fromJson(cardPaySystem.getSettings());
                                    DataphoneConnectionType dataphoneConnectionType = dataphoneSettings.getConnectionType();

                                    if (dataphoneConnectionType == DataphoneConnectionType.BLUE_PAD_50) {
                                        Intent intent = new Intent("com.sccp.gpb.emv.RECONCILIATION");
                                        // Request code 1200 is the one onActivityResult matches to
                                        // read the reconciliation response and print its slip.
                                        startActivityForResult(intent, 1200);
                                    }
                                }
                            });
                        }
                    }));
            zReportView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must run after the reports content has been inflated into R.id.frame, or both lookups miss
     * their rows.
     */
    private void findLayouts() {
        entryPayCashLayout = (LinearLayout) findViewById(R.id.linear_entry_pay_cash);
        kktOperationsLayout = (LinearLayout) findViewById(R.id.linear_kkt_operations_report);
    }

    /**
     * Hides the cash entry row unless PermissionChecker grants RECEIPTS_CASH_OPERATION; the click
     * handler bound in bindReportClicks is then unreachable.
     */
    private void applyPermissions() {
        entryPayCashLayout.setVisibility(PermissionChecker.check(Permission.RECEIPTS_CASH_OPERATION) ? View.VISIBLE : View.GONE);
    }
    
    /**
     * Chooses a USB or Bluetooth printer connection from what CardPaySystemDao reports, USB first.
     * onConnected does nothing, and onError shows the message as a toast. With neither, both
     * fields stay null, and a closed shift takes the card Z report path in onReportResult.
     */
    private void initPrinterConnection() {
        CardPaySystemDao cardPaySystemDao = new CardPaySystemDao();
        if(cardPaySystemDao.isUsbPrinter()) {
            usbPrinterConnection = new UsbPrinterConnection(this, new UsbPrinterConnection.Listener() {
                @Override
                public void onConnected() {

                }

                @Override
                public void onError(String message) {
                    ToastUtils.show(ReportsActivity.this, message);
                }
            });
        } else if(cardPaySystemDao.isBluetoothPrinter()) {
            bluetoothPrinterConnection = new BluetoothPrinterConnection(this, new BluetoothPrinterConnection.Listener() {
                @Override
                public void onConnected() {

                }

                @Override
                public void onError(String message) {
                    ToastUtils.show(ReportsActivity.this, message);
                }
            });
        }
    }

    /**
     * Called from the MERCURIUS Z report dialog; cardPayment was assigned in that branch before
     * the click was bound.
     */
    private void runZReport(DialogInterface dialog, int which) {
        cardPayment.printZReport();
    }

    /**
     * Wired to the MERCURIUS Z row; confirming the dialog calls runZReport.
     */
    private void showZReportDialog(Object click) {
        DialogUtils.showConfirmDialog(ReportsActivity.this, R.string.card_z_report_dialog, (DialogInterface dialog, int which) -> {
            runZReport(dialog, which);
        });
    }

    /**
     * Both report helpers are wired only in the MULTIPOS branch and print without a dialog, unlike
     * the GALTATRA long and short reports.
     */
    private void showLongReport(Object o) {
        cardPayment.printLongReport();
    }

    private void showShortReport(Object o) {
        cardPayment.printShortReport();
    }

    /**
     * Used by both SKY_TECH drivers; it shows the same confirm dialog as the MERCURIUS path but
     * calls printZReport directly.
     */
    private void showElnoDexZReportDialog(Object o) {
        DialogUtils.showConfirmDialog(ReportsActivity.this, R.string.card_z_report_dialog, (DialogInterface dialog, int which) -> {
            cardPayment.printZReport();
        });
    }

    @Override
    protected NavigationItem getCurrentNavigationItem() {
        return NavigationItem.REPORTS;
    }

    /**
     * Routes by request code and by the runtime type of cardPayment, and the first match wins. The
     * order is 158 with a GaltatraRpcPayment, then any code of 1001 or more with a
     * MercuriusPayment, then 1200, then the superclass. For example, 158 with a MercuriusPayment
     * fails the first test and also the second because 158 < 1001, so it reaches super, while 1200
     * with a MercuriusPayment is taken by the second test.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 158 && cardPayment instanceof GaltatraRpcPayment) {
            ((GaltatraRpcPayment)cardPayment).handleActivityResult(requestCode, resultCode, data);
            return;
        } else if(requestCode >= 1001 && cardPayment instanceof MercuriusPayment) {
            ((MercuriusPayment)cardPayment).handleActivityResult(requestCode, resultCode, data);
            return;
        } else if (requestCode == 1200) {
            // result of the BluePad-50 reconciliation started from the Z report dialog
            String code = null;
            // Missing data or extras leave code null; null fails the "000" comparison, so the else
            // branch shows and logs it.
            if (data != null && data.getExtras() != null) {
                code = data.getStringExtra("transaction_response_code");
            }

            // Only "000" takes this branch. It shows the response code with the terminal, bank and
            // difference totals, stores the slip and prints it line by line.
            if ("000".equals(code)) {
                DialogUtils.showResultDialog(this,
                        "Операция выполнена",
                        "Код ответа: " + code +
                                "\nСумма итогов терминала: " + data.getStringExtra("reconciliation_summary_local") +
                                "\nСумма итогов банка: " + data.getStringExtra("reconciliation_summary_bank") +
                                "\nСумма Расхождения: " + data.getStringExtra("reconciliation_summary_difference") + "\n", null);

                // Kept in the field so that, if the PrintReceiptTask below reports failure,
                // onReportResult can pass the same text to ReportPrinter.
                slip = data.getStringExtra("slip");

                // Splitting on newlines gives one receipt line per entry, e.g. "A\nB" becomes
                // ["A", "B"].
                new PrintReceiptTask(Arrays.asList(slip.split("\n"))).execute();

                logger.log("BluePad-50 transaction_response_code << " + code + "\n" + slip);
            } else {
                // The dialog reads the error description with getExtras().get and guards both a
                // null intent and missing extras; the log reads it with getStringExtra and guards
                // only a null intent.
                DialogUtils.showResultDialog(this,
                        "Операция выполнена",
                        "Код ответа: " + code +
                                "\nОписание ошибки: " + (data != null && data.getExtras() != null ? data.getExtras().get("error_description") : null), null);

                logger.log("BluePad-50 transaction_response_code << " + code + ": "
                        + (data != null ? data.getStringExtra("error_description") : null));
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Order matters here. The layout is set before the drawer and content frame are used, and
     * findLayouts runs before applyPermissions and bindReportClicks, which read the fields it
     * sets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_menu);
        initPrinterConnection();

        setupDrawer(createToolbar(getString(R.string.navigation_cashdesc)), savedInstanceState);

        // The report rows live in this inflated content, so the lookups in the next three calls
        // depend on it.
        getLayoutInflater().inflate(R.layout.inflate_reports_activity_content, (ViewGroup) findViewById(R.id.frame));

        findLayouts();
        applyPermissions();
        bindReportClicks();
    }

    /**
     * Only consumes the sticky event so it is not delivered again; nothing on screen changes.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDataphoneSettingsUpdatedResult(UsbOperationTask.SettingsUpdatedEvent result) {
        EventBus.getDefault().removeStickyEvent(result);
    }

    /**
     * Removes the sticky event, then shows its message as a toast when the message is non-empty.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDataphoneVtbSettingsUpdatedResult(BluetoothOperationTask.VtbSettingsUpdatedEvent result) {
        EventBus.getDefault().removeStickyEvent(result);
        if (StringUtils.isNotEmpty(result.getMessage())) {
            ToastUtils.show(this, result.getMessage());
        }
    }

    /**
     * cardPayment.close is wrapped so a throwing close is logged and does not skip closing the
     * printer connections below. Each connection field is nulled after its close.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(cardPayment != null) {
            try {
                cardPayment.close();
            } catch (Throwable e) {
                Logger.instance.logError(e);
            }
        }
        if (this.usbPrinterConnection != null) {
            this.usbPrinterConnection.close();
            this.usbPrinterConnection = null;
        }
        if (this.bluetoothPrinterConnection != null) {
            this.bluetoothPrinterConnection.close();
            this.bluetoothPrinterConnection = null;
        }
    }

    /**
     * Runs on the main thread. The sticky event is removed first so a later registration does not
     * receive the same result again. The result is matched by runtime type: open shift, close
     * shift, print result, and any other type gets the success toast.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReportResult(ReportTask.TaskResultEvent result) {
        EventBus.getDefault().removeStickyEvent(result);
        if (result.getResult() instanceof OpenShiftTask.Result) {
            // Confirming opens CashActivity for an ENTRY_CASH receipt, with extra_from_dialog set
            // to true.
            DialogUtils.showConfirmDialog(this, R.string.ask_entry_cash, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(ReportsActivity.this, CashActivity.class);
                    intent.putExtra(CashActivity.RECEIPT_TYPE_EXTRA, ReceiptDtoType.ENTRY_CASH);
                    intent.putExtra("extra_from_dialog", true);
                    startActivity(intent);
                }
            });
        } else if (result.getResult() instanceof CloseShiftTask.Result) {
            // With a USB or Bluetooth printer connection, the matching operation task runs with
            // true. Without one, a visible Z report row is clicked through callOnClick, which runs
            // the click listener on that view, and the success toast is shown.
            if (this.usbPrinterConnection != null) {
                new UsbOperationTask(true, this.usbPrinterConnection).execute();
            } else if (this.bluetoothPrinterConnection != null) {
                new BluetoothOperationTask(true, this.bluetoothPrinterConnection).execute();
            } else {
                if(zReportView.getVisibility() == View.VISIBLE) {
                    zReportView.callOnClick();
                }
                ToastUtils.show(this, getString(R.string.operation_successful));
            }
        } else if(result.getResult() instanceof PrintReceiptTask.PrintResult){
            // A failed print hands the stored slip to ReportPrinter, and any exception from it is
            // logged rather than thrown; a successful print shows nothing.
            if(!((PrintReceiptTask.PrintResult)result.getResult()).isSuccess()){
                try{
                    new ReportPrinter(slip).print();
                } catch (Exception e){
                    ErrorLogger.logError(e);
                }
            }
        }else {
            // Any result type without a branch above gets only the success toast.
            ToastUtils.show(this, getString(R.string.operation_successful));
        }
    }
}
