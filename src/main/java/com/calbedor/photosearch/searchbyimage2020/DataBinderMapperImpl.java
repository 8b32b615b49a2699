/*
 * Maps Android layout resource ids and view tag strings to the data binding classes for this app's
 * 37 layouts, and tells the data binding library which other mapper it depends on. A caller passes
 * a layout id and an inflated root view. The id is first turned into a small positive code through
 * a static lookup table, the code picks a switch case, and the root view's tag must then equal
 * that layout's tag string before the matching binding class is built. The reverse direction, from
 * tag string to layout id, and the single binding-variable name table live in two nested static
 * holders. All tables are filled once in static initializers and only read afterwards, so the
 * public methods keep no other state and can be called in any order.
 */
package com.calbedor.photosearch.searchbyimage2020;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calbedor.photosearch.searchbyimage2020.databinding.ActivityBillingOferFreeTrialBindingImpl;
import com.calbedor.photosearch.searchbyimage2020.databinding.ActivityBillingOfferBindingImpl;
import com.calbedor.photosearch.searchbyimage2020.databinding.ActivityBillingStandardBindingImpl;
import com.calbedor.photosearch.searchbyimage2020.databinding.ActivityBillingStandardFreetrialBindingImpl;
import com.calbedor.photosearch.searchbyimage2020.databinding.ActivityConfirmPolicyBindingImpl;
import com.calbedor.photosearch.searchbyimage2020.databinding.ActivitySubNotification1BindingImpl;
import com.calbedor.photosearch.searchbyimage2020.databinding.ActivitySubNotification2BindingImpl;
import com.calbedor.photosearch.searchbyimage2020.databinding.ActivitySubNotification3BindingImpl;
import com.calbedor.photosearch.searchbyimage2020.databinding.ActivitySubCustomSaleBindingImpl;
import com.calbedor.photosearch.searchbyimage2020.databinding.ActivitySubSplashListBindingImpl;
import com.calbedor.photosearch.searchbyimage2020.databinding.ActivityEditPhotoBindingImpl;
import com.calbedor.photosearch.searchbyimage2020.databinding.ActivityFolderBindingImpl;
import com.calbedor.photosearch.searchbyimage2020.databinding.ActivityHistoryBindingImpl;
import com.calbedor.photosearch.searchbyimage2020.databinding.ActivityMainBindingImpl;
import com.calbedor.photosearch.searchbyimage2020.databinding.ActivityPhotoBindingImpl;
import com.calbedor.photosearch.searchbyimage2020.databinding.ActivitySearchByImageBindingImpl;
import com.calbedor.photosearch.searchbyimage2020.databinding.ActivitySearchByTextBindingImpl;
import com.calbedor.photosearch.searchbyimage2020.databinding.ActivitySearchByWallpaperBindingImpl;
import com.calbedor.photosearch.searchbyimage2020.databinding.ActivitySearchProductBindingImpl;
import com.calbedor.photosearch.searchbyimage2020.databinding.ActivitySettingBindingImpl;
import com.calbedor.photosearch.searchbyimage2020.databinding.DialogConfirmDeleteBindingImpl;
import com.calbedor.photosearch.searchbyimage2020.databinding.DialogExitBindingImpl;
import com.calbedor.photosearch.searchbyimage2020.databinding.DialogRewardOfferBindingImpl;
import com.calbedor.photosearch.searchbyimage2020.databinding.DialogSearchByUrlBindingImpl;
import com.calbedor.photosearch.searchbyimage2020.databinding.DialogSubOfferBindingImpl;
import com.calbedor.photosearch.searchbyimage2020.databinding.FragmentPreviewWallpaperBindingImpl;
import com.calbedor.photosearch.searchbyimage2020.databinding.FragmentSettingBindingImpl;
import com.calbedor.photosearch.searchbyimage2020.databinding.FragmentWebviewBindingImpl;
import com.calbedor.photosearch.searchbyimage2020.databinding.ItemBillingDesc01BindingImpl;
import com.calbedor.photosearch.searchbyimage2020.databinding.ItemBillingDesc02BindingImpl;
import com.calbedor.photosearch.searchbyimage2020.databinding.ItemBillingDesc03BindingImpl;
import com.calbedor.photosearch.searchbyimage2020.databinding.ItemBillingDesc04BindingImpl;
import com.calbedor.photosearch.searchbyimage2020.databinding.ItemBillingDesc05BindingImpl;
import com.calbedor.photosearch.searchbyimage2020.databinding.ItemCollectionPhotoBindingImpl;
import com.calbedor.photosearch.searchbyimage2020.databinding.ItemFolderBindingImpl;
import com.calbedor.photosearch.searchbyimage2020.databinding.ItemHistoryBindingImpl;
import com.calbedor.photosearch.searchbyimage2020.databinding.ItemPhotoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Unknown layout ids and tags give back null or 0 instead of throwing. Only a known layout whose
 * view has a missing or mismatched tag throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes start at 1 and must stay distinct and above 0, because SparseIntArray.get
   * returns 0 for a key it doesn't hold and getDataBinder treats 0 as not one of these layouts.
   * Only equality of codes matters, so codes 33 to 37 can follow the item layouts without
   * affecting any lookup.
   */
  private static final int LAYOUT_ACTIVITYBILLINGOFERFREETRIAL = 1;

  private static final int LAYOUT_ACTIVITYBILLINGOFFER = 2;

  private static final int LAYOUT_ACTIVITYBILLINGSTANDARD = 3;

  private static final int LAYOUT_ACTIVITYBILLINGSTANDARDFREETRIAL = 4;

  private static final int LAYOUT_ACTIVITYCONFIRMPOLICY = 5;

  private static final int LAYOUT_ACTIVITYEDITPHOTO = 6;

  private static final int LAYOUT_ACTIVITYFOLDER = 7;

  private static final int LAYOUT_ACTIVITYHISTORY = 8;

  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYPHOTO = 10;

  private static final int LAYOUT_ACTIVITYSEARCHBYIMAGE = 11;

  private static final int LAYOUT_ACTIVITYSEARCHBYTEXT = 12;

  private static final int LAYOUT_ACTIVITYSEARCHBYWALLPAPER = 13;

  private static final int LAYOUT_ACTIVITYSEARCHPRODUCT = 14;

  private static final int LAYOUT_ACTIVITYSETTING = 15;

  private static final int LAYOUT_DIALOGCONFIRMDELETE = 16;

  private static final int LAYOUT_DIALOGEXIT = 17;

  private static final int LAYOUT_DIALOGREWARDOFFER = 18;

  private static final int LAYOUT_DIALOGSEARCHBYURL = 19;

  private static final int LAYOUT_DIALOGSUBOFFER = 20;

  private static final int LAYOUT_FRAGMENTPREVIEWWALLPAPER = 21;

  private static final int LAYOUT_FRAGMENTSETTING = 22;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 23;

  private static final int LAYOUT_ITEMBILLINGDESC01 = 24;

  private static final int LAYOUT_ITEMBILLINGDESC02 = 25;

  private static final int LAYOUT_ITEMBILLINGDESC03 = 26;

  private static final int LAYOUT_ITEMBILLINGDESC04 = 27;

  private static final int LAYOUT_ITEMBILLINGDESC05 = 28;

  private static final int LAYOUT_ITEMCOLLECTIONPHOTO = 29;

  private static final int LAYOUT_ITEMFOLDER = 30;

  private static final int LAYOUT_ITEMHISTORY = 31;

  private static final int LAYOUT_ITEMPHOTO = 32;

  private static final int LAYOUT_ACTIVITYSUBNOTIFICATION1 = 33;

  private static final int LAYOUT_ACTIVITYSUBNOTIFICATION2 = 34;

  private static final int LAYOUT_ACTIVITYSUBNOTIFICATION3 = 35;

  private static final int LAYOUT_ACTIVITYSUBCUSTOMSALE = 36;

  private static final int LAYOUT_ACTIVITYSUBSPLASHLIST = 37;

  /**
   * Table from R.layout id to local code. The 32 is only an initial capacity, and the array grows
   * to hold all 37 entries put into it below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Each layout needs one put here pairing its R.layout id with its code. A layout left out
    // makes getDataBinder return null for it even if a switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_billing_ofer_free_trial, LAYOUT_ACTIVITYBILLINGOFERFREETRIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_billing_offer, LAYOUT_ACTIVITYBILLINGOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_billing_standard, LAYOUT_ACTIVITYBILLINGSTANDARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_billing_standard_freetrial, LAYOUT_ACTIVITYBILLINGSTANDARDFREETRIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirm_policy, LAYOUT_ACTIVITYCONFIRMPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_photo, LAYOUT_ACTIVITYEDITPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_folder, LAYOUT_ACTIVITYFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo, LAYOUT_ACTIVITYPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_by_image, LAYOUT_ACTIVITYSEARCHBYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_by_text, LAYOUT_ACTIVITYSEARCHBYTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_by_wallpaper, LAYOUT_ACTIVITYSEARCHBYWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_product, LAYOUT_ACTIVITYSEARCHPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_delete, LAYOUT_DIALOGCONFIRMDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit, LAYOUT_DIALOGEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_offer, LAYOUT_DIALOGREWARDOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_search_by_url, LAYOUT_DIALOGSEARCHBYURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sub_offer, LAYOUT_DIALOGSUBOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preview_wallpaper, LAYOUT_FRAGMENTPREVIEWWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_billing_desc_01, LAYOUT_ITEMBILLINGDESC01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_billing_desc_02, LAYOUT_ITEMBILLINGDESC02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_billing_desc_03, LAYOUT_ITEMBILLINGDESC03);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_billing_desc_04, LAYOUT_ITEMBILLINGDESC04);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_billing_desc_05, LAYOUT_ITEMBILLINGDESC05);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collection_photo, LAYOUT_ITEMCOLLECTIONPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_folder, LAYOUT_ITEMFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history, LAYOUT_ITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo, LAYOUT_ITEMPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sub_notification_1, LAYOUT_ACTIVITYSUBNOTIFICATION1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sub_notification_2, LAYOUT_ACTIVITYSUBNOTIFICATION2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sub_notification_3, LAYOUT_ACTIVITYSUBNOTIFICATION3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sub_custom_sale, LAYOUT_ACTIVITYSUBCUSTOMSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sub_splash_list, LAYOUT_ACTIVITYSUBSPLASHLIST);
  }

  /**
   * Returns a one-element list naming the androidx base adapters mapper, the only other mapper
   * this one declares as a dependency. A new list is built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. Trace for activity_main: the lookup gives code 9,
   * the root's tag must be "layout/activity_main_0", and an ActivityMainBindingImpl wrapping that
   * view with the given component is returned. A layout id absent from the table returns null,
   * while a known id throws if the tag is null or names another layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table comes back as 0, which fails the positive-code test
    // below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be one of these layouts, so views of other
      // layouts never need a tag here.
      final Object tag = view.getTag();
      // A null tag is reported with a plain RuntimeException, while a tag naming the wrong layout
      // raises IllegalArgumentException in the cases below. A caller catching only
      // IllegalArgumentException won't catch the null-tag case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape. It compares the tag against "layout/<name>_0" with the
      // literal on the left, so a non-String tag just fails the comparison. It then either
      // constructs that layout's binding or throws, naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBILLINGOFERFREETRIAL: {
          // This string must match the key stored for the same layout in InnerLayoutIdLookup, so
          // that getLayoutId and this method agree on which tag belongs to which layout.
          if ("layout/activity_billing_ofer_free_trial_0".equals(tag)) {
            return new ActivityBillingOferFreeTrialBindingImpl(component, view);
          }
          // For example, a view tagged "layout/activity_main_0" but passed with the id of
          // activity_billing_ofer_free_trial ends here, and its tag appears in the message.
          throw new IllegalArgumentException("The tag for activity_billing_ofer_free_trial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBILLINGOFFER: {
          if ("layout/activity_billing_offer_0".equals(tag)) {
            return new ActivityBillingOfferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_billing_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBILLINGSTANDARD: {
          if ("layout/activity_billing_standard_0".equals(tag)) {
            return new ActivityBillingStandardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_billing_standard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBILLINGSTANDARDFREETRIAL: {
          if ("layout/activity_billing_standard_freetrial_0".equals(tag)) {
            return new ActivityBillingStandardFreetrialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_billing_standard_freetrial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIRMPOLICY: {
          if ("layout/activity_confirm_policy_0".equals(tag)) {
            return new ActivityConfirmPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_confirm_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPHOTO: {
          if ("layout/activity_edit_photo_0".equals(tag)) {
            return new ActivityEditPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOLDER: {
          if ("layout/activity_folder_0".equals(tag)) {
            return new ActivityFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORY: {
          if ("layout/activity_history_0".equals(tag)) {
            return new ActivityHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTO: {
          if ("layout/activity_photo_0".equals(tag)) {
            return new ActivityPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHBYIMAGE: {
          if ("layout/activity_search_by_image_0".equals(tag)) {
            return new ActivitySearchByImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_by_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHBYTEXT: {
          if ("layout/activity_search_by_text_0".equals(tag)) {
            return new ActivitySearchByTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_by_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHBYWALLPAPER: {
          if ("layout/activity_search_by_wallpaper_0".equals(tag)) {
            return new ActivitySearchByWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_by_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHPRODUCT: {
          if ("layout/activity_search_product_0".equals(tag)) {
            return new ActivitySearchProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        // Dialog layouts go through the same tag check as activities. The mapper makes no
        // distinction by what kind of screen owns the view.
        case  LAYOUT_DIALOGCONFIRMDELETE: {
          if ("layout/dialog_confirm_delete_0".equals(tag)) {
            return new DialogConfirmDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXIT: {
          if ("layout/dialog_exit_0".equals(tag)) {
            return new DialogExitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREWARDOFFER: {
          if ("layout/dialog_reward_offer_0".equals(tag)) {
            return new DialogRewardOfferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reward_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSEARCHBYURL: {
          if ("layout/dialog_search_by_url_0".equals(tag)) {
            return new DialogSearchByUrlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_search_by_url is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUBOFFER: {
          if ("layout/dialog_sub_offer_0".equals(tag)) {
            return new DialogSubOfferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sub_offer is invalid. Received: " + tag);
        }
        // Fragment layouts follow the same pattern: one code, one tag string and one binding class
        // per layout.
        case  LAYOUT_FRAGMENTPREVIEWWALLPAPER: {
          if ("layout/fragment_preview_wallpaper_0".equals(tag)) {
            return new FragmentPreviewWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_preview_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_webview_0".equals(tag)) {
            return new FragmentWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
        }
        // The five billing description items each have their own code, tag and binding class.
        // Their tags differ only in the two-digit number, so a view from item_billing_desc_02
        // passed with the id of item_billing_desc_01 throws instead of being bound to the wrong
        // class.
        case  LAYOUT_ITEMBILLINGDESC01: {
          if ("layout/item_billing_desc_01_0".equals(tag)) {
            return new ItemBillingDesc01BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_billing_desc_01 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBILLINGDESC02: {
          if ("layout/item_billing_desc_02_0".equals(tag)) {
            return new ItemBillingDesc02BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_billing_desc_02 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBILLINGDESC03: {
          if ("layout/item_billing_desc_03_0".equals(tag)) {
            return new ItemBillingDesc03BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_billing_desc_03 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBILLINGDESC04: {
          if ("layout/item_billing_desc_04_0".equals(tag)) {
            return new ItemBillingDesc04BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_billing_desc_04 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBILLINGDESC05: {
          if ("layout/item_billing_desc_05_0".equals(tag)) {
            return new ItemBillingDesc05BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_billing_desc_05 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTIONPHOTO: {
          if ("layout/item_collection_photo_0".equals(tag)) {
            return new ItemCollectionPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collection_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLDER: {
          if ("layout/item_folder_0".equals(tag)) {
            return new ItemFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORY: {
          if ("layout/item_history_0".equals(tag)) {
            return new ItemHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHOTO: {
          if ("layout/item_photo_0".equals(tag)) {
            return new ItemPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_photo is invalid. Received: " + tag);
        }
        // Codes 33 to 37 come after the item cases, but the switch selects by value, so the order
        // of cases has no effect on which one runs.
        case  LAYOUT_ACTIVITYSUBNOTIFICATION1: {
          if ("layout/activity_sub_notification_1_0".equals(tag)) {
            return new ActivitySubNotification1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sub_notification_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBNOTIFICATION2: {
          if ("layout/activity_sub_notification_2_0".equals(tag)) {
            return new ActivitySubNotification2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sub_notification_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBNOTIFICATION3: {
          if ("layout/activity_sub_notification_3_0".equals(tag)) {
            return new ActivitySubNotification3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sub_notification_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBCUSTOMSALE: {
          if ("layout/activity_sub_custom_sale_0".equals(tag)) {
            return new ActivitySubCustomSaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sub_custom_sale is invalid. Received: " + tag);
        }
        // Last case. A code present in the lookup table without a case here would fall out of the
        // switch and reach the null return.
        case  LAYOUT_ACTIVITYSUBSPLASHLIST: {
          if ("layout/activity_sub_splash_list_0".equals(tag)) {
            return new ActivitySubSplashListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sub_splash_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids not in the lookup table, since each of the 37 known codes has a case
    // that either returns a binding or throws.
    return null;
  }

  /**
   * Variant for layouts whose root is several views, reading the tag from views[0] only. A null or
   * empty array returns null before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method. An unknown id skips the tag read and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A known id with a null tag there throws, just as in
      // the single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout has a case here, so a known id whose first view carries any non-null tag also
      // ends in the null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a root tag string back to its R.layout id through InnerLayoutIdLookup. Example:
   * "layout/item_photo_0" gives R.layout.item_photo. A null tag returns 0 before the map is
   * touched, and a tag not in the map also gives 0, so 0 means no match.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The lookup is an exact, case-sensitive string match. "layout/item_photo" without the "_0"
    // suffix finds nothing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, because unboxing a missing entry directly would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup. Only id 0 is known, and it
   * gives "_all". SparseArray.get returns null for any other id, and that null is passed straight
   * back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder for the id-to-name table. It is abstract so it can't be instantiated. Its static block
   * runs the first time sKeys is read, which is on the first convertBrIdToString call.
   */
  public abstract static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout-id map used by getLayoutId. Like InnerBrLookup, it is filled by
   * its static block on first access to sKeys.
   */
  public abstract static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder compares against, and values are R.layout
     * ids. The map holds one entry per layout, 37 in all, so it grows past its initial capacity of
     * 32.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Adding a layout means adding a line here with exactly the tag getDataBinder expects. A
      // mismatch leaves getLayoutId returning 0 for views that getDataBinder would still bind.
      sKeys.put("layout/activity_billing_ofer_free_trial_0", com.calbedor.photosearch.searchbyimage2020.R.layout.activity_billing_ofer_free_trial);
      sKeys.put("layout/activity_billing_offer_0", com.calbedor.photosearch.searchbyimage2020.R.layout.activity_billing_offer);
      sKeys.put("layout/activity_billing_standard_0", com.calbedor.photosearch.searchbyimage2020.R.layout.activity_billing_standard);
      sKeys.put("layout/activity_billing_standard_freetrial_0", com.calbedor.photosearch.searchbyimage2020.R.layout.activity_billing_standard_freetrial);
      sKeys.put("layout/activity_confirm_policy_0", com.calbedor.photosearch.searchbyimage2020.R.layout.activity_confirm_policy);
      sKeys.put("layout/activity_edit_photo_0", com.calbedor.photosearch.searchbyimage2020.R.layout.activity_edit_photo);
      sKeys.put("layout/activity_folder_0", com.calbedor.photosearch.searchbyimage2020.R.layout.activity_folder);
      sKeys.put("layout/activity_history_0", com.calbedor.photosearch.searchbyimage2020.R.layout.activity_history);
      sKeys.put("layout/activity_main_0", com.calbedor.photosearch.searchbyimage2020.R.layout.activity_main);
      sKeys.put("layout/activity_photo_0", com.calbedor.photosearch.searchbyimage2020.R.layout.activity_photo);
      sKeys.put("layout/activity_search_by_image_0", com.calbedor.photosearch.searchbyimage2020.R.layout.activity_search_by_image);
      sKeys.put("layout/activity_search_by_text_0", com.calbedor.photosearch.searchbyimage2020.R.layout.activity_search_by_text);
      sKeys.put("layout/activity_search_by_wallpaper_0", com.calbedor.photosearch.searchbyimage2020.R.layout.activity_search_by_wallpaper);
      sKeys.put("layout/activity_search_product_0", com.calbedor.photosearch.searchbyimage2020.R.layout.activity_search_product);
      sKeys.put("layout/activity_setting_0", com.calbedor.photosearch.searchbyimage2020.R.layout.activity_setting);
      sKeys.put("layout/dialog_confirm_delete_0", com.calbedor.photosearch.searchbyimage2020.R.layout.dialog_confirm_delete);
      sKeys.put("layout/dialog_exit_0", com.calbedor.photosearch.searchbyimage2020.R.layout.dialog_exit);
      sKeys.put("layout/dialog_reward_offer_0", com.calbedor.photosearch.searchbyimage2020.R.layout.dialog_reward_offer);
      sKeys.put("layout/dialog_search_by_url_0", com.calbedor.photosearch.searchbyimage2020.R.layout.dialog_search_by_url);
      sKeys.put("layout/dialog_sub_offer_0", com.calbedor.photosearch.searchbyimage2020.R.layout.dialog_sub_offer);
      sKeys.put("layout/fragment_preview_wallpaper_0", com.calbedor.photosearch.searchbyimage2020.R.layout.fragment_preview_wallpaper);
      sKeys.put("layout/fragment_setting_0", com.calbedor.photosearch.searchbyimage2020.R.layout.fragment_setting);
      sKeys.put("layout/fragment_webview_0", com.calbedor.photosearch.searchbyimage2020.R.layout.fragment_webview);
      sKeys.put("layout/item_billing_desc_01_0", com.calbedor.photosearch.searchbyimage2020.R.layout.item_billing_desc_01);
      sKeys.put("layout/item_billing_desc_02_0", com.calbedor.photosearch.searchbyimage2020.R.layout.item_billing_desc_02);
      sKeys.put("layout/item_billing_desc_03_0", com.calbedor.photosearch.searchbyimage2020.R.layout.item_billing_desc_03);
      sKeys.put("layout/item_billing_desc_04_0", com.calbedor.photosearch.searchbyimage2020.R.layout.item_billing_desc_04);
      sKeys.put("layout/item_billing_desc_05_0", com.calbedor.photosearch.searchbyimage2020.R.layout.item_billing_desc_05);
      sKeys.put("layout/item_collection_photo_0", com.calbedor.photosearch.searchbyimage2020.R.layout.item_collection_photo);
      sKeys.put("layout/item_folder_0", com.calbedor.photosearch.searchbyimage2020.R.layout.item_folder);
      sKeys.put("layout/item_history_0", com.calbedor.photosearch.searchbyimage2020.R.layout.item_history);
      sKeys.put("layout/item_photo_0", com.calbedor.photosearch.searchbyimage2020.R.layout.item_photo);
      sKeys.put("layout/activity_sub_notification_1_0", com.calbedor.photosearch.searchbyimage2020.R.layout.activity_sub_notification_1);
      sKeys.put("layout/activity_sub_notification_2_0", com.calbedor.photosearch.searchbyimage2020.R.layout.activity_sub_notification_2);
      sKeys.put("layout/activity_sub_notification_3_0", com.calbedor.photosearch.searchbyimage2020.R.layout.activity_sub_notification_3);
      sKeys.put("layout/activity_sub_custom_sale_0", com.calbedor.photosearch.searchbyimage2020.R.layout.activity_sub_custom_sale);
      sKeys.put("layout/activity_sub_splash_list_0", com.calbedor.photosearch.searchbyimage2020.R.layout.activity_sub_splash_list);
    }
  }
}
