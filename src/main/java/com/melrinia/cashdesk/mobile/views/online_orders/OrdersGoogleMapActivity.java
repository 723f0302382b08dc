/*
 * Shows online orders as clustered markers on a Google map, split into a "my orders" tab and a
 * "new orders" tab, with a sliding panel that shows the details of the tapped order. onCreate
 * binds views, listeners and adapters, then asks for the map asynchronously; onMapReady wires the
 * cluster manager and starts an upload task. The sticky order-list event splits the orders by
 * status, geocodes their addresses into cluster items and loads the set for the current tab. Tab
 * switches, marker clicks and map clicks share map, clusterManager, selectedItem and selectedTab,
 * and most of those handlers assume onMapReady has already assigned map and clusterManager.
 */
package com.melrinia.cashdesk.mobile.views.online_orders;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.client.bean.CalculationMethodDto;
import com.melrinia.cashdesk.client.bean.OnlineOrderContainerDto;
import com.melrinia.cashdesk.client.bean.OnlineOrderPayment;
import com.melrinia.cashdesk.client.bean.OnlineOrderStatusTypeDto;
import com.melrinia.cashdesk.mobile.animation.ExpandableViews;
import com.melrinia.cashdesk.mobile.application.App;
import com.melrinia.cashdesk.mobile.db.dao.OnlineOrderDao;
import com.melrinia.cashdesk.mobile.jobs.tasks.orders.OrdersUploadTask;
import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.utils.AddressGeocoder;
import com.melrinia.cashdesk.mobile.utils.DecimalUtils;
import com.melrinia.cashdesk.mobile.utils.LocationEnabledChecker;
import com.melrinia.cashdesk.mobile.utils.MoneyFormatter;
import com.melrinia.cashdesk.mobile.utils.StringUtils;
import com.melrinia.cashdesk.mobile.utils.ViewClicks;
import com.melrinia.cashdesk.mobile.views.BaseActivity;
import com.melrinia.cashdesk.mobile.views.adapters.OrderItemsAdapter;
import com.melrinia.cashdesk.mobile.views.adapters.OrderPaymentsAdapter;
import com.melrinia.cashdesk.mobile.views.online_orders.online_order.OnlineOrderClusterItem;
import com.melrinia.cashdesk.mobile.views.tasks.TakeOrderTask;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own map, location and cluster listener, so every callback below reads and updates
 * the same view and selection fields.
 */
public class OrdersGoogleMapActivity extends BaseActivity
    implements OnMapReadyCallback,
        GoogleMap.OnMapClickListener,
        LocationSource.OnLocationChangedListener,
        ClusterManager.OnClusterClickListener<OnlineOrderClusterItem>,
        ClusterManager.OnClusterItemClickListener<OnlineOrderClusterItem> {

  private Toolbar toolbar;
  private TabLayout tabLayout;
  private SlidingUpPanelLayout slidingLayout;
  private TextView numberText;
  private TextView paidText;
  private TextView fioLabel;
  private TextView fioText;
  private TextView addressLabel;
  private TextView addressText;
  private TextView timeLabel;
  private TextView timeText;
  private RelativeLayout commentLayout;
  private TextView commentText;
  private RecyclerView itemsList;
  private RelativeLayout itemsInfoLayout;
  private ImageSwitcher itemsSwitcher;
  private View itemsHeader;
  private RecyclerView paymentHistoryList;
  private ImageSwitcher paymentHistorySwitcher;
  private View paymentHistoryHeader;
  private TextView orderSumText;
  private TextView totalAmountText;
  private OrderItemsAdapter itemsAdapter;
  private OrderPaymentsAdapter paymentsAdapter;

  private Button takeOrderButton;

  //Google Maps
  private GoogleMap map;
  /**
   * Used only for one-shot last-known-location lookups in moveCameraToLastLocation, not for
   * continuous updates.
   */
  private FusedLocationProviderClient locationClient;
  /**
   * Created in onMapReady and stays null until then; it owns every order marker, and map.clear()
   * alone does not reset it, so callers also call clearItems().
   */
  private ClusterManager<OnlineOrderClusterItem> clusterManager;
  /**
   * Set to null whenever map.clear() wipes the markers, so a later location callback does not move
   * a marker that was removed.
   */
  private Marker userMarker;
  /**
   * True until the first successful location fix, which jumps the camera instantly; later fixes
   * animate instead.
   */
  private boolean firstLocationPending = true;
  /**
   * Fallback camera target, shown at zoom 5 when the last-location lookup fails.
   */
  private LatLng defaultLocation = new LatLng(55.754028, 37.617985);
  /**
   * Items for orders distributed to the current user (tab 0); rebuilt on every order-list event.
   */
  private List<OnlineOrderClusterItem> myOrderItems;
  /**
   * Items for ACCEPTED orders (tab 1); rebuilt on every order-list event.
   */
  private List<OnlineOrderClusterItem> newOrderItems;

  /**
   * Order whose marker is highlighted and whose details fill the panel; null when nothing is
   * selected.
   */
  private OnlineOrderClusterItem selectedItem;

  /**
   * Tab to show: 0 selects the first tab, and both 1 and 2 select the second, because only two
   * tabs exist.
   */
  private int selectedTab;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.orders_google_map);

    Intent intent = getIntent();
    // Defaults to 0, the first tab, when the intent carries no tab extra.
    selectedTab = intent.getIntExtra("EXTRA_SELECTED_TAB", 0);

    // Order matters: the listeners and adapters need the bound views, and setupInitialState adds
    // the tabs after the tab listener exists.
    bindViews();
    setupListeners();
    initAdapters();
    setupInitialState();
    SupportMapFragment fragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
    // Map setup continues in onMapReady once the fragment has a GoogleMap.
    fragment.getMapAsync(this);
  }

  private void initAdapters() {
    itemsList.setLayoutManager(new LinearLayoutManager(this));
    itemsAdapter = new OrderItemsAdapter();
    itemsList.setAdapter(itemsAdapter);

    paymentHistoryList.setLayoutManager(new LinearLayoutManager(this));
    paymentsAdapter = new OrderPaymentsAdapter();
    paymentHistoryList.setAdapter(paymentsAdapter);
  }

  private void setupListeners() {
    // The two rotations are shared by both expandable headers, and comparing against rotateUpAnim
    // decides which one comes next.
    Animation rotateDownAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_center_down);
    Animation rotateUpAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_center_up);
    addDisposable(
        ViewClicks.clicks(itemsHeader).subscribe(
            new Consumer<Object>() {
              @Override
              public void accept(@NonNull Object aVoid) {
                // Alternates the arrow animation: a null or down in-animation becomes up, an up
                // one becomes down, so each tap flips the icon the other way.
                if (itemsSwitcher.getInAnimation() != null
                    && !itemsSwitcher.getInAnimation().equals(rotateUpAnim)) {
                  itemsSwitcher.setInAnimation(rotateUpAnim);
                } else {
                  itemsSwitcher.setInAnimation(rotateDownAnim);
                }
                itemsSwitcher.showNext();
                // Expanding or collapsing follows the section's real visibility rather than the
                // arrow state, so the content stays correct even if the arrow falls out of step.
                if (itemsInfoLayout.getVisibility() == View.GONE) {
                  ExpandableViews.expand(itemsInfoLayout, OrdersGoogleMapActivity.this);
                } else {
                  ExpandableViews.collapse(itemsInfoLayout, OrdersGoogleMapActivity.this);
                }
              }
            })
    );
    addDisposable(
        ViewClicks.clicks(paymentHistoryHeader).subscribe(
            new Consumer<Object>() {
              @Override
              public void accept(@NonNull Object aVoid) {
                if (paymentHistorySwitcher.getInAnimation() != null
                    && !paymentHistorySwitcher.getInAnimation().equals(rotateUpAnim)) {
                  paymentHistorySwitcher.setInAnimation(rotateUpAnim);
                } else {
                  paymentHistorySwitcher.setInAnimation(rotateDownAnim);
                }
                paymentHistorySwitcher.showNext();
                if (paymentHistoryList.getVisibility() == View.GONE) {
                  ExpandableViews.expand(paymentHistoryList, OrdersGoogleMapActivity.this);
                } else {
                  ExpandableViews.collapse(paymentHistoryList, OrdersGoogleMapActivity.this);
                }
              }
            })
    );

    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    slidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
      @Override
      public void onPanelSlide(View panel, float slideOffset) { }

      @Override
      public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        // Fully open panel states show name, address and time unwrapped; collapsed or hidden
        // states cut each to one ellipsized line. Other states, such as dragging, keep the current
        // setting.
        if (newState == SlidingUpPanelLayout.PanelState.ANCHORED
                || newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
          fioText.setEllipsize(null);
          fioText.setMaxLines(Integer.MAX_VALUE);
          addressText.setEllipsize(null);
          addressText.setMaxLines(Integer.MAX_VALUE);
          timeText.setEllipsize(null);
          timeText.setMaxLines(Integer.MAX_VALUE);
        } else if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED
                || newState == SlidingUpPanelLayout.PanelState.HIDDEN) {
          fioText.setEllipsize(TextUtils.TruncateAt.END);
          fioText.setMaxLines(1);
          addressText.setEllipsize(TextUtils.TruncateAt.END);
          addressText.setMaxLines(1);
          timeText.setEllipsize(TextUtils.TruncateAt.END);
          timeText.setMaxLines(1);
        }
      }
    });

    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        // Tabs get selected in setupInitialState before the map exists; with no map the switch is
        // skipped and selectedTab is not updated.
        if (map == null) {
          return;
        }
        // A half-open details panel belongs to the old tab's selection, so it is hidden and the
        // map padding reserved for it is removed.
        if (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED
            || slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED) {
          slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
          map.setPadding(0, 0, 0, 0);
        }

        // map.clear() also removes the user marker, so both references are dropped before the
        // clear and the user marker is redrawn by moveCameraToLastLocation.
        userMarker = null;
        selectedItem = null;
        map.clear();
        clusterManager.clearItems();
        moveCameraToLastLocation();
        if (tab.getPosition() == 0) {
          clusterManager.addItems(myOrderItems);
          selectedTab = 0;
        } else if (tab.getPosition() == 1) {// 1 & 2
          clusterManager.addItems(newOrderItems);
          selectedTab = 1;
        }
        // Without this call the cluster manager would not redraw the newly added items.
        clusterManager.cluster();
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) { }

      @Override
      public void onTabReselected(TabLayout.Tab tab) { }
    });
  }

  /**
   * Rasterises any drawable at its intrinsic size into an ARGB bitmap, so drawables that are not
   * plain bitmap resources can serve as marker icons.
   */
  private BitmapDescriptor createMarkerIcon(int iconResId) {
    Drawable drawable = ContextCompat.getDrawable(this, iconResId);
    // Bounds must be set before draw(), or the drawable paints into an empty rectangle.
    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
        drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    drawable.draw(canvas);
    return BitmapDescriptorFactory.fromBitmap(bitmap);
  }

  private void setupInitialState() {
    toolbar.setTitle(getString(R.string.menu_map));
    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);

    //initialize Google Services
    locationClient = LocationServices.getFusedLocationProviderClient(this);

    myOrderItems = new ArrayList<>();
    newOrderItems = new ArrayList<>();

    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.my_orders)));
    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.new_orders)));

    // The details panel starts hidden and only opens when a marker is clicked; anchoring at 0.5
    // lets it stop halfway up the screen.
    slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
    slidingLayout.setCoveredFadeColor(Color.TRANSPARENT);
    slidingLayout.setAnchorPoint(0.5f);

    // Selecting a tab here fires the tab listener, which returns early because the map is not
    // ready yet.
    if (selectedTab == 0) {
      TabLayout.Tab firstTab = tabLayout.getTabAt(0);
      if (firstTab != null) {
        firstTab.select();
      }
    } else if (selectedTab == 1 || selectedTab == 2) {
      TabLayout.Tab secondTab = tabLayout.getTabAt(1);
      if (secondTab != null) {
        secondTab.select();
      }
    }
  }

  //Здесь двигаем камеру и ставим маркер
  private void moveCameraToLastLocation() {
    // getLastLocation throws SecurityException without location permission; in that case nothing
    // is drawn and the camera stays where it is.
    try {
      locationClient.getLastLocation()
      .addOnCompleteListener(this, new OnCompleteListener<Location>() {
        @Override
        public void onComplete(@NonNull Task<Location> task) {
          if (task.isSuccessful()) {
            Location location = task.getResult();
            // A successful task can still hold no fix; then there is no user marker and no camera
            // move.
            if (location == null) {
              return;
            }
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            userMarker = map.addMarker(
                new MarkerOptions()
                .position(latLng)
                .icon(createMarkerIcon(R.drawable.ic_map_user_locations)));

            // After the first fix, camera moves animate to the user at zoom 9; the very first one
            // jumps there directly so the screen does not open with a long pan from the map's
            // default view.
            if (!firstLocationPending) {
              CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(
                  new CameraPosition.Builder()
                      .target(latLng)
                      .zoom(9)
                      .build());
              map.animateCamera(cameraUpdate);
            } else {
              map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 9));
              firstLocationPending = false;
            }
          } else {
            // On a failed lookup the camera goes to the fallback point at zoom 5, and the
            // my-location button is turned off.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(
                new CameraPosition.Builder()
                    .target(defaultLocation)
                    .zoom(5)
                    .build());
            map.animateCamera(cameraUpdate);
            map.getUiSettings().setMyLocationButtonEnabled(false);
          }
        }
      });
    } catch (SecurityException e)  {
      e.getMessage();
    }
  }

  /**
   * Clears what the previous order left behind before a new order fills the panel: the comment
   * row, both lists, any expanded sections and the scroll position.
   */
  private void resetItemsPanel() {
    commentLayout.setVisibility(View.GONE);
    itemsAdapter.setItems(new ArrayList<>());
    itemsAdapter.notifyDataSetChanged();
    if (itemsInfoLayout.getVisibility() == View.VISIBLE) {
      // The switcher is flipped along with the collapse so the arrow icon matches the
      // now-collapsed section on the next header tap.
      itemsSwitcher.showNext();
      ExpandableViews.collapse(itemsInfoLayout, this);
    }

    paymentsAdapter.setItems(new ArrayList<>());
    paymentsAdapter.notifyDataSetChanged();
    if (paymentHistoryList.getVisibility() == View.VISIBLE) {
      paymentHistorySwitcher.showNext();
      ExpandableViews.collapse(paymentHistoryList, this);
    }

    final ScrollView scrollView = (ScrollView)findViewById(R.id.scroll_view);
    // Posted so the scroll runs after the panel has been laid out with its new, shorter content.
    scrollView.post(new Runnable() {
      @Override
      public void run() {
        scrollView.fullScroll(ScrollView.FOCUS_UP);
      }
    });
  }

  private void bindViews() {
    toolbar = (Toolbar) findViewById(R.id.toolbar);
    tabLayout = (TabLayout) findViewById(R.id.tab_layout);
    slidingLayout = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
    numberText = (TextView) findViewById(R.id.text_number);
    paidText = (TextView) findViewById(R.id.text_paid);
    fioLabel = (TextView) findViewById(R.id.text_fio);
    fioText = (TextView) findViewById(R.id.text_fio_content);
    addressLabel = (TextView) findViewById(R.id.text_address);
    addressText = (TextView) findViewById(R.id.text_address_content);
    timeLabel = (TextView) findViewById(R.id.text_time);
    timeText = (TextView) findViewById(R.id.text_time_content);
    commentLayout = (RelativeLayout) findViewById(R.id.comment);
    commentText = (TextView) findViewById(R.id.comment_content);
    itemsList = (RecyclerView) findViewById(R.id.recycler_items);
    itemsInfoLayout = (RelativeLayout) findViewById(R.id.order_items_info);
    itemsSwitcher = (ImageSwitcher) findViewById(R.id.image_switcher_items);
    itemsHeader = findViewById(R.id.layout_expandable_items);
    paymentHistoryList = (RecyclerView) findViewById(R.id.recycler_payment_history);
    paymentHistorySwitcher = (ImageSwitcher) findViewById(R.id.image_switcher_payment_history);
    paymentHistoryHeader = (View) findViewById(R.id.layout_expandable_payment_history);
    orderSumText = (TextView) findViewById(R.id.text_order_sum_content);
    totalAmountText = (TextView) findViewById(R.id.text_total_amount);
    takeOrderButton = (Button) findViewById(R.id.button_take_order);
  }

  //Здесь по списку заказов получаем координаты
  private List<OnlineOrderClusterItem> buildClusterItems(List<OnlineOrderContainerDto> orders) {
    List<OnlineOrderClusterItem> list = new ArrayList<>();
    Map<OnlineOrderContainerDto, LatLng> map = new HashMap<>();
    for (OnlineOrderContainerDto order : orders) {
      // The order's own address is used unless it is empty and a client exists, in which case the
      // client's address is used instead.
      LatLng coords = AddressGeocoder.getLocationFromAddress(this,
              StringUtils.isEmpty(order.getOnlineOrder().getAddress()) && order.getClient() != null ? order.getClient().getAddress() : order.getOnlineOrder().getAddress());
      if (coords != null) {
        map.put(order, coords);
      }
    }
    // Orders at the same point are shifted slightly so their markers do not overlap
    Iterator<Map.Entry<OnlineOrderContainerDto, LatLng>> iter;
    // Each pass takes the first remaining entry from a fresh iterator, removes it, then removes
    // every later entry with exactly the same coordinates. Each duplicate gets longitude shifted
    // east by a further 0.0001: three orders at one point end up at lng, lng+0.0001 and
    // lng+0.0002. HashMap order decides which order keeps the unshifted point.
    for (iter = map.entrySet().iterator(); iter.hasNext(); iter = map.entrySet().iterator()) {
      Map.Entry<OnlineOrderContainerDto, LatLng> firstEntry = iter.next();
      double lat = firstEntry.getValue().latitude, lng = firstEntry.getValue().longitude;
      iter.remove();
      list.add(new OnlineOrderClusterItem(lat, lng, firstEntry.getKey()));
      while (iter.hasNext()) {
        Map.Entry<OnlineOrderContainerDto, LatLng> nextEntry = iter.next();
        // Exact double equality, so only addresses that geocode to the same coordinates are spread
        // apart.
        if (nextEntry.getValue().latitude == firstEntry.getValue().latitude
            && nextEntry.getValue().longitude == firstEntry.getValue().longitude) {
          lng += 0.0001;
          OnlineOrderClusterItem coordItem = new OnlineOrderClusterItem(lat, lng, nextEntry.getKey());
          list.add(coordItem);
          iter.remove();
        }
      }
    }
    return list;
  }

  //Здесь при кликах
  @Override
  public boolean onClusterItemClick(final OnlineOrderClusterItem orderItem) {
    // Tapping the already selected marker changes nothing; the false result still lets the map's
    // default marker-click behaviour run.
    if (selectedItem != null && selectedItem.equals(orderItem)) {
      return false;
    }

    OrderClusterRenderer renderer = (OrderClusterRenderer) clusterManager.getRenderer();
    // The previously selected marker goes back to the plain order icon before the new one is
    // highlighted.
    if (selectedItem != null) {
      Marker marker = renderer.getMarker(selectedItem);
      marker.setIcon(createMarkerIcon(R.drawable.ic_map_order));
    }

    selectedItem = orderItem;

    //ЗАПОЛНЯЕМ ДАННЫМИ СКРОЛЬВЬЮ
    resetItemsPanel();
    Marker marker = renderer.getMarker(orderItem);
    marker.setIcon(createMarkerIcon(R.drawable.ic_map_order_location));

    final OnlineOrderContainerDto container = orderItem.getOrder();
    String fio = null;
    if (container.getClient() != null) {
      fio = container.getClient().getFio();
    }

    // Меняем видимость кнопки
    if (container.getOnlineOrder().getCurrentStatusType() == OnlineOrderStatusTypeDto.DISTRIBUTED
        && container.getOnlineOrder().getResponsiblePersonLogin().equals(App.getInstance().getCurrentUser().getLogin())) {

      takeOrderButton.setVisibility(View.GONE);

    } else if (container.getOnlineOrder().getCurrentStatusType() == OnlineOrderStatusTypeDto.ACCEPTED) {

      takeOrderButton.setVisibility(View.VISIBLE);
    }

    // Opening the panel from hidden also adds bottom map padding equal to the panel height, so the
    // map's controls and centring stay above the collapsed panel.
    if (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.HIDDEN) {
      slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
      map.setPadding(0, 0, 0, slidingLayout.getPanelHeight());
    }

    numberText.setText(String.format("№ %s", container.getOnlineOrder().getExternalId()));

    String paidString = getString(container.getOnlineOrder().getPaid() ? R.string.online_orders_paid : R.string.online_orders_not_paid);
    paidText.setText(paidString);

    if (!StringUtils.isEmpty(fio)) {
      fioLabel.setVisibility(View.VISIBLE);
      fioText.setVisibility(View.VISIBLE);
      fioText.setText(fio.trim());
    } else {
      fioLabel.setVisibility(View.GONE);
      fioText.setVisibility(View.GONE);
    }

    // The address shown comes from the order first, then from the client, and the row is hidden
    // when both are empty.
    if (!StringUtils.isEmpty(container.getOnlineOrder().getAddress())) {
      addressLabel.setVisibility(View.VISIBLE);
      addressText.setVisibility(View.VISIBLE);
      addressText.setText(container.getOnlineOrder().getAddress().trim());
    } else if (!StringUtils.isEmpty(container.getClient().getAddress())) {
      addressLabel.setVisibility(View.VISIBLE);
      addressText.setVisibility(View.VISIBLE);
      addressText.setText(container.getClient().getAddress().trim());
    } else {
      addressLabel.setVisibility(View.GONE);
      addressText.setVisibility(View.GONE);
    }

    if (container.getOnlineOrder().getDeliveryTime() != null) {
      timeLabel.setVisibility(View.VISIBLE);
      timeText.setVisibility(View.VISIBLE);
      // Delivery time is treated as epoch milliseconds and shown as a deadline in day.month.year
      // hour:minute form.
      String date = "до " + new SimpleDateFormat("dd.MM.yyyy HH:mm")
          .format(new Date(container.getOnlineOrder().getDeliveryTime()));
      timeText.setText(date);
    } else {
      timeLabel.setVisibility(View.GONE);
      timeText.setVisibility(View.GONE);
    }

    // No else branch is needed because resetItemsPanel already hid the comment row.
    if (!StringUtils.isEmpty(container.getOnlineOrder().getComment())) {
      commentLayout.setVisibility(View.VISIBLE);
      commentText.setText(container.getOnlineOrder().getComment());
    }

    // Only the most recent payment, the last in the list, decides whether the amount-due line is
    // shown.
    OnlineOrderPayment payment = null;
    if (container.getOnlineOrderPayments() != null && container.getOnlineOrderPayments().size() > 0) {
      payment = container.getOnlineOrderPayments().get(container.getOnlineOrderPayments().size() - 1);
    }
    totalAmountText.setVisibility(View.VISIBLE);
    if (payment != null) {
      // A full prepayment hides the amount due. A partial prepayment or repaid expense hides it
      // only when the order is also marked paid; in every other case it is shown.
      if (payment.getCalculationMethod() == CalculationMethodDto.PREPAY_FULL) {
        totalAmountText.setVisibility(View.GONE);
      } else if (
          (payment.getCalculationMethod() == CalculationMethodDto.PREPAY_PARTIAL
              || payment.getCalculationMethod() == CalculationMethodDto.REPAID_EXPENSE)
              && container.getOnlineOrder().getPaid()) {
        totalAmountText.setVisibility(View.GONE);
      }
    }

    orderSumText.setText(MoneyFormatter.format(container.getOnlineOrder().getTotalAmount()));

    itemsAdapter.setItems(container.getOnlineOrderItems());
    itemsAdapter.notifyDataSetChanged();

    // With no payments the header is hidden and the list stays empty from resetItemsPanel.
    if (container.getOnlineOrderPayments() == null || container.getOnlineOrderPayments().size() == 0) {
      paymentHistoryHeader.setVisibility(View.GONE);
    } else {
      paymentHistoryHeader.setVisibility(View.VISIBLE);
      paymentsAdapter.setItems(container.getOnlineOrderPayments());
    }

    // Amount due is the order total minus the sum of all payment totals: a total of 1000 with
    // payments of 300 and 200 shows 500.
    List<OnlineOrderPayment> payments = container.getOnlineOrderPayments();
    BigDecimal totalAmount = BigDecimal.ZERO;
    if (payments != null) {
      for (OnlineOrderPayment orderPayment : payments) {
        totalAmount = DecimalUtils.add(totalAmount, orderPayment.getTotal());
      }
    }
    String toPayText = getString(R.string.online_orders_to_pay)
        + MoneyFormatter.format(DecimalUtils.subtract(container.getOnlineOrder().getTotalAmount(), totalAmount));
    totalAmountText.setText(toPayText);
    // The listener is replaced on each click so the button always takes the order currently shown.
    takeOrderButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        new TakeOrderTask(container.getOnlineOrder().getId()).execute();
      }
    });

    return false;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only a successful result for request code 100 triggers a new attempt to place the camera and
    // user marker.
    if (requestCode == 100 && resultCode == RESULT_OK) {
      moveCameraToLastLocation();
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public boolean onClusterClick(Cluster<OnlineOrderClusterItem> cluster) {
    LatLngBounds.Builder builder = LatLngBounds.builder();
    for (ClusterItem item : cluster.getItems()) {
      builder.include(item.getPosition());
    }
    final LatLngBounds bounds = builder.build();
    try {
      // Errors from the camera update are swallowed, and the click is still reported as handled.
      map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200));
    } catch (Exception error) {
    }
    return true;
  }

  /**
   * Sticky delivery on the main thread means a list posted before this activity subscribed still
   * arrives and can touch views.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onGetOrdersResponse(List<OnlineOrderContainerDto> ordersList) {
    // Removing the sticky event keeps the same list from being delivered again on a later
    // subscription.
    EventBus.getDefault().removeStickyEvent(ordersList);

    takeOrderButton.setVisibility(View.GONE);
    // Both lists are cleared and refilled, so orders from an earlier event do not carry over.
    distributedOrders.clear();
    acceptedOrders.clear();

    userMarker = null;
    selectedItem = null;
    map.clear();
    clusterManager.clearItems();
    moveCameraToLastLocation();

    // Orders distributed to the current user go to "my orders" and ACCEPTED orders go to "new
    // orders"; any other status is left off the map.
    for (OnlineOrderContainerDto order : ordersList) {
      if (order.getOnlineOrder().getCurrentStatusType() == OnlineOrderStatusTypeDto.DISTRIBUTED
          && order.getOnlineOrder().getResponsiblePersonLogin().equals(App.getInstance().getCurrentUser().getLogin())) {
        distributedOrders.add(order);
      } else if (order.getOnlineOrder().getCurrentStatusType() == OnlineOrderStatusTypeDto.ACCEPTED) {
        acceptedOrders.add(order);
      }
    }

    myOrderItems = buildClusterItems(distributedOrders);
    newOrderItems = buildClusterItems(acceptedOrders);

    // Only the set for the current tab is loaded; the other stays ready for onTabSelected.
    if (selectedTab == 0) {
      clusterManager.addItems(myOrderItems);
    } else if (selectedTab == 1 || selectedTab == 2) {
      clusterManager.addItems(newOrderItems);
    }

    if (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED
            || slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED) {
      slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
      map.setPadding(0, 0, 0, 0);
    }

    clusterManager.cluster();
  }

  /**
   * Filled only by onGetOrdersResponse and turned into cluster items there.
   */
  private List<OnlineOrderContainerDto> distributedOrders = new ArrayList<>();
  private List<OnlineOrderContainerDto> acceptedOrders = new ArrayList<>();

  @Override
  public void onLocationChanged(Location location) {
    // Moves the existing user marker when there is one. Otherwise a new marker is drawn without
    // being stored in userMarker.
    if (userMarker != null) {
      userMarker.setPosition(new LatLng(location.getLatitude(), location.getLongitude()));
    } else {
      map.addMarker(new MarkerOptions()
              .position(new LatLng(location.getLatitude(), location.getLongitude()))
              .icon(createMarkerIcon(R.drawable.ic_map_user_locations)));
    }
  }

  @Override
  public void onMapClick(LatLng latLng) {
    if (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED
            || slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED) {
      slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
      map.setPadding(0, 0, 0, 0);
    }
    if (selectedItem != null) {
      OrderClusterRenderer renderer = (OrderClusterRenderer) clusterManager.getRenderer();
      Marker marker = renderer.getMarker(selectedItem);
      marker.setIcon(createMarkerIcon(R.drawable.ic_map_order));
      selectedItem = null;
    }
  }

  /**
   * Draws single orders with the order icon and groups of two or more as a circle showing the
   * count, and closes the details panel whenever clusters are redrawn.
   */
  private class OrderClusterRenderer extends DefaultClusterRenderer<OnlineOrderClusterItem> {

    private OrderClusterRenderer(Context itemContext,
                                 GoogleMap itemMap,
                                 ClusterManager<OnlineOrderClusterItem> itemClusterManager) {
      super(itemContext, itemMap, itemClusterManager);
    }

    /**
     * Measures the inflated view, sizes a bitmap to the measured width and height, lays the view
     * out at that size and draws it, because a view that has not been laid out cannot be painted.
     */
    private Bitmap renderViewToBitmap(View targetView) {
      targetView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      Bitmap bitmap = Bitmap.createBitmap(targetView.getMeasuredWidth(), targetView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      targetView.layout(0, 0, targetView.getMeasuredWidth(), targetView.getMeasuredHeight());
      targetView.draw(canvas);
      return bitmap;
    }

    @Override
    protected void onBeforeClusterItemRendered(OnlineOrderClusterItem item, MarkerOptions markerOptions) {
      markerOptions.icon(createMarkerIcon(R.drawable.ic_map_order));
    }

    @Override
    protected void onBeforeClusterRendered(Cluster<OnlineOrderClusterItem> cluster, MarkerOptions markerOptions) {
      // Inflated with no parent, so it is laid out and drawn only by renderViewToBitmap.
      FrameLayout iconOverlay = (FrameLayout) LayoutInflater.from(OrdersGoogleMapActivity.this)
              .inflate(R.layout.icon_map_cluster_circle, null);
      TextView number = (TextView) iconOverlay.findViewById(R.id.cluster_number);
      number.setText(String.valueOf(cluster.getSize()));
      markerOptions.icon(BitmapDescriptorFactory.fromBitmap(renderViewToBitmap(iconOverlay)));
      // A redraw of cluster icons can hide the selected marker inside a cluster, so the open panel
      // is closed and the selection and its icon are reset.
      if (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED
              || slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED) {
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        map.setPadding(0, 0, 0, 0);
        if (selectedItem != null) {
          OrderClusterRenderer renderer = (OrderClusterRenderer) clusterManager.getRenderer();
          Marker marker = renderer.getMarker(selectedItem);
          marker.setIcon(createMarkerIcon(R.drawable.ic_map_order));
          selectedItem = null;
        }
      }
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster<OnlineOrderClusterItem> cluster) {
      // Any group of two or more items is drawn as a cluster, so only a lone order keeps its own
      // marker.
      return cluster.getSize() > 1;
    }
  }

  @Override
  public void onMapReady(GoogleMap googleMap) {
    // Every map-dependent handler above relies on this assignment, so none of them act on the map
    // before this callback.
    map = googleMap;

    map.setOnMapClickListener(this);

    //Кнопки зума
    map.getUiSettings().setZoomControlsEnabled(true);
    //Кнопка центра
    map.getUiSettings().setMyLocationButtonEnabled(true);

    //Создаём менеджер или кластер маркеров
    clusterManager = new ClusterManager<OnlineOrderClusterItem>(this, map);
    clusterManager.setRenderer(new OrderClusterRenderer(this, map, clusterManager));
    clusterManager.setOnClusterClickListener(this);
    clusterManager.setOnClusterItemClickListener(this);
    // The cluster manager takes marker clicks and camera-idle events so it can route them to the
    // cluster listeners and recluster after each pan or zoom.
    map.setOnMarkerClickListener(clusterManager);
    map.setOnCameraIdleListener(clusterManager);

    // Passes the locally stored orders for the current user and cash desk to the upload task,
    // copied into a new list.
    new OrdersUploadTask(true, App.getInstance().getCurrentCashDesk().getId(), new ArrayList<>(new OnlineOrderDao().findByUserAndCashDesk(App.getInstance().getCurrentUser().getId(), App.getInstance().getCurrentCashDesk().getId()))).execute();

    new LocationEnabledChecker(this).check(new LocationEnabledChecker.LocationEnabledListener() {
      @Override
      public void onResult(boolean isEnabled) {
        // The camera and user marker are placed only when location services are enabled; otherwise
        // the map keeps its initial view.
        if (isEnabled) {
          moveCameraToLastLocation();
        }
      }
    });
  }
}
