/*
 * Gives names to 217 int values in one static table, read by name, with no methods or state. Every
 * value has 0x7f0d in its top sixteen bits, so none equals a number from Drawables (0x7f02) or
 * Layouts (0x7f04). Each is a compile-time constant that javac copies into any class referring to
 * it. The fields are listed by name while their values are scattered, so position in the file says
 * nothing about size.
 */
package com.galnelor;

/**
 * Final with only static members. Because these are constant variables, they can serve as case
 * labels when switching on an int, for instance against ViewIds.delete_arm and ViewIds.ed_arm. A
 * change to any number here reaches callers only when they are recompiled.
 */
public final class ViewIds {
  /**
   * action0 is 0x7f0d0371, while action_add right below it is 0x7f0d0000, the smallest value in
   * the class. With entries in name order, neighbours in the file are often far apart in value.
   */
  public static final int action0 = 0x7f0d0371;
  public static final int action_add = 0x7f0d0000;
  public static final int action_bar = 0x7f0d0084;
  public static final int action_bar_activity_content = 0x7f0d0001;
  public static final int action_bar_container = 0x7f0d0083;
  public static final int action_bar_root = 0x7f0d007f;
  public static final int action_bar_spinner = 0x7f0d0002;
  public static final int action_bar_subtitle = 0x7f0d0068;
  public static final int action_bar_title = 0x7f0d0067;
  public static final int action_context_bar = 0x7f0d0085;
  public static final int action_divider = 0x7f0d0375;
  public static final int action_menu_divider = 0x7f0d0003;
  public static final int action_menu_presenter = 0x7f0d0004;
  public static final int action_mode_bar = 0x7f0d0081;
  public static final int action_mode_bar_stub = 0x7f0d0080;
  public static final int action_mode_close_button = 0x7f0d0069;
  public static final int action_time = 0x7f0d0005;
  public static final int activity_chooser_view_content = 0x7f0d006a;
  public static final int alertTitle = 0x7f0d0074;
  public static final int alignBounds = 0x7f0d004b;
  public static final int alignMargins = 0x7f0d004c;
  public static final int always = 0x7f0d004f;
  public static final int arrow_left = 0x7f0d0179;
  public static final int arrow_right = 0x7f0d017a;
  public static final int base_adapter_view = 0x7f0d0006;
  public static final int base_ptl_list = 0x7f0d0007;
  public static final int base_swipeLayout = 0x7f0d0008;
  public static final int beginning = 0x7f0d004d;
  public static final int both = 0x7f0d0054;
  public static final int bottom = 0x7f0d0035;
  public static final int bottom_layout = 0x7f0d038c;
  public static final int buttonPanel = 0x7f0d007a;
  /**
   * ViewIds.calendar (0x7f0d036f) and Layouts.calendar (0x7f040053) share only a name; passing one
   * where the other is expected hands over a different number.
   */
  public static final int calendar = 0x7f0d036f;
  public static final int cancel_action = 0x7f0d0372;
  public static final int canendar_gridView = 0x7f0d0178;
  public static final int cb_camera_preview = 0x7f0d00a4;
  public static final int center = 0x7f0d0036;
  public static final int center_horizontal = 0x7f0d0037;
  public static final int center_vertical = 0x7f0d0038;
  public static final int char_layout = 0x7f0d0357;
  public static final int checkbox = 0x7f0d007c;
  public static final int checkbox_item_image_display = 0x7f0d024e;
  public static final int chronometer = 0x7f0d0378;
  public static final int clip_horizontal = 0x7f0d0039;
  public static final int clip_vertical = 0x7f0d003a;
  public static final int collapseActionView = 0x7f0d0050;
  public static final int contentPanel = 0x7f0d0075;
  public static final int current_day = 0x7f0d013c;
  public static final int custom = 0x7f0d0079;
  public static final int customPanel = 0x7f0d0078;
  public static final int datePicker = 0x7f0d013f;
  public static final int decor_content_parent = 0x7f0d0082;
  public static final int default_activity_button = 0x7f0d006d;
  /**
   * The tv_, delete_ and ed_ fields for waistline, bust, buttocks, arm, thigh and shank fill
   * 0x7f0d01e5 through 0x7f0d01f6 in consecutive triples. For example, tv_arm is 0x7f0d01ee,
   * delete_arm 0x7f0d01ef and ed_arm 0x7f0d01f0. The file spreads these fields apart
   * alphabetically, and the numeric run is only a property of these lines, not something to
   * compute with.
   */
  public static final int delete_arm = 0x7f0d01ef;
  public static final int delete_bust = 0x7f0d01e9;
  public static final int delete_buttocks = 0x7f0d01ec;
  public static final int delete_data = 0x7f0d0181;
  public static final int delete_shank = 0x7f0d01f5;
  public static final int delete_thigh = 0x7f0d01f2;
  public static final int delete_waistline = 0x7f0d01e6;
  public static final int delete_weightPic = 0x7f0d017c;
  public static final int dialog = 0x7f0d005d;
  public static final int disableHome = 0x7f0d0028;
  public static final int disabled = 0x7f0d0055;
  public static final int draw_layout = 0x7f0d000a;
  public static final int drawer = 0x7f0d000b;
  public static final int dropdown = 0x7f0d005e;
  public static final int ed_arm = 0x7f0d01f0;
  public static final int ed_bust = 0x7f0d01ea;
  public static final int ed_buttocks = 0x7f0d01ed;
  public static final int ed_shank = 0x7f0d01f6;
  public static final int ed_thigh = 0x7f0d01f3;
  public static final int ed_waistline = 0x7f0d01e7;
  public static final int edit_query = 0x7f0d0086;
  public static final int empty_view = 0x7f0d000c;
  public static final int end = 0x7f0d003b;
  public static final int end_padder = 0x7f0d037d;
  public static final int error_view = 0x7f0d000d;
  public static final int expand_activities_button = 0x7f0d006b;
  public static final int expanded_menu = 0x7f0d007b;
  public static final int fill = 0x7f0d003c;
  public static final int fill_horizontal = 0x7f0d003d;
  public static final int fill_vertical = 0x7f0d003e;
  public static final int fl_inner = 0x7f0d0390;
  public static final int flip = 0x7f0d005b;
  public static final int fragmentContainer = 0x7f0d00c9;
  public static final int gallery01 = 0x7f0d038e;
  public static final int grid = 0x7f0d0370;
  public static final int gridview = 0x7f0d000e;
  public static final int headview = 0x7f0d0389;
  public static final int home = 0x7f0d000f;
  public static final int homeAsUp = 0x7f0d0029;
  public static final int horizontal = 0x7f0d0049;
  public static final int icon = 0x7f0d006f;
  public static final int ifRoom = 0x7f0d0051;
  public static final int image = 0x7f0d006c;
  public static final int image_display_item = 0x7f0d024d;
  public static final int img_data = 0x7f0d017b;
  public static final int info = 0x7f0d037c;
  public static final int item_data = 0x7f0d0220;
  public static final int item_day = 0x7f0d021f;
  public static final int item_touch_helper_previous_elevation = 0x7f0d0010;
  public static final int iv_cover_item_directory = 0x7f0d0249;
  public static final int iv_display_camera_preview = 0x7f0d00a3;
  public static final int iv_tag_item_dir = 0x7f0d024c;
  public static final int left = 0x7f0d003f;
  public static final int left_arrow = 0x7f0d0175;
  public static final int line1 = 0x7f0d0376;
  public static final int line3 = 0x7f0d037a;
  public static final int listMode = 0x7f0d0025;
  public static final int list_item = 0x7f0d006e;
  public static final int list_pop = 0x7f0d0345;
  public static final int manualOnly = 0x7f0d0056;
  public static final int media_actions = 0x7f0d0374;
  public static final int middle = 0x7f0d004e;
  public static final int multi_position = 0x7f0d0012;
  public static final int multiply = 0x7f0d0062;
  public static final int never = 0x7f0d0052;
  public static final int no_data = 0x7f0d0180;
  public static final int none = 0x7f0d002a;
  public static final int normal = 0x7f0d0026;
  public static final int num_percent = 0x7f0d038b;
  public static final int pageView = 0x7f0d0356;
  public static final int parentPanel = 0x7f0d0071;
  public static final int pb_loading_bottom = 0x7f0d0327;
  public static final int pb_loadingview = 0x7f0d0343;
  public static final int pb_ui_dialog = 0x7f0d03b3;
  public static final int progress_circular = 0x7f0d0014;
  public static final int progress_horizontal = 0x7f0d0015;
  public static final int pullDownFromTop = 0x7f0d0057;
  public static final int pullFromEnd = 0x7f0d0058;
  public static final int pullFromStart = 0x7f0d0059;
  public static final int pullUpFromBottom = 0x7f0d005a;
  public static final int pull_to_refresh_image = 0x7f0d0391;
  public static final int pull_to_refresh_progress = 0x7f0d0392;
  public static final int pull_to_refresh_sub_text = 0x7f0d0394;
  public static final int pull_to_refresh_text = 0x7f0d0393;
  public static final int radio = 0x7f0d007e;
  public static final int recycler_text1 = 0x7f0d0016;
  public static final int recycler_view = 0x7f0d0017;
  public static final int right = 0x7f0d0040;
  public static final int right_arrow = 0x7f0d0177;
  public static final int root_bottom_layout = 0x7f0d0326;
  public static final int root_clickable_view = 0x7f0d0018;
  public static final int root_view_list = 0x7f0d0019;
  public static final int rotate = 0x7f0d005c;
  public static final int screen = 0x7f0d0063;
  /**
   * scrollView (0x7f0d0076) and scrollview (0x7f0d001a) differ only in letter case, yet they are
   * separate fields with separate values, so one can easily be typed in place of the other.
   */
  public static final int scrollView = 0x7f0d0076;
  public static final int scrollview = 0x7f0d001a;
  public static final int search_badge = 0x7f0d0088;
  public static final int search_bar = 0x7f0d0087;
  public static final int search_button = 0x7f0d0089;
  public static final int search_close_btn = 0x7f0d008e;
  public static final int search_edit_frame = 0x7f0d008a;
  public static final int search_go_btn = 0x7f0d0090;
  public static final int search_mag_icon = 0x7f0d008b;
  public static final int search_plate = 0x7f0d008c;
  public static final int search_src_text = 0x7f0d008d;
  public static final int search_voice_btn = 0x7f0d0091;
  public static final int select_dialog_listview = 0x7f0d0092;
  public static final int send_button = 0x7f0d038d;
  public static final int shortcut = 0x7f0d007d;
  public static final int showCustom = 0x7f0d002b;
  public static final int showHome = 0x7f0d002c;
  public static final int showTitle = 0x7f0d002d;
  public static final int spinner_data = 0x7f0d0355;
  public static final int split_action_bar = 0x7f0d001b;
  public static final int src_atop = 0x7f0d0064;
  public static final int src_in = 0x7f0d0065;
  public static final int src_over = 0x7f0d0066;
  public static final int start = 0x7f0d0041;
  public static final int status_bar_latest_event_content = 0x7f0d0373;
  public static final int submit_area = 0x7f0d008f;
  public static final int tabMode = 0x7f0d0027;
  /**
   * tab_text is 0x7f0d018c here and 0x7f04010e in Layouts.
   */
  public static final int tab_text = 0x7f0d018c;
  /**
   * text, text1 and text2 hold the unrelated values 0x7f0d037b, 0x7f0d0264 and 0x7f0d0379, not a
   * numbered run.
   */
  public static final int text = 0x7f0d037b;
  public static final int text1 = 0x7f0d0264;
  public static final int text2 = 0x7f0d0379;
  public static final int textSpacerNoButtons = 0x7f0d0077;
  public static final int time = 0x7f0d0377;
  public static final int title = 0x7f0d0070;
  public static final int title_template = 0x7f0d0073;
  /**
   * toolbar is 0x7f0d001c, while toolbar_multi and toolbar_multi_detail lie far from it at
   * 0x7f0d00a1 and 0x7f0d038a.
   */
  public static final int toolbar = 0x7f0d001c;
  public static final int toolbar_multi = 0x7f0d00a1;
  public static final int toolbar_multi_detail = 0x7f0d038a;
  public static final int top = 0x7f0d0042;
  public static final int topPanel = 0x7f0d0072;
  public static final int tv_arm = 0x7f0d01ee;
  public static final int tv_bust = 0x7f0d01e8;
  public static final int tv_buttocks = 0x7f0d01eb;
  public static final int tv_cancel = 0x7f0d001d;
  public static final int tv_count_item_dir = 0x7f0d024b;
  public static final int tv_dir_image_selector = 0x7f0d00cb;
  public static final int tv_finish_image_selector = 0x7f0d00ca;
  public static final int tv_name_item_dir = 0x7f0d024a;
  public static final int tv_preview_image_selector = 0x7f0d00cc;
  public static final int tv_send_camera_preview = 0x7f0d00a2;
  public static final int tv_shank = 0x7f0d01f4;
  public static final int tv_size_camera_preview = 0x7f0d00a5;
  public static final int tv_sure = 0x7f0d013d;
  public static final int tv_thigh = 0x7f0d01f1;
  public static final int tv_title = 0x7f0d0351;
  public static final int tv_waistline = 0x7f0d01e5;
  public static final int txt_label_empty = 0x7f0d0331;
  public static final int txt_loading_bottom = 0x7f0d0328;
  public static final int txt_loadingview = 0x7f0d0344;
  public static final int txt_prompt_ui_dialog = 0x7f0d03b4;
  public static final int up = 0x7f0d0021;
  public static final int useLogo = 0x7f0d002e;
  public static final int vertical = 0x7f0d004a;
  public static final int view_progressing = 0x7f0d0023;
  public static final int webview = 0x7f0d0024;
  /**
   * img_data, delete_weightPic, weightdata_hint, wheel_first, wheel_second, no_data and
   * delete_data take 0x7f0d017b through 0x7f0d0181 in that numeric order, although the file lists
   * them apart.
   */
  public static final int weightdata_hint = 0x7f0d017d;
  public static final int wheel_first = 0x7f0d017e;
  public static final int wheel_second = 0x7f0d017f;
  public static final int withText = 0x7f0d0053;
  public static final int wrap_content = 0x7f0d0061;
  /**
   * year, the last field, holds 0x7f0d0176, between left_arrow at 0x7f0d0175 and right_arrow at
   * 0x7f0d0177, so file order and value order disagree once more. The largest value in the class
   * is txt_prompt_ui_dialog at 0x7f0d03b4.
   */
  public static final int year = 0x7f0d0176;
}
