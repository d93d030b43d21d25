/*
 * Maps layout names to int constants in a single static table that callers read by name, with no
 * methods or mutable state. Every value carries 0x7f04 in its top sixteen bits, which keeps it
 * apart from the 0x7f02 values in Drawables and the 0x7f0d values in ViewIds. As in those classes,
 * each field is a compile-time constant copied into the code that names it.
 */
package com.galnelor;

/**
 * Final and holding only static fields. Some names here also appear in ViewIds with different
 * numbers, so Layouts.toolbar (0x7f040115) and ViewIds.toolbar (0x7f0d001c) must not be swapped.
 */
public final class Layouts {
  /**
   * Unlike Drawables, this class keeps name order and value order the same: each value is larger
   * than the one above it, so no two entries collide. The first twenty-five abc_ entries run from
   * 0x7f040000 to 0x7f040018 without a gap.
   */
  public static final int abc_action_bar_title_item = 0x7f040000;
  public static final int abc_action_bar_up_container = 0x7f040001;
  public static final int abc_action_bar_view_list_nav_layout = 0x7f040002;
  public static final int abc_action_menu_item_layout = 0x7f040003;
  public static final int abc_action_menu_layout = 0x7f040004;
  public static final int abc_action_mode_bar = 0x7f040005;
  public static final int abc_action_mode_close_item_material = 0x7f040006;
  public static final int abc_activity_chooser_view = 0x7f040007;
  public static final int abc_activity_chooser_view_list_item = 0x7f040008;
  public static final int abc_alert_dialog_material = 0x7f040009;
  public static final int abc_dialog_title_material = 0x7f04000a;
  public static final int abc_expanded_menu_layout = 0x7f04000b;
  public static final int abc_list_menu_item_checkbox = 0x7f04000c;
  public static final int abc_list_menu_item_icon = 0x7f04000d;
  public static final int abc_list_menu_item_layout = 0x7f04000e;
  public static final int abc_list_menu_item_radio = 0x7f04000f;
  public static final int abc_popup_menu_item_layout = 0x7f040010;
  public static final int abc_screen_content_include = 0x7f040011;
  public static final int abc_screen_simple = 0x7f040012;
  public static final int abc_screen_simple_overlay_action_mode = 0x7f040013;
  public static final int abc_screen_toolbar = 0x7f040014;
  public static final int abc_search_dropdown_item_icons_2line = 0x7f040015;
  public static final int abc_search_view = 0x7f040016;
  public static final int abc_select_dialog_material = 0x7f040017;
  public static final int abc_simple_dropdown_hint = 0x7f040018;
  /**
   * After the abc_ block the numbers jump from 0x7f040018 to 0x7f04001c, skipping three values.
   * Later steps vary as well, so the low sixteen bits are not a dense index.
   */
  public static final int activity_camera_preview = 0x7f04001c;
  public static final int activity_fragment_non_toolbar = 0x7f040026;
  public static final int activity_fragment_toolbar = 0x7f040027;
  public static final int activity_image_selector = 0x7f040028;
  public static final int activity_list = 0x7f04002a;
  /**
   * calendar is 0x7f040053 here, while ViewIds.calendar is 0x7f0d036f; the shared name does not
   * mean a shared value.
   */
  public static final int calendar = 0x7f040053;
  public static final int data_select = 0x7f040055;
  public static final int date_picker_dialog = 0x7f040056;
  public static final int fragment_ptr_list = 0x7f040077;
  public static final int fragment_recycler_view = 0x7f040079;
  public static final int fragment_swipe_list = 0x7f04007e;
  public static final int girth_select = 0x7f040081;
  public static final int item_calendar = 0x7f040089;
  public static final int item_camera = 0x7f04008a;
  public static final int item_directory = 0x7f040096;
  public static final int item_display_image = 0x7f040097;
  public static final int item_gridview = 0x7f04009e;
  public static final int item_simple_text = 0x7f0400c3;
  public static final int layout_bottom_loading_wheel = 0x7f0400d4;
  public static final int layout_empty = 0x7f0400d8;
  public static final int layout_list_bottom = 0x7f0400dc;
  public static final int layout_list_pop = 0x7f0400dd;
  public static final int layout_progress_view = 0x7f0400df;
  public static final int layout_ptr_list = 0x7f0400e0;
  public static final int layout_recyclerview = 0x7f0400e1;
  public static final int layout_simple_ex_list = 0x7f0400e3;
  public static final int layout_simple_list_content = 0x7f0400e4;
  public static final int layout_simple_listview = 0x7f0400e5;
  public static final int layout_simple_recycler_view = 0x7f0400e6;
  public static final int layout_simple_swipe_list = 0x7f0400e7;
  public static final int layout_title_view = 0x7f0400ea;
  public static final int line_show = 0x7f0400ec;
  public static final int multi_data = 0x7f0400f4;
  public static final int notification_media_action = 0x7f0400f5;
  public static final int notification_media_cancel_action = 0x7f0400f6;
  public static final int notification_template_big_media = 0x7f0400f7;
  public static final int notification_template_big_media_narrow = 0x7f0400f8;
  public static final int notification_template_lines = 0x7f0400f9;
  public static final int notification_template_media = 0x7f0400fa;
  public static final int notification_template_part_chronometer = 0x7f0400fb;
  public static final int notification_template_part_time = 0x7f0400fc;
  public static final int plugin_camera_gallery = 0x7f0400fe;
  public static final int popwindow = 0x7f040100;
  public static final int pull_to_refresh_header_horizontal = 0x7f040101;
  public static final int pull_to_refresh_header_vertical = 0x7f040102;
  /**
   * recyceler_view, layout_recyclerview and fragment_recycler_view are three separate fields with
   * their own numbers: 0x7f040103, 0x7f0400e1 and 0x7f040079.
   */
  public static final int recyceler_view = 0x7f040103;
  public static final int select_dialog_item_material = 0x7f040106;
  public static final int select_dialog_multichoice_material = 0x7f040107;
  public static final int select_dialog_singlechoice_material = 0x7f040108;
  public static final int support_simple_spinner_dropdown_item = 0x7f04010d;
  /**
   * tab_text here is 0x7f04010e, whereas ViewIds.tab_text is 0x7f0d018c.
   */
  public static final int tab_text = 0x7f04010e;
  public static final int text_title = 0x7f040112;
  public static final int toolbar = 0x7f040115;
  public static final int toolbar_arrow = 0x7f040116;
  /**
   * ui_dialog_progress, at 0x7f040118, is both the last entry and the largest value. Its low half,
   * 0x118, is 280, far from the sixteen-bit limit of 0xffff.
   */
  public static final int ui_dialog_progress = 0x7f040118;
}
