/*
 * Maps Android layout resources to the data binding classes that wrap their inflated views, for 29
 * layouts. getDataBinder turns a layout resource id into a small internal number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the one tag string
 * expected for that layout before constructing the binding, and throws on a mismatch. getLayoutId
 * goes the other way, from a tag string to a layout resource id, through InnerLayoutIdLookup. Both
 * tables are filled once in static initializers and the methods here only read them, so the lookup
 * entry, switch case and tag key for each layout must agree.
 */
package com.ixtavio.distribution;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import app.ui.binding.BookingItemBinding;
import app.ui.binding.BookingOrderItemBinding;
import app.ui.binding.BookingOrderSearchItemBinding;
import app.ui.binding.CustomerBinding2;
import app.ui.binding.DeliveryBindingImpl;
import app.ui.binding.DeliveryRecordItemBinding;
import app.ui.binding.DepartmentItemBinding;
import app.ui.binding.DetailItemBinding;
import app.ui.binding.DistributionItemBinding;
import app.ui.binding.DistributionQueryBinding;
import app.ui.binding.GodownEntryBinding;
import app.ui.binding.GoodsItemBinding;
import app.ui.binding.HtdDetailItemBinding;
import app.ui.binding.InboundRecordBinding;
import app.ui.binding.ItemOrderImportBinding;
import app.ui.binding.JgszItemBinding;
import app.ui.binding.LoginBinding;
import app.ui.binding.LoginWithCheckBinding;
import app.ui.binding.MaterialItemBinding;
import app.ui.binding.PcdItemBinding;
import app.ui.binding.PcdjbxxItemBinding;
import app.ui.binding.PsdDetailBinding;
import app.ui.binding.PsdDetailItemBinding;
import app.ui.binding.PsdjbxxItemBinding;
import app.ui.binding.ReceiptDetailBinding;
import app.ui.binding.SalesItemBinding;
import app.ui.binding.ServerSettingsBinding;
import app.ui.binding.ShrkDetailBinding;
import app.ui.binding.StockInEntryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stateless apart from the two static tables, so one instance can serve any number of calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for a missing key, so the internal numbers start at 1 and 0 means
   * the layout is not handled here. The capacity of 29 equals the number of entries below. A new
   * layout needs a unique positive number here, a matching case in the switch and its tag in
   * InnerLayoutIdLookup.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // Each number must also appear as a case label below, or the switch falls through and the call
    // returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_booking_order_search, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_distribution_query, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_godown_entry_search, 3);
        // Binding class names do not follow the layout names, so the switch is the only record of
        // which class wraps which layout. Here activity_login gets LoginWithCheckBinding and
        // activity_login_2 gets LoginBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_2, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_add_material, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_booking_order, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_booking_order2, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_customer, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_department, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_department_2, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_distribution_detail_item, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_distribution_detail_item2, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_distribution_detail_main, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_distribution_detail_main2, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_distribution_list, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_godown_entry_list, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_inventory_detail_item, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_inventory_detail_main, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_inventory_list, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_order_import_item, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_order_import_main, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_purchasing_detail_item, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_purchasing_detail_main, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_purchasing_list, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_sell_detail_item, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_sell_detail_main, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_sell_list, 29);
  }

  /**
   * Single-root case: for a handled layout the result is either a new binding or an exception,
   * never null. Example: layoutId R.layout.activity_login gives internal number 4, and tag
   * "layout/activity_login_0" then yields a LoginWithCheckBinding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layout id not in the table gives 0, so unknown layouts skip the tag checks entirely and
    // reach the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled. An untagged view for an
      // unknown layout therefore returns null rather than throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string: "layout/", the layout name and "_0", matching
      // the keys in InnerLayoutIdLookup. Any other tag throws IllegalArgumentException with the
      // received value.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_booking_order_search_0".equals(tag)) {
            return new BookingOrderSearchItemBinding(bindingComponent, view);
          }
          // Thrown when a known layout id arrives with another layout's tag. For example, layoutId
          // activity_booking_order_search with tag "layout/activity_login_0" fails here.
          throw new IllegalArgumentException("The tag for activity_booking_order_search is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_distribution_query_0".equals(tag)) {
            return new DistributionQueryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_distribution_query is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_godown_entry_search_0".equals(tag)) {
            return new GodownEntryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_godown_entry_search is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginWithCheckBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_login_2_0".equals(tag)) {
            return new LoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_2 is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ServerSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/list_item_add_material_0".equals(tag)) {
            return new MaterialItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_add_material is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/list_item_booking_order_0".equals(tag)) {
            return new BookingItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_booking_order is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/list_item_booking_order2_0".equals(tag)) {
            return new BookingOrderItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_booking_order2 is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/list_item_customer_0".equals(tag)) {
            return new CustomerBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_customer is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/list_item_department_0".equals(tag)) {
            return new DepartmentItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_department is invalid. Received: " + tag);
        }
        // list_item_department_2 maps to JgszItemBinding, not to a department-named class, so its
        // case cannot be found by searching for the layout name alone.
        case  12: {
          if ("layout/list_item_department_2_0".equals(tag)) {
            return new JgszItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_department_2 is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/list_item_distribution_detail_item_0".equals(tag)) {
            return new PsdDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_distribution_detail_item is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/list_item_distribution_detail_item2_0".equals(tag)) {
            return new PsdDetailItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_distribution_detail_item2 is invalid. Received: " + tag);
        }
        // The detail_main layouts map to DeliveryBindingImpl and PsdjbxxItemBinding. Their
        // detail_item counterparts above map to PsdDetailBinding and PsdDetailItemBinding.
        case  15: {
          if ("layout/list_item_distribution_detail_main_0".equals(tag)) {
            return new DeliveryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_distribution_detail_main is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/list_item_distribution_detail_main2_0".equals(tag)) {
            return new PsdjbxxItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_distribution_detail_main2 is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/list_item_distribution_list_0".equals(tag)) {
            return new DistributionItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_distribution_list is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/list_item_godown_entry_list_0".equals(tag)) {
            return new InboundRecordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_godown_entry_list is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/list_item_inventory_detail_item_0".equals(tag)) {
            return new GoodsItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_inventory_detail_item is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/list_item_inventory_detail_main_0".equals(tag)) {
            return new PcdjbxxItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_inventory_detail_main is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/list_item_inventory_list_0".equals(tag)) {
            return new PcdItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_inventory_list is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/list_item_order_import_item_0".equals(tag)) {
            return new HtdDetailItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_order_import_item is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/list_item_order_import_main_0".equals(tag)) {
            return new ItemOrderImportBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_order_import_main is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/list_item_purchasing_detail_item_0".equals(tag)) {
            return new ReceiptDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_purchasing_detail_item is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/list_item_purchasing_detail_main_0".equals(tag)) {
            return new StockInEntryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_purchasing_detail_main is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/list_item_purchasing_list_0".equals(tag)) {
            return new ShrkDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_purchasing_list is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/list_item_sell_detail_item_0".equals(tag)) {
            return new DetailItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_sell_detail_item is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/list_item_sell_detail_main_0".equals(tag)) {
            return new DeliveryRecordItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_sell_detail_main is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/list_item_sell_list_0".equals(tag)) {
            return new SalesItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_sell_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table, since every number from 1 to 29 has a
    // case that returns or throws.
    return null;
  }

  /**
   * Multi-root variant. An empty or null array returns null. A known layout whose first view lacks
   * a tag throws. No layout here has a multi-root case, so every path that does not throw returns
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // The check on the array comes first, so views[0] below never indexes an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the tags of the other views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Example: "layout/list_item_sell_list_0" returns R.layout.list_item_sell_list. A tag without
   * the "_0" suffix, or for a layout not listed, returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The inverse of the root tags checked in getDataBinder; 0 means the tag is not a layout here.
    if (tag == null) {
      // HashMap accepts a null key, so this early return is what gives null the same 0 answer as
      // an unknown tag rather than relying on the map's contents.
      return 0;
    }
    // Touching sKeys first initializes InnerLayoutIdLookup, so its table is built on the first
    // getLayoutId call, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer, which is turned into 0 here instead of being unboxed,
    // which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The bindings use literal variable ids and the app keeps no table of their names.
    return null;
  }

  /**
   * The list holds the library's base adapters mapper, returned so the data binding runtime can
   * also consult it for layouts and ids this mapper does not handle. A fresh list and mapper
   * instance are created on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added below; adding more mappers only grows
    // the list.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A separate holder class so the string table is built lazily, on first access to sKeys, under
   * the JVM's class initialization guarantee.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 29 matches the number of layouts. With the default load factor the map resizes once
     * the 29 puts exceed its threshold, which affects only speed, not results.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Keys are the same literal tag strings tested in getDataBinder's switch, and values are the
      // R.layout ids used as keys of INTERNAL_LAYOUT_ID_LOOKUP. A renamed layout needs all three
      // updated together.
      sKeys.put("layout/activity_booking_order_search_0", R.layout.activity_booking_order_search);
      sKeys.put("layout/activity_distribution_query_0", R.layout.activity_distribution_query);
      sKeys.put("layout/activity_godown_entry_search_0", R.layout.activity_godown_entry_search);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_2_0", R.layout.activity_login_2);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/list_item_add_material_0", R.layout.list_item_add_material);
      sKeys.put("layout/list_item_booking_order_0", R.layout.list_item_booking_order);
      sKeys.put("layout/list_item_booking_order2_0", R.layout.list_item_booking_order2);
      sKeys.put("layout/list_item_customer_0", R.layout.list_item_customer);
      sKeys.put("layout/list_item_department_0", R.layout.list_item_department);
      sKeys.put("layout/list_item_department_2_0", R.layout.list_item_department_2);
      sKeys.put("layout/list_item_distribution_detail_item_0", R.layout.list_item_distribution_detail_item);
      sKeys.put("layout/list_item_distribution_detail_item2_0", R.layout.list_item_distribution_detail_item2);
      sKeys.put("layout/list_item_distribution_detail_main_0", R.layout.list_item_distribution_detail_main);
      sKeys.put("layout/list_item_distribution_detail_main2_0", R.layout.list_item_distribution_detail_main2);
      sKeys.put("layout/list_item_distribution_list_0", R.layout.list_item_distribution_list);
      sKeys.put("layout/list_item_godown_entry_list_0", R.layout.list_item_godown_entry_list);
      sKeys.put("layout/list_item_inventory_detail_item_0", R.layout.list_item_inventory_detail_item);
      sKeys.put("layout/list_item_inventory_detail_main_0", R.layout.list_item_inventory_detail_main);
      sKeys.put("layout/list_item_inventory_list_0", R.layout.list_item_inventory_list);
      sKeys.put("layout/list_item_order_import_item_0", R.layout.list_item_order_import_item);
      sKeys.put("layout/list_item_order_import_main_0", R.layout.list_item_order_import_main);
      sKeys.put("layout/list_item_purchasing_detail_item_0", R.layout.list_item_purchasing_detail_item);
      sKeys.put("layout/list_item_purchasing_detail_main_0", R.layout.list_item_purchasing_detail_main);
      sKeys.put("layout/list_item_purchasing_list_0", R.layout.list_item_purchasing_list);
      sKeys.put("layout/list_item_sell_detail_item_0", R.layout.list_item_sell_detail_item);
      sKeys.put("layout/list_item_sell_detail_main_0", R.layout.list_item_sell_detail_main);
      // Last of the 29 entries. A duplicate key here would silently replace an earlier mapping,
      // since HashMap.put overwrites the old value.
      sKeys.put("layout/list_item_sell_list_0", R.layout.list_item_sell_list);
    }
  }
}
