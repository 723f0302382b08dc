/*
 * Maps this module's data-binding layouts to their generated binding classes. A lookup takes two
 * steps: INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a small local number, and the switch
 * in getDataBinder picks the binding for that number. The root view's tag must then match the
 * expected "layout/<name>_0" string. getLayoutId runs the reverse direction, from tag to R.layout
 * id. Layouts this mapper does not know give null or 0, and collectDependencies adds the base
 * adapters mapper alongside it.
 */
package com.melrinia.cashdesk.mobile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.mobile.databinding.ActivityGoodsReportsBinding;
import com.melrinia.cashdesk.mobile.databinding.FragmentNotificationViewBinding;
import com.melrinia.cashdesk.mobile.databinding.IncludeAfpFnInfoBinding;
import com.melrinia.cashdesk.mobile.databinding.IncludeAtolFnInfoBinding;
import com.melrinia.cashdesk.mobile.databinding.IncludeStrichFnInfoBinding;
import com.melrinia.cashdesk.mobile.databinding.InflateKktInfoAfpBinding;
import com.melrinia.cashdesk.mobile.databinding.InflateKktInfoAtolBinding;
import com.melrinia.cashdesk.mobile.databinding.InflateKktInfoMsposBinding;
import com.melrinia.cashdesk.mobile.databinding.InflateKktInfoSrraBinding;
import com.melrinia.cashdesk.mobile.databinding.InflateKktInfoStrichBinding;
import com.melrinia.cashdesk.mobile.databinding.InflateNotificationViewBinding;
import com.melrinia.cashdesk.mobile.databinding.InflateNotificationsListBinding;
import com.melrinia.cashdesk.mobile.databinding.ItemPushBinding;
import com.melrinia.cashdesk.mobile.orders.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYGOODSREPORTS = 1;
  private static final int LAYOUT_FRAGMENTNOTIFICATIONVIEW = 2;
  private static final int LAYOUT_INCLUDEAFPFNINFO = 3;
  private static final int LAYOUT_INCLUDEATOLFNINFO = 4;
  private static final int LAYOUT_INCLUDESTRICHFNINFO = 5;
  private static final int LAYOUT_INFLATEKKTINFOAFP = 6;
  private static final int LAYOUT_INFLATEKKTINFOATOL = 7;
  private static final int LAYOUT_INFLATEKKTINFOMSPOS = 8;
  private static final int LAYOUT_INFLATEKKTINFOSRRA = 9;
  private static final int LAYOUT_INFLATEKKTINFOSTRICH = 10;
  private static final int LAYOUT_INFLATENOTIFICATIONVIEW = 11;
  private static final int LAYOUT_INFLATENOTIFICATIONSLIST = 12;
  private static final int LAYOUT_ITEMPUSH = 13;
  /**
   * Capacity 13 matches the thirteen entries put in below; the map is filled once when the class
   * loads and is only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);
  static {
    // Keys are R.layout resource ids, and values are the local case numbers that getDataBinder
    // switches on.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_reports, LAYOUT_ACTIVITYGOODSREPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_view, LAYOUT_FRAGMENTNOTIFICATIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_afp_fn_info, LAYOUT_INCLUDEAFPFNINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_atol_fn_info, LAYOUT_INCLUDEATOLFNINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_strich_fn_info, LAYOUT_INCLUDESTRICHFNINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inflate_kkt_info_afp, LAYOUT_INFLATEKKTINFOAFP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inflate_kkt_info_atol, LAYOUT_INFLATEKKTINFOATOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inflate_kkt_info_mspos, LAYOUT_INFLATEKKTINFOMSPOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inflate_kkt_info_srra, LAYOUT_INFLATEKKTINFOSRRA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inflate_kkt_info_strich, LAYOUT_INFLATEKKTINFOSTRICH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inflate_notification_view, LAYOUT_INFLATENOTIFICATIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inflate_notifications_list, LAYOUT_INFLATENOTIFICATIONSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_push, LAYOUT_ITEMPUSH);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Holds the single dependency, the androidx base adapters mapper, so that mapper is consulted
    // together with this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns a binding for a single-root view of one of the thirteen layouts and null for any other
   * layout id; it throws for a known layout whose view tag is missing or wrong.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // Example: R.layout.item_push gives 13 and reaches the LAYOUT_ITEMPUSH case, while an id not
    // in the lookup gives 0 and falls straight through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout must carry its tag on the root view, and a missing tag is treated as an
      // error rather than as an unknown layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case repeats the same check for its own layout. Adding a layout therefore needs a
      // new constant, a lookup entry, a case here and a case in getLayoutId.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGOODSREPORTS: {
          // The tag must match exactly, including the _0 suffix; any other tag throws, even when
          // it names another layout of this module.
          if ("layout/activity_goods_reports_0".equals(tag)) {
            return new ActivityGoodsReportsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_reports is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONVIEW: {
          if ("layout/fragment_notification_view_0".equals(tag)) {
            return new FragmentNotificationViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_view is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEAFPFNINFO: {
          if ("layout/include_afp_fn_info_0".equals(tag)) {
            return new IncludeAfpFnInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_afp_fn_info is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEATOLFNINFO: {
          if ("layout/include_atol_fn_info_0".equals(tag)) {
            return new IncludeAtolFnInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_atol_fn_info is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESTRICHFNINFO: {
          if ("layout/include_strich_fn_info_0".equals(tag)) {
            return new IncludeStrichFnInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_strich_fn_info is invalid. Received: " + tag);
        }
        case  LAYOUT_INFLATEKKTINFOAFP: {
          if ("layout/inflate_kkt_info_afp_0".equals(tag)) {
            return new InflateKktInfoAfpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inflate_kkt_info_afp is invalid. Received: " + tag);
        }
        case  LAYOUT_INFLATEKKTINFOATOL: {
          if ("layout/inflate_kkt_info_atol_0".equals(tag)) {
            return new InflateKktInfoAtolBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inflate_kkt_info_atol is invalid. Received: " + tag);
        }
        case  LAYOUT_INFLATEKKTINFOMSPOS: {
          if ("layout/inflate_kkt_info_mspos_0".equals(tag)) {
            return new InflateKktInfoMsposBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inflate_kkt_info_mspos is invalid. Received: " + tag);
        }
        case  LAYOUT_INFLATEKKTINFOSRRA: {
          if ("layout/inflate_kkt_info_srra_0".equals(tag)) {
            return new InflateKktInfoSrraBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inflate_kkt_info_srra is invalid. Received: " + tag);
        }
        case  LAYOUT_INFLATEKKTINFOSTRICH: {
          if ("layout/inflate_kkt_info_strich_0".equals(tag)) {
            return new InflateKktInfoStrichBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inflate_kkt_info_strich is invalid. Received: " + tag);
        }
        case  LAYOUT_INFLATENOTIFICATIONVIEW: {
          if ("layout/inflate_notification_view_0".equals(tag)) {
            return new InflateNotificationViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inflate_notification_view is invalid. Received: " + tag);
        }
        case  LAYOUT_INFLATENOTIFICATIONSLIST: {
          if ("layout/inflate_notifications_list_0".equals(tag)) {
            return new InflateNotificationsListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inflate_notifications_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPUSH: {
          if ("layout/item_push_0".equals(tag)) {
            return new ItemPushBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_push is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in the lookup, since every known case either returns a
    // binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The multi-view form maps no layout here. It returns null for a null or empty array and for
    // every other input too, and throws only when a known layout's first view has no tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the rest of the array is never inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same as an unknown tag, instead of letting a switch on a null String
    // throw NullPointerException.
    if (tag == null) {
      return 0;
    }
    // Each case inverts one lookup entry together with its tag check; for example
    // "layout/item_push_0" gives R.layout.item_push.
    switch (tag) {
      case "layout/activity_goods_reports_0": return R.layout.activity_goods_reports;
      case "layout/fragment_notification_view_0": return R.layout.fragment_notification_view;
      case "layout/include_afp_fn_info_0": return R.layout.include_afp_fn_info;
      case "layout/include_atol_fn_info_0": return R.layout.include_atol_fn_info;
      case "layout/include_strich_fn_info_0": return R.layout.include_strich_fn_info;
      case "layout/inflate_kkt_info_afp_0": return R.layout.inflate_kkt_info_afp;
      case "layout/inflate_kkt_info_atol_0": return R.layout.inflate_kkt_info_atol;
      case "layout/inflate_kkt_info_mspos_0": return R.layout.inflate_kkt_info_mspos;
      case "layout/inflate_kkt_info_srra_0": return R.layout.inflate_kkt_info_srra;
      case "layout/inflate_kkt_info_strich_0": return R.layout.inflate_kkt_info_strich;
      case "layout/inflate_notification_view_0": return R.layout.inflate_notification_view;
      case "layout/inflate_notifications_list_0": return R.layout.inflate_notifications_list;
      case "layout/item_push_0": return R.layout.item_push;
      // 0 tells the caller that the tag belongs to none of these layouts.
      default: return 0;
    }
  }

  /**
   * Binding variable names are resolved by the mappers listed in collectDependencies.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Always null, whatever localId is passed.
    return null;
  }
}
