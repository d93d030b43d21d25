/*
 * Holds compile-time int constants for color resources, one per field, each a static final int
 * with a literal value. Java copies such values into every class that reads them, so a changed
 * value here only reaches those classes once they are recompiled. The class declares no state and
 * no constructor, so it only supplies these names and values. Field names follow their own
 * spelling and casing, and code that refers to them must match each name exactly.
 */
package com.galnelor;

/** Color resource ids. */

public final class ColorIds {
    /**
     * The three capitalized names sort ahead of every lowercase name because uppercase letters
     * come first in ASCII order. Renaming any of them to lowercase breaks every reference to it.
     */
    public static final int Noteback=0x7f0c0003;
    public static final int Text=0x7f0c0004;
    public static final int ToDayText=0x7f0c0005;
    /**
     * Values do not follow field order. This field is 0x7f0c0159 and the next is 0x7f0c015a, but
     * abc_input_method_navigation_guard two lines down is 0x7f0c0006. One id therefore cannot be
     * computed from a neighbouring field by adding an offset.
     */
    public static final int abc_background_cache_hint_selector_material_dark=0x7f0c0159;
    public static final int abc_background_cache_hint_selector_material_light=0x7f0c015a;
    /**
     * The values 0x7f0c0159 through 0x7f0c0163 belong only to abc_ fields and the two
     * switch_thumb_material_ fields. Every other field lies between 0x7f0c0003 and 0x7f0c0158.
     */
    public static final int abc_input_method_navigation_guard=0x7f0c0006;
    public static final int abc_primary_text_disable_only_material_dark=0x7f0c015b;
    public static final int abc_primary_text_disable_only_material_light=0x7f0c015c;
    public static final int abc_primary_text_material_dark=0x7f0c015d;
    public static final int abc_primary_text_material_light=0x7f0c015e;
    public static final int abc_search_url_text=0x7f0c015f;
    public static final int abc_search_url_text_normal=0x7f0c0007;
    public static final int abc_search_url_text_pressed=0x7f0c0008;
    public static final int abc_search_url_text_selected=0x7f0c0009;
    public static final int abc_secondary_text_material_dark=0x7f0c0160;
    public static final int abc_secondary_text_material_light=0x7f0c0161;
    /**
     * Each _dark and _light pair is two separate ids, here 0x7f0c000a and 0x7f0c000b. Nothing in
     * this class picks between them, so the caller must choose the variant.
     */
    public static final int accent_material_dark=0x7f0c000a;
    public static final int accent_material_light=0x7f0c000b;
    public static final int aliceblue=0x7f0c000c;
    public static final int antiquewhite=0x7f0c000d;
    public static final int aqua=0x7f0c000e;
    public static final int aquamarine=0x7f0c000f;
    public static final int attention_bg=0x7f0c0010;
    public static final int azure=0x7f0c0011;
    public static final int back_disable_green=0x7f0c0012;
    public static final int back_display_view=0x7f0c0013;
    public static final int back_enable_green=0x7f0c0014;
    /**
     * No field in this class holds 0x7f0c0015, which falls between back_enable_green and this
     * field. The value range is not filled without gaps, so a loop over consecutive values can
     * land on an id this class does not name.
     */
    public static final int background_floating_material_dark=0x7f0c0016;
    public static final int background_floating_material_light=0x7f0c0017;
    public static final int background_material_dark=0x7f0c0018;
    public static final int background_material_light=0x7f0c0019;
    public static final int background_tab_pressed=0x7f0c001a;
    public static final int beige=0x7f0c001b;
    public static final int bisque=0x7f0c001e;
    public static final int black=0x7f0c001f;
    /**
     * These four fields have consecutive values, 0x7f0c0020 to 0x7f0c0023, in the same order as
     * their names.
     */
    public static final int black_50=0x7f0c0020;
    public static final int black_60=0x7f0c0021;
    public static final int black_75=0x7f0c0022;
    public static final int black_87=0x7f0c0023;
    public static final int black_light=0x7f0c0024;
    public static final int black_overlay=0x7f0c0025;
    public static final int blanchedalmond=0x7f0c0026;
    public static final int blue=0x7f0c0027;
    public static final int blue_item_reply=0x7f0c0028;
    public static final int bluegray_background=0x7f0c0029;
    public static final int blueviolet=0x7f0c002a;
    public static final int br0=0x7f0c002b;
    public static final int bright_foreground_disabled_material_dark=0x7f0c002c;
    public static final int bright_foreground_disabled_material_light=0x7f0c002d;
    public static final int bright_foreground_inverse_material_dark=0x7f0c002e;
    public static final int bright_foreground_inverse_material_light=0x7f0c002f;
    public static final int bright_foreground_material_dark=0x7f0c0030;
    public static final int bright_foreground_material_light=0x7f0c0031;
    public static final int brown=0x7f0c0032;
    public static final int bubble_bg=0x7f0c0033;
    public static final int burlywood=0x7f0c0034;
    public static final int button_material_dark=0x7f0c0035;
    public static final int button_material_light=0x7f0c0036;
    public static final int cadetblue=0x7f0c0037;
    public static final int calendar_background=0x7f0c0038;
    public static final int calendar_bg=0x7f0c0039;
    public static final int calendar_data=0x7f0c003a;
    public static final int calendar_data_pressed=0x7f0c003b;
    public static final int calendar_zhe_day=0x7f0c003c;
    public static final int chart_bg=0x7f0c0041;
    public static final int chart_fill_color=0x7f0c0042;
    public static final int chartreuse=0x7f0c0043;
    public static final int chocolate=0x7f0c0044;
    public static final int color_disable_white=0x7f0c0046;
    public static final int coral=0x7f0c0048;
    public static final int cornflowerblue=0x7f0c0049;
    public static final int cornsilk=0x7f0c004a;
    public static final int cp_bg_line_b=0x7f0c004b;
    public static final int cp_bg_line_b_1=0x7f0c004c;
    public static final int cp_bg_line_c=0x7f0c004d;
    public static final int cp_bg_line_c_1=0x7f0c004e;
    public static final int cp_bg_line_d=0x7f0c004f;
    public static final int cream_white=0x7f0c0050;
    public static final int crimson=0x7f0c0051;
    public static final int custom_transparent=0x7f0c0052;
    public static final int cyan=0x7f0c0053;
    public static final int darkblue=0x7f0c0054;
    public static final int darkcyan=0x7f0c0055;
    public static final int darkgoldenrod=0x7f0c0056;
    /**
     * darkgray and darkgrey are separate fields with different values, 0x7f0c0057 and 0x7f0c0059.
     * A comparison against one never matches the other. The same holds for gray/grey,
     * dimgray/dimgrey, lightgray/lightgrey, slategray/slategrey, darkslategray/darkslategrey and
     * lightslategray/lightslategrey.
     */
    public static final int darkgray=0x7f0c0057;
    public static final int darkgreen=0x7f0c0058;
    public static final int darkgrey=0x7f0c0059;
    public static final int darkkhaki=0x7f0c005a;
    public static final int darkmagenta=0x7f0c005b;
    public static final int darkolivegreen=0x7f0c005c;
    public static final int darkorange=0x7f0c005d;
    public static final int darkorchid=0x7f0c005e;
    public static final int darkred=0x7f0c005f;
    public static final int darksalmon=0x7f0c0060;
    public static final int darkseagreen=0x7f0c0061;
    public static final int darkslateblue=0x7f0c0062;
    public static final int darkslategray=0x7f0c0063;
    public static final int darkslategrey=0x7f0c0064;
    public static final int darkturquoise=0x7f0c0065;
    public static final int darkviolet=0x7f0c0066;
    public static final int deeppink=0x7f0c0067;
    public static final int deepskyblue=0x7f0c0068;
    public static final int dim_foreground_disabled_material_dark=0x7f0c0069;
    public static final int dim_foreground_disabled_material_light=0x7f0c006a;
    public static final int dim_foreground_material_dark=0x7f0c006b;
    public static final int dim_foreground_material_light=0x7f0c006c;
    public static final int dimgray=0x7f0c006d;
    public static final int dimgrey=0x7f0c006e;
    public static final int dodgerblue=0x7f0c0072;
    public static final int event_center=0x7f0c0074;
    public static final int firebrick=0x7f0c0079;
    public static final int floralwhite=0x7f0c007a;
    public static final int forecast_point=0x7f0c007b;
    public static final int forestgreen=0x7f0c007c;
    public static final int frame=0x7f0c007d;
    public static final int frame_color=0x7f0c007e;
    public static final int fuchsia=0x7f0c007f;
    public static final int gainsboro=0x7f0c0080;
    public static final int ghostwhite=0x7f0c0081;
    /**
     * ghostwhite2 (0x7f0c0082) is its own id, distinct from ghostwhite (0x7f0c0081). Using one in
     * place of the other selects a different resource.
     */
    public static final int ghostwhite2=0x7f0c0082;
    public static final int gold=0x7f0c0083;
    public static final int goldenrod=0x7f0c0084;
    public static final int gray=0x7f0c0085;
    public static final int gray_light_white=0x7f0c0086;
    public static final int gray_pressed=0x7f0c0087;
    public static final int green=0x7f0c0088;
    public static final int green_dark_wx=0x7f0c0089;
    public static final int green_light_wx=0x7f0c008a;
    public static final int green_normal=0x7f0c008b;
    public static final int greenyellow=0x7f0c008d;
    public static final int grey=0x7f0c008e;
    public static final int highlighted_text_material_dark=0x7f0c008f;
    public static final int highlighted_text_material_light=0x7f0c0090;
    public static final int hint_foreground_material_dark=0x7f0c0091;
    public static final int hint_foreground_material_light=0x7f0c0092;
    public static final int holo_blue=0x7f0c0093;
    public static final int honeydew=0x7f0c0094;
    public static final int hotpink=0x7f0c0095;
    public static final int indianred=0x7f0c0096;
    public static final int indigo=0x7f0c0097;
    public static final int ink_black=0x7f0c0098;
    public static final int ivory=0x7f0c0099;
    public static final int khaki=0x7f0c009a;
    public static final int lavender=0x7f0c009b;
    public static final int lavenderblush=0x7f0c009c;
    public static final int lawngreen=0x7f0c009d;
    public static final int lemonchiffon=0x7f0c009e;
    /**
     * light_blue (0x7f0c009f) and lightblue (0x7f0c00a7) differ only by an underscore but hold
     * different values. The same applies to light_gray (0x7f0c00a1) and lightgray (0x7f0c00ab).
     */
    public static final int light_blue=0x7f0c009f;
    public static final int light_chartgray=0x7f0c00a0;
    public static final int light_gray=0x7f0c00a1;
    public static final int light_gray_transparent=0x7f0c00a2;
    public static final int light_graywhite=0x7f0c00a3;
    public static final int light_red=0x7f0c00a4;
    public static final int light_sky_blue=0x7f0c00a5;
    public static final int lightblue=0x7f0c00a7;
    public static final int lightcoral=0x7f0c00a8;
    public static final int lightcyan=0x7f0c00a9;
    public static final int lightgoldenrodyellow=0x7f0c00aa;
    public static final int lightgray=0x7f0c00ab;
    public static final int lightgreen=0x7f0c00ac;
    public static final int lightgrey=0x7f0c00ad;
    public static final int lightpink=0x7f0c00ae;
    public static final int lightsalmon=0x7f0c00af;
    public static final int lightseagreen=0x7f0c00b0;
    public static final int lightskyblue=0x7f0c00b1;
    public static final int lightslategray=0x7f0c00b2;
    public static final int lightslategrey=0x7f0c00b3;
    public static final int lightsteelblue=0x7f0c00b4;
    public static final int lightyellow=0x7f0c00b5;
    public static final int lime=0x7f0c00b6;
    public static final int limegreen=0x7f0c00b7;
    public static final int linen=0x7f0c00b8;
    public static final int link_text_material_dark=0x7f0c00b9;
    public static final int link_text_material_light=0x7f0c00ba;
    public static final int little_skyblue=0x7f0c00bb;
    public static final int little_white=0x7f0c00bc;
    public static final int local_blue_dark=0x7f0c00bd;
    public static final int local_blue_light=0x7f0c00be;
    public static final int magenta=0x7f0c00c0;
    public static final int main_color=0x7f0c00c1;
    public static final int main_color_dark=0x7f0c00c2;
    /**
     * Mixed-case names such as main_textColor, noMonth, primaryColor and tabTag_color_checked keep
     * their casing. Java field names are case-sensitive, so each reference must copy the casing
     * exactly.
     */
    public static final int main_textColor=0x7f0c00c4;
    public static final int maroon=0x7f0c00c5;
    public static final int material_blue_grey_800=0x7f0c00c6;
    public static final int material_blue_grey_900=0x7f0c00c7;
    public static final int material_blue_grey_950=0x7f0c00c8;
    public static final int material_deep_teal_200=0x7f0c00c9;
    public static final int material_deep_teal_500=0x7f0c00ca;
    public static final int mediumaquamarine=0x7f0c00cb;
    public static final int mediumblue=0x7f0c00cc;
    public static final int mediumorchid=0x7f0c00cd;
    public static final int mediumpurple=0x7f0c00ce;
    public static final int mediumseagreen=0x7f0c00cf;
    public static final int mediumslateblue=0x7f0c00d0;
    public static final int mediumspringgreen=0x7f0c00d1;
    public static final int mediumturquoise=0x7f0c00d2;
    public static final int mediumvioletred=0x7f0c00d3;
    public static final int midnightblue=0x7f0c00d5;
    public static final int mintcream=0x7f0c00d6;
    public static final int mistyrose=0x7f0c00d7;
    public static final int moccasin=0x7f0c00d8;
    public static final int multi_black=0x7f0c00d9;
    public static final int navajowhite=0x7f0c00da;
    public static final int navy=0x7f0c00db;
    public static final int noMonth=0x7f0c00dc;
    /**
     * The spelling normal_backgound is the field's actual name. Correcting it here without
     * updating every reference stops those references from compiling.
     */
    public static final int normal_backgound=0x7f0c00dd;
    public static final int oldlace=0x7f0c00de;
    public static final int olive=0x7f0c00df;
    public static final int olivedrab=0x7f0c00e0;
    public static final int orange=0x7f0c00e1;
    public static final int orangered=0x7f0c00e2;
    public static final int orchid=0x7f0c00e3;
    public static final int palegoldenrod=0x7f0c00e4;
    public static final int palegreen=0x7f0c00e5;
    public static final int paleturquoise=0x7f0c00e6;
    public static final int palevioletred=0x7f0c00e7;
    public static final int papayawhip=0x7f0c00e8;
    public static final int peachpuff=0x7f0c00e9;
    public static final int person_page_bg=0x7f0c00ea;
    public static final int peru=0x7f0c00eb;
    public static final int pink=0x7f0c00ec;
    public static final int plum=0x7f0c00ed;
    public static final int possible_result_points=0x7f0c00ee;
    public static final int powderblue=0x7f0c00ef;
    public static final int pressed_light_color=0x7f0c00f0;
    public static final int primaryColor=0x7f0c00f1;
    public static final int primaryColorAccent=0x7f0c00f2;
    public static final int primaryColorDarker=0x7f0c00f6;
    public static final int primary_dark_material_dark=0x7f0c00fc;
    public static final int primary_dark_material_light=0x7f0c00fd;
    public static final int primary_material_dark=0x7f0c00fe;
    public static final int primary_material_light=0x7f0c00ff;
    public static final int primary_text_default_material_dark=0x7f0c0100;
    public static final int primary_text_default_material_light=0x7f0c0101;
    public static final int primary_text_disabled_material_dark=0x7f0c0102;
    public static final int primary_text_disabled_material_light=0x7f0c0103;
    public static final int purple=0x7f0c0104;
    public static final int red=0x7f0c0105;
    public static final int red_darker=0x7f0c0106;
    public static final int result_view=0x7f0c010a;
    public static final int ripple_material_dark=0x7f0c010b;
    public static final int ripple_material_light=0x7f0c010c;
    public static final int rosered_dark=0x7f0c010d;
    public static final int rosered_normal=0x7f0c010e;
    public static final int rosybrown=0x7f0c010f;
    public static final int royalblue=0x7f0c0110;
    public static final int saddlebrown=0x7f0c0111;
    public static final int salmon=0x7f0c0112;
    public static final int sandybrown=0x7f0c0113;
    public static final int sd=0x7f0c0114;
    public static final int seagreen=0x7f0c0115;
    public static final int seashell=0x7f0c0116;
    public static final int secondary_text_default_material_dark=0x7f0c0117;
    public static final int secondary_text_default_material_light=0x7f0c0118;
    public static final int secondary_text_disabled_material_dark=0x7f0c0119;
    public static final int secondary_text_disabled_material_light=0x7f0c011a;
    public static final int selection=0x7f0c011b;
    public static final int send_message=0x7f0c011c;
    public static final int sienna=0x7f0c0120;
    public static final int silver=0x7f0c0121;
    public static final int sky_gray=0x7f0c0122;
    public static final int skyblue=0x7f0c0123;
    public static final int slateblue=0x7f0c0124;
    public static final int slategray=0x7f0c0125;
    public static final int slategrey=0x7f0c0126;
    public static final int sliding_menu_background=0x7f0c0127;
    public static final int slot_yellow=0x7f0c0129;
    public static final int snow=0x7f0c012b;
    public static final int springgreen=0x7f0c012c;
    public static final int steelblue=0x7f0c012d;
    public static final int stone_background=0x7f0c012e;
    public static final int switch_thumb_disabled_material_dark=0x7f0c012f;
    public static final int switch_thumb_disabled_material_light=0x7f0c0130;
    /**
     * switch_thumb_material_dark and _light (0x7f0c0162, 0x7f0c0163) sit far from their
     * alphabetical neighbours on either side (0x7f0c0130 and 0x7f0c0131). This is a second place
     * where field order and value order diverge.
     */
    public static final int switch_thumb_material_dark=0x7f0c0162;
    public static final int switch_thumb_material_light=0x7f0c0163;
    public static final int switch_thumb_normal_material_dark=0x7f0c0131;
    public static final int switch_thumb_normal_material_light=0x7f0c0132;
    public static final int tabTag_color_checked=0x7f0c0133;
    public static final int tabTag_color_normal=0x7f0c0134;
    public static final int tan=0x7f0c0135;
    public static final int teal=0x7f0c0136;
    public static final int tempColor=0x7f0c0139;
    public static final int text_6=0x7f0c013c;
    public static final int text_7=0x7f0c013d;
    public static final int theme_window_background=0x7f0c0142;
    public static final int thin_black=0x7f0c0143;
    public static final int thislight_blue=0x7f0c0144;
    public static final int thistle=0x7f0c0145;
    public static final int thumb_default_back=0x7f0c0146;
    public static final int title_text_6=0x7f0c0148;
    public static final int title_text_7=0x7f0c0149;
    public static final int tomato=0x7f0c014a;
    public static final int topbar_normal_color=0x7f0c014b;
    public static final int topbar_pressed_color=0x7f0c014c;
    public static final int turquoise=0x7f0c014e;
    public static final int username_color=0x7f0c014f;
    public static final int viewfinder_mask=0x7f0c0150;
    public static final int violet=0x7f0c0151;
    public static final int weixin_bg_color=0x7f0c0152;
    public static final int wheat=0x7f0c0153;
    public static final int white=0x7f0c0154;
    public static final int whitesmoke=0x7f0c0155;
    public static final int window_background_dark=0x7f0c0156;
    public static final int window_background_light=0x7f0c0157;
    /**
     * yellow comes last by name, and its value 0x7f0c0158 is the highest outside the abc_ and
     * switch_thumb_material_ fields.
     */
    public static final int yellow=0x7f0c0158;
}
