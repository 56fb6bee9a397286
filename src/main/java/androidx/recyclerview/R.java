package androidx.recyclerview;

public final class R {
    private R() {}
        /**
             * 组件固有属性值
         */
    public static final class attr {
            
                public static final int fastScrollEnabled = 2130903401;

            
                public static final int fastScrollHorizontalThumbDrawable = 2130903402;

            
                public static final int fastScrollHorizontalTrackDrawable = 2130903403;

            
                public static final int fastScrollVerticalThumbDrawable = 2130903404;

            
                public static final int fastScrollVerticalTrackDrawable = 2130903405;

            
                public static final int layoutManager = 2130903528;

            
                public static final int reverseLayout = 2130903821;

            
                public static final int spanCount = 2130903863;

            
                public static final int stackFromEnd = 2130903875;

            
    public static final int recyclerViewStyle = 2130903816;
    

        private attr() {}
    }
        /**
             * 组件固有尺寸
         */
    public static final class dimen {
    public static final int fastscroll_default_thickness = 2131100574;
    
    public static final int fastscroll_margin = 2131100575;
    
    public static final int fastscroll_minimum_range = 2131100576;
    
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131100584;
    
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131100585;
    
    public static final int item_touch_helper_swipe_escape_velocity = 2131100586;
    

        private dimen() {}
    }
        /**
             * id资源
         */
    public static final class id {
            
                public static final int item_touch_helper_previous_elevation = 2131231008;

            

        private id() {}
    }
        /**
             * 属性名称
         */
    public static final class styleable {
            
                public static final int RecyclerView_android_clipToPadding = 1;

            
                public static final int RecyclerView_android_descendantFocusability = 2;

            
                public static final int RecyclerView_android_orientation = 0;

            
                public static final int RecyclerView_fastScrollEnabled = 3;

            
                public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;

            
                public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;

            
                public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;

            
                public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;

            
                public static final int RecyclerView_layoutManager = 8;

            
                public static final int RecyclerView_reverseLayout = 9;

            
                public static final int RecyclerView_spanCount = 10;

            
                public static final int RecyclerView_stackFromEnd = 11;

            
        public static final int[] RecyclerView = {
            16842948, 16842987, 16842993, 2130903401,
            2130903402, 2130903403, 2130903404, 2130903405,
            2130903528, 2130903821, 2130903863, 2130903875
        };
        

        private styleable() {}
    }
}
