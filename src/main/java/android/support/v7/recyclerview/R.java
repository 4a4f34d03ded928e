package android.support.v7.recyclerview;

public final class R {
    /**
     * Each index constant below is a position in the int[] with the same prefix, so an array and
     * its indexes must change together.
     */
    public static final class styleable {
        /**
         * Six entries, matched by FontFamily_fontProviderAuthority (0) through
         * FontFamily_fontProviderQuery (5). Reordering the entries without renumbering those
         * indexes makes each index read a different attribute.
         */
        public static final int[] FontFamily = new int[]{2130903195, 2130903196, 2130903197, 2130903198, 2130903199, 2130903200};
        public static final int FontFamilyFont_font = 0;
        public static final int FontFamilyFont_fontStyle = 1;
        public static final int FontFamilyFont_fontWeight = 2;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        /**
         * Three entries, matched by FontFamilyFont_font (0), FontFamilyFont_fontStyle (1) and
         * FontFamilyFont_fontWeight (2).
         */
        public static final int[] FontFamilyFont = new int[]{2130903192, 2130903201, 2130903202};
        /**
         * The RecyclerView indexes are not in declaration order: android_orientation is 0 and
         * android_descendantFocusability is 1, so an index's value, not its position in this list,
         * decides which array entry it reads.
         */
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_stackFromEnd = 10;
        /**
         * Eleven entries for indexes 0 through 10; RecyclerView_stackFromEnd (10) is the last
         * entry.
         */
        public static final int[] RecyclerView = new int[]{16842948, 16842993, 2130903187, 2130903188, 2130903189, 2130903190, 2130903191, 2130903232, 2130903354, 2130903370, 2130903376};
    }

    /**
     * Plain int ids, read only by their value; none of them index an array.
     */
    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131099741;
        public static final int compat_button_inset_vertical_material = 2131099742;
        public static final int compat_button_padding_horizontal_material = 2131099743;
        public static final int compat_button_padding_vertical_material = 2131099744;
        public static final int compat_control_corner_material = 2131099745;
        public static final int fastscroll_default_thickness = 2131099796;
        public static final int fastscroll_margin = 2131099797;
        public static final int fastscroll_minimum_range = 2131099798;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131099806;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131099807;
        public static final int item_touch_helper_swipe_escape_velocity = 2131099808;
        public static final int notification_action_icon_size = 2131099809;
        public static final int notification_action_text_size = 2131099810;
        public static final int notification_big_circle_margin = 2131099811;
        public static final int notification_content_margin_start = 2131099812;
        public static final int notification_large_icon_height = 2131099813;
        public static final int notification_large_icon_width = 2131099814;
        public static final int notification_main_column_padding_top = 2131099815;
        public static final int notification_media_narrow_margin = 2131099816;
        public static final int notification_right_icon_size = 2131099817;
        public static final int notification_right_side_padding_top = 2131099818;
        public static final int notification_small_icon_background_padding = 2131099819;
        public static final int notification_small_icon_size_as_large = 2131099820;
        public static final int notification_subtext_size = 2131099821;
        public static final int notification_top_pad = 2131099822;
        public static final int notification_top_pad_large_text = 2131099823;
    }

}
