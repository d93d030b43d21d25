/*
 * Holds named integer constants in one class, each a public static final int with a fixed
 * hexadecimal value, so other code can refer to an entry by name instead of by number. Most fields
 * get their value in the declaration, which makes them compile-time constants that the Java
 * compiler copies into any class that uses them. Seven fields are declared blank and assigned once
 * in the static initializer, so callers read them from this class at run time. All values are
 * distinct and rise in the same order as the fields are declared.
 */
package com.fennotix.framework;

/**
 * Declared final so no class can extend it; every member is a static field.
 */
public final class LayoutIds { 
	/**
	 * The first twenty-five entries take consecutive values, from 0x7f040000 up to 0x7f040018,
	 * with no gaps; after them the values jump and gaps appear between neighbours.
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
	 * Blank final with no initializer here, so the static block below must assign it exactly once,
	 * and the compiler rejects reading it before that. Because it is not a constant expression, it
	 * cannot appear as a case label in a switch, unlike the fields with inline values.
	 */
	public static final int activity_fragment_non_toolbar;
	public static final int activity_fragment_toolbar;
	public static final int activity_list;
	public static final int fragment_ptr_list;
	public static final int fragment_recycler_view = 0x7f040079;
	public static final int fragment_swipe_list;
	public static final int item_simple_text = 0x7f0400c3;
	public static final int layout_bottom_loading_wheel;
	public static final int layout_empty = 0x7f0400d8;
	public static final int layout_list_bottom = 0x7f0400dc;
	public static final int layout_progress_view = 0x7f0400df;
	public static final int layout_ptr_list = 0x7f0400e0;
	public static final int layout_recyclerview = 0x7f0400e1;
	public static final int layout_simple_ex_list = 0x7f0400e3;
	public static final int layout_simple_list_content = 0x7f0400e4;
	public static final int layout_simple_listview = 0x7f0400e5;
	public static final int layout_simple_recycler_view = 0x7f0400e6;
	public static final int layout_simple_swipe_list = 0x7f0400e7;
	public static final int notification_media_action = 0x7f0400f5;
	public static final int notification_media_cancel_action = 0x7f0400f6;
	public static final int notification_template_big_media = 0x7f0400f7;
	public static final int notification_template_big_media_narrow = 0x7f0400f8;
	public static final int notification_template_lines = 0x7f0400f9;
	public static final int notification_template_media = 0x7f0400fa;
	public static final int notification_template_part_chronometer = 0x7f0400fb;
	public static final int notification_template_part_time = 0x7f0400fc;
	public static final int pull_to_refresh_header_horizontal = 0x7f040101;
	public static final int pull_to_refresh_header_vertical = 0x7f040102;
	public static final int select_dialog_item_material = 0x7f040106;
	public static final int select_dialog_multichoice_material = 0x7f040107;
	public static final int select_dialog_singlechoice_material = 0x7f040108;
	public static final int support_simple_spinner_dropdown_item = 0x7f04010d;
	public static final int toolbar = 0x7f040115;
	public static final int ui_dialog_progress;

	static {
		// Runs once when the class is initialised, and each assignment sets a field declared above
		// without a value. The values fit the ascending order of the inline ones; for example
		// activity_list at 0x7f04002a sits after the last abc entry and before fragment_ptr_list
		// at 0x7f040077.
		activity_fragment_non_toolbar = 0x7f040026;
		activity_fragment_toolbar = 0x7f040027;
		activity_list = 0x7f04002a;
		fragment_ptr_list = 0x7f040077;
		fragment_swipe_list = 0x7f04007e;
		layout_bottom_loading_wheel = 0x7f0400d4;
		ui_dialog_progress = 0x7f040118;
	}
}
