/*
 * Maps string names to int identifiers as static final fields, with the same split as the layout
 * table. Most are compile-time constants inlined into callers, and four are blank finals set by
 * the static block and read at runtime.
 */
package com.fennotix.ui;

public final class StringId {

	/**
	 * Blank final assigned 2131099703 in the static block, so unlike _loading it is not inlined
	 * into readers and cannot be a case label.
	 */
	public static final int _cancle;

	public static final int _loading = 2131099715;

	public static final int _sure;

	public static final int abc_action_bar_home_description = 2131099648;

	public static final int abc_action_bar_home_description_format = 2131099736;

	public static final int abc_action_bar_home_subtitle_description_format = 2131099737;

	public static final int abc_action_bar_up_description = 2131099649;

	public static final int abc_action_menu_overflow_description = 2131099650;

	public static final int abc_action_mode_done = 2131099651;

	public static final int abc_activity_chooser_view_see_all = 2131099652;

	public static final int abc_activitychooserview_choose_application = 2131099653;

	public static final int abc_search_hint = 2131099738;

	public static final int abc_searchview_description_clear = 2131099654;

	public static final int abc_searchview_description_query = 2131099655;

	public static final int abc_searchview_description_search = 2131099656;

	public static final int abc_searchview_description_submit = 2131099657;

	public static final int abc_searchview_description_voice = 2131099658;

	public static final int abc_shareactionprovider_share_with = 2131099659;

	public static final int abc_shareactionprovider_share_with_application = 2131099660;

	public static final int abc_toolbar_collapse_description = 2131099739;

	public static final int action_dialog = 2131099747;

	public static final int app_name = 2131099759;

	public static final int create_temp_file_error;
	public static final int drawer_close = 2131099822;
	public static final int drawer_open = 2131099823;

	public static final int loading_finish = 2131099875;

	public static final int loading_over = 2131099876;

	public static final int multi_picture = 2131099906;

	public static final int open_camera_error;

	/**
	 * The from-bottom labels use 2131099973 to 2131099975, while the plain pull, refreshing and
	 * release labels below use 2131099674 to 2131099676; each set keeps the order pull,
	 * refreshing, release.
	 */
	public static final int pull_to_refresh_from_bottom_pull_label = 2131099973;

	public static final int pull_to_refresh_from_bottom_refreshing_label = 2131099974;

	public static final int pull_to_refresh_from_bottom_release_label = 2131099975;

	public static final int pull_to_refresh_pull_label = 2131099674;

	public static final int pull_to_refresh_refreshing_label = 2131099675;

	public static final int pull_to_refresh_release_label = 2131099676;

	public static final int status_bar_notification_info_overflow = 2131100033;

	public static final int take_photo = 2131100047;

	static {
		// Each of the four blank finals above gets exactly one assignment here; the compiler
		// requires that, so removing a field's line here or adding a second one fails the build.
		_cancle = 2131099703;

		_sure = 2131099730;

		create_temp_file_error = 2131099815;

		open_camera_error = 2131099923;
	}

}
