/*
 * Gives each color resource a static int constant in this package, copied from the R.color field
 * of the same name when the class initializes, so callers can name colors through ColorRes instead
 * of R. The class holds only constants and is final. Each constant is a resource id, not a color
 * value, so callers still resolve it through Resources, as WheelTextAdapter does with getColor for
 * slot_purple and black_50.
 */
package com.fennotix.timepicker;

/**
 * 资源描述工具类。
 */
public final class ColorRes {

    /**
     * Each constant takes the id of the R.color entry with the same name; a color resource without
     * a line here can be reached only through R.
     */
    public static final int aliceblue = R.color.aliceblue;
    public static final int antiquewhite = R.color.antiquewhite;
    public static final int aqua = R.color.aqua;
    public static final int aquamarine = R.color.aquamarine;
    public static final int azure = R.color.azure;
    public static final int beige = R.color.beige;
    public static final int bisque = R.color.bisque;
    public static final int black = R.color.black;
    /**
     * black_50, black_75 and black_87 are separate resources; black_50 is the one WheelTextAdapter
     * uses for every row except the selected one.
     */
    public static final int black_50 = R.color.black_50;
    public static final int black_75 = R.color.black_75;
    public static final int black_87 = R.color.black_87;
    public static final int black_overlay = R.color.black_overlay;
    public static final int blanchedalmond = R.color.blanchedalmond;
    public static final int blue = R.color.blue;
    public static final int bluegray_background = R.color.bluegray_background;
    public static final int blueviolet = R.color.blueviolet;
    public static final int brown = R.color.brown;
    public static final int burlywood = R.color.burlywood;
    public static final int cadetblue = R.color.cadetblue;
    public static final int chartreuse = R.color.chartreuse;
    public static final int chocolate = R.color.chocolate;
    public static final int coral = R.color.coral;
    public static final int cornflowerblue = R.color.cornflowerblue;
    public static final int cornsilk = R.color.cornsilk;
    public static final int crimson = R.color.crimson;
    public static final int custom_transparent = R.color.custom_transparent;
    public static final int cyan = R.color.cyan;
    public static final int darkblue = R.color.darkblue;
    public static final int darkcyan = R.color.darkcyan;
    public static final int darkgoldenrod = R.color.darkgoldenrod;
    public static final int darkgray = R.color.darkgray;
    public static final int darkgreen = R.color.darkgreen;
    /**
     * darkgray and darkgrey, like the other gray and grey pairs in this class, are two constants
     * pointing at two distinct R.color entries, so changing one resource does not change the
     * other.
     */
    public static final int darkgrey = R.color.darkgrey;
    public static final int darkkhaki = R.color.darkkhaki;
    public static final int darkmagenta = R.color.darkmagenta;
    public static final int darkolivegreen = R.color.darkolivegreen;
    public static final int darkorange = R.color.darkorange;
    public static final int darkorchid = R.color.darkorchid;
    public static final int darkred = R.color.darkred;
    public static final int darksalmon = R.color.darksalmon;
    public static final int darkseagreen = R.color.darkseagreen;
    public static final int darkslateblue = R.color.darkslateblue;
    public static final int darkslategray = R.color.darkslategray;
    public static final int darkslategrey = R.color.darkslategrey;
    public static final int darkturquoise = R.color.darkturquoise;
    public static final int darkviolet = R.color.darkviolet;
    public static final int deeppink = R.color.deeppink;
    public static final int deepskyblue = R.color.deepskyblue;
    public static final int dimgray = R.color.dimgray;
    public static final int dimgrey = R.color.dimgrey;
    public static final int dodgerblue = R.color.dodgerblue;
    public static final int firebrick = R.color.firebrick;
    public static final int floralwhite = R.color.floralwhite;
    public static final int forestgreen = R.color.forestgreen;
    public static final int fuchsia = R.color.fuchsia;
    public static final int gainsboro = R.color.gainsboro;
    public static final int ghostwhite = R.color.ghostwhite;
    /**
     * ghostwhite2 is its own resource entry, separate from ghostwhite above.
     */
    public static final int ghostwhite2 = R.color.ghostwhite2;
    public static final int gold = R.color.gold;
    public static final int goldenrod = R.color.goldenrod;
    public static final int gray = R.color.gray;
    public static final int green = R.color.green;
    public static final int greenyellow = R.color.greenyellow;
    public static final int grey = R.color.grey;
    public static final int holo_blue = R.color.holo_blue;
    public static final int honeydew = R.color.honeydew;
    public static final int hotpink = R.color.hotpink;
    public static final int indianred = R.color.indianred;
    public static final int indigo = R.color.indigo;
    public static final int ink_black = R.color.ink_black;
    public static final int ivory = R.color.ivory;
    public static final int khaki = R.color.khaki;
    public static final int lavender = R.color.lavender;
    public static final int lavenderblush = R.color.lavenderblush;
    public static final int lawngreen = R.color.lawngreen;
    public static final int lemonchiffon = R.color.lemonchiffon;

    /**
     * 蓝调
     */
    public static final int light_blue = R.color.light_blue;
    /**
     * light_blue, light_gray and light_graywhite use underscores and are different entries from
     * lightblue and lightgray below, so the two spellings can hold different colors.
     */
    public static final int light_gray = R.color.light_gray;
    public static final int light_graywhite = R.color.light_graywhite;
    public static final int lightblue = R.color.lightblue;
    public static final int lightcoral = R.color.lightcoral;
    public static final int lightcyan = R.color.lightcyan;
    public static final int lightgoldenrodyellow = R.color.lightgoldenrodyellow;
    public static final int lightgray = R.color.lightgray;
    public static final int lightgreen = R.color.lightgreen;
    public static final int lightgrey = R.color.lightgrey;
    public static final int lightpink = R.color.lightpink;
    public static final int lightsalmon = R.color.lightsalmon;
    public static final int lightseagreen = R.color.lightseagreen;
    public static final int lightskyblue = R.color.lightskyblue;
    public static final int lightslategray = R.color.lightslategray;
    public static final int lightslategrey = R.color.lightslategrey;
    public static final int lightsteelblue = R.color.lightsteelblue;
    public static final int lightyellow = R.color.lightyellow;
    public static final int lime = R.color.lime;
    public static final int limegreen = R.color.limegreen;
    public static final int linen = R.color.linen;
    public static final int magenta = R.color.magenta;
    public static final int maroon = R.color.maroon;
    public static final int mediumaquamarine = R.color.mediumaquamarine;
    public static final int mediumblue = R.color.mediumblue;
    public static final int mediumorchid = R.color.mediumorchid;
    public static final int mediumpurple = R.color.mediumpurple;
    public static final int mediumseagreen = R.color.mediumseagreen;
    public static final int mediumslateblue = R.color.mediumslateblue;
    public static final int mediumspringgreen = R.color.mediumspringgreen;
    public static final int mediumturquoise = R.color.mediumturquoise;
    public static final int mediumvioletred = R.color.mediumvioletred;
    public static final int midnightblue = R.color.midnightblue;
    public static final int mintcream = R.color.mintcream;
    public static final int mistyrose = R.color.mistyrose;
    public static final int moccasin = R.color.moccasin;
    public static final int navajowhite = R.color.navajowhite;
    public static final int navy = R.color.navy;
    /**
     * normal_backgound is spelled as the R.color entry is; the right-hand side must keep matching
     * the resource name or the class no longer compiles.
     */
    public static final int normal_backgound = R.color.normal_backgound;
    public static final int oldlace = R.color.oldlace;
    public static final int olive = R.color.olive;
    public static final int olivedrab = R.color.olivedrab;
    public static final int orange = R.color.orange;
    public static final int orangered = R.color.orangered;
    public static final int orchid = R.color.orchid;
    public static final int palegoldenrod = R.color.palegoldenrod;
    public static final int palegreen = R.color.palegreen;
    public static final int paleturquoise = R.color.paleturquoise;
    public static final int palevioletred = R.color.palevioletred;
    public static final int papayawhip = R.color.papayawhip;
    public static final int peachpuff = R.color.peachpuff;
    public static final int peru = R.color.peru;
    public static final int pink = R.color.pink;
    public static final int plum = R.color.plum;
    public static final int powderblue = R.color.powderblue;
    public static final int purple = R.color.purple;
    public static final int red = R.color.red;
    /**
     * rosered_dark and rosered_normal are two separate entries.
     */
    public static final int rosered_dark = R.color.rosered_dark;
    public static final int rosered_normal = R.color.rosered_normal;
    public static final int rosybrown = R.color.rosybrown;
    public static final int royalblue = R.color.royalblue;
    public static final int saddlebrown = R.color.saddlebrown;
    public static final int salmon = R.color.salmon;
    public static final int sandybrown = R.color.sandybrown;
    public static final int seagreen = R.color.seagreen;
    public static final int seashell = R.color.seashell;
    public static final int sienna = R.color.sienna;
    public static final int silver = R.color.silver;
    public static final int skyblue = R.color.skyblue;
    public static final int slateblue = R.color.slateblue;
    public static final int slategray = R.color.slategray;
    public static final int slategrey = R.color.slategrey;
    /**
     * slot_purple is the color WheelTextAdapter gives to the row at its selected index.
     */
    public static final int slot_purple = R.color.slot_purple;
    public static final int snow = R.color.snow;
    public static final int springgreen = R.color.springgreen;
    public static final int steelblue = R.color.steelblue;
    public static final int stone_background = R.color.stone_background;
    public static final int tan = R.color.tan;
    public static final int teal = R.color.teal;
    public static final int thistle = R.color.thistle;
    public static final int tomato = R.color.tomato;
    public static final int turquoise = R.color.turquoise;
    public static final int violet = R.color.violet;
    public static final int weixin_bg_color = R.color.weixin_bg_color;
    public static final int wheat = R.color.wheat;
    public static final int white = R.color.white;
    public static final int whitesmoke = R.color.whitesmoke;
    public static final int yellow = R.color.yellow;
}
