/*
 * Searches online orders by a typed query and opens a chosen one. Submitting the query starts
 * SearchOrdersTask with the cash desk id, the ids of locally stored orders for the current
 * organisation and desk, and the query text. onGetOrdersResponse takes a sticky list of order
 * containers from the bus, toggles the empty view and fills the adapter. Opening an order starts
 * OnlineOrderActivity for a result, and an OK from it is passed on as this screen's own result;
 * closing the search view or tapping the toolbar arrow finishes the screen.
 */
package com.melrinia.cashdesk.mobile.views.online_orders.online_order;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.client.bean.OnlineOrderContainerDto;
import com.melrinia.cashdesk.mobile.application.App;
import com.melrinia.cashdesk.mobile.db.dao.OnlineOrderDao;
import com.melrinia.cashdesk.mobile.net.api.orders.SearchOrdersTask;
import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.views.BaseActivity;
import com.melrinia.cashdesk.mobile.views.online_orders.adapters.OrdersAdapter;
import com.melrinia.cashdesk.mobile.views.online_orders.listeners.OrdersLockListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchOrderActivity extends BaseActivity implements OrdersLockListener {
    private Toolbar toolbar;
    private OrdersAdapter ordersAdapter;
    /**
     * Shown in place of the list when a search returns no orders.
     */
    private View emptyView;

    public static Intent createIntent(Context context) {
        return new Intent(context, SearchOrderActivity.class);
    }

    /**
     * Uses reflection on TextView's private fields to set the cursor drawable and to tint the
     * selection handles with the hint colour. Any failure, such as a field absent on the running
     * platform, is swallowed by catching Throwable, so the field keeps its default look.
     */
    private void styleSearchText(SearchView searchView) {
        try {
            //getting the search edit text
            AutoCompleteTextView searchTextView = searchView.findViewById(ru.galtatra.opensdk.R.id.search_src_text);

            //set a custom text cursor drawable
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(searchTextView, R.drawable.cursor);

            //highlight color follows the hint color
            searchTextView.setHighlightColor(searchTextView.getHintTextColors().getDefaultColor());

            //tint the selection handle drawable
            Field mHandleRes = TextView.class.getDeclaredField("mTextSelectHandleRes");
            mHandleRes.setAccessible(true);
            // The stored handle resource id is loaded and tinted once, and that single drawable
            // instance is set on all three handle fields of the editor.
            int resId = mHandleRes.getInt(searchTextView);
            Field mEditor = TextView.class.getDeclaredField("mEditor");
            mEditor.setAccessible(true);
            Object editor = mEditor.get(searchTextView);
            Drawable mDrawable = ContextCompat.getDrawable(this, resId);
            mDrawable.setColorFilter(searchTextView.getHintTextColors().getDefaultColor(), PorterDuff.Mode.SRC_IN);

            //draw middle handle
            Field mSelectHandleCenter = editor.getClass().getDeclaredField("mSelectHandleCenter");
            mSelectHandleCenter.setAccessible(true);
            mSelectHandleCenter.set(editor, mDrawable);

            //draw left handle
            Field mSelectHandleLeft = editor.getClass().getDeclaredField("mSelectHandleLeft");
            mSelectHandleLeft.setAccessible(true);
            mSelectHandleLeft.set(editor, mDrawable);

            //draw right handle
            Field mSelectHandleRight = editor.getClass().getDeclaredField("mSelectHandleRight");
            mSelectHandleRight.setAccessible(true);
            mSelectHandleRight.set(editor, mDrawable);
        } catch (Throwable ignored) {
            // styling via private fields is optional; ignore when unavailable
        }
    }

    @Override
    public void openOrder(String id) {
        // Request code 1 is the one onActivityResult checks.
        startActivityForResult(OnlineOrderActivity.createIntent(this, id), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK from request 1 is forwarded; the result is set but the screen stays open, so
        // the caller receives it when this screen finishes.
        if (resultCode == RESULT_OK && requestCode == 1) {
            setResult(RESULT_OK);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_orders);

        toolbar = findViewById(R.id.toolbar);
        toolbar.inflateMenu(R.menu.menu_online_orders_search);
        toolbar.setTitle(R.string.search_orders);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        MenuItem searchViewItem = toolbar.getMenu().findItem(R.id.menu_item_search);
        SearchView searchView = (SearchView) searchViewItem.getActionView();
        styleSearchText(searchView);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The stored order ids are read for the current organisation and cash desk at each
                // submit; returning false leaves the submit to the search view's own handling as
                // well.
                new SearchOrdersTask(App.getInstance().getCashDesk().getId(), new ArrayList<>(new OnlineOrderDao().getIds(App.getInstance().getOrganization().getId(), App.getInstance().getCashDesk().getId())), query).execute();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search field ends the screen, since the search is its only purpose.
                finish();
                return false;
            }
        });
        // Opens the search field expanded straight away instead of as an icon.
        searchView.setIconified(false);
        searchView.setQueryHint(getString(R.string.search_hint));
        emptyView = findViewById(R.id.linear_empty);

        ordersAdapter = new OrdersAdapter(this, this);
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(ordersAdapter);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetOrdersResponse(List<OnlineOrderContainerDto> ordersContainers) {
        // Removes the sticky list so the same results are not delivered again on a later
        // registration; an empty list shows the empty view and hides nothing else.
        EventBus.getDefault().removeStickyEvent(ordersContainers);
        boolean hasOrders = !ordersContainers.isEmpty();
        emptyView.setVisibility(hasOrders ? View.GONE : View.VISIBLE);
        ordersAdapter.setOrders(ordersContainers);
        ordersAdapter.notifyDataSetChanged();
    }
}
