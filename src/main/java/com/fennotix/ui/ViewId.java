/*
 * Maps view names to int identifiers as static final fields of one final class. Most fields are
 * compile-time constants that the compiler inlines into readers; the rest are blank finals
 * assigned in the static block at the end, which readers fetch from this class at runtime once it
 * is initialized. Names run roughly alphabetically, but values do not follow that order, so
 * nothing may rely on declaration order to find or compare identifiers.
 */
package com.fennotix.ui;

public final class ViewId {

	/**
	 * action0 at 2131559281 sits far from its alphabetical neighbour action_bar at 2131558532,
	 * which shows values are not ordered by name.
	 */
	public static final int action0 = 2131559281;

	public static final int action_bar = 2131558532;

	public static final int action_bar_activity_content = 2131558401;

	public static final int action_bar_container = 2131558531;

	public static final int action_bar_root = 2131558527;

	public static final int action_bar_spinner = 2131558402;

	public static final int action_bar_subtitle = 2131558504;

	public static final int action_bar_title = 2131558503;

	public static final int action_context_bar = 2131558533;

	public static final int action_divider = 2131559285;

	public static final int action_menu_divider = 2131558403;

	public static final int action_menu_presenter = 2131558404;

	public static final int action_mode_bar = 2131558529;

	public static final int action_mode_bar_stub = 2131558528;

	public static final int action_mode_close_button = 2131558505;

	public static final int activity_chooser_view_content = 2131558506;

	public static final int alertTitle = 2131558516;

	public static final int alignBounds = 2131558475;

	public static final int alignMargins = 2131558476;

	public static final int always = 2131558479;

	public static final int base_adapter_view = 2131558406;

	public static final int base_ptl_list = 2131558407;

	public static final int base_swipeLayout = 2131558408;

	public static final int beginning = 2131558477;

	/**
	 * bottom (2131558453) is declared next to both (2131558484) and bottom_layout (2131559308), so
	 * even adjacent names can be far apart in value.
	 */
	public static final int bottom = 2131558453;

	public static final int both = 2131558484;

	public static final int bottom_layout = 2131559308;

	public static final int buttonPanel = 2131558522;

	public static final int cancel_action = 2131559282;

	public static final int center = 2131558454;

	public static final int center_horizontal = 2131558455;

	public static final int center_vertical = 2131558456;

	public static final int checkbox = 2131558524;

	public static final int chronometer = 2131559288;

	public static final int clip_horizontal = 2131558457;

	public static final int clip_vertical = 2131558458;

	public static final int collapseActionView = 2131558480;

	public static final int contentPanel = 2131558517;

	public static final int custom = 2131558521;

	public static final int customPanel = 2131558520;

	public static final int decor_content_parent = 2131558530;

	public static final int default_activity_button = 2131558509;

	public static final int dialog = 2131558493;

	public static final int disableHome = 2131558440;

	public static final int disabled = 2131558485;

	public static final int draw_layout = 2131558410;

	public static final int drawer = 2131558411;

	public static final int dropdown = 2131558494;

	public static final int edit_query = 2131558534;

	public static final int empty_view = 2131558412;

	public static final int end = 2131558459;

	public static final int end_padder = 2131559293;

	public static final int error_view = 2131558413;

	public static final int expand_activities_button = 2131558507;

	public static final int expanded_menu = 2131558523;

	public static final int fill = 2131558460;

	public static final int fill_horizontal = 2131558461;

	public static final int fill_vertical = 2131558462;

	/**
	 * gridview precedes fl_inner out of alphabetical order; field order carries no meaning, since
	 * each field is reached by name.
	 */
	public static final int gridview = 2131558414;

	public static final int fl_inner = 2131559312;

	public static final int flip = 2131558491;

	public static final int fragmentContainer = 2131558601;

	public static final int headview = 2131559305;

	public static final int home = 2131558415;

	public static final int homeAsUp = 2131558441;

	public static final int horizontal = 2131558473;

	public static final int icon = 2131558511;

	public static final int ifRoom = 2131558481;

	public static final int image = 2131558508;

	public static final int info = 2131559292;

	public static final int item_touch_helper_previous_elevation = 2131558416;

	public static final int left = 2131558463;
	/**
	 * Blank final set to 2131559237 in the static block; among constant-initialized neighbours,
	 * only the missing initializer on this line shows it is read at runtime instead of inlined.
	 */
	public static final int list_pop;

	public static final int line1 = 2131559286;

	public static final int line3 = 2131559290;

	public static final int listMode = 2131558437;

	public static final int list_item = 2131558510;

	public static final int manualOnly = 2131558486;

	public static final int media_actions = 2131559284;

	public static final int middle = 2131558478;
	/**
	 * multi_position and num_percent are blank finals too, assigned 2131558418 and 2131559307 in
	 * the static block.
	 */
	public static final int multi_position;
	public static final int multiply = 2131558498;

	public static final int never = 2131558482;

	public static final int none = 2131558442;

	public static final int normal = 2131558438;
	public static final int num_percent;

	public static final int parentPanel = 2131558513;

	public static final int pb_loading_bottom = 2131559207;

	public static final int pb_loadingview = 2131559235;

	public static final int pb_ui_dialog = 2131559347;
	public static final int progress_circular = 2131558420;
	public static final int progress_horizontal = 2131558421;
	public static final int pullDownFromTop = 2131558487;
	public static final int pullFromEnd = 2131558488;
	public static final int pullFromStart = 2131558489;
	public static final int pullUpFromBottom = 2131558490;
	public static final int pull_to_refresh_image = 2131559313;
	public static final int pull_to_refresh_progress = 2131559314;

	public static final int pull_to_refresh_sub_text = 2131559316;

	public static final int pull_to_refresh_text = 2131559315;

	public static final int radio = 2131558526;

	public static final int recycler_view = 2131558423;

	public static final int recycler_text1 = 2131558422;

	public static final int right = 2131558464;

	public static final int root_bottom_layout = 2131559206;

	public static final int root_clickable_view = 2131558424;

	public static final int root_view_list = 2131558425;

	public static final int rotate = 2131558492;

	public static final int screen = 2131558499;

	/**
	 * scrollView and scrollview below differ only in letter case; Java treats them as two fields
	 * with different values, 2131558518 and 2131558426, so a case slip still compiles and silently
	 * picks the other identifier.
	 */
	public static final int scrollView = 2131558518;

	public static final int scrollview = 2131558426;

	public static final int search_badge = 2131558536;

	public static final int search_bar = 2131558535;

	public static final int search_button = 2131558537;

	public static final int search_close_btn = 2131558542;

	public static final int search_edit_frame = 2131558538;

	public static final int search_go_btn = 2131558544;

	public static final int search_mag_icon = 2131558539;

	public static final int search_plate = 2131558540;

	public static final int search_src_text = 2131558541;

	public static final int search_voice_btn = 2131558545;
	public static final int select_dialog_listview = 2131558546;
	public static final int send_button;
	public static final int shortcut = 2131558525;
	public static final int showCustom = 2131558443;
	public static final int showHome = 2131558444;
	public static final int showTitle = 2131558445;
	public static final int split_action_bar = 2131558427;
	public static final int src_atop = 2131558500;

	public static final int src_in = 2131558501;

	public static final int src_over = 2131558502;
	public static final int start = 2131558465;

	public static final int status_bar_latest_event_content = 2131559283;

	public static final int submit_area = 2131558543;

	/**
	 * Not the same value as LayoutId.tab_text (2130968846); passing one where the other is
	 * expected compiles, since both are plain ints.
	 */
	public static final int tab_text = 2131558796;

	public static final int tabMode = 2131558439;

	public static final int text = 2131559291;
	public static final int text2 = 2131559289;
	public static final int textSpacerNoButtons = 2131558519;

	public static final int time = 2131559287;

	public static final int title = 2131558512;

	public static final int title_template = 2131558515;

	/**
	 * Same name as LayoutId.toolbar but a different value; plain ints carry no type, so the
	 * compiler cannot catch a mix-up.
	 */
	public static final int toolbar = 2131558428;
	/**
	 * toolbar_multi and toolbar_multi_detail are blank finals, assigned 2131558561 and 2131559306
	 * in the static block.
	 */
	public static final int toolbar_multi;

	public static final int toolbar_multi_detail;

	public static final int top = 2131558466;
	public static final int topPanel = 2131558514;

	public static final int txt_label_empty = 2131559217;

	public static final int txt_loading_bottom = 2131559208;

	public static final int txt_loadingview = 2131559236;

	public static final int txt_prompt_ui_dialog = 2131559348;

	public static final int up = 2131558433;

	public static final int useLogo = 2131558446;

	/**
	 * Blank final assigned 2131559310 in the static block.
	 */
	public static final int gallery01;

	public static final int vertical = 2131558474;

	public static final int view_progressing = 2131558435;

	public static final int webview = 2131558436;

	public static final int withText = 2131558483;

	public static final int wrap_content = 2131558497;

	/**
	 * The directory item group is split: iv_cover_item_directory is a compile-time constant at
	 * 2131558985, while tv_name_item_dir, tv_count_item_dir, iv_tag_item_dir, image_display_item
	 * and checkbox_item_image_display follow at 2131558986 through 2131558990 as blank finals read
	 * at runtime.
	 */
	public static final int iv_tag_item_dir;

	public static final int checkbox_item_image_display;

	public static final int tv_name_item_dir;

	public static final int tv_count_item_dir;

	public static final int image_display_item;

	public static final int iv_cover_item_directory = 2131558985;

	/**
	 * The camera preview fields all come from the static block: tv_send_camera_preview 2131558562,
	 * iv_display_camera_preview 2131558563, cb_camera_preview 2131558564 and
	 * tv_size_camera_preview 2131558565, so their declaration order differs from their value
	 * order.
	 */
	public static final int iv_display_camera_preview;

	public static final int tv_size_camera_preview;

	public static final int tv_send_camera_preview;

	public static final int cb_camera_preview;

	/**
	 * The image selector fields are assigned 2131558604, 2131558603 and 2131558602 in declaration
	 * order, counting down; fragmentContainer at 2131558601 is the next value below them.
	 */
	public static final int tv_preview_image_selector;

	public static final int tv_dir_image_selector;

	public static final int tv_finish_image_selector;

	/**
	 * Declared directly before the static block and assigned 2131558719 as its last step.
	 */
	public static final int datePicker;
	static {
		// Runs once when ViewId is initialized, which reading any blank final here triggers;
		// reading only constant-initialized fields from elsewhere does not, because their values
		// are already inlined.
		list_pop = 2131559237;
		multi_position = 2131558418;
		num_percent = 2131559307;

		send_button = 2131559309;

		toolbar_multi = 2131558561;

		toolbar_multi_detail = 2131559306;

		gallery01 = 2131559310;

		iv_tag_item_dir = 2131558988;

		checkbox_item_image_display = 2131558990;

		tv_name_item_dir = 2131558986;

		tv_count_item_dir = 2131558987;

		image_display_item = 2131558989;

		iv_display_camera_preview = 2131558563;

		tv_size_camera_preview = 2131558565;

		tv_send_camera_preview = 2131558562;

		cb_camera_preview = 2131558564;

		tv_preview_image_selector = 2131558604;

		tv_dir_image_selector = 2131558603;

		tv_finish_image_selector = 2131558602;

		// Every blank final declared above needs its one assignment in this block, or the class
		// does not compile.
		datePicker = 2131558719;
	}

}
