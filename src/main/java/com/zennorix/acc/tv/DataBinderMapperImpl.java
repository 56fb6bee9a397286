/*
 * Turns an inflated layout root into its typed binding object. A layout resource id is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP into a small internal number from 1 to 19. The root
 * view's tag, which must read "layout/<name>_0", then picks and checks the binding class to
 * construct. The reverse direction, from tag string to layout resource id, goes through
 * InnerLayoutIdLookup, and InnerBrLookup turns the variable ids declared in BR back into their
 * names. The constants, both layout tables and the switch in getDataBinder list the same 19
 * layouts, so adding a layout means updating each of them.
 */
package com.zennorix.acc.tv;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennorix.acc.tv.databinding.ActivityCountryCodeBindingImpl;
import com.zennorix.acc.tv.databinding.ActivityDebugBindingImpl;
import com.zennorix.acc.tv.databinding.ActivityLineBindingImpl;
import com.zennorix.acc.tv.databinding.ActivityLoginBindingImpl;
import com.zennorix.acc.tv.databinding.ActivityMainBindingImpl;
import com.zennorix.acc.tv.databinding.ActivityMineBindingImpl;
import com.zennorix.acc.tv.databinding.ActivityWebBindingImpl;
import com.zennorix.acc.tv.databinding.ActivityWelcomeBindingImpl;
import com.zennorix.acc.tv.databinding.ConfirmDialogBindingImpl;
import com.zennorix.acc.tv.databinding.DialogAdBindingImpl;
import com.zennorix.acc.tv.databinding.DialogAppUpdateBindingImpl;
import com.zennorix.acc.tv.databinding.DialogContactCustomerServiceBindingImpl;
import com.zennorix.acc.tv.databinding.DialogExitBindingImpl;
import com.zennorix.acc.tv.databinding.DialogLoadingBindingImpl;
import com.zennorix.acc.tv.databinding.DialogNegotiateBindingImpl;
import com.zennorix.acc.tv.databinding.DialogVpnSupportBindingImpl;
import com.zennorix.acc.tv.databinding.ItemAccNodeBindingImpl;
import com.zennorix.acc.tv.databinding.ItemCountryCodeBindingImpl;
import com.zennorix.acc.tv.databinding.ItemDebugInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this package's layouts to their binding classes; every table below holds only these 19
 * layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can
   * only mean the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYCOUNTRYCODE = 1;

  private static final int LAYOUT_ACTIVITYDEBUG = 2;

  private static final int LAYOUT_ACTIVITYLINE = 3;

  private static final int LAYOUT_ACTIVITYLOGIN = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYMINE = 6;

  private static final int LAYOUT_ACTIVITYWEB = 7;

  private static final int LAYOUT_ACTIVITYWELCOME = 8;

  private static final int LAYOUT_CONFIRMDIALOG = 9;

  private static final int LAYOUT_DIALOGAD = 10;

  private static final int LAYOUT_DIALOGAPPUPDATE = 11;

  private static final int LAYOUT_DIALOGCONTACTCUSTOMERSERVICE = 12;

  private static final int LAYOUT_DIALOGEXIT = 13;

  private static final int LAYOUT_DIALOGLOADING = 14;

  private static final int LAYOUT_DIALOGNEGOTIATE = 15;

  private static final int LAYOUT_DIALOGVPNSUPPORT = 16;

  private static final int LAYOUT_ITEMACCNODE = 17;

  private static final int LAYOUT_ITEMCOUNTRYCODE = 18;

  private static final int LAYOUT_ITEMDEBUGINFO = 19;

  /**
   * Resource layout id to internal number; the initial capacity equals the 19 entries put in the
   * static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Keys are resource ids from the app's R.layout and values are the constants above; each value
    // stored here needs a matching case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_country_code, LAYOUT_ACTIVITYCOUNTRYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_debug, LAYOUT_ACTIVITYDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_line, LAYOUT_ACTIVITYLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine, LAYOUT_ACTIVITYMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirm_dialog, LAYOUT_CONFIRMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ad, LAYOUT_DIALOGAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_update, LAYOUT_DIALOGAPPUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_contact_customer_service, LAYOUT_DIALOGCONTACTCUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit, LAYOUT_DIALOGEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_negotiate, LAYOUT_DIALOGNEGOTIATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vpn_support, LAYOUT_DIALOGVPNSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_acc_node, LAYOUT_ITEMACCNODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_country_code, LAYOUT_ITEMCOUNTRYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_debug_info, LAYOUT_ITEMDEBUGINFO);
  }

  /**
   * Builds the binding for a single root view. Returns null when the layout id is not one of the
   * 19 known here. Throws when the root has no tag or its tag names another layout, so a binding
   * is never built over a view inflated from a different file.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id comes back as 0, which the next test turns into a null result.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked only after the layout is known, so an untagged view of a foreign layout
      // still yields null rather than an exception.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: layoutId R.layout.activity_web maps to 7, LAYOUT_ACTIVITYWEB, and only the tag
      // "layout/activity_web_0" leads to an ActivityWebBindingImpl; "layout/activity_web_1" or any
      // other value reaches that case's throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOUNTRYCODE: {
          // equals is called on the string constant, so a tag of any type can be compared; a
          // non-String tag simply fails the match.
          if("layout/activity_country_code_0".equals(tag)) {
            return new ActivityCountryCodeBindingImpl(component, view);
          }
          // Reaching here means the layout id and the tag disagree; every case below handles that
          // mismatch the same way.
          throw new IllegalArgumentException("The tag for activity_country_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEBUG: {
          if("layout/activity_debug_0".equals(tag)) {
            return new ActivityDebugBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_debug is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLINE: {
          if("layout/activity_line_0".equals(tag)) {
            return new ActivityLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINE: {
          if("layout/activity_mine_0".equals(tag)) {
            return new ActivityMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIRMDIALOG: {
          if("layout/confirm_dialog_0".equals(tag)) {
            return new ConfirmDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for confirm_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAD: {
          if("layout/dialog_ad_0".equals(tag)) {
            return new DialogAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPUPDATE: {
          if("layout/dialog_app_update_0".equals(tag)) {
            return new DialogAppUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_update is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONTACTCUSTOMERSERVICE: {
          if("layout/dialog_contact_customer_service_0".equals(tag)) {
            return new DialogContactCustomerServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_contact_customer_service is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXIT: {
          if("layout/dialog_exit_0".equals(tag)) {
            return new DialogExitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEGOTIATE: {
          if("layout/dialog_negotiate_0".equals(tag)) {
            return new DialogNegotiateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_negotiate is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVPNSUPPORT: {
          if("layout/dialog_vpn_support_0".equals(tag)) {
            return new DialogVpnSupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vpn_support is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCNODE: {
          if("layout/item_acc_node_0".equals(tag)) {
            return new ItemAccNodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_acc_node is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTRYCODE: {
          if("layout/item_country_code_0".equals(tag)) {
            return new ItemCountryCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_country_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEBUGINFO: {
          if("layout/item_debug_info_0".equals(tag)) {
            return new ItemDebugInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_debug_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP, since every case
    // either returns or throws.
    return null;
  }

  /**
   * Variant for a binding spread over several root views, where views[0] carries the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and a missing tag throws before the switch is reached.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so for a known layout with a tagged first view the method falls through
      // and returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its layout resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map; an unknown tag also ends as 0, because its
    // missing entry is null and is mapped to 0 below, so 0 is the single not-found answer.
    if(tag == null) {
      return 0;
    }
    // Example: "layout/dialog_exit_0" gives R.layout.dialog_exit, while "layout/dialog_exit_1"
    // gives 0. The first call here also initializes InnerLayoutIdLookup.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a variable id from BR into its name: 1 gives "loginUtils", and an id outside 0 to 2
   * gives null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, holding one mapper from the data binding library's base
   * adapters package to be used alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so its table is built the first time convertBrIdToString touches it
   * rather than when this mapper is loaded.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Same ids as BR: 0 is _all, 1 is loginUtils and 2 is updateProgress; a new BR constant
      // needs an entry here for convertBrIdToString to name it.
      sKeys.put(0, "_all");
      sKeys.put(1, "loginUtils");
      sKeys.put(2, "updateProgress");
    }
  }

  /**
   * Holder class like InnerBrLookup, filled on the first getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // Each key is the exact tag string the matching case of getDataBinder accepts, paired with
      // the layout resource that case serves.
      sKeys.put("layout/activity_country_code_0", com.zennorix.acc.tv.R.layout.activity_country_code);
      sKeys.put("layout/activity_debug_0", com.zennorix.acc.tv.R.layout.activity_debug);
      sKeys.put("layout/activity_line_0", com.zennorix.acc.tv.R.layout.activity_line);
      sKeys.put("layout/activity_login_0", com.zennorix.acc.tv.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.zennorix.acc.tv.R.layout.activity_main);
      sKeys.put("layout/activity_mine_0", com.zennorix.acc.tv.R.layout.activity_mine);
      sKeys.put("layout/activity_web_0", com.zennorix.acc.tv.R.layout.activity_web);
      sKeys.put("layout/activity_welcome_0", com.zennorix.acc.tv.R.layout.activity_welcome);
      sKeys.put("layout/confirm_dialog_0", com.zennorix.acc.tv.R.layout.confirm_dialog);
      sKeys.put("layout/dialog_ad_0", com.zennorix.acc.tv.R.layout.dialog_ad);
      sKeys.put("layout/dialog_app_update_0", com.zennorix.acc.tv.R.layout.dialog_app_update);
      sKeys.put("layout/dialog_contact_customer_service_0", com.zennorix.acc.tv.R.layout.dialog_contact_customer_service);
      sKeys.put("layout/dialog_exit_0", com.zennorix.acc.tv.R.layout.dialog_exit);
      sKeys.put("layout/dialog_loading_0", com.zennorix.acc.tv.R.layout.dialog_loading);
      sKeys.put("layout/dialog_negotiate_0", com.zennorix.acc.tv.R.layout.dialog_negotiate);
      sKeys.put("layout/dialog_vpn_support_0", com.zennorix.acc.tv.R.layout.dialog_vpn_support);
      sKeys.put("layout/item_acc_node_0", com.zennorix.acc.tv.R.layout.item_acc_node);
      sKeys.put("layout/item_country_code_0", com.zennorix.acc.tv.R.layout.item_country_code);
      sKeys.put("layout/item_debug_info_0", com.zennorix.acc.tv.R.layout.item_debug_info);
    }
  }
}
