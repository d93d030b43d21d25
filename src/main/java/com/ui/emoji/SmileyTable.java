/*
 * Static lookup between bracketed emoji names and drawable resource ids. When the class loads,
 * smileyNames and smileyIds are paired by index into nameToId. EmojiTextView looks names up
 * through getSmileyId. EmojiPagerAdapter takes the id list through getSmileyIds and fills its
 * pages in array order.
 */
package com.ui.emoji;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class SmileyTable {
	/**
	 * Index i here must match index i in smileyNames; both arrays hold 100 entries, smiley_0
	 * through smiley_99.
	 */
	public static Integer[] smileyIds = { EmojiDrawableIds.smiley_0,
		EmojiDrawableIds.smiley_1, EmojiDrawableIds.smiley_2, EmojiDrawableIds.smiley_3, EmojiDrawableIds.smiley_4,
		EmojiDrawableIds.smiley_5, EmojiDrawableIds.smiley_6, EmojiDrawableIds.smiley_7, EmojiDrawableIds.smiley_8, EmojiDrawableIds.smiley_9,
		EmojiDrawableIds.smiley_10, EmojiDrawableIds.smiley_11, EmojiDrawableIds.smiley_12, EmojiDrawableIds.smiley_13, EmojiDrawableIds.smiley_14,
		EmojiDrawableIds.smiley_15, EmojiDrawableIds.smiley_16, EmojiDrawableIds.smiley_17, EmojiDrawableIds.smiley_18, EmojiDrawableIds.smiley_19,
		EmojiDrawableIds.smiley_20, EmojiDrawableIds.smiley_21, EmojiDrawableIds.smiley_22, EmojiDrawableIds.smiley_23, EmojiDrawableIds.smiley_24,
		EmojiDrawableIds.smiley_25, EmojiDrawableIds.smiley_26, EmojiDrawableIds.smiley_27, EmojiDrawableIds.smiley_28, EmojiDrawableIds.smiley_29,
		EmojiDrawableIds.smiley_30, EmojiDrawableIds.smiley_31, EmojiDrawableIds.smiley_32, EmojiDrawableIds.smiley_33, EmojiDrawableIds.smiley_34,
		EmojiDrawableIds.smiley_35, EmojiDrawableIds.smiley_36, EmojiDrawableIds.smiley_37, EmojiDrawableIds.smiley_38, EmojiDrawableIds.smiley_39,
		EmojiDrawableIds.smiley_40, EmojiDrawableIds.smiley_41, EmojiDrawableIds.smiley_42, EmojiDrawableIds.smiley_43, EmojiDrawableIds.smiley_44,
		EmojiDrawableIds.smiley_45, EmojiDrawableIds.smiley_46, EmojiDrawableIds.smiley_47, EmojiDrawableIds.smiley_48, EmojiDrawableIds.smiley_49,
		EmojiDrawableIds.smiley_50, EmojiDrawableIds.smiley_51, EmojiDrawableIds.smiley_52, EmojiDrawableIds.smiley_53, EmojiDrawableIds.smiley_54,
		EmojiDrawableIds.smiley_55, EmojiDrawableIds.smiley_56, EmojiDrawableIds.smiley_57, EmojiDrawableIds.smiley_58, EmojiDrawableIds.smiley_59,
		EmojiDrawableIds.smiley_60, EmojiDrawableIds.smiley_61, EmojiDrawableIds.smiley_62, EmojiDrawableIds.smiley_63, EmojiDrawableIds.smiley_64,
		EmojiDrawableIds.smiley_65, EmojiDrawableIds.smiley_66, EmojiDrawableIds.smiley_67, EmojiDrawableIds.smiley_68, EmojiDrawableIds.smiley_69,
		EmojiDrawableIds.smiley_70, EmojiDrawableIds.smiley_71, EmojiDrawableIds.smiley_72, EmojiDrawableIds.smiley_73, EmojiDrawableIds.smiley_74,
		EmojiDrawableIds.smiley_75, EmojiDrawableIds.smiley_76, EmojiDrawableIds.smiley_77, EmojiDrawableIds.smiley_78, EmojiDrawableIds.smiley_79,
		EmojiDrawableIds.smiley_80, EmojiDrawableIds.smiley_81, EmojiDrawableIds.smiley_82, EmojiDrawableIds.smiley_83, EmojiDrawableIds.smiley_84, EmojiDrawableIds.smiley_85,
	    EmojiDrawableIds.smiley_86, EmojiDrawableIds.smiley_87, EmojiDrawableIds.smiley_88, EmojiDrawableIds.smiley_89, EmojiDrawableIds.smiley_90,
		EmojiDrawableIds.smiley_91, EmojiDrawableIds.smiley_92, EmojiDrawableIds.smiley_93, EmojiDrawableIds.smiley_94, EmojiDrawableIds.smiley_95,
		EmojiDrawableIds.smiley_96, EmojiDrawableIds.smiley_97, EmojiDrawableIds.smiley_98, EmojiDrawableIds.smiley_99
	};

	/**
	 * Each name includes its brackets, matching the keys EmojiTextView cuts from text, such as
	 * "[ok]". Lookup is exact, so "[OK]" finds nothing.
	 */
	public static String[] smileyNames = { "[微笑]", "[撇嘴]", "[色]", "[发呆]",
		"[得意]", "[流泪]", "[害羞]", "[闭嘴]", "[睡觉]", "[大哭]", "[尴尬]", "[发怒]",
		"[调皮]", "[呲牙]", "[惊讶]", "[难过]", "[酷]", "[冷汗]", "[抓狂]", "[吐]",
		"[偷笑]", "[可爱]", "[白眼]", "[傲慢]", "[饥饿]", "[困]", "[惊恐]", "[流汗]",
		"[憨笑]", "[大兵]", "[奋斗]", "[咒骂]", "[疑问]", "[嘘]", "[晕]", "[折磨]",
		"[衰]", "[骷髅]", "[敲打]", "[再见]", "[擦汗]", "[抠鼻]", "[鼓掌]", "[糗大了]",
		"[坏笑]", "[左哼哼]", "[右哼哼]", "[哈欠]", "[鄙视]", "[委屈]", "[快哭了]",
		"[阴险]", "[亲亲]", "[吓]", "[可怜]", "[菜刀]", "[西瓜]", "[啤酒]", "[篮球]",
		"[乒乓]", "[咖啡]", "[饭]", "[猪头]", "[玫瑰]", "[凋谢]", "[示爱]", "[爱心]",
		"[心碎]", "[蛋糕]", "[闪电]", "[炸弹]", "[刀]", "[足球]", "[瓢虫]", "[便便]",
		"[月亮]", "[太阳]", "[礼物]", "[拥抱]", "[强]", "[弱]", "[握手]", "[胜利]",
		"[抱拳]", "[勾引]", "[拳头]", "[差劲]", "[爱你]", "[no]", "[ok]", "[爱情]",
		"[飞吻]", "[调调]", "[发抖]", "[怄火]", "[转圈]", "[磕头]", "[回头]", "[跳绳]",
		"[挥手]" };
	
	/**
	 * A LinkedHashMap keeps insertion order, so iterating it follows the arrays' order. A repeated
	 * name would keep only the id of its last occurrence.
	 */
	public static HashMap nameToId = new LinkedHashMap();

	static {
		// The loop runs over the names. A names array longer than the ids therefore throws
		// ArrayIndexOutOfBoundsException during class initialisation, and a shorter one leaves the
		// extra ids out of the map.
		for (int i = 0; i < smileyNames.length; i++) {
			nameToId.put(smileyNames[i], smileyIds[i]);
		}
	}
	
	/**
	 * A null key also returns 0, since the map holds no null key.
	 */
	public static Integer getSmileyId(String key) {
		if (nameToId.containsKey(key)) {
			return (Integer) nameToId.get(key);
		} else {
			// 0 is the not-found value, which EmojiTextView treats as no match.
			return 0;
		}
	}
	
	public final static Integer[] getSmileyIds(){
		// Returns a copy, so callers that change the returned array do not alter smileyIds.
		return smileyIds.clone();
	}
}
