/*
 * Maps layout names to int identifiers held as static final fields of one final class, so callers
 * refer to a layout by field name instead of by number. Fields given a value where they are
 * declared are compile-time constants, which the compiler copies into every class that reads them.
 * The rest are blank finals filled in by the static block, so readers fetch them from this class
 * at runtime once it is initialized. Changing a constant-initialized value therefore needs its
 * callers recompiled, while a change made in the static block reaches them without that.
 */
package com.fennotix.ui;

/**
 * Holds only static constants; no field or behaviour depends on an instance, so creating one gains
 * nothing.
 */
public final class LayoutId {

		/**
		 * The abc_ run from here to abc_simple_dropdown_hint counts up by one per field, from
		 * 2130968576 to 2130968600, giving 25 consecutive values.
		 */
		public static final int abc_action_bar_title_item = 2130968576;

		public static final int abc_action_bar_up_container = 2130968577;
		public static final int abc_action_bar_view_list_nav_layout = 2130968578;

		public static final int abc_action_menu_item_layout = 2130968579;
		public static final int abc_action_menu_layout = 2130968580;

		public static final int abc_action_mode_bar = 2130968581;
		public static final int abc_action_mode_close_item_material = 2130968582;
		public static final int abc_activity_chooser_view = 2130968583;
		public static final int abc_activity_chooser_view_list_item = 2130968584;
		public static final int abc_alert_dialog_material = 2130968585;
		public static final int abc_dialog_title_material = 2130968586;
		public static final int abc_expanded_menu_layout = 2130968587;
		public static final int abc_list_menu_item_checkbox = 2130968588;
		public static final int abc_list_menu_item_icon = 2130968589;
		public static final int abc_list_menu_item_layout = 2130968590;
		public static final int abc_list_menu_item_radio = 2130968591;
		public static final int abc_popup_menu_item_layout = 2130968592;
		public static final int abc_screen_content_include = 2130968593;
		public static final int abc_screen_simple = 2130968594;
		public static final int abc_screen_simple_overlay_action_mode = 2130968595;
		public static final int abc_screen_toolbar = 2130968596;
		public static final int abc_search_dropdown_item_icons_2line = 2130968597;
		public static final int abc_search_view = 2130968598;
		public static final int abc_select_dialog_material = 2130968599;
		public static final int abc_simple_dropdown_hint = 2130968600;

		/**
		 * Left blank here and assigned once in the static block; as a blank final it is not a
		 * constant expression, so it cannot serve as a switch case label, and the compiler rejects
		 * the class if the static block drops or repeats its assignment.
		 */
		public static final int activity_camera_preview;

		public static final int activity_fragment_non_toolbar = 2130968614;
		public static final int activity_fragment_toolbar = 2130968615;

		public static final int activity_image_selector;

		public static final int activity_list = 2130968618;

		public static final int date_picker_dialog;
		public static final int fragment_ptr_list = 2130968695;
		public static final int fragment_recycler_view = 2130968697;
		public static final int fragment_swipe_list = 2130968702;
		public static final int item_camera;
		public static final int item_directory;
		public static final int item_display_image;
		public static final int item_simple_text = 2130968771;
		public static final int layout_bottom_loading_wheel = 2130968788;
		public static final int layout_empty = 2130968792;
		public static final int layout_list_bottom = 2130968796;
		public static final int layout_list_pop;
		public static final int layout_progress_view = 2130968799;
		public static final int layout_ptr_list = 2130968800;
		public static final int layout_recyclerview = 2130968801;
		public static final int layout_simple_ex_list = 2130968803;
		public static final int layout_simple_list_content = 2130968804;
		public static final int layout_simple_listview = 2130968805;
		public static final int layout_simple_recycler_view = 2130968806;
		public static final int layout_simple_swipe_list = 2130968807;
		public static final int notification_media_action = 2130968821;
		public static final int notification_media_cancel_action = 2130968822;
		public static final int notification_template_big_media = 2130968823;
		public static final int notification_template_big_media_narrow = 2130968824;
		public static final int notification_template_lines = 2130968825;

		public static final int notification_template_media = 2130968826;

		public static final int notification_template_part_chronometer = 2130968827;

		public static final int notification_template_part_time = 2130968828;

		public static final int plugin_camera_gallery;

		public static final int pull_to_refresh_header_horizontal = 2130968833;
		public static final int pull_to_refresh_header_vertical = 2130968834;

		public static final int recyceler_view;
		public static final int select_dialog_item_material = 2130968838;
		public static final int select_dialog_multichoice_material = 2130968839;

		public static final int select_dialog_singlechoice_material = 2130968840;
		public static final int support_simple_spinner_dropdown_item = 2130968845;

		/**
		 * Shares its name with ViewId.tab_text but holds a different value, 2130968846 here
		 * against 2131558796 there, so the two fields are not interchangeable.
		 */
		public static final int tab_text;

		public static final int text_title;
		/**
		 * Likewise differs from ViewId.toolbar: 2130968853 here, 2131558428 there.
		 */
		public static final int toolbar = 2130968853;
		public static final int ui_dialog_progress = 2130968856;

	static {
		// Runs once when the class is initialized, before any of these blank finals can be read;
		// no assignment reads another field, so reordering them changes nothing.
		activity_camera_preview = 2130968604;

		activity_image_selector = 2130968616;

		date_picker_dialog = 2130968662;

		item_camera = 2130968714;

		item_directory = 2130968726;

		item_display_image = 2130968727;

		layout_list_pop = 2130968797;

		plugin_camera_gallery = 2130968830;

		recyceler_view = 2130968835;

		tab_text = 2130968846;

		text_title = 2130968850;
	}

}
