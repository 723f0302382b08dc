/*
 * Shows the help screen inside the navigation drawer: support phone, email, web and social links,
 * the app version, and a button that sends the stored log file. onCreate inflates the help content
 * into the shared menu layout. initViews then finds the views, styles the link text and decides
 * which optional rows to show. bindClickListeners last subscribes a click stream per view; each
 * subscription goes through addDisposable. Sending logs is asynchronous: SendLogsTask posts a
 * sticky Result event, which logs() handles by clearing the stored logs and showing a toast.
 */
package com.melrinia.cashdesk.mobile.views;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melrinia.cashdesk.client.bean.Permission;
import com.melrinia.cashdesk.mobile.application.App;
import com.melrinia.cashdesk.mobile.logs.LogStorage;
import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.utils.DialogUtils;
import com.melrinia.cashdesk.mobile.utils.ErrorLogger;
import com.melrinia.cashdesk.mobile.utils.KeyboardUtils;
import com.melrinia.cashdesk.mobile.utils.ToastUtils;
import com.melrinia.cashdesk.mobile.utils.ViewClicks;
import com.melrinia.cashdesk.mobile.views.tasks.SendLogsTask;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HelpActivity extends AbstractActivityWithDrawer {

    private View callPhoneLayout;
    private View emailLayout;
    private Button sendLogsButton;
    private View webLinkLayout;
    private TextView versionText;
    /**
     * Set once in initViews from LogStorage and read by the send-logs click handler, so initViews
     * must run before the handlers are bound.
     */
    private File logsFile;

    private View vkIcon;
    private View tgIcon;
    private View youtubeIcon;

    @Override
    protected NavigationItem getCurrentNavigationItem() {
        return NavigationItem.HELP;
    }

    private void bindClickListeners() {
        // Each click starts a new SendLogsTask on the same file; nothing here blocks repeated
        // clicks while a send is running.
        addDisposable(ViewClicks.clicks(sendLogsButton)
                .subscribe(object -> new SendLogsTask(logsFile).execute()));
        addDisposable(ViewClicks.clicks(callPhoneLayout).subscribe(object -> {
            final Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
            // ACTION_DIAL with a tel: URI opens the dialer with the number filled in, without
            // placing the call itself.
            phoneIntent.setData(Uri.parse("tel:" + this.getString(R.string.support_phone)));
            // When no app can handle the dial intent, the number is shown in a message dialog so
            // the user can still read it.
            if (KeyboardUtils.isIntentAvailable(this, phoneIntent)) {
                this.startActivity(phoneIntent);
            } else {
                DialogUtils.showMessage(
                        this,
                        String.format("Номер телефона: %s", this.getString(R.string.support_phone)),
                        null);
            }
        }));
        addDisposable(ViewClicks.clicks(emailLayout)
                .subscribe(aLong -> {
                    // ACTION_SENDTO with a mailto: URI limits the handlers to email apps;
                    // availability is checked before the extras are added.
                    final Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto", this.getString(R.string.support_email), null));
                    if (KeyboardUtils.isIntentAvailable(this, emailIntent)) {
                        emailIntent.putExtra(Intent.EXTRA_EMAIL,
                                new String[]{this.getString(R.string.support_email)});
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT,
                                this.getString(R.string.support_email_subject));
                        // The body resource is formatted with the version string as its argument,
                        // so support mail carries the app version.
                        emailIntent.putExtra(Intent.EXTRA_TEXT,
                                this.getString(R.string.support_email_body,
                                        this.getString(R.string.version)));
                        // The chooser is started from the application context, which is not an
                        // activity, so FLAG_ACTIVITY_NEW_TASK is needed for the start to succeed;
                        // the chooser title is empty.
                        App.getInstance().startActivity(
                                Intent.createChooser(emailIntent, "")
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } else {
                        DialogUtils.showMessage(this,
                                String.format("Email: %s", this.getString(R.string.support_email)),
                                null);
                    }
                }));
        addDisposable(ViewClicks.clicks(webLinkLayout)
                .subscribe(d -> {
                    // This handler and the three icon handlers below share one pattern: there is
                    // no availability check, and a missing handler app is caught and only logged,
                    // so the user sees no message.
                    final Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(this.getString(R.string.support_web_link)));
                    try {
                        this.startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        ErrorLogger.log(e);
                    }
                }));
        addDisposable(ViewClicks.clicks(vkIcon)
                .subscribe(d -> {
                    final Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(this.getString(R.string.support_vk_link)));
                    try {
                        this.startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        ErrorLogger.log(e);
                    }
                }));
        addDisposable(ViewClicks.clicks(tgIcon)
                .subscribe(d -> {
                    final Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(this.getString(R.string.support_tg_link)));
                    try {
                        this.startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        ErrorLogger.log(e);
                    }
                }));
        addDisposable(ViewClicks.clicks(youtubeIcon)
                .subscribe(d -> {
                    final Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(this.getString(R.string.support_yt_link)));
                    try {
                        this.startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        ErrorLogger.log(e);
                    }
                }));
    }

    private void initViews() {
        callPhoneLayout = findViewById(R.id.layout_call_phone);
        emailLayout = findViewById(R.id.layout_email);
        sendLogsButton = (Button) findViewById(R.id.button_send_logs);
        tgIcon = findViewById(R.id.image_view_tg);
        vkIcon = findViewById(R.id.image_view_vk);
        youtubeIcon = findViewById(R.id.image_view_youtube);
        webLinkLayout = findViewById(R.id.layout_web_link);
        TextView webLink = (TextView) findViewById(R.id.text_web_link);
        SpannableString webLinkText = new SpannableString(this.getString(R.string.support_web_link_span));
        // Underline and primary colour cover characters from offset 6 to the end and leave the
        // first six plain; a resource string shorter than six characters would make setSpan throw.
        webLinkText.setSpan(new UnderlineSpan(), 6, webLinkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        webLinkText.setSpan(
                new ForegroundColorSpan(this.getResources().getColor(com.urovo.i9000s.api.R.color.colorPrimary)),
                6,
                webLinkText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        webLink.setText(webLinkText);
        versionText = (TextView) findViewById(R.id.text_version);
        versionText.setText(getString(R.string.app_version, getString(R.string.version)));
        logsFile = LogStorage.INSTANCE.getLogFile();
        // The send-logs button is made visible only when the log file exists; otherwise its
        // visibility is whatever the layout sets.
        if (logsFile.exists()) {
            sendLogsButton.setVisibility(View.VISIBLE);
        }
        // The call row is shown only to users holding the SUPPORT permission.
        if (PermissionChecker.hasPermission(Permission.SUPPORT)) {
            callPhoneLayout.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void logs(final SendLogsTask.Result event) {
        // Removing the sticky event keeps it from being delivered again when the activity
        // registers with the bus later, which would clear the logs and toast a second time.
        EventBus.getDefault().removeStickyEvent(event);
        LogStorage.INSTANCE.clear();
        ToastUtils.show(this, getString(R.string.logs_send_success));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        setupDrawer(initToolbar(getString(R.string.navigation_help)), savedInstanceState);
        // The help content must be inflated into the frame before initViews, because findViewById
        // only finds views that are already in the hierarchy.
        getLayoutInflater().inflate(R.layout.inflate_help_activity_content, findViewById(R.id.frame));
        initViews();
        // Bound after initViews, since each click stream needs a non-null view and the send
        // handler needs logsFile.
        bindClickListeners();
    }
}
