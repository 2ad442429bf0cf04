package sunny_day.CatvsDog;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int bkfight=0x7f020000;
        public static final int cat=0x7f020001;
        public static final int cat_easy=0x7f020002;
        public static final int cat_hard=0x7f020003;
        public static final int cat_medium=0x7f020004;
        public static final int catwinner=0x7f020005;
        public static final int dog=0x7f020006;
        public static final int dog_easy=0x7f020007;
        public static final int dog_hard=0x7f020008;
        public static final int dog_medium=0x7f020009;
        public static final int dogwinner=0x7f02000a;
        public static final int icon=0x7f02000b;
        public static final int scene=0x7f02000c;
        public static final int start=0x7f02000d;
    }
    public static final class id {
        public static final int ItemImage=0x7f060001;
        public static final int ItemTitle=0x7f060002;
        public static final int RelativeLayout01=0x7f060000;
        public static final int game_levels=0x7f060003;
    }
    public static final class layout {
        public static final int level_item_layout=0x7f030000;
        public static final int levels_layout=0x7f030001;
        public static final int main=0x7f030002;
        public static final int start=0x7f030003;
    }
    public static final class raw {
        public static final int double_attack=0x7f040000;
        public static final int light_hit_cat=0x7f040001;
        public static final int light_hit_dog=0x7f040002;
        public static final int not_hit_cat=0x7f040003;
        public static final int not_hit_dog=0x7f040004;
        public static final int start_game=0x7f040005;
        public static final int strong_hit=0x7f040006;
        public static final int throw_bone=0x7f040007;
        public static final int turn_change=0x7f040008;
    }
    public static final class string {
        public static final int SoundOff=0x7f050008;
        public static final int SoundOn=0x7f050007;
        public static final int app_name=0x7f050000;
        public static final int cat_easy=0x7f050004;
        public static final int cat_hard=0x7f050006;
        public static final int cat_medium=0x7f050005;
        public static final int dog_easy=0x7f050001;
        public static final int dog_hard=0x7f050003;
        public static final int dog_medium=0x7f050002;
    }
}
