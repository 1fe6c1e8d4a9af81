/*
 * Chooses and constructs the generated data binding object for a view inflated from one of this
 * module's layouts. A static SparseIntArray, filled once when the class loads, turns each R.layout
 * id into a local number from 1 to 110. getDataBinder switches on that number, checks the root
 * view's tag against one expected "layout/<name>_0" string and builds the matching binding.
 * getLayoutId runs the other way, from such a tag back to an R.layout id through reflection, and
 * accepts only ids that are keys of the same table. collectDependencies supplies one further
 * mapper for layouts outside the table.
 */
package com.dranolix.racemanager;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.CameraBinding;
import app.databinding.SimpleLinearBinding;
import app.databinding.SimpleItemBindingImpl;
import app.databinding.EmptyItemBinding;
import app.databinding.CreateRaceBinding;
import app.databinding.RootLayoutBinding;
import app.databinding.MainBinding;
import app.databinding.RaceRegistrationBinding;
import app.databinding.UpdateButtonBinding;
import app.databinding.PasswordDialogBinding;
import app.databinding.DflBinding;
import app.databinding.DelayDialogBindingImpl;
import app.databinding.TagDialogBindingImpl;
import app.databinding.FirstThreeLeaderBindingImpl;
import app.databinding.FlyingTimeBinding;
import app.databinding.RaceInfoBinding;
import app.databinding.FedIdBindingImpl;
import app.databinding.TagDialogBinding;
import app.databinding.BirdFormBinding;
import app.databinding.BirdsHomeBinding;
import app.databinding.ClubBinding;
import app.databinding.LicenseBinding;
import app.databinding.UserSelectBinding2;
import app.databinding.RaceListBinding3;
import app.databinding.YearListBinding;
import app.databinding.TitleListBindingImpl;
import app.databinding.ClubAdminBindingImpl;
import app.databinding.UserSelectBinding;
import app.databinding.LoginBinding;
import app.databinding.RaceListBindingImpl;
import app.databinding.RaceListBinding2;
import app.databinding.RecycleViewBinding;
import app.databinding.ClubListBinding;
import app.databinding.AccuracyBinding;
import app.databinding.TimeBinding;
import app.databinding.ImageBinding;
import app.databinding.LoftInfoBinding;
import app.databinding.PhotoUploadBinding;
import app.databinding.ImageTextBindingImpl;
import app.databinding.ClubCreateBindingImpl;
import app.databinding.RaceHistoryBinding;
import app.databinding.DashboardBinding;
import app.databinding.BirdDetailBindingImpl;
import app.databinding.ResultsBinding;
import app.databinding.ResultEntryBinding;
import app.databinding.PointsTableBinding;
import app.databinding.FendaVelBinding;
import app.databinding.RaceBirdsBinding;
import app.databinding.RaceOptionsBinding;
import app.databinding.RaceHomeBinding;
import app.databinding.RaceRecordBindingImpl;
import app.databinding.RaceListBindingImpl2;
import app.databinding.LibPhotoBinding;
import app.databinding.PointsBinding;
import app.databinding.RaceInfoBindingImpl;
import app.databinding.TimeListBinding;
import app.databinding.ResultInputBinding;
import app.databinding.LoginBinding2;
import app.databinding.DialogBirdsAddBinding;
import app.databinding.BirdsAddBinding;
import app.databinding.ResultFormBinding;
import app.databinding.LoginBinding3;
import app.databinding.NoRaceListBindingImpl;
import app.databinding.SeqItemBindingImpl;
import app.databinding.SequenceListBinding;
import app.databinding.RecyclerFrameBinding;
import app.databinding.StopRaceBindingImpl;
import app.databinding.RecyclerFrameBinding2;
import app.databinding.NoTagBinding;
import app.databinding.ProgressBinding;
import app.databinding.ProfileBinding2;
import app.databinding.BirdsItemBinding;
import app.databinding.CategoryItemBinding;
import app.databinding.ClubCardBinding;
import app.databinding.ClubYearBinding;
import app.databinding.CheckItemBinding;
import app.databinding.PicItemBindingImpl;
import app.databinding.DayEditBindingImpl;
import app.databinding.CatalogItemBinding;
import app.databinding.RaceResultBindingImpl;
import app.databinding.PointItemBinding;
import app.databinding.ClubRaceItemBinding;
import app.databinding.ResultItemBinding;
import app.databinding.NameCardBinding;
import app.databinding.RaceResultItemBinding;
import app.databinding.RaceResultItemBinding2;
import app.databinding.BirdResultItemBinding;
import app.databinding.PointsBinding2;
import app.databinding.PodiumResultBindingImpl;
import app.databinding.ColorItemBindingImpl;
import app.databinding.UploadItemBindingImpl;
import app.databinding.ProfileBinding;
import app.databinding.ImageSendBinding;
import app.databinding.ClubsBindingImpl;
import app.databinding.HistoryFragmentBinding;
import app.databinding.HomeBinding;
import app.databinding.ProfileBinding3;
import app.databinding.DelayDialogBinding;
import app.databinding.RaceActivityBinding;
import app.databinding.FendaVelBinding2;
import app.databinding.RaceBirdsBinding2;
import app.databinding.RaceItemBinding;
import app.databinding.JalnoRexBindingImpl;
import app.databinding.NoResultListBindingImpl;
import app.databinding.RaceResultBindingImpl2;
import app.databinding.BirdApprovalBinding;
import app.databinding.UserRowBindingImpl;
import app.databinding.UserItemBinding;
import app.databinding.UserItemBinding2;

/**
 * Maps inflated views to generated binding classes for this module's layouts. Any layout not
 * listed here makes getDataBinder return null, and the data binding runtime then tries the mappers
 * returned by collectDependencies. Each layout appears once in the static table and once in the
 * switch inside getDataBinder, so adding, removing or renumbering a layout means editing both places together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Translates an R.layout resource ID into a dense local number from 1 to 110, which getDataBinder
   * switches on. SparseIntArray.get returns 0 for a missing key, so 0 is kept free to mean "not a
   * layout of this module", and numbering must start at 1. The initial capacity of 110 equals the
   * number of entries put below.
   */
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(110);

  static {
    // The local numbers follow the layout names in alphabetical order with no gaps. A new layout
    // may take any unused positive number, as long as the matching case in getDataBinder uses the same number.
    layoutIdLookup.put(R.layout.activity_app_main, 1);
    // SparseIntArray.put on a key that is already present replaces its value. Putting one R.layout
    // id twice therefore keeps only the later number, and that layout can no longer reach the case
    // for the earlier number.
    layoutIdLookup.put(R.layout.activity_birds, 2);
    layoutIdLookup.put(R.layout.activity_club, 3);
    layoutIdLookup.put(R.layout.activity_create_race, 4);
    // Each local number must belong to one layout only. Suppose activity_main and
    // activity_race_info both mapped to 5. Views of activity_race_info would then reach case 5,
    // fail its "layout/activity_main_0" test and throw IllegalArgumentException.
    layoutIdLookup.put(R.layout.activity_main, 5);
    layoutIdLookup.put(R.layout.activity_race_info, 6);
    layoutIdLookup.put(R.layout.activity_race_register, 7);
    layoutIdLookup.put(R.layout.activity_update, 8);
    layoutIdLookup.put(R.layout.admin_password_layout, 9);
    // The keys are R.layout constants, so renaming or deleting a layout file breaks compilation
    // here. The tag strings in getDataBinder are plain string literals that the compiler does not
    // check, so they have to be renamed by hand to match.
    layoutIdLookup.put(R.layout.dfl_input, 10);
    layoutIdLookup.put(R.layout.dialog_number_picker, 11);
    layoutIdLookup.put(R.layout.dialog_select_bird_details, 12);
    layoutIdLookup.put(R.layout.first_three_leader, 13);
    layoutIdLookup.put(R.layout.flying_time_layout, 14);
    layoutIdLookup.put(R.layout.fragment_add_fed_race_re_arrange, 15);
    layoutIdLookup.put(R.layout.fragment_add_federation_race, 16);
    layoutIdLookup.put(R.layout.fragment_bird_tag_details, 17);
    layoutIdLookup.put(R.layout.fragment_birds_add, 18);
    layoutIdLookup.put(R.layout.fragment_birds_home, 19);
    layoutIdLookup.put(R.layout.fragment_club_info, 20);
    layoutIdLookup.put(R.layout.fragment_club_license_managment, 21);
    layoutIdLookup.put(R.layout.fragment_club_member_list, 22);
    layoutIdLookup.put(R.layout.fragment_club_over_all_result, 23);
    layoutIdLookup.put(R.layout.fragment_club_year_list, 24);
    layoutIdLookup.put(R.layout.fragment_color_picker_bottom_sheet, 25);
    layoutIdLookup.put(R.layout.fragment_conveyor_photo, 26);
    layoutIdLookup.put(R.layout.fragment_edit_participants, 27);
    layoutIdLookup.put(R.layout.fragment_enter_name, 28);
    layoutIdLookup.put(R.layout.fragment_fed_result, 29);
    layoutIdLookup.put(R.layout.fragment_federation_races_list, 30);
    layoutIdLookup.put(R.layout.fragment_flying_time, 31);
    layoutIdLookup.put(R.layout.fragment_join_club, 32);
    layoutIdLookup.put(R.layout.fragment_join_club_map, 33);
    // None of the methods here hand a local number back to a caller. getDataBinder only switches
    // on it, and getLayoutId returns the R.layout id. Renumbering therefore stays inside this
    // class, as long as the table and the switch change together.
    layoutIdLookup.put(R.layout.fragment_liberation, 34);
    layoutIdLookup.put(R.layout.fragment_liberation_image, 35);
    layoutIdLookup.put(R.layout.fragment_loft_image, 36);
    layoutIdLookup.put(R.layout.fragment_loft_image_option, 37);
    layoutIdLookup.put(R.layout.fragment_log_in_page, 38);
    layoutIdLookup.put(R.layout.fragment_main_club_add, 39);
    layoutIdLookup.put(R.layout.fragment_main_global_race_list, 40);
    layoutIdLookup.put(R.layout.fragment_main_home_page, 41);
    layoutIdLookup.put(R.layout.fragment_my_request, 42);
    layoutIdLookup.put(R.layout.fragment_parti_specific_points, 43);
    layoutIdLookup.put(R.layout.fragment_pdf_result_generation, 44);
    layoutIdLookup.put(R.layout.fragment_points_table, 45);
    layoutIdLookup.put(R.layout.fragment_race_approval, 46);
    layoutIdLookup.put(R.layout.fragment_race_birds_page, 47);
    layoutIdLookup.put(R.layout.fragment_race_camera, 48);
    layoutIdLookup.put(R.layout.fragment_race_detail, 49);
    layoutIdLookup.put(R.layout.fragment_race_home, 50);
    layoutIdLookup.put(R.layout.fragment_race_image_full_screen, 51);
    layoutIdLookup.put(R.layout.fragment_race_list_for_points, 52);
    layoutIdLookup.put(R.layout.fragment_race_main_liberation_photo, 53);
    layoutIdLookup.put(R.layout.fragment_race_overall_points, 54);
    layoutIdLookup.put(R.layout.fragment_race_parti_list, 55);
    layoutIdLookup.put(R.layout.fragment_race_result, 56);
    layoutIdLookup.put(R.layout.fragment_race_stop, 57);
    layoutIdLookup.put(R.layout.fragment_race_velocity_calculator, 58);
    layoutIdLookup.put(R.layout.fragment_register, 59);
    layoutIdLookup.put(R.layout.fragment_result_detail, 60);
    layoutIdLookup.put(R.layout.fragment_result_others, 61);
    layoutIdLookup.put(R.layout.fragment_result_report, 62);
    layoutIdLookup.put(R.layout.fragment_select_profile_image, 63);
    layoutIdLookup.put(R.layout.fragment_select_race_for_points, 64);
    // fragment_sequence_list_dialog_item and fragment_sequence_list_dialog_list_dialog share a
    // long prefix but are separate keys with separate numbers. Both getDataBinder and getLayoutId
    // compare whole names and never prefixes, so one can never be taken for the other.
    layoutIdLookup.put(R.layout.fragment_sequence_list_dialog_item, 65);
    layoutIdLookup.put(R.layout.fragment_sequence_list_dialog_list_dialog, 66);
    layoutIdLookup.put(R.layout.fragment_stop_time_cat_list, 67);
    layoutIdLookup.put(R.layout.fragment_stop_time_dialog, 68);
    layoutIdLookup.put(R.layout.fragment_tag_color, 69);
    layoutIdLookup.put(R.layout.fragment_tag_gallery, 70);
    layoutIdLookup.put(R.layout.gps_signal_wait, 71);
    layoutIdLookup.put(R.layout.home_profile_arrag, 72);
    layoutIdLookup.put(R.layout.item_birds_list, 73);
    layoutIdLookup.put(R.layout.item_cat_list, 74);
    layoutIdLookup.put(R.layout.item_club_info, 75);
    layoutIdLookup.put(R.layout.item_club_year_list, 76);
    layoutIdLookup.put(R.layout.item_color_picker, 77);
    layoutIdLookup.put(R.layout.item_dialog_pic_show_for_reject, 78);
    layoutIdLookup.put(R.layout.item_flying_time, 79);
    layoutIdLookup.put(R.layout.item_liberation_time_cat, 80);
    layoutIdLookup.put(R.layout.item_parti_specific_points, 81);
    layoutIdLookup.put(R.layout.item_point_table, 82);
    layoutIdLookup.put(R.layout.item_race_home_info_global, 83);
    // item_race_images_others and item_race_images_others1 are distinct resources. Their root tags
    // differ only by the "1" before "_0", and the exact String.equals test in getDataBinder tells
    // them apart.
    layoutIdLookup.put(R.layout.item_race_images_others, 84);
    layoutIdLookup.put(R.layout.item_race_images_others1, 85);
    layoutIdLookup.put(R.layout.item_race_images_self, 86);
    layoutIdLookup.put(R.layout.item_race_list, 87);
    layoutIdLookup.put(R.layout.item_race_result, 88);
    layoutIdLookup.put(R.layout.item_result_points, 89);
    layoutIdLookup.put(R.layout.item_result_top_three, 90);
    layoutIdLookup.put(R.layout.item_tag_color_cat, 91);
    layoutIdLookup.put(R.layout.item_tag_gallery, 92);
    layoutIdLookup.put(R.layout.item_trap_pending_request, 93);
    layoutIdLookup.put(R.layout.loftimageselection, 94);
    layoutIdLookup.put(R.layout.main_club_fragment, 95);
    layoutIdLookup.put(R.layout.main_history_fragment, 96);
    layoutIdLookup.put(R.layout.main_home_fragment, 97);
    layoutIdLookup.put(R.layout.main_profile_fragment, 98);
    layoutIdLookup.put(R.layout.number_picker, 99);
    layoutIdLookup.put(R.layout.race_activity, 100);
    layoutIdLookup.put(R.layout.race_approval_fragment, 101);
    layoutIdLookup.put(R.layout.race_birds_fragment, 102);
    layoutIdLookup.put(R.layout.race_info, 103);
    layoutIdLookup.put(R.layout.race_main_fragment, 104);
    layoutIdLookup.put(R.layout.race_points_fragment, 105);
    layoutIdLookup.put(R.layout.race_result_fragment, 106);
    layoutIdLookup.put(R.layout.request_info, 107);
    layoutIdLookup.put(R.layout.result_others, 108);
    // The capacity passed to the SparseIntArray only presizes it. Adding a layout beyond 110
    // entries still works because the array grows as needed, but the switch in getDataBinder needs
    // a case for the new number as well.
    layoutIdLookup.put(R.layout.user_in_race, 109);
    // This is the highest local number, and the switch in getDataBinder must have a case for every number put
    // into the table. A number with no case falls out of the switch and returns null, as if the
    // layout were unknown.
    layoutIdLookup.put(R.layout.user_in_race_selection, 110);
  }

  /**
   * Returns the mappers that the data binding runtime also consults. These serve layouts this
   * class does not know: for those, getDataBinder returns null and getLayoutId returns 0.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh list and a fresh mapper instance are built on every call. The base adapters mapper
    // is the single entry, so the initial capacity of 1 is filled exactly.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds a binding for a layout whose root is a single view, with three outcomes. It returns
   * null when layoutId is not a key of the table. It throws when the root tag is missing or does
   * not match that layout. Otherwise it returns a newly constructed binding chosen by the local
   * number.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for any id that was never put, such as a layout from another
    // module. That id then skips the tag checks and ends at the final return null.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    // Every stored value lies between 1 and 110, so a positive result means exactly that the id is
    // a key of this table.
    if(localizedLayoutId > 0) {
      // The tag is read once and then used both by the null check and by the matching case's
      // comparison.
      final Object tag = view.getTag();
      // This check runs before the switch. A known layout whose root view carries no tag therefore
      // throws RuntimeException before any tag string is compared. An unknown layout id with an
      // untagged view returns null instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case block ends in either a return or a throw. Control therefore never falls through
      // into the next case, and it never leaves the switch for a number that has a case.
      switch(localizedLayoutId) {
        // Worked example: R.layout.activity_app_main is stored as 1, so it lands here. A root
        // tagged "layout/activity_app_main_0" yields a SimpleLinearBinding; any other non-null tag
        // throws below.
        case 1: {
          // Calling equals on the literal rather than on tag keeps the test valid for a tag of any
          // type. A tag that is not a String is simply unequal and leads to the throw below.
          if("layout/activity_app_main_0".equals(tag)) {
            // A new binding is constructed on every call and nothing is cached here. Inflating the
            // same layout twice gives two independent binding objects.
            return new SimpleLinearBinding(view);
          }
          // String concatenation puts the tag's toString() after "Received:". The message
          // therefore shows the tag actually found next to the layout name this case expected.
          throw new IllegalArgumentException("The tag for activity_app_main is invalid. Received: " + tag);
        }
        // Worked example of why the numbers must agree: R.layout.activity_birds is stored as 2 and
        // reaches this case. If the table held 3 for it instead, its views would reach case 3,
        // fail the activity_club tag test and throw.
        case 2: {
          if("layout/activity_birds_0".equals(tag)) {
            return new SimpleItemBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_birds is invalid. Received: " + tag);
        }
        case 3: {
          if("layout/activity_club_0".equals(tag)) {
            return new EmptyItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_club is invalid. Received: " + tag);
        }
        case 4: {
          if("layout/activity_create_race_0".equals(tag)) {
            return new CreateRaceBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_create_race is invalid. Received: " + tag);
        }
        case 5: {
          if("layout/activity_main_0".equals(tag)) {
            // Trace: layoutIdLookup.get(R.layout.activity_main) gives 5, and a root tagged
            // "layout/activity_main_0" produces a RootLayoutBinding over that root view.
            return new RootLayoutBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case 6: {
          if("layout/activity_race_info_0".equals(tag)) {
            return new MainBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_race_info is invalid. Received: " + tag);
        }
        case 7: {
          if("layout/activity_race_register_0".equals(tag)) {
            return new RaceRegistrationBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_race_register is invalid. Received: " + tag);
        }
        case 8: {
          if("layout/activity_update_0".equals(tag)) {
            return new UpdateButtonBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_update is invalid. Received: " + tag);
        }
        case 9: {
          if("layout/admin_password_layout_0".equals(tag)) {
            return new PasswordDialogBinding(view);
          }
          throw new IllegalArgumentException("The tag for admin_password_layout is invalid. Received: " + tag);
        }
        case 10: {
          if("layout/dfl_input_0".equals(tag)) {
            return new DflBinding(view);
          }
          throw new IllegalArgumentException("The tag for dfl_input is invalid. Received: " + tag);
        }
        case 11: {
          if("layout/dialog_number_picker_0".equals(tag)) {
            // dialog_number_picker builds DelayDialogBindingImpl, while number_picker in case 99
            // builds DelayDialogBinding. These are separate layouts, tags and classes, so changing
            // one case leaves the other untouched.
            return new DelayDialogBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for dialog_number_picker is invalid. Received: " + tag);
        }
        case 12: {
          if("layout/dialog_select_bird_details_0".equals(tag)) {
            // dialog_select_bird_details builds TagDialogBindingImpl here, whereas
            // fragment_bird_tag_details in case 17 builds TagDialogBinding. Which class is used
            // depends only on the local number.
            return new TagDialogBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_bird_details is invalid. Received: " + tag);
        }
        case 13: {
          if("layout/first_three_leader_0".equals(tag)) {
            return new FirstThreeLeaderBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for first_three_leader is invalid. Received: " + tag);
        }
        case 14: {
          if("layout/flying_time_layout_0".equals(tag)) {
            return new FlyingTimeBinding(view);
          }
          throw new IllegalArgumentException("The tag for flying_time_layout is invalid. Received: " + tag);
        }
        // The match is exact. A root of fragment_add_fed_race_re_arrange carrying any suffix other
        // than "_0", or the tag of fragment_add_federation_race, falls through to the
        // IllegalArgumentException.
        case 15: {
          if("layout/fragment_add_fed_race_re_arrange_0".equals(tag)) {
            return new RaceInfoBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_fed_race_re_arrange is invalid. Received: " + tag);
        }
        case 16: {
          if("layout/fragment_add_federation_race_0".equals(tag)) {
            return new FedIdBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_federation_race is invalid. Received: " + tag);
        }
        case 17: {
          if("layout/fragment_bird_tag_details_0".equals(tag)) {
            return new TagDialogBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_bird_tag_details is invalid. Received: " + tag);
        }
        case 18: {
          if("layout/fragment_birds_add_0".equals(tag)) {
            return new BirdFormBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_birds_add is invalid. Received: " + tag);
        }
        case 19: {
          if("layout/fragment_birds_home_0".equals(tag)) {
            return new BirdsHomeBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_birds_home is invalid. Received: " + tag);
        }
        case 20: {
          if("layout/fragment_club_info_0".equals(tag)) {
            return new ClubBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_club_info is invalid. Received: " + tag);
        }
        case 21: {
          // The literal repeats the resource name exactly as it is spelled, including "managment".
          // A literal changed to a different spelling would make every view of this layout throw.
          if("layout/fragment_club_license_managment_0".equals(tag)) {
            return new LicenseBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_club_license_managment is invalid. Received: " + tag);
        }
        case 22: {
          if("layout/fragment_club_member_list_0".equals(tag)) {
            return new UserSelectBinding2(view);
          }
          throw new IllegalArgumentException("The tag for fragment_club_member_list is invalid. Received: " + tag);
        }
        case 23: {
          if("layout/fragment_club_over_all_result_0".equals(tag)) {
            return new RaceListBinding3(view);
          }
          throw new IllegalArgumentException("The tag for fragment_club_over_all_result is invalid. Received: " + tag);
        }
        case 24: {
          if("layout/fragment_club_year_list_0".equals(tag)) {
            return new YearListBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_club_year_list is invalid. Received: " + tag);
        }
        case 25: {
          if("layout/fragment_color_picker_bottom_sheet_0".equals(tag)) {
            return new TitleListBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_color_picker_bottom_sheet is invalid. Received: " + tag);
        }
        case 26: {
          if("layout/fragment_conveyor_photo_0".equals(tag)) {
            return new ClubAdminBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_conveyor_photo is invalid. Received: " + tag);
        }
        case 27: {
          if("layout/fragment_edit_participants_0".equals(tag)) {
            return new UserSelectBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_participants is invalid. Received: " + tag);
        }
        case 28: {
          if("layout/fragment_enter_name_0".equals(tag)) {
            return new LoginBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_enter_name is invalid. Received: " + tag);
        }
        case 29: {
          if("layout/fragment_fed_result_0".equals(tag)) {
            // RaceListBindingImpl here, RaceListBinding2 in case 30, RaceListBinding3 in case 23
            // and RaceListBindingImpl2 in case 52 each serve a different layout. Only the local
            // number decides which constructor runs.
            return new RaceListBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_fed_result is invalid. Received: " + tag);
        }
        case 30: {
          if("layout/fragment_federation_races_list_0".equals(tag)) {
            return new RaceListBinding2(view);
          }
          throw new IllegalArgumentException("The tag for fragment_federation_races_list is invalid. Received: " + tag);
        }
        case 31: {
          if("layout/fragment_flying_time_0".equals(tag)) {
            // Trace: R.layout.fragment_flying_time maps to 31. Its root must carry
            // "layout/fragment_flying_time_0", and the result is a RecycleViewBinding.
            return new RecycleViewBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_flying_time is invalid. Received: " + tag);
        }
        case 32: {
          if("layout/fragment_join_club_0".equals(tag)) {
            return new ClubListBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_join_club is invalid. Received: " + tag);
        }
        case 33: {
          if("layout/fragment_join_club_map_0".equals(tag)) {
            return new AccuracyBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_join_club_map is invalid. Received: " + tag);
        }
        case 34: {
          if("layout/fragment_liberation_0".equals(tag)) {
            return new TimeBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_liberation is invalid. Received: " + tag);
        }
        case 35: {
          if("layout/fragment_liberation_image_0".equals(tag)) {
            return new ImageBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_liberation_image is invalid. Received: " + tag);
        }
        case 36: {
          if("layout/fragment_loft_image_0".equals(tag)) {
            return new LoftInfoBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_loft_image is invalid. Received: " + tag);
        }
        case 37: {
          if("layout/fragment_loft_image_option_0".equals(tag)) {
            return new PhotoUploadBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_loft_image_option is invalid. Received: " + tag);
        }
        case 38: {
          if("layout/fragment_log_in_page_0".equals(tag)) {
            return new ImageTextBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_log_in_page is invalid. Received: " + tag);
        }
        case 39: {
          if("layout/fragment_main_club_add_0".equals(tag)) {
            return new ClubCreateBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_club_add is invalid. Received: " + tag);
        }
        case 40: {
          if("layout/fragment_main_global_race_list_0".equals(tag)) {
            return new RaceHistoryBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_global_race_list is invalid. Received: " + tag);
        }
        case 41: {
          if("layout/fragment_main_home_page_0".equals(tag)) {
            return new DashboardBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_home_page is invalid. Received: " + tag);
        }
        case 42: {
          if("layout/fragment_my_request_0".equals(tag)) {
            return new BirdDetailBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_request is invalid. Received: " + tag);
        }
        case 43: {
          if("layout/fragment_parti_specific_points_0".equals(tag)) {
            return new ResultsBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_parti_specific_points is invalid. Received: " + tag);
        }
        case 44: {
          if("layout/fragment_pdf_result_generation_0".equals(tag)) {
            return new ResultEntryBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_pdf_result_generation is invalid. Received: " + tag);
        }
        case 45: {
          if("layout/fragment_points_table_0".equals(tag)) {
            return new PointsTableBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_points_table is invalid. Received: " + tag);
        }
        case 46: {
          if("layout/fragment_race_approval_0".equals(tag)) {
            return new FendaVelBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_race_approval is invalid. Received: " + tag);
        }
        case 47: {
          if("layout/fragment_race_birds_page_0".equals(tag)) {
            return new RaceBirdsBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_race_birds_page is invalid. Received: " + tag);
        }
        case 48: {
          if("layout/fragment_race_camera_0".equals(tag)) {
            return new CameraBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_race_camera is invalid. Received: " + tag);
        }
        case 49: {
          if("layout/fragment_race_detail_0".equals(tag)) {
            return new RaceOptionsBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_race_detail is invalid. Received: " + tag);
        }
        case 50: {
          if("layout/fragment_race_home_0".equals(tag)) {
            return new RaceHomeBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_race_home is invalid. Received: " + tag);
        }
        // From here on the layouts are bound by the app.databinding classes whose base class the
        // inflating fragment or adapter casts to.
        case 51: {
          if("layout/fragment_race_image_full_screen_0".equals(tag)) {
            return new RaceRecordBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_race_image_full_screen is invalid. Received: " + tag);
        }
        case 52: {
          if("layout/fragment_race_list_for_points_0".equals(tag)) {
            return new RaceListBindingImpl2(view);
          }
          throw new IllegalArgumentException("The tag for fragment_race_list_for_points is invalid. Received: " + tag);
        }
        case 53: {
          if("layout/fragment_race_main_liberation_photo_0".equals(tag)) {
            return new LibPhotoBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_race_main_liberation_photo is invalid. Received: " + tag);
        }
        case 54: {
          if("layout/fragment_race_overall_points_0".equals(tag)) {
            return new PointsBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_race_overall_points is invalid. Received: " + tag);
        }
        case 55: {
          if("layout/fragment_race_parti_list_0".equals(tag)) {
            return new RaceInfoBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_race_parti_list is invalid. Received: " + tag);
        }
        case 56: {
          if("layout/fragment_race_result_0".equals(tag)) {
            return new RaceActivityBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_race_result is invalid. Received: " + tag);
        }
        case 57: {
          if("layout/fragment_race_stop_0".equals(tag)) {
            return new TimeListBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_race_stop is invalid. Received: " + tag);
        }
        case 58: {
          if("layout/fragment_race_velocity_calculator_0".equals(tag)) {
            return new ResultInputBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_race_velocity_calculator is invalid. Received: " + tag);
        }
        case 59: {
          if("layout/fragment_register_0".equals(tag)) {
            return new LoginBinding2(view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case 60: {
          if("layout/fragment_result_detail_0".equals(tag)) {
            return new DialogBirdsAddBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_result_detail is invalid. Received: " + tag);
        }
        case 61: {
          if("layout/fragment_result_others_0".equals(tag)) {
            return new BirdsAddBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_result_others is invalid. Received: " + tag);
        }
        case 62: {
          if("layout/fragment_result_report_0".equals(tag)) {
            return new ResultFormBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_result_report is invalid. Received: " + tag);
        }
        case 63: {
          if("layout/fragment_select_profile_image_0".equals(tag)) {
            return new LoginBinding3(view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_profile_image is invalid. Received: " + tag);
        }
        case 64: {
          if("layout/fragment_select_race_for_points_0".equals(tag)) {
            return new NoRaceListBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_race_for_points is invalid. Received: " + tag);
        }
        case 65: {
          if("layout/fragment_sequence_list_dialog_item_0".equals(tag)) {
            return new SeqItemBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_sequence_list_dialog_item is invalid. Received: " + tag);
        }
        case 66: {
          if("layout/fragment_sequence_list_dialog_list_dialog_0".equals(tag)) {
            return new SequenceListBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_sequence_list_dialog_list_dialog is invalid. Received: " + tag);
        }
        case 67: {
          if("layout/fragment_stop_time_cat_list_0".equals(tag)) {
            return new RecyclerFrameBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_stop_time_cat_list is invalid. Received: " + tag);
        }
        case 68: {
          if("layout/fragment_stop_time_dialog_0".equals(tag)) {
            return new StopRaceBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_stop_time_dialog is invalid. Received: " + tag);
        }
        case 69: {
          if("layout/fragment_tag_color_0".equals(tag)) {
            return new RecyclerFrameBinding2(view);
          }
          throw new IllegalArgumentException("The tag for fragment_tag_color is invalid. Received: " + tag);
        }
        case 70: {
          if("layout/fragment_tag_gallery_0".equals(tag)) {
            return new NoTagBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_tag_gallery is invalid. Received: " + tag);
        }
        case 71: {
          if("layout/gps_signal_wait_0".equals(tag)) {
            return new ProgressBinding(view);
          }
          throw new IllegalArgumentException("The tag for gps_signal_wait is invalid. Received: " + tag);
        }
        case 72: {
          if("layout/home_profile_arrag_0".equals(tag)) {
            return new ProfileBinding2(view);
          }
          throw new IllegalArgumentException("The tag for home_profile_arrag is invalid. Received: " + tag);
        }
        case 73: {
          if("layout/item_birds_list_0".equals(tag)) {
            return new BirdsItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_birds_list is invalid. Received: " + tag);
        }
        case 74: {
          if("layout/item_cat_list_0".equals(tag)) {
            return new CategoryItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_cat_list is invalid. Received: " + tag);
        }
        case 75: {
          if("layout/item_club_info_0".equals(tag)) {
            return new ClubCardBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_club_info is invalid. Received: " + tag);
        }
        case 76: {
          if("layout/item_club_year_list_0".equals(tag)) {
            return new ClubYearBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_club_year_list is invalid. Received: " + tag);
        }
        case 77: {
          if("layout/item_color_picker_0".equals(tag)) {
            return new CheckItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_color_picker is invalid. Received: " + tag);
        }
        case 78: {
          if("layout/item_dialog_pic_show_for_reject_0".equals(tag)) {
            return new PicItemBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_pic_show_for_reject is invalid. Received: " + tag);
        }
        case 79: {
          if("layout/item_flying_time_0".equals(tag)) {
            return new DayEditBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_flying_time is invalid. Received: " + tag);
        }
        case 80: {
          if("layout/item_liberation_time_cat_0".equals(tag)) {
            return new CatalogItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_liberation_time_cat is invalid. Received: " + tag);
        }
        case 81: {
          if("layout/item_parti_specific_points_0".equals(tag)) {
            return new RaceResultBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_parti_specific_points is invalid. Received: " + tag);
        }
        case 82: {
          if("layout/item_point_table_0".equals(tag)) {
            return new PointItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_point_table is invalid. Received: " + tag);
        }
        case 83: {
          if("layout/item_race_home_info_global_0".equals(tag)) {
            return new ClubRaceItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_race_home_info_global is invalid. Received: " + tag);
        }
        case 84: {
          if("layout/item_race_images_others_0".equals(tag)) {
            return new ResultItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_race_images_others is invalid. Received: " + tag);
        }
        case 85: {
          // The tag must include the trailing "1" of the layout name. For example,
          // "layout/item_race_images_others_0" arriving here throws, even though it is the valid
          // tag of case 84.
          if("layout/item_race_images_others1_0".equals(tag)) {
            return new NameCardBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_race_images_others1 is invalid. Received: " + tag);
        }
        case 86: {
          if("layout/item_race_images_self_0".equals(tag)) {
            return new RaceResultItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_race_images_self is invalid. Received: " + tag);
        }
        case 87: {
          if("layout/item_race_list_0".equals(tag)) {
            return new RaceResultItemBinding2(view);
          }
          throw new IllegalArgumentException("The tag for item_race_list is invalid. Received: " + tag);
        }
        case 88: {
          if("layout/item_race_result_0".equals(tag)) {
            return new BirdResultItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_race_result is invalid. Received: " + tag);
        }
        case 89: {
          if("layout/item_result_points_0".equals(tag)) {
            return new PointsBinding2(view);
          }
          throw new IllegalArgumentException("The tag for item_result_points is invalid. Received: " + tag);
        }
        case 90: {
          if("layout/item_result_top_three_0".equals(tag)) {
            return new PodiumResultBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_result_top_three is invalid. Received: " + tag);
        }
        case 91: {
          if("layout/item_tag_color_cat_0".equals(tag)) {
            return new ColorItemBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_tag_color_cat is invalid. Received: " + tag);
        }
        case 92: {
          if("layout/item_tag_gallery_0".equals(tag)) {
            return new UploadItemBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_tag_gallery is invalid. Received: " + tag);
        }
        case 93: {
          if("layout/item_trap_pending_request_0".equals(tag)) {
            // item_trap_pending_request builds ProfileBinding, while home_profile_arrag (case 72)
            // builds ProfileBinding2 and main_profile_fragment (case 98) builds ProfileBinding3.
            // Each pairing is fixed by its number alone.
            return new ProfileBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_trap_pending_request is invalid. Received: " + tag);
        }
        case 94: {
          if("layout/loftimageselection_0".equals(tag)) {
            return new ImageSendBinding(view);
          }
          throw new IllegalArgumentException("The tag for loftimageselection is invalid. Received: " + tag);
        }
        case 95: {
          if("layout/main_club_fragment_0".equals(tag)) {
            return new ClubsBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for main_club_fragment is invalid. Received: " + tag);
        }
        case 96: {
          if("layout/main_history_fragment_0".equals(tag)) {
            return new HistoryFragmentBinding(view);
          }
          throw new IllegalArgumentException("The tag for main_history_fragment is invalid. Received: " + tag);
        }
        case 97: {
          if("layout/main_home_fragment_0".equals(tag)) {
            return new HomeBinding(view);
          }
          throw new IllegalArgumentException("The tag for main_home_fragment is invalid. Received: " + tag);
        }
        case 98: {
          if("layout/main_profile_fragment_0".equals(tag)) {
            return new ProfileBinding3(view);
          }
          throw new IllegalArgumentException("The tag for main_profile_fragment is invalid. Received: " + tag);
        }
        case 99: {
          if("layout/number_picker_0".equals(tag)) {
            return new DelayDialogBinding(view);
          }
          throw new IllegalArgumentException("The tag for number_picker is invalid. Received: " + tag);
        }
        case 100: {
          if("layout/race_activity_0".equals(tag)) {
            return new RaceActivityBinding(view);
          }
          throw new IllegalArgumentException("The tag for race_activity is invalid. Received: " + tag);
        }
        case 101: {
          if("layout/race_approval_fragment_0".equals(tag)) {
            return new FendaVelBinding2(view);
          }
          throw new IllegalArgumentException("The tag for race_approval_fragment is invalid. Received: " + tag);
        }
        case 102: {
          if("layout/race_birds_fragment_0".equals(tag)) {
            return new RaceBirdsBinding2(view);
          }
          throw new IllegalArgumentException("The tag for race_birds_fragment is invalid. Received: " + tag);
        }
        case 103: {
          if("layout/race_info_0".equals(tag)) {
            return new RaceItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for race_info is invalid. Received: " + tag);
        }
        case 104: {
          if("layout/race_main_fragment_0".equals(tag)) {
            return new JalnoRexBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for race_main_fragment is invalid. Received: " + tag);
        }
        case 105: {
          if("layout/race_points_fragment_0".equals(tag)) {
            return new NoResultListBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for race_points_fragment is invalid. Received: " + tag);
        }
        case 106: {
          if("layout/race_result_fragment_0".equals(tag)) {
            return new RaceResultBindingImpl2(view);
          }
          throw new IllegalArgumentException("The tag for race_result_fragment is invalid. Received: " + tag);
        }
        case 107: {
          if("layout/request_info_0".equals(tag)) {
            return new BirdApprovalBinding(view);
          }
          throw new IllegalArgumentException("The tag for request_info is invalid. Received: " + tag);
        }
        case 108: {
          if("layout/result_others_0".equals(tag)) {
            return new UserRowBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for result_others is invalid. Received: " + tag);
        }
        case 109: {
          if("layout/user_in_race_0".equals(tag)) {
            return new UserItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for user_in_race is invalid. Received: " + tag);
        }
        case 110: {
          if("layout/user_in_race_selection_0".equals(tag)) {
            return new UserItemBinding2(view);
          }
          throw new IllegalArgumentException("The tag for user_in_race_selection is invalid. Received: " + tag);
        }
      }
    }
    // Only ids absent from the table reach this return. Every number from 1 to 110 has a case that
    // either returns or throws.
    return null;
  }

  /**
   * Overload for layouts whose inflation yields several root views. After the lookup and tag check
   * it returns null on every path that does not throw, so it produces no binding for any layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // As above, unknown resource IDs give 0 and skip the tag check entirely.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    // The same lookup as the single-view overload applies. Ids outside the table skip the check
    // and return null, even when the array is empty or its first view is untagged.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined, and the length test avoids indexing an empty array.
      // A null array would raise NullPointerException when its length is read.
      if(views.length != 0 && views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unknown ids and for known ids whose first view has a tag.
    return null;
  }

  /** The layout id for a root tag "layout/<name>_0" of one of this module's layouts, else 0. */
  @Override
  public int getLayoutId(String tag) {
    // Rejects anything not shaped like a root tag. "layout/" and "_0" cannot overlap, so a tag
    // passing this test has at least 9 characters and the substring below never has its start
    // after its end.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // The substring strips 7 leading characters for "layout/" and 2 trailing ones for "_0". For
      // example, "layout/race_info_0" yields "race_info". getField finds public fields only, and
      // getInt is passed null because R.layout fields are static.
      int id = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // A field that exists in R.layout but was never put in the table gives 0. This matches
      // getDataBinder, which returns null for such an id.
      return layoutIdLookup.get(id) > 0 ? id : 0;
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  /** No layout here declares variables, so the only BR id is 0 ("_all"). */
  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0 yields null, so a caller must accept null for ids this mapper does not
    // name.
    return localId == 0 ? "_all" : null;
  }
}
