/*
 * Names color identifiers as int constants, so UI code can refer to a color by a name such as red
 * or primary_material_dark instead of a bare number. The class has no methods and no mutable
 * state, and every value shares the upper bits 0x7f0c. Most constants are set inline, which makes
 * them compile-time constants that javac copies into each caller. Three of them, black_50, green
 * and thumb_default_back, are left blank here and assigned in the static block at the end. That
 * makes them runtime reads, and the first read of any of them initializes the class. Declaration
 * order has no effect; only the numbers matter.
 */
package com.fennotix.ui;

/**
 * Declared final so no subclass can add or hide entries. It still has the implicit constructor,
 * but an instance would carry no state of its own, so everything is reached through the class
 * name.
 */
public final class ColorResources {

	/**
	 * Stands outside the groups below. Its value 0x7f0c0143 sits next to theme_window_background
	 * at 0x7f0c0142, far down the list, which shows that numeric order and source order are
	 * unrelated.
	 */
	public static final int thin_black=0x7f0c0143;
	
	//abc android材料设计
	public static final int abc_background_cache_hint_selector_material_dark=0x7f0c0159;
	public static final int abc_background_cache_hint_selector_material_light=0x7f0c015a;
	/**
	 * Value 0x7f0c0006 falls between two lines valued 0x7f0c015a and 0x7f0c015b. Moving or
	 * inserting lines anywhere in this class changes no identifier.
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
	 * Most names in this group come in _dark and _light pairs with neighbouring values, e.g.
	 * accent_material_dark 0x7f0c000a and accent_material_light 0x7f0c000b. Nothing here picks one
	 * variant for a theme; the caller passes whichever constant it needs.
	 */
	public static final int accent_material_dark=0x7f0c000a;
	public static final int accent_material_light=0x7f0c000b;
	public static final int background_floating_material_dark=0x7f0c0016;
	public static final int background_floating_material_light=0x7f0c0017;
	public static final int background_material_dark=0x7f0c0018;
	public static final int background_material_light=0x7f0c0019;
	public static final int bright_foreground_disabled_material_dark=0x7f0c002c;
	public static final int bright_foreground_disabled_material_light=0x7f0c002d;
	public static final int bright_foreground_inverse_material_dark=0x7f0c002e;
	public static final int bright_foreground_inverse_material_light=0x7f0c002f;
	public static final int bright_foreground_material_dark=0x7f0c0030;
	public static final int bright_foreground_material_light=0x7f0c0031;
	public static final int button_material_dark=0x7f0c0035;
	public static final int button_material_light=0x7f0c0036;
	public static final int dim_foreground_disabled_material_dark=0x7f0c0069;
	public static final int dim_foreground_disabled_material_light=0x7f0c006a;
	public static final int dim_foreground_material_dark=0x7f0c006b;
	public static final int dim_foreground_material_light=0x7f0c006c;
	public static final int highlighted_text_material_dark=0x7f0c008f;
	public static final int highlighted_text_material_light=0x7f0c0090;
	public static final int hint_foreground_material_dark=0x7f0c0091;
	public static final int hint_foreground_material_light=0x7f0c0092;
	public static final int link_text_material_dark=0x7f0c00b9;
	public static final int link_text_material_light=0x7f0c00ba;
	public static final int material_blue_grey_800=0x7f0c00c6;
	public static final int material_blue_grey_900=0x7f0c00c7;
	public static final int material_blue_grey_950=0x7f0c00c8;
	public static final int material_deep_teal_200=0x7f0c00c9;
	public static final int material_deep_teal_500=0x7f0c00ca;
	public static final int normal_backgound=0x7f0c00dd;
	public static final int primary_dark_material_dark=0x7f0c00fc;
	public static final int primary_dark_material_light=0x7f0c00fd;
	public static final int primary_material_dark=0x7f0c00fe;
	public static final int primary_material_light=0x7f0c00ff;
	public static final int primary_text_default_material_dark=0x7f0c0100;
	public static final int primary_text_default_material_light=0x7f0c0101;
	public static final int primary_text_disabled_material_dark=0x7f0c0102;
	public static final int primary_text_disabled_material_light=0x7f0c0103;
	public static final int ripple_material_dark=0x7f0c010b;
	public static final int ripple_material_light=0x7f0c010c;
	public static final int secondary_text_default_material_dark=0x7f0c0117;
	public static final int secondary_text_default_material_light=0x7f0c0118;
	public static final int secondary_text_disabled_material_dark=0x7f0c0119;
	public static final int secondary_text_disabled_material_light=0x7f0c011a;
	public static final int switch_thumb_disabled_material_dark=0x7f0c012f;
	public static final int switch_thumb_disabled_material_light=0x7f0c0130;
	public static final int switch_thumb_material_dark=0x7f0c0162;
	public static final int switch_thumb_material_light=0x7f0c0163;
	public static final int switch_thumb_normal_material_dark=0x7f0c0131;
	public static final int switch_thumb_normal_material_light=0x7f0c0132;
	public static final int window_background_dark=0x7f0c0156;
	public static final int window_background_light=0x7f0c0157;
	
	//原生颜色
	public static final int aliceblue=0x7f0c000c;
	public static final int antiquewhite=0x7f0c000d;
	public static final int aqua=0x7f0c000e;
	public static final int aquamarine=0x7f0c000f;
	public static final int azure=0x7f0c0011;
	public static final int beige=0x7f0c001b;
	public static final int bisque=0x7f0c001e;
	public static final int black=0x7f0c001f;
	/**
	 * Blank final: it gets no value here and must be assigned exactly once in the static block
	 * below. Because it has no initializer in its declaration, it is not a compile-time constant.
	 * It therefore cannot appear as a switch case label or annotation value, and reading it from
	 * another class runs this class's static initializer first.
	 */
	public static final int black_50;
	public static final int blanchedalmond=0x7f0c0026;
	public static final int blue=0x7f0c0027;
	public static final int blueviolet=0x7f0c002a;
	public static final int brown=0x7f0c0032;
	public static final int burlywood=0x7f0c0034;
	public static final int cadetblue=0x7f0c0037;
	public static final int chartreuse=0x7f0c0043;
	public static final int chocolate=0x7f0c0044;
	public static final int coral=0x7f0c0048;
	public static final int cornflowerblue=0x7f0c0049;
	public static final int cornsilk=0x7f0c004a;
	public static final int crimson=0x7f0c0051;
	public static final int cyan=0x7f0c0053;
	public static final int darkblue=0x7f0c0054;
	public static final int darkcyan=0x7f0c0055;
	public static final int darkgoldenrod=0x7f0c0056;
	/**
	 * The gray and grey spellings are separate constants with different values, darkgray
	 * 0x7f0c0057 and darkgrey 0x7f0c0059. Swapping one spelling for the other in a caller selects
	 * a different entry.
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
	public static final int dimgrey=0x7f0c006e;
	public static final int dodgerblue=0x7f0c0072;
	public static final int firebrick=0x7f0c0079;
	public static final int floralwhite=0x7f0c007a;
	public static final int forestgreen=0x7f0c007c;
	public static final int fuchsia=0x7f0c007f;
	public static final int gainsboro=0x7f0c0080;
	public static final int ghostwhite=0x7f0c0081;
	public static final int gold=0x7f0c0083;
	public static final int goldenrod=0x7f0c0084;
	public static final int gray=0x7f0c0085;
	public static final int gray_light_white=0x7f0c0086;
	public static final int gray_pressed=0x7f0c0087;
	/**
	 * Set in the static block like black_50. Code that switches on identifiers can write case
	 * ColorResources.red, but case ColorResources.green fails to compile, because green is not a
	 * constant expression.
	 */
	public static final int green;
	public static final int greenyellow=0x7f0c008d;
	public static final int grey=0x7f0c008e;
	public static final int honeydew=0x7f0c0094;
	public static final int hotpink=0x7f0c0095;
	public static final int indianred=0x7f0c0096;
	public static final int indigo=0x7f0c0097;
	public static final int ivory=0x7f0c0099;
	public static final int khaki=0x7f0c009a;
	public static final int lavender=0x7f0c009b;
	public static final int lavenderblush=0x7f0c009c;
	public static final int lawngreen=0x7f0c009d;
	public static final int lemonchiffon=0x7f0c009e;
	/**
	 * light_blue at 0x7f0c009f and lightblue at 0x7f0c00a7 differ only by the underscore but are
	 * distinct identifiers. The same holds for light_gray at 0x7f0c00a1 and lightgray at
	 * 0x7f0c00ab.
	 */
	public static final int light_blue=0x7f0c009f;
	public static final int light_gray=0x7f0c00a1;
	public static final int light_graywhite=0x7f0c00a3;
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
	public static final int magenta=0x7f0c00c0;
	public static final int maroon=0x7f0c00c5;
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
	public static final int navajowhite=0x7f0c00da;
	public static final int navy=0x7f0c00db;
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
	public static final int peru=0x7f0c00eb;
	public static final int pink=0x7f0c00ec;
	public static final int plum=0x7f0c00ed;
	public static final int powderblue=0x7f0c00ef;
	public static final int purple=0x7f0c0104;
	/**
	 * As an inline constant, red is copied into each class compiled against it as 0x7f0c0105.
	 * Editing the value here has no effect on such a class until that class is recompiled too.
	 */
	public static final int red=0x7f0c0105;
	public static final int rosybrown=0x7f0c010f;
	public static final int royalblue=0x7f0c0110;
	public static final int saddlebrown=0x7f0c0111;
	public static final int salmon=0x7f0c0112;
	public static final int sandybrown=0x7f0c0113;
	public static final int seagreen=0x7f0c0115;
	public static final int seashell=0x7f0c0116;
	public static final int sienna=0x7f0c0120;
	public static final int silver=0x7f0c0121;
	public static final int skyblue=0x7f0c0123;
	public static final int slateblue=0x7f0c0124;
	
	public static final int slategrey=0x7f0c0126;
	public static final int snow=0x7f0c012b;
	public static final int springgreen=0x7f0c012c;
	public static final int steelblue=0x7f0c012d;
	public static final int tan=0x7f0c0135;
	public static final int teal=0x7f0c0136;
	public static final int thistle=0x7f0c0145;
	public static final int tomato=0x7f0c014a;
	public static final int turquoise=0x7f0c014e;
	public static final int violet=0x7f0c0151;
	public static final int wheat=0x7f0c0153;
	public static final int white=0x7f0c0154;
	public static final int whitesmoke=0x7f0c0155;
	public static final int yellow=0x7f0c0158;
	
	
	/**
	 * The entries from here on carry no group comment and follow the same rules as those above.
	 * Each is an inline constant except thumb_default_back, which is assigned in the static block.
	 */
	public static final int background_tab_pressed=0x7f0c001a;
	public static final int black_75=0x7f0c0022;
	public static final int black_87=0x7f0c0023;
	public static final int black_light=0x7f0c0024;
	public static final int bluegray_background=0x7f0c0029;
	public static final int color_disable_white=0x7f0c0046;
	public static final int ink_black=0x7f0c0098;
	public static final int main_color=0x7f0c00c1;
	public static final int main_color_dark=0x7f0c00c2;
	public static final int sd=0x7f0c0114;
	public static final int sky_gray=0x7f0c0122;
	public static final int theme_window_background=0x7f0c0142;
	
	public static final int stone_background=0x7f0c012e;
	public static final int weixin_bg_color=0x7f0c0152;
	
	/**
	 * Its value 0x7f0c00a2 lies between light_gray at 0x7f0c00a1 and light_graywhite at
	 * 0x7f0c00a3, though it is declared far from both.
	 */
	public static final int light_gray_transparent=0x7f0c00a2;
	
	/**
	 * A separate identifier from ghostwhite, 0x7f0c0082 against 0x7f0c0081. It is not an alias, so
	 * the two constants can point to different entries.
	 */
	public static final int ghostwhite2=0x7f0c0082;
	public static final int multi_black=0x7f0c00d9;
	
	public static final int red_darker=0x7f0c0106;
	
	
	/**
	 * The _normal and _dark constants are independent values, 0x7f0c010e and 0x7f0c010d. Nothing
	 * in this class links one to the other, so a caller that wants both states must name both.
	 */
	public static final int rosered_normal=0x7f0c010e;
	public static final int rosered_dark=0x7f0c010d;
	
	public static final int cream_white=0x7f0c0050;
	/**
	 * The enable and disable entries are two unrelated constants, 0x7f0c0014 and 0x7f0c0012.
	 * Switching between them is left entirely to the caller.
	 */
	public static final int back_enable_green=0x7f0c0014;
	public static final int back_disable_green=0x7f0c0012;
	public static final int holo_blue=0x7f0c0093;
	
	public static final int back_display_view=0x7f0c0013;
	
	public static final int black_overlay = 0x7f0c0025;
	
	public static final int custom_transparent = 0x7f0c0052;
	
	/**
	 * The third blank final, assigned 0x7f0c0146 in the static block. A read of it from another
	 * class triggers initialization of ColorResources, whereas a read of white does not, because
	 * white's value is already inlined into the reader.
	 */
	public static final int thumb_default_back;

	static {
		// Runs once, when the class is first initialized. The three assignments read nothing from
		// one another, so their order does not matter. Deleting one is a compile error because
		// that field would not be definitely assigned, and assigning the same field twice is
		// rejected as well.
		black_50 = 0x7f0c0020;
		green = 0x7f0c0088;
		thumb_default_back = 0x7f0c0146;
	}
}
