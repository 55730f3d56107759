/*
 * Holds static lookup tables of theme resources: font file paths with a scale and spacing per
 * font, sound raw resources with their display name strings, single color and multi-color resource
 * lists, and background picture paths. Tables that belong together have matching lengths, so one
 * index picks a font's path, scale and spacing, or a sound's resource and name. No method fills or
 * computes them; each array is built once when the class loads. The array references are final but
 * their elements can still be written, and every reader sees any such write.
 */
package app.theme;

import com.flip.clock.fliqlo.R;

public final class ThemeAssets {

    /**
     * Every field is static, so this shared instance carries no data of its own; reading a table
     * through it or through the class name gives the same array.
     */
    public static final ThemeAssets instance = new ThemeAssets();

    /**
     * Sixteen relative font paths, index 0 being the default font. fontScales and fontSpacings
     * also hold sixteen entries each, read at the same index, so adding a font means adding one
     * value to each of the three arrays at the same position; otherwise a lookup past the end of a
     * shorter array throws ArrayIndexOutOfBoundsException.
     */
    public static final String[] fontFiles = new String[]{
            "font/default.otf",
            "font/Aclonica-Regular-2.ttf",
            "font/Aqum-2-Classic-2.otf",
            "font/BaiJamjuree-Bold.ttf",
            "font/branch-zystoo-Regular-2.otf",
            "font/IBMPlexMono-Bold.ttf",
            "font/Klipan-Black-2.ttf",
            "font/pixopedia-2.ttf",
            "font/Quirky-Black-2.otf",
            "font/VT323-Regular.ttf",
            "font/PantonRustExtraBold-Trial-Gr.ttf",
            "font/Pastel-Trial-Regular.ttf",
            "font/Demon-Blade.ttf",
            "font/Watermelon-Script-Demo.ttf",
            "font/Mrs-Monster.ttf",
            "font/Kingthings-Christmas.ttf"
    };

    /**
     * Per-font scale values stored as boxed Float objects, read at the same index as fontFiles;
     * for example index 9 gives font/VT323-Regular.ttf with scale 1.00 and spacing 0.155, and
     * index 12 (font/Demon-Blade.ttf) holds the only value above 1.03, namely 1.30.
     */
    public static final Float[] fontScales = new Float[]{
            Float.valueOf(1.03f),
            Float.valueOf(0.58f),
            Float.valueOf(0.64f),
            Float.valueOf(0.70f),
            Float.valueOf(0.78f),
            Float.valueOf(0.78f),
            Float.valueOf(0.62f),
            Float.valueOf(0.64f),
            Float.valueOf(0.85f),
            Float.valueOf(1.00f),
            Float.valueOf(0.70f),
            Float.valueOf(0.70f),
            Float.valueOf(1.30f),
            Float.valueOf(0.72f),
            Float.valueOf(0.76f),
            Float.valueOf(0.90f)
    };

    /**
     * Per-font spacing values at the same indexes, ranging from 0.08 at index 13 up to 0.155 at
     * index 9.
     */
    public static final Float[] fontSpacings = new Float[]{
            Float.valueOf(0.11f),
            Float.valueOf(0.09f),
            Float.valueOf(0.10f),
            Float.valueOf(0.10f),
            Float.valueOf(0.10f),
            Float.valueOf(0.10f),
            Float.valueOf(0.09f),
            Float.valueOf(0.10f),
            Float.valueOf(0.14f),
            Float.valueOf(0.155f),
            Float.valueOf(0.12f),
            Float.valueOf(0.12f),
            Float.valueOf(0.13f),
            Float.valueOf(0.08f),
            Float.valueOf(0.10f),
            Float.valueOf(0.13f)
    };

    /**
     * Nine raw audio resource IDs, where index 0 holds 0 in place of a resource, matching the none
     * name at index 0 of soundNameIds. Android never assigns 0 as a resource ID, so a lookup at
     * index 0 yields nothing to open as a sound.
     */
    public static final Integer[] soundResIds = new Integer[]{
            Integer.valueOf(0),
            Integer.valueOf(R.raw.second),
            Integer.valueOf(R.raw.pendulum),
            Integer.valueOf(R.raw.tick),
            Integer.valueOf(R.raw.heart),
            Integer.valueOf(R.raw.beep),
            Integer.valueOf(R.raw.woodblock),
            Integer.valueOf(R.raw.woodblock2),
            Integer.valueOf(R.raw.crow)
    };

    /**
     * String resource IDs for the sound names, nine entries in the same order as soundResIds;
     * index 3, for example, pairs R.raw.tick with R.string.fql_ve_sound_tick.
     */
    public static final Integer[] soundNameIds = new Integer[]{
            Integer.valueOf(R.string.fql_ve_sound_none),
            Integer.valueOf(R.string.fql_ve_sound_second),
            Integer.valueOf(R.string.fql_ve_sound_pendulum),
            Integer.valueOf(R.string.fql_ve_sound_tick),
            Integer.valueOf(R.string.fql_ve_sound_heart),
            Integer.valueOf(R.string.fql_ve_sound_beep),
            Integer.valueOf(R.string.fql_ve_sound_woodblock),
            Integer.valueOf(R.string.fql_ve_sound_woodblock2),
            Integer.valueOf(R.string.fql_ve_sound_crow)
    };

    /**
     * 84 single color resource IDs held as primitive ints, unlike the boxed Integer sound tables;
     * index 0 is R.color.clock_text and indexes 1 to 83 are color_ resources, so any index from 0
     * to 83 is valid.
     */
    public static final int[] colorIds = new int[]{
            R.color.clock_text,
            R.color.color_white,
            R.color.color_black,
            R.color.color_4E4E51,
            R.color.color_9e9ea4,
            R.color.color_EB3040,
            R.color.color_FF9600,
            R.color.color_FFBD08,
            R.color.color_F6D987,
            R.color.color_A9ED47,
            R.color.color_52B02F,
            R.color.color_007F23,
            R.color.color_00616C,
            R.color.color_2398FF,
            R.color.color_0060FF,
            R.color.color_2C2AD4,
            R.color.color_5653FE,
            R.color.color_8338FF,
            R.color.color_B620E0,
            R.color.color_DE0D6E,
            R.color.color_FF80A3,
            R.color.color_F0E6CC,
            R.color.color_BEBE82,
            R.color.color_BD8B84,
            R.color.color_AFAACD,
            R.color.color_8793CB,
            R.color.color_392409,
            R.color.color_602C12,
            R.color.color_8B572A,
            R.color.color_1A3300,
            R.color.color_002B4D,
            R.color.color_E10000,
            R.color.color_00B140,
            R.color.color_0047BB,
            R.color.color_373C43,
            R.color.color_D0D5DE,
            R.color.color_D5072C,
            R.color.color_FE726A,
            R.color.color_7D0015,
            R.color.color_FDC8C1,
            R.color.color_A85302,
            R.color.color_F67C02,
            R.color.color_602E02,
            R.color.color_FECAA7,
            R.color.color_7F6803,
            R.color.color_BC9B05,
            R.color.color_483A00,
            R.color.color_FCD107,
            R.color.color_517503,
            R.color.color_79AD04,
            R.color.color_2C4201,
            R.color.color_A4E905,
            R.color.color_007B3E,
            R.color.color_0BB55E,
            R.color.color_014520,
            R.color.color_0BF380,
            R.color.color_03786A,
            R.color.color_11B19C,
            R.color.color_04443B,
            R.color.color_0EEED3,
            R.color.color_067680,
            R.color.color_09AEBD,
            R.color.color_034248,
            R.color.color_0DEAFD,
            R.color.color_0D7394,
            R.color.color_10AAD9,
            R.color.color_004155,
            R.color.color_9BDDFE,
            R.color.color_0C6EB2,
            R.color.color_33A3FE,
            R.color.color_033E67,
            R.color.color_BDD6FD,
            R.color.color_4153FF,
            R.color.color_9E8FFE,
            R.color.color_012BA5,
            R.color.color_D8CEFF,
            R.color.color_BF00B7,
            R.color.color_FE55F3,
            R.color.color_6F026A,
            R.color.color_FFC1F6,
            R.color.color_CF086D,
            R.color.color_FE6BA0,
            R.color.color_79003D,
            R.color.color_FFC5D5
    };

    /**
     * 69 rows of color resource IDs that hold two or three entries each: the rows at indexes 5, 6,
     * 8 and 9 hold three and the rest hold two, so a reader must use each row's own length rather
     * than a fixed two. Some IDs also appear in colorIds, for example R.color.color_373C43 in the
     * row at index 26 and at index 34 of colorIds.
     */
    public static final int[][] colorPairIds = new int[][]{
            {R.color.color_EC3D58, R.color.color_FC6C7B},
            {R.color.color_FEA976, R.color.color_F06C99},
            {R.color.color_FFE839, R.color.color_D5A615},
            {R.color.color_B9F496, R.color.color_2A868E},
            {R.color.color_6ECBF8, R.color.color_226BD4},
            {R.color.color_58D983, R.color.color_D4C38C, R.color.color_F06C99},
            {R.color.color_FFB74E, R.color.color_81BAC9, R.color.color_0F78E6},
            {R.color.color_DE6161, R.color.color_2657EB},
            {R.color.color_32C5FF, R.color.color_B620E0, R.color.color_F7B500},
            {R.color.color_40E0D0, R.color.color_FF8C00, R.color.color_FF0080},
            {R.color.color_FFE800, R.color.color_76DD3A},
            {R.color.color_00F260, R.color.color_0575E6},
            {R.color.color_F7B500, R.color.color_F91919},
            {R.color.color_white, R.color.color_black},
            {R.color.color_white, R.color.color_C79471},
            {R.color.color_EDF7F8, R.color.color_ABBFDC},
            {R.color.color_4C616C, R.color.color_272B39},
            {R.color.color_EFC5C9, R.color.color_BFE6BA},
            {R.color.color_DDD6F3, R.color.color_FAACA8},
            {R.color.color_FDF5E8, R.color.color_FFEAA0},
            {R.color.color_FFF3B0, R.color.color_CA26FF},
            {R.color.color_FFA8A8, R.color.color_FCFF00},
            {R.color.color_F0FF00, R.color.color_58CFFB},
            {R.color.color_EF32D9, R.color.color_89FFFD},
            {R.color.color_EE0979, R.color.color_FF6A00},
            {R.color.color_2AFADF, R.color.color_4C83FF},
            {R.color.color_373C43, R.color.color_black},
            {R.color.color_white, R.color.color_D0D5DE},
            {R.color.color_BDC3C7, R.color.color_2C3E50},
            {R.color.color_B2D4BF, R.color.color_97A4BF},
            {R.color.color_FE726A, R.color.color_CF086D},
            {R.color.color_FCD107, R.color.color_5CCFB4},
            {R.color.color_FDC8C1, R.color.color_FCD107},
            {R.color.color_FECAA7, R.color.color_BF00B7},
            {R.color.color_0BF380, R.color.color_FECAA7},
            {R.color.color_0DEAFD, R.color.color_0BB55E},
            {R.color.color_FFC5D5, R.color.color_0DEAFD},
            {R.color.color_FFC1F6, R.color.color_9E8FFE},
            {R.color.color_FDC8C1, R.color.color_FE726A},
            {R.color.color_FECAA7, R.color.color_F67C02},
            {R.color.color_FCD107, R.color.color_BC9B05},
            {R.color.color_A4E905, R.color.color_79AD04},
            {R.color.color_0BF380, R.color.color_0BB55E},
            {R.color.color_0EEED3, R.color.color_11B19C},
            {R.color.color_0DEAFD, R.color.color_09AEBD},
            {R.color.color_9BDDFE, R.color.color_10AAD9},
            {R.color.color_BDD6FD, R.color.color_33A3FE},
            {R.color.color_D8CEFF, R.color.color_9E8FFE},
            {R.color.color_FFC1F6, R.color.color_FE55F3},
            {R.color.color_FFC5D5, R.color.color_FE6BA0},
            {R.color.color_D5072C, R.color.color_7D0015},
            {R.color.color_A85302, R.color.color_602E02},
            {R.color.color_7F6803, R.color.color_483A00},
            {R.color.color_517503, R.color.color_2C4201},
            {R.color.color_007B3E, R.color.color_014520},
            {R.color.color_067680, R.color.color_034248},
            {R.color.color_0D7394, R.color.color_004155},
            {R.color.color_0C6EB2, R.color.color_033E67},
            {R.color.color_4153FF, R.color.color_4153FF},
            {R.color.color_BF00B7, R.color.color_6F026A},
            {R.color.color_CF086D, R.color.color_79003D},
            {R.color.color_CCFBFF, R.color.color_EF96C5},
            {R.color.color_EEBD89, R.color.color_D13ABD},
            {R.color.color_F9957F, R.color.color_F2F5D0},
            {R.color.color_EAE5C9, R.color.color_6CC6CB},
            {R.color.color_EF33B1, R.color.color_F6E6BC},
            {R.color.color_9FA5D5, R.color.color_E8F5C8},
            {R.color.color_C973FF, R.color.color_AEBAF8},
            {R.color.color_0C7BB3, R.color.color_F2BAE8}
    };

    /**
     * Fourteen relative picture paths where index i names background_(i+1), so index 0 is
     * background_1.webp. Index 7 (background_8) is the only .jpg, so a loader has to handle JPEG
     * as well as WebP.
     */
    public static final String[] backgroundPictures = new String[]{
            "picture/background_1.webp",
            "picture/background_2.webp",
            "picture/background_3.webp",
            "picture/background_4.webp",
            "picture/background_5.webp",
            "picture/background_6.webp",
            "picture/background_7.webp",
            "picture/background_8.jpg",
            "picture/background_9.webp",
            "picture/background_10.webp",
            "picture/background_11.webp",
            "picture/background_12.webp",
            "picture/background_13.webp",
            "picture/background_14.webp"
    };
}
