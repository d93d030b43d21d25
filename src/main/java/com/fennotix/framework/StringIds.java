/*
 * Holds named integer constants in the same pattern as the layout table: most fields get a fixed
 * value at declaration, and four blank finals get theirs in the static initializer. All values are
 * distinct, but unlike the layout table, declaration order does not follow value order;
 * abc_action_bar_home_description_format at 0x7f060058 sits between entries valued 0x7f060000 and
 * 0x7f060001.
 */
package com.fennotix.framework;

public final class StringIds {
	public static final int abc_action_bar_home_description = 0x7f060000;
	public static final int abc_action_bar_home_description_format = 0x7f060058;
	public static final int abc_action_bar_home_subtitle_description_format = 0x7f060059;
	public static final int abc_action_bar_up_description = 0x7f060001;
	public static final int abc_action_menu_overflow_description = 0x7f060002;
	public static final int abc_action_mode_done = 0x7f060003;
	public static final int abc_activity_chooser_view_see_all = 0x7f060004;
	public static final int abc_activitychooserview_choose_application = 0x7f060005;
	public static final int abc_search_hint = 0x7f06005a;
	public static final int abc_searchview_description_clear = 0x7f060006;
	public static final int abc_searchview_description_query = 0x7f060007;
	public static final int abc_searchview_description_search = 0x7f060008;
	public static final int abc_searchview_description_submit = 0x7f060009;
	public static final int abc_searchview_description_voice = 0x7f06000a;
	public static final int abc_shareactionprovider_share_with = 0x7f06000b;
	public static final int abc_shareactionprovider_share_with_application = 0x7f06000c;
	public static final int abc_toolbar_collapse_description = 0x7f06005b;
	public static final int action_dialog = 0x7f060063;
	public static final int app_name = 0x7f06006f;
	/**
	 * Blank final assigned in the static block, so it is read from this class at run time instead
	 * of being copied into callers as a constant.
	 */
	public static final int drawer_close;
	public static final int drawer_open;
	public static final int loading_finish;
	public static final int loading_over = 0x7f0600e4;
	public static final int pull_to_refresh_from_bottom_pull_label = 0x7f060145;
	public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f060146;
	public static final int pull_to_refresh_from_bottom_release_label = 0x7f060147;
	public static final int pull_to_refresh_pull_label = 0x7f06001a;
	public static final int pull_to_refresh_refreshing_label = 0x7f06001b;
	public static final int pull_to_refresh_release_label = 0x7f06001c;
	public static final int status_bar_notification_info_overflow = 0x7f060181;
	public static final int _loading;

	static {
		// Assigns the four blank finals declared above; each must be set exactly once here or the
		// class does not compile.
		_loading = 0x7f060043;
		drawer_close = 0x7f0600ae;
		drawer_open = 0x7f0600af;
		loading_finish = 0x7f0600e3;
	}
}
