/*
 * Names drawable identifiers as int constants that all share the upper bits 0x7f02, so code can
 * refer to an image, shape or selector by name. The class has no methods and no state beyond these
 * finals. Most values are compile-time constants that are copied into callers when those callers
 * are compiled. multi_image_select_default_error, selector_number_down and selector_number_rise
 * are blank finals set in the static block. They are read at runtime, and the first access to one
 * of them initializes the class.
 */
package com.fennotix.ui;

/**
 * Final, and used only through its static fields; an instance would hold nothing.
 */
public final class DrawableResources {

	/**
	 * Values do not follow source order: 0x7f020140 here is followed by 0x7f02016c. Lines can be
	 * regrouped freely without changing any identifier.
	 */
	public static final int multi_selector_multi_checkbox=0x7f020140;
	
	public static final int selector_color_btn_send = 0x7f02016c;
	/**
	 * The multi_ prefixed names are separate identifiers, not aliases. For example, this constant
	 * is 0x7f020157 while multi_selector_bg_green_button is 0x7f02013d, so adding or dropping the
	 * prefix in a caller selects a different drawable.
	 */
	public static final int selector_bg_green_button = 0x7f020157;
	public static final int shadow_left = 0x7f02018a;
	public static final int shadow_right = 0x7f02018c;
	
	public static final int multi_spinner_default=0x7f020143;
	
	public static final int multi_selector_color_btn_send=0x7f02013f;
	
	public static final int multi_shape_bg_disable_pressed_green_button=0x7f020141;
	public static final int multi_shape_bg_enable_green_button=0x7f020142;
	/**
	 * The enable and disable shapes are independent constants, 0x7f02018f and 0x7f02018e. Nothing
	 * here ties them to the selector that names a similar button.
	 */
	public static final int shape_bg_enable_green_button=0x7f02018f;
	public static final int shape_bg_disable_pressed_green_button=0x7f02018e;
	
	public static final int multi_selector_bg_green_button = 0x7f02013d;
	public static final int multi_selector_color_btn_preview = 0x7f02013e;
	
	public static final int selector_bg_tab = 0x7f02015e;
	public static final int selector_color_tab = 0x7f02016d;
	
	public static final int multi_image_select_btn_unselected = 0x7f02013b;
	public static final int multi_image_camera_gray=0x7f020138;
	
	public static final int multi_image_select_btn_selected = 0x7f02013a;
	public static final int multi_image_done_grey600_24dp = 0x7f020139;
	public static final int multi_ic_done_black_24dp = 0x7f020137;
	public static final int multi_ic_arrow_back_white_24dp = 0x7f020136;
	

	
	/**
	 * A blank final assigned in the static block, so unlike icon_number_down below it is not a
	 * compile-time constant. It cannot be used as a switch case label, and reading it initializes
	 * this class.
	 */
	public static final int selector_number_down;
	public static final int selector_number_rise;
	
	
	public static final int ic_chevron_left_white_36dp=0x7f020091;
	/**
	 * The four icon constants run consecutively from 0x7f0200d8 to 0x7f0200db: down, down_disable,
	 * rise, rise_disable. The caller chooses the enabled or disabled variant itself.
	 */
	public static final int icon_number_down=0x7f0200d8;
	public static final int icon_number_down_disable=0x7f0200d9;
	public static final int icon_number_rise=0x7f0200da;
	public static final int icon_number_rise_disable=0x7f0200db;

	/**
	 * Assigned 0x7f02013c in the static block. Reading it therefore goes through class
	 * initialization instead of being inlined.
	 */
	public static final int multi_image_select_default_error;
	public static final int indicator_arrow=0x7f020122;
	public static final int indicator_bg_bottom=0x7f020123;
	public static final int indicator_bg_top=0x7f020124;
	
	
	public static final int notification_template_icon_bg=0x7f020257;
	
	//abc style
	public static final int abc_ab_share_pack_mtrl_alpha=0x7f020000;
	public static final int abc_btn_borderless_material=0x7f020001;
	public static final int abc_btn_check_material=0x7f020002;
	public static final int abc_btn_check_to_on_mtrl_000=0x7f020003;
	public static final int abc_btn_check_to_on_mtrl_015=0x7f020004;
	public static final int abc_btn_default_mtrl_shape=0x7f020005;
	public static final int abc_btn_radio_material=0x7f020006;
	public static final int abc_btn_radio_to_on_mtrl_000=0x7f020007;
	public static final int abc_btn_radio_to_on_mtrl_015=0x7f020008;
	public static final int abc_btn_rating_star_off_mtrl_alpha=0x7f020009;
	public static final int abc_btn_rating_star_on_mtrl_alpha=0x7f02000a;
	public static final int abc_btn_switch_to_on_mtrl_00001=0x7f02000b;
	public static final int abc_btn_switch_to_on_mtrl_00012=0x7f02000c;
	public static final int abc_cab_background_internal_bg=0x7f02000d;
	public static final int abc_cab_background_top_material=0x7f02000e;
	public static final int abc_cab_background_top_mtrl_alpha=0x7f02000f;
	public static final int abc_dialog_material_background_dark=0x7f020010;
	public static final int abc_dialog_material_background_light=0x7f020011;
	public static final int abc_edit_text_material=0x7f020012;
	public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f020013;
	public static final int abc_ic_clear_mtrl_alpha=0x7f020014;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f020015;
	public static final int abc_ic_go_search_api_mtrl_alpha = 0x7f020016;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f020017;
	public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f020018;
	public static final int abc_ic_menu_moreoverflow_mtrl_alpha=0x7f020019;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f02001a;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f02001b;
	public static final int abc_ic_menu_share_mtrl_alpha = 0x7f02001c;
	public static final int abc_ic_search_api_mtrl_alpha = 0x7f02001d;
	public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7f02001e;
	public static final int abc_item_background_holo_dark = 0x7f02001f;
	public static final int abc_list_divider_mtrl_alpha=0x7f020021;
	public static final int abc_list_focused_holo = 0x7f020022;
	public static final int abc_list_longpressed_holo = 0x7f020023;
	public static final int abc_list_pressed_holo_dark = 0x7f020024;
	public static final int abc_list_selector_background_transition_holo_dark = 0x7f020026;
	public static final int abc_list_selector_disabled_holo_dark = 0x7f020028;
	public static final int abc_list_selector_holo_dark = 0x7f02002a;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f02002c;
	public static final int abc_popup_background_mtrl_mult = 0x7f02002d;
	public static final int abc_ratingbar_full_material = 0x7f02002e;
	public static final int abc_spinner_mtrl_am_alpha = 0x7f02002f;
	public static final int abc_spinner_textfield_background_material = 0x7f020030;
	public static final int abc_switch_thumb_material = 0x7f020031;
	public static final int abc_switch_track_mtrl_alpha = 0x7f020032;
	public static final int abc_tab_indicator_material=0x7f020033;
	public static final int abc_tab_indicator_mtrl_alpha=0x7f020034;
	public static final int abc_text_cursor_mtrl_alpha = 0x7f020035;
	public static final int abc_textfield_activated_mtrl_alpha = 0x7f020036;
	public static final int abc_textfield_default_mtrl_alpha = 0x7f020037;
	public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f020038;
	public static final int abc_textfield_search_default_mtrl_alpha = 0x7f020039;
	public static final int abc_textfield_search_material = 0x7f02003a;
	/**
	 * The light variants are declared after the dark ones, but their values interleave. For
	 * example, abc_item_background_holo_light is 0x7f020020, just after
	 * abc_item_background_holo_dark at 0x7f02001f.
	 */
	public static final int abc_item_background_holo_light = 0x7f020020;
	public static final int abc_list_pressed_holo_light = 0x7f020025;
	public static final int abc_list_selector_disabled_holo_light = 0x7f020029;
	public static final int abc_list_selector_holo_light = 0x7f02002b;
	public static final int abc_list_selector_background_transition_holo_light = 0x7f020027;
	
	
	
	//load
	public static final int default_ptr_flip = 0x7f020065;
	public static final int default_ptr_rotate = 0x7f020066;

	static {
		// Assigns the three blank finals once, at class initialization. Each must be assigned
		// exactly once, so removing or duplicating a line here fails compilation.
		multi_image_select_default_error = 0x7f02013c;
		selector_number_down = 0x7f020179;
		selector_number_rise = 0x7f02017a;
	}
}
