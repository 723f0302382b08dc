/*
 * Turns a JSON list of receipt actions into display rows sorted by time. readHistory parses the
 * JSON with CardPayActionDao and looks up each distinct device token once through UserInfoDao to
 * get a user name. It then builds a description for each non-blank action, adding the localised
 * receipt item text in front, and finally sorts the rows oldest first.
 */
package com.melrinia.cashdesk.mobile.models;

import android.content.Context;

import com.melrinia.cashdesk.client.bean.CardPayAction;
import com.melrinia.cashdesk.client.bean.ReceiptActionType;
import com.melrinia.cashdesk.client.bean.ReceiptHistoryDto;
import com.melrinia.cashdesk.client.bean.UserInfoDto;
import com.melrinia.cashdesk.mobile.db.dao.CardPayActionDao;
import com.melrinia.cashdesk.mobile.db.dao.UserInfoDao;
import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.utils.json.JsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class History {
    private String description;
    private Long actionTime;
    private String userName;

    private History(String description, Long actionTime, String userName) {
        this.description = description;
        this.actionTime = actionTime;
        this.userName = userName;
    }

    public static List<History> readHistory(String json, Context context) {
        String unknownUser = context.getString(R.string.unknown_user);
        String receiptItemText = context.getString(R.string.receipt_item);
        List<History> historyItems = new ArrayList<>();

        List<ReceiptHistoryDto> receiptHistory = new CardPayActionDao().toReceiptHistory(new CardPayActionDao().parseJson(json));

        UserInfoDao userInfoDao = new UserInfoDao();
        // Caches device token to display name so each token is looked up only once. Tokens with no
        // matching user map to the unknown-user text.
        Map<Object, String> userDeviceMap = new HashMap<>();
        for (ReceiptHistoryDto history : receiptHistory) {
            if (!userDeviceMap.containsKey(history.getDeviceToken())) {
                UserInfoDto userInfoDto = userInfoDao.findByDeviceToken(history.getDeviceToken());
                String fio = userInfoDto == null ? unknownUser : userInfoDto.getFio();
                userDeviceMap.put(history.getDeviceToken(), fio);
            }
        }
        for (ReceiptHistoryDto history : receiptHistory) {
            // Skips entries whose description is empty or only whitespace.
            if (!history.getActionDescription().trim().isEmpty()) {
                String description;

                if (history.getActionType() == ReceiptActionType.CARD_ACTION) {
                    // For card actions the description holds the JSON of a CardPayAction. Its
                    // refund flag picks one of two literal words for the first placeholder, and
                    // its transaction id fills the second.
                    CardPayAction cardPayAction = JsonUtils.fromJson(history.getActionDescription(), CardPayAction.class);
                    description = String.format("%s \u043f\u043e \u043a\u0430\u0440\u0442\u0435, \u0442\u0440\u0430\u043d\u0437\u0430\u043a\u0446\u0438\u044f \u2116 %s", cardPayAction.isRefund() ? "возврат" : "оплата", cardPayAction.getTransactionId());
                } else {
                    description = history.getActionDescription();
                }

                // ERROR entries keep their text as built, with no receipt item text added.
                if (history.getActionType() != ReceiptActionType.ERROR) {
                    // Card action entries and text equal to the card action description are joined
                    // with a colon and keep their case. Anything else is lowercased, e.g. "Added"
                    // becomes "<receiptItem> added".
                    if (history.getActionType() == ReceiptActionType.CARD_ACTION
                            || description.equals(ReceiptActionType.CARD_ACTION.getDescription())) {
                        description = String.format("%s: %s", receiptItemText, description);
                    } else {
                        description = receiptItemText + " " + description.toLowerCase();
                    }
                }
                // The user name comes from the cache filled above, not from a new lookup.
                historyItems.add(new History(description, history.getActionTime(), userDeviceMap.get(history.getDeviceToken())));
            }
        }

        // Sorts ascending by actionTime, oldest first. Long.compare unboxes both times, so every
        // entry needs a non-null time.
        Collections.sort(historyItems, new Comparator<History>() {
            @Override
            public int compare(History lhs, History rhs) {
                return Long.compare(lhs.actionTime, rhs.actionTime);
            }
        });
        return historyItems;
    }

    public Long getActionTime() {
        return actionTime;
    }

    public String getDescription() {
        return description;
    }

    public String getUserName() {
        return userName;
    }
}
