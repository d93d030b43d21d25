/*
 * Holds a flat table of named int constants with no methods and no state beyond the constants
 * themselves; callers read them by name, as in Drawables.round_bg, and pass the number on. Every
 * value in the class has 0x7f02 in its top sixteen bits and differs only in the low sixteen. So
 * none can equal a value from Layouts, whose values start with 0x7f04, or from ViewIds, whose
 * values start with 0x7f0d. Each field is a compile-time constant, so javac copies the number into
 * every class that names it.
 */
package com.galnelor;

/**
 * Declared final, so it cannot be subclassed, and it holds no instance state; it is used only
 * through its static fields. Because the fields are constant variables, they may appear in switch
 * case labels. Changing a number here leaves already compiled callers holding the old number until
 * they are rebuilt.
 */
public final class Drawables {
  /**
   * The table starts at 0x7f020000, which is 2130837504 in decimal. The abc_ entries then run
   * without a gap up to abc_textfield_search_material at 0x7f02003a, fifty-nine values in all.
   * Since 0x7f02xxxx stays below Integer.MAX_VALUE (0x7fffffff), every value here is a positive
   * int.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f020000;
  public static final int abc_btn_borderless_material = 0x7f020001;
  public static final int abc_btn_check_material = 0x7f020002;
  /**
   * Neighbouring names can hold neighbouring numbers, as 0x7f020003 and 0x7f020004 do here, but
   * only because these lines are written that way. Nothing ties the two together, so look each one
   * up by name rather than adding one to the other.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020003;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020004;
  public static final int abc_btn_default_mtrl_shape = 0x7f020005;
  public static final int abc_btn_radio_material = 0x7f020006;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f020007;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f020008;
  public static final int abc_btn_rating_star_off_mtrl_alpha = 0x7f020009;
  public static final int abc_btn_rating_star_on_mtrl_alpha = 0x7f02000a;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f02000b;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f02000c;
  public static final int abc_cab_background_internal_bg = 0x7f02000d;
  public static final int abc_cab_background_top_material = 0x7f02000e;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f02000f;
  public static final int abc_dialog_material_background_dark = 0x7f020010;
  public static final int abc_dialog_material_background_light = 0x7f020011;
  public static final int abc_edit_text_material = 0x7f020012;
  public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f020013;
  public static final int abc_ic_clear_mtrl_alpha = 0x7f020014;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f020015;
  public static final int abc_ic_go_search_api_mtrl_alpha = 0x7f020016;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f020017;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f020018;
  public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f020019;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f02001a;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f02001b;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f02001c;
  public static final int abc_ic_search_api_mtrl_alpha = 0x7f02001d;
  public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7f02001e;
  public static final int abc_item_background_holo_dark = 0x7f02001f;
  public static final int abc_item_background_holo_light = 0x7f020020;
  public static final int abc_list_divider_mtrl_alpha = 0x7f020021;
  public static final int abc_list_focused_holo = 0x7f020022;
  public static final int abc_list_longpressed_holo = 0x7f020023;
  public static final int abc_list_pressed_holo_dark = 0x7f020024;
  public static final int abc_list_pressed_holo_light = 0x7f020025;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f020026;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f020027;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f020028;
  public static final int abc_list_selector_disabled_holo_light = 0x7f020029;
  public static final int abc_list_selector_holo_dark = 0x7f02002a;
  public static final int abc_list_selector_holo_light = 0x7f02002b;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f02002c;
  public static final int abc_popup_background_mtrl_mult = 0x7f02002d;
  public static final int abc_ratingbar_full_material = 0x7f02002e;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f02002f;
  public static final int abc_spinner_textfield_background_material = 0x7f020030;
  public static final int abc_switch_thumb_material = 0x7f020031;
  public static final int abc_switch_track_mtrl_alpha = 0x7f020032;
  public static final int abc_tab_indicator_material = 0x7f020033;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f020034;
  public static final int abc_text_cursor_mtrl_alpha = 0x7f020035;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f020036;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f020037;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f020038;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f020039;
  public static final int abc_textfield_search_material = 0x7f02003a;
  /**
   * From here the values jump: color_cursor is 0x7f020063, forty-one above the previous
   * 0x7f02003a. Later steps vary too, so the low sixteen bits cannot serve as a dense index into
   * an array of this class's entries.
   */
  public static final int color_cursor = 0x7f020063;
  public static final int default_ptr_flip = 0x7f020065;
  public static final int default_ptr_rotate = 0x7f020066;
  public static final int delete = 0x7f020067;
  public static final int delete_gray = 0x7f020068;
  public static final int delete_pic = 0x7f020069;
  /**
   * ic_action_add at 0x7f020070 and ic_action_calendar at 0x7f020072 skip 0x7f020071, another of
   * the gaps between entries.
   */
  public static final int ic_action_add = 0x7f020070;
  public static final int ic_action_calendar = 0x7f020072;
  public static final int ic_add_white_24dp = 0x7f020079;
  public static final int ic_arrow_back_white_24dp = 0x7f02007d;
  public static final int ic_arrow_left24dp = 0x7f020082;
  public static final int ic_arrow_left_default = 0x7f020083;
  public static final int ic_arrow_left_disabled = 0x7f020084;
  public static final int ic_arrow_right24dp = 0x7f020085;
  public static final int ic_arrow_right_default = 0x7f020086;
  public static final int ic_arrow_right_disabled = 0x7f020087;
  public static final int ic_chevron_left_white_36dp = 0x7f020091;
  public static final int ic_event_note_white_24dp = 0x7f020095;
  public static final int icon_number_down = 0x7f0200d8;
  public static final int icon_number_down_disable = 0x7f0200d9;
  public static final int icon_number_rise = 0x7f0200da;
  public static final int icon_number_rise_disable = 0x7f0200db;
  public static final int img_calendar_today = 0x7f020101;
  public static final int img_chart_pointer = 0x7f020102;
  public static final int img_weight_camera = 0x7f020121;
  public static final int indicator_arrow = 0x7f020122;
  public static final int indicator_bg_bottom = 0x7f020123;
  public static final int indicator_bg_top = 0x7f020124;
  public static final int multi_ic_arrow_back_white_24dp = 0x7f020136;
  public static final int multi_ic_done_black_24dp = 0x7f020137;
  public static final int multi_image_camera_gray = 0x7f020138;
  public static final int multi_image_done_grey600_24dp = 0x7f020139;
  public static final int multi_image_select_btn_selected = 0x7f02013a;
  public static final int multi_image_select_btn_unselected = 0x7f02013b;
  public static final int multi_image_select_default_error = 0x7f02013c;
  public static final int multi_selector_bg_green_button = 0x7f02013d;
  public static final int multi_selector_color_btn_preview = 0x7f02013e;
  public static final int multi_selector_color_btn_send = 0x7f02013f;
  public static final int multi_selector_multi_checkbox = 0x7f020140;
  public static final int multi_shape_bg_disable_pressed_green_button = 0x7f020141;
  public static final int multi_shape_bg_enable_green_button = 0x7f020142;
  public static final int multi_spinner_default = 0x7f020143;
  /**
   * Fields are listed by name, not by value. This entry, 0x7f020257, is the largest number in the
   * class, yet it sits between 0x7f020143 and round_bg at 0x7f02014e. Apart from it the values
   * rise down the file, and no two fields share a value.
   */
  public static final int notification_template_icon_bg = 0x7f020257;
  public static final int round_bg = 0x7f02014e;
  public static final int selector_bg_green_button = 0x7f020157;
  public static final int selector_bg_tab = 0x7f02015e;
  public static final int selector_calendar_bg = 0x7f02016b;
  public static final int selector_color_btn_send = 0x7f02016c;
  public static final int selector_color_tab = 0x7f02016d;
  public static final int selector_number_down = 0x7f020179;
  public static final int selector_number_rise = 0x7f02017a;
  public static final int shadow_left = 0x7f02018a;
  public static final int shadow_right = 0x7f02018c;
  public static final int shape_bg_disable_pressed_green_button = 0x7f02018e;
  public static final int shape_bg_enable_green_button = 0x7f02018f;
  public static final int shape_calendar_bg = 0x7f02019e;
  public static final int shape_pageview_bg = 0x7f0201ae;
  public static final int shape_tab_first = 0x7f0201b3;
  /**
   * The spelling seleced is part of the field name and must be matched exactly wherever it is
   * referenced. For first, last and other, each shape_tab_ entry pairs with its seleced entry one
   * number higher, from 0x7f0201b3 to 0x7f0201b8.
   */
  public static final int shape_tab_first_seleced = 0x7f0201b4;
  public static final int shape_tab_last = 0x7f0201b5;
  public static final int shape_tab_last_seleced = 0x7f0201b6;
  public static final int shape_tab_other = 0x7f0201b7;
  public static final int shape_tab_other_seleced = 0x7f0201b8;
  /**
   * test holds the last value in file order, 0x7f020233, which is 563 above the 0x7f020000
   * starting point.
   */
  public static final int test = 0x7f020233;
}
