/*
 * Holds one wallet record and moves it across Android Parcels, together with two nested records: a
 * level record that carries a classes record, and a stone record that carries a stone record of
 * its own. Each class works the same way. It has private fields with getters and setters, a
 * writeToParcel that flattens the fields one at a time, a protected Parcel constructor that reads
 * them back, and a static CREATOR that the platform calls to rebuild instances. Children are
 * written with writeParcelable, so each one is embedded in its parent's stream, and reading a
 * parent rebuilds the whole tree recursively. The one rule shared by every class is that a writer
 * and its matching reader must list the same types in the same order.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.iswsc.jacenrecyclerviewadapter.IViewItem;

/**
 * Amount-like values such as gfcoin and balance are Strings, while ids and counters are ints, so
 * callers must parse the strings before doing arithmetic. An unset String stays null through a
 * parcel round trip, but an unset int reads back as 0.
 */
public class WalletsBean implements Parcelable,IViewItem {

    private int uid;
    private String gfcoin;
    private String balance;
    private int level_id;
    private int classes_id;
    private String uid_code;
    private int stone_list_id;
    /**
     * Nested level record, which may be null; writeParcelable then writes a null marker and
     * readParcelable returns null, so getUserLevel can hand back null after a round trip.
     */
    private UserLevelBean userLevel;
    /**
     * Nested stone record, with the same null handling as userLevel.
     */
    private UserStoneBean userStone;
    private String day;
    private String gc_all_sum;
    private String gc_estimate;
    private String gc_withdraw;
    private String gc_cold_num;
    private String gc_to_balance;
    private String gc_sum;
    private String gc_plus_num;
    private String balance_valid_num;
    private String balance_cold_num;
    private int stone_id;
    private String create_time;
    private String update_time;
    private String cp_sum;
    private int exp_sum;
    private int task_percent;
    private String balance_group_all_num;
    private String balance_group_day_num;
    private String balance_group_cold_num;
    private int invite_num;
    private int invite_unname_num;
    private String cp_task_sum;
    private String cp_game_sum;
    /**
     * Unlike is_spec_code, this flag is held as a String, so it has to be compared with equals on
     * its text rather than with an int test, and it can be null.
     */
    private String is_vip;
    private String cp_origin_sum;
    private int is_spec_code;

    public int getIs_spec_code() {
        return is_spec_code;
    }

    public void setIs_spec_code(int is_spec_code) {
        this.is_spec_code = is_spec_code;
    }

    public String getCp_origin_sum() {
        return cp_origin_sum;
    }

    public void setCp_origin_sum(String cp_origin_sum) {
        this.cp_origin_sum = cp_origin_sum;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getGfcoin() {
        return gfcoin;
    }

    public void setGfcoin(String gfcoin) {
        this.gfcoin = gfcoin;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public int getLevel_id() {
        return level_id;
    }

    public void setLevel_id(int level_id) {
        this.level_id = level_id;
    }

    public int getClasses_id() {
        return classes_id;
    }

    public void setClasses_id(int classes_id) {
        this.classes_id = classes_id;
    }

    public String getUid_code() {
        return uid_code;
    }

    public void setUid_code(String uid_code) {
        this.uid_code = uid_code;
    }

    public int getStone_list_id() {
        return stone_list_id;
    }

    public void setStone_list_id(int stone_list_id) {
        this.stone_list_id = stone_list_id;
    }

    public UserLevelBean getUserLevel() {
        return userLevel;
    }

    /**
     * Stores the caller's instance by reference without copying it, so later changes made through
     * that reference show up here and in anything this bean writes to a Parcel afterwards.
     */
    public void setUserLevel(UserLevelBean userLevel) {
        this.userLevel = userLevel;
    }

    public UserStoneBean getUserStone() {
        return userStone;
    }

    /**
     * Also stores the reference as given, so two wallets set from one UserStoneBean share it until
     * one of them is rebuilt from a Parcel.
     */
    public void setUserStone(UserStoneBean userStone) {
        this.userStone = userStone;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getGc_all_sum() {
        return gc_all_sum;
    }

    public void setGc_all_sum(String gc_all_sum) {
        this.gc_all_sum = gc_all_sum;
    }

    public String getGc_estimate() {
        return gc_estimate;
    }

    public void setGc_estimate(String gc_estimate) {
        this.gc_estimate = gc_estimate;
    }

    public String getGc_withdraw() {
        return gc_withdraw;
    }

    public void setGc_withdraw(String gc_withdraw) {
        this.gc_withdraw = gc_withdraw;
    }

    public String getGc_cold_num() {
        return gc_cold_num;
    }

    public void setGc_cold_num(String gc_cold_num) {
        this.gc_cold_num = gc_cold_num;
    }

    public String getGc_to_balance() {
        return gc_to_balance;
    }

    public void setGc_to_balance(String gc_to_balance) {
        this.gc_to_balance = gc_to_balance;
    }

    public String getGc_sum() {
        return gc_sum;
    }

    public void setGc_sum(String gc_sum) {
        this.gc_sum = gc_sum;
    }

    public String getGc_plus_num() {
        return gc_plus_num;
    }

    public void setGc_plus_num(String gc_plus_num) {
        this.gc_plus_num = gc_plus_num;
    }

    public String getBalance_valid_num() {
        return balance_valid_num;
    }

    public void setBalance_valid_num(String balance_valid_num) {
        this.balance_valid_num = balance_valid_num;
    }

    public String getBalance_cold_num() {
        return balance_cold_num;
    }

    public void setBalance_cold_num(String balance_cold_num) {
        this.balance_cold_num = balance_cold_num;
    }

    public int getStone_id() {
        return stone_id;
    }

    public void setStone_id(int stone_id) {
        this.stone_id = stone_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getCp_sum() {
        return cp_sum;
    }

    public void setCp_sum(String cp_sum) {
        this.cp_sum = cp_sum;
    }

    public int getExp_sum() {
        return exp_sum;
    }

    public void setExp_sum(int exp_sum) {
        this.exp_sum = exp_sum;
    }

    /**
     * Returned exactly as stored; nothing in this class clamps it to a range.
     */
    public int getTask_percent() {
        return task_percent;
    }

    public void setTask_percent(int task_percent) {
        this.task_percent = task_percent;
    }

    public String getBalance_group_all_num() {
        return balance_group_all_num;
    }

    public void setBalance_group_all_num(String balance_group_all_num) {
        this.balance_group_all_num = balance_group_all_num;
    }

    public String getBalance_group_day_num() {
        return balance_group_day_num;
    }

    public void setBalance_group_day_num(String balance_group_day_num) {
        this.balance_group_day_num = balance_group_day_num;
    }

    public String getBalance_group_cold_num() {
        return balance_group_cold_num;
    }

    public void setBalance_group_cold_num(String balance_group_cold_num) {
        this.balance_group_cold_num = balance_group_cold_num;
    }

    public int getInvite_num() {
        return invite_num;
    }

    public void setInvite_num(int invite_num) {
        this.invite_num = invite_num;
    }

    public int getInvite_unname_num() {
        return invite_unname_num;
    }

    public void setInvite_unname_num(int invite_unname_num) {
        this.invite_unname_num = invite_unname_num;
    }

    public String getCp_task_sum() {
        return cp_task_sum;
    }

    public void setCp_task_sum(String cp_task_sum) {
        this.cp_task_sum = cp_task_sum;
    }

    public String getCp_game_sum() {
        return cp_game_sum;
    }

    public void setCp_game_sum(String cp_game_sum) {
        this.cp_game_sum = cp_game_sum;
    }

    /**
     * Static so it can declare its own static CREATOR and can be built without an enclosing
     * WalletsBean instance.
     */
    public static class UserLevelBean implements Parcelable {

        private String name;
        private int level;
        private int cp_ratio;
        private int class_id;
        private int task_cp_plus;
        private int balance_plus;
        private int gc_trans_amount;
        private int ba_trans_amount;
        private String desc;
        private int gc_trans_gas;
        private int exp_up;
        private String icon;
        /**
         * Nested classes record; null is carried through the parcel as a null marker, the same way
         * as the outer nested beans.
         */
        private ClassesBean classes;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getCp_ratio() {
            return cp_ratio;
        }

        public void setCp_ratio(int cp_ratio) {
            this.cp_ratio = cp_ratio;
        }

        public int getClass_id() {
            return class_id;
        }

        public void setClass_id(int class_id) {
            this.class_id = class_id;
        }

        public int getTask_cp_plus() {
            return task_cp_plus;
        }

        public void setTask_cp_plus(int task_cp_plus) {
            this.task_cp_plus = task_cp_plus;
        }

        public int getBalance_plus() {
            return balance_plus;
        }

        public void setBalance_plus(int balance_plus) {
            this.balance_plus = balance_plus;
        }

        public int getGc_trans_amount() {
            return gc_trans_amount;
        }

        public void setGc_trans_amount(int gc_trans_amount) {
            this.gc_trans_amount = gc_trans_amount;
        }

        public int getBa_trans_amount() {
            return ba_trans_amount;
        }

        public void setBa_trans_amount(int ba_trans_amount) {
            this.ba_trans_amount = ba_trans_amount;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getGc_trans_gas() {
            return gc_trans_gas;
        }

        public void setGc_trans_gas(int gc_trans_gas) {
            this.gc_trans_gas = gc_trans_gas;
        }

        public int getExp_up() {
            return exp_up;
        }

        public void setExp_up(int exp_up) {
            this.exp_up = exp_up;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public ClassesBean getClasses() {
            return classes;
        }

        public void setClasses(ClassesBean classes) {
            this.classes = classes;
        }



        /**
         * Returning 0 reports that the flattened form contains no file descriptors, which holds
         * because only Strings, ints and nested beans of the same kind are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes 13 values in declaration order: name, seven ints, desc, two ints, icon, then
            // classes. The Parcel constructor must read this exact sequence; for example, moving
            // icon ahead of exp_up would make the reader take icon's bytes as exp_up and misread
            // every value after it.
            dest.writeString(this.name);
            dest.writeInt(this.level);
            dest.writeInt(this.cp_ratio);
            dest.writeInt(this.class_id);
            dest.writeInt(this.task_cp_plus);
            dest.writeInt(this.balance_plus);
            dest.writeInt(this.gc_trans_amount);
            dest.writeInt(this.ba_trans_amount);
            dest.writeString(this.desc);
            dest.writeInt(this.gc_trans_gas);
            dest.writeInt(this.exp_up);
            dest.writeString(this.icon);
            // Forwarding flags lets a flag such as PARCELABLE_WRITE_RETURN_VALUE reach the nested
            // classes record as well.
            dest.writeParcelable(this.classes, flags);
        }

        /**
         * Leaves every int at 0 and every reference null until the setters fill them in.
         */
        public UserLevelBean() {
        }

        /**
         * Reached through CREATOR; each read here pairs one-to-one with a write in writeToParcel,
         * and the read type must match (readInt for writeInt, readString for writeString).
         */
        protected UserLevelBean(Parcel in) {
            this.name = in.readString();
            this.level = in.readInt();
            this.cp_ratio = in.readInt();
            this.class_id = in.readInt();
            this.task_cp_plus = in.readInt();
            this.balance_plus = in.readInt();
            this.gc_trans_amount = in.readInt();
            this.ba_trans_amount = in.readInt();
            this.desc = in.readString();
            this.gc_trans_gas = in.readInt();
            this.exp_up = in.readInt();
            this.icon = in.readString();
            // Uses ClassesBean's class loader so readParcelable can resolve the class name that
            // writeParcelable stored and find that class's CREATOR; a stored null marker yields
            // null.
            this.classes = in.readParcelable(ClassesBean.class.getClassLoader());
        }

        /**
         * Must be public, static, final and named CREATOR, because the platform finds it by that
         * name through reflection when it reads a UserLevelBean out of a Parcel.
         */
        public static final Parcelable.Creator<UserLevelBean> CREATOR = new Parcelable.Creator<UserLevelBean>() {
            @Override
            public UserLevelBean createFromParcel(Parcel source) {
                return new UserLevelBean(source);
            }

            @Override
            public UserLevelBean[] newArray(int size) {
                // Returns an array whose slots are all null, for example size 3 gives three null
                // slots that the Parcel fills in afterwards.
                return new UserLevelBean[size];
            }
        };

        /**
         * Innermost record under the level record; it holds only Strings and ints, so its stream
         * has no nested markers and ends after desc.
         */
        public static class ClassesBean implements Parcelable {

            private String name;
            private int app_open;
            private int is_down;
            private int principle;
            private int force;
            private int task_chain;
            private int user_up;
            private int fission_level;
            /**
             * Held as Strings, while the matching is_gc_pay and is_balance_pay flags below are
             * ints, so each pair must be read with different accessors.
             */
            private String pay_gc_num;
            private String pay_balance_num;
            private int is_gc_pay;
            private int is_balance_pay;
            private int is_goods;
            private String cover;
            private String desc;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getApp_open() {
                return app_open;
            }

            public void setApp_open(int app_open) {
                this.app_open = app_open;
            }

            public int getIs_down() {
                return is_down;
            }

            public void setIs_down(int is_down) {
                this.is_down = is_down;
            }

            public int getPrinciple() {
                return principle;
            }

            public void setPrinciple(int principle) {
                this.principle = principle;
            }

            public int getForce() {
                return force;
            }

            public void setForce(int force) {
                this.force = force;
            }

            public int getTask_chain() {
                return task_chain;
            }

            public void setTask_chain(int task_chain) {
                this.task_chain = task_chain;
            }

            public int getUser_up() {
                return user_up;
            }

            public void setUser_up(int user_up) {
                this.user_up = user_up;
            }

            public int getFission_level() {
                return fission_level;
            }

            public void setFission_level(int fission_level) {
                this.fission_level = fission_level;
            }

            public String getPay_gc_num() {
                return pay_gc_num;
            }

            public void setPay_gc_num(String pay_gc_num) {
                this.pay_gc_num = pay_gc_num;
            }

            public String getPay_balance_num() {
                return pay_balance_num;
            }

            public void setPay_balance_num(String pay_balance_num) {
                this.pay_balance_num = pay_balance_num;
            }

            public int getIs_gc_pay() {
                return is_gc_pay;
            }

            public void setIs_gc_pay(int is_gc_pay) {
                this.is_gc_pay = is_gc_pay;
            }

            public int getIs_balance_pay() {
                return is_balance_pay;
            }

            public void setIs_balance_pay(int is_balance_pay) {
                this.is_balance_pay = is_balance_pay;
            }

            public int getIs_goods() {
                return is_goods;
            }

            public void setIs_goods(int is_goods) {
                this.is_goods = is_goods;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            @Override
            public int describeContents() {
                // Returns 0 because only plain Strings and ints are written.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes 15 values in declaration order: name, seven ints, pay_gc_num and
                // pay_balance_num, three ints, then cover and desc.
                dest.writeString(this.name);
                dest.writeInt(this.app_open);
                dest.writeInt(this.is_down);
                dest.writeInt(this.principle);
                dest.writeInt(this.force);
                dest.writeInt(this.task_chain);
                dest.writeInt(this.user_up);
                dest.writeInt(this.fission_level);
                dest.writeString(this.pay_gc_num);
                dest.writeString(this.pay_balance_num);
                dest.writeInt(this.is_gc_pay);
                dest.writeInt(this.is_balance_pay);
                dest.writeInt(this.is_goods);
                dest.writeString(this.cover);
                dest.writeString(this.desc);
            }

            /**
             * Leaves every int at 0 and every String null.
             */
            public ClassesBean() {
            }

            /**
             * Reads the same 15 values in the same order that writeToParcel writes them; a missing
             * or extra read shifts every later field.
             */
            protected ClassesBean(Parcel in) {
                this.name = in.readString();
                this.app_open = in.readInt();
                this.is_down = in.readInt();
                this.principle = in.readInt();
                this.force = in.readInt();
                this.task_chain = in.readInt();
                this.user_up = in.readInt();
                this.fission_level = in.readInt();
                this.pay_gc_num = in.readString();
                this.pay_balance_num = in.readString();
                this.is_gc_pay = in.readInt();
                this.is_balance_pay = in.readInt();
                this.is_goods = in.readInt();
                this.cover = in.readString();
                this.desc = in.readString();
            }

            /**
             * The platform looks this up by name to rebuild a ClassesBean when UserLevelBean's
             * constructor calls readParcelable.
             */
            public static final Parcelable.Creator<ClassesBean> CREATOR = new Parcelable.Creator<ClassesBean>() {
                @Override
                public ClassesBean createFromParcel(Parcel source) {
                    return new ClassesBean(source);
                }

                @Override
                public ClassesBean[] newArray(int size) {
                    // Returns an array of null slots of the requested size.
                    return new ClassesBean[size];
                }
            };
        }
    }

    /**
     * Unlike the other classes in this file, its parcel order is not its declaration order: id is
     * declared first but written and read last. The writer is therefore the reference to follow
     * when adding a field, not the field list.
     */
    public static class UserStoneBean implements Parcelable {

        private String id;
        private int uid;
        private int stone_id;
        private String stone_period;
        private String create_time;
        private String update_time;
        private int status;
        private String task_log_num;
        private int is_used;
        private int from;
        private int from_uid;
        private String desc;
        private StoneBean stone;
        private String stone_left_period;
        private String process_period;
        private String stone_all_period;
        /**
         * A separate field from WalletsBean's own gc_sum; the two are never copied into each other
         * here.
         */
        private String gc_sum;

        public String getStone_left_period() {
            return stone_left_period;
        }

        public void setStone_left_period(String stone_left_period) {
            this.stone_left_period = stone_left_period;
        }

        public String getProcess_period() {
            return process_period;
        }

        public void setProcess_period(String process_period) {
            this.process_period = process_period;
        }

        public String getStone_all_period() {
            return stone_all_period;
        }

        public void setStone_all_period(String stone_all_period) {
            this.stone_all_period = stone_all_period;
        }

        public String getGc_sum() {
            return gc_sum;
        }

        public void setGc_sum(String gc_sum) {
            this.gc_sum = gc_sum;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getStone_id() {
            return stone_id;
        }

        public void setStone_id(int stone_id) {
            this.stone_id = stone_id;
        }

        public String getStone_period() {
            return stone_period;
        }

        public void setStone_period(String stone_period) {
            this.stone_period = stone_period;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTask_log_num() {
            return task_log_num;
        }

        public void setTask_log_num(String task_log_num) {
            this.task_log_num = task_log_num;
        }

        public int getIs_used() {
            return is_used;
        }

        public void setIs_used(int is_used) {
            this.is_used = is_used;
        }

        public int getFrom() {
            return from;
        }

        public void setFrom(int from) {
            this.from = from;
        }

        public int getFrom_uid() {
            return from_uid;
        }

        public void setFrom_uid(int from_uid) {
            this.from_uid = from_uid;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public StoneBean getStone() {
            return stone;
        }

        public void setStone(StoneBean stone) {
            this.stone = stone;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcel layout of a stone record: uid and stone_id first, the nested stone in the middle,
         * then the four period and sum strings, and id last. The constructor reads in exactly this
         * sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Seventeen values are written in all. Every field except id follows declaration
            // order, so the constructor below mirrors this list rather than the field list.
            dest.writeInt(this.uid);
            dest.writeInt(this.stone_id);
            dest.writeString(this.stone_period);
            dest.writeString(this.create_time);
            dest.writeString(this.update_time);
            dest.writeInt(this.status);
            dest.writeString(this.task_log_num);
            dest.writeInt(this.is_used);
            dest.writeInt(this.from);
            dest.writeInt(this.from_uid);
            dest.writeString(this.desc);
            // Forwards flags to the nested stone record; a null stone is written as a null marker,
            // so the reader still lines up with the four strings that follow.
            dest.writeParcelable(this.stone, flags);
            dest.writeString(this.stone_left_period);
            dest.writeString(this.process_period);
            dest.writeString(this.stone_all_period);
            dest.writeString(this.gc_sum);
            // id is written here, so a new field added before it in the writer must also be read
            // before id in the constructor.
            dest.writeString(this.id);
        }

        /**
         * Leaves ints at 0 and references, including stone, null.
         */
        public UserStoneBean() {
        }

        /**
         * Reads uid and stone_id first and id last, matching writeToParcel rather than the order
         * in which the fields are declared.
         */
        protected UserStoneBean(Parcel in) {
            this.uid = in.readInt();
            this.stone_id = in.readInt();
            this.stone_period = in.readString();
            this.create_time = in.readString();
            this.update_time = in.readString();
            this.status = in.readInt();
            this.task_log_num = in.readString();
            this.is_used = in.readInt();
            this.from = in.readInt();
            this.from_uid = in.readInt();
            this.desc = in.readString();
            // Uses StoneBean's class loader so the class name stored by writeParcelable can be
            // resolved to its CREATOR; a null marker gives null.
            this.stone = in.readParcelable(StoneBean.class.getClassLoader());
            this.stone_left_period = in.readString();
            this.process_period = in.readString();
            this.stone_all_period = in.readString();
            this.gc_sum = in.readString();
            this.id = in.readString();
        }

        /**
         * Found by name by the platform when WalletsBean's constructor reads userStone.
         */
        public static final Parcelable.Creator<UserStoneBean> CREATOR = new Parcelable.Creator<UserStoneBean>() {
            @Override
            public UserStoneBean createFromParcel(Parcel source) {
                return new UserStoneBean(source);
            }

            @Override
            public UserStoneBean[] newArray(int size) {
                // Returns an array of null slots of the requested size.
                return new UserStoneBean[size];
            }
        };

        /**
         * Deepest record under the stone record, with 21 fields and no nested beans, so its stream
         * holds only Strings and ints.
         */
        public static class StoneBean implements Parcelable {

            private String name;
            private String tools_code;
            private int sort;
            private int cp_period;
            private String cp_perday;
            private String cp_total;
            private int exp_perday;
            private int exp_total;
            private String cover;
            private String images;
            private int status;
            private String desc;
            private int is_unique;
            private int end_day;
            private int is_replace;
            private int is_gc_pay;
            private int is_balance_pay;
            private String pay_gc_num;
            private String pay_balance_num;
            private String gif_url;
            /**
             * gif_url and gif_seq come last in the declaration, the writer and the reader alike,
             * so appending a new field after them in all three places keeps the three in step.
             */
            private String gif_seq;

            public String getGif_url() {
                return gif_url;
            }

            public void setGif_url(String gif_url) {
                this.gif_url = gif_url;
            }

            public String getGif_seq() {
                return gif_seq;
            }

            public void setGif_seq(String gif_seq) {
                this.gif_seq = gif_seq;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTools_code() {
                return tools_code;
            }

            public void setTools_code(String tools_code) {
                this.tools_code = tools_code;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public int getCp_period() {
                return cp_period;
            }

            public void setCp_period(int cp_period) {
                this.cp_period = cp_period;
            }

            public String getCp_perday() {
                return cp_perday;
            }

            public void setCp_perday(String cp_perday) {
                this.cp_perday = cp_perday;
            }

            public String getCp_total() {
                return cp_total;
            }

            public void setCp_total(String cp_total) {
                this.cp_total = cp_total;
            }

            public int getExp_perday() {
                return exp_perday;
            }

            public void setExp_perday(int exp_perday) {
                this.exp_perday = exp_perday;
            }

            public int getExp_total() {
                return exp_total;
            }

            public void setExp_total(int exp_total) {
                this.exp_total = exp_total;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getImages() {
                return images;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public int getIs_unique() {
                return is_unique;
            }

            public void setIs_unique(int is_unique) {
                this.is_unique = is_unique;
            }

            public int getEnd_day() {
                return end_day;
            }

            public void setEnd_day(int end_day) {
                this.end_day = end_day;
            }

            public int getIs_replace() {
                return is_replace;
            }

            public void setIs_replace(int is_replace) {
                this.is_replace = is_replace;
            }

            public int getIs_gc_pay() {
                return is_gc_pay;
            }

            public void setIs_gc_pay(int is_gc_pay) {
                this.is_gc_pay = is_gc_pay;
            }

            public int getIs_balance_pay() {
                return is_balance_pay;
            }

            public void setIs_balance_pay(int is_balance_pay) {
                this.is_balance_pay = is_balance_pay;
            }

            public String getPay_gc_num() {
                return pay_gc_num;
            }

            public void setPay_gc_num(String pay_gc_num) {
                this.pay_gc_num = pay_gc_num;
            }

            public String getPay_balance_num() {
                return pay_balance_num;
            }

            public void setPay_balance_num(String pay_balance_num) {
                this.pay_balance_num = pay_balance_num;
            }

            @Override
            public int describeContents() {
                // Returns 0 because only Strings and ints are written.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes all 21 fields in declaration order, from name through gif_seq, mixing
                // Strings and ints, so each read in the constructor must use the matching type at
                // the same position.
                dest.writeString(this.name);
                dest.writeString(this.tools_code);
                dest.writeInt(this.sort);
                dest.writeInt(this.cp_period);
                dest.writeString(this.cp_perday);
                dest.writeString(this.cp_total);
                dest.writeInt(this.exp_perday);
                dest.writeInt(this.exp_total);
                dest.writeString(this.cover);
                dest.writeString(this.images);
                dest.writeInt(this.status);
                dest.writeString(this.desc);
                dest.writeInt(this.is_unique);
                dest.writeInt(this.end_day);
                dest.writeInt(this.is_replace);
                dest.writeInt(this.is_gc_pay);
                dest.writeInt(this.is_balance_pay);
                dest.writeString(this.pay_gc_num);
                dest.writeString(this.pay_balance_num);
                dest.writeString(this.gif_url);
                dest.writeString(this.gif_seq);
            }

            /**
             * Leaves ints at 0 and Strings null.
             */
            public StoneBean() {
            }

            /**
             * Mirrors writeToParcel value for value; for example, reading cp_perday with readInt
             * instead of readString would misalign cp_total and everything after it.
             */
            protected StoneBean(Parcel in) {
                this.name = in.readString();
                this.tools_code = in.readString();
                this.sort = in.readInt();
                this.cp_period = in.readInt();
                this.cp_perday = in.readString();
                this.cp_total = in.readString();
                this.exp_perday = in.readInt();
                this.exp_total = in.readInt();
                this.cover = in.readString();
                this.images = in.readString();
                this.status = in.readInt();
                this.desc = in.readString();
                this.is_unique = in.readInt();
                this.end_day = in.readInt();
                this.is_replace = in.readInt();
                this.is_gc_pay = in.readInt();
                this.is_balance_pay = in.readInt();
                this.pay_gc_num = in.readString();
                this.pay_balance_num = in.readString();
                this.gif_url = in.readString();
                this.gif_seq = in.readString();
            }

            /**
             * Used by UserStoneBean's constructor when it reads the nested stone.
             */
            public static final Parcelable.Creator<StoneBean> CREATOR = new Parcelable.Creator<StoneBean>() {
                @Override
                public StoneBean createFromParcel(Parcel source) {
                    return new StoneBean(source);
                }

                @Override
                public StoneBean[] newArray(int size) {
                    // Returns an array of null slots of the requested size.
                    return new StoneBean[size];
                }
            };
        }
    }


    @Override
    public int describeContents() {
        // Returns 0 because neither this record nor its nested beans write file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all 35 fields in declaration order, with the two nested beans at positions 8 and
        // 9. For example, reading starts with uid as an int, then gfcoin and balance as Strings,
        // and at position 8 the embedded UserLevelBean is rebuilt in full before day is read.
        dest.writeInt(this.uid);
        dest.writeString(this.gfcoin);
        dest.writeString(this.balance);
        dest.writeInt(this.level_id);
        dest.writeInt(this.classes_id);
        dest.writeString(this.uid_code);
        dest.writeInt(this.stone_list_id);
        // Each nested bean is written with its class name followed by its own fields, or with a
        // null marker, and flags are forwarded to it.
        dest.writeParcelable(this.userLevel, flags);
        dest.writeParcelable(this.userStone, flags);
        dest.writeString(this.day);
        dest.writeString(this.gc_all_sum);
        dest.writeString(this.gc_estimate);
        dest.writeString(this.gc_withdraw);
        dest.writeString(this.gc_cold_num);
        dest.writeString(this.gc_to_balance);
        dest.writeString(this.gc_sum);
        dest.writeString(this.gc_plus_num);
        dest.writeString(this.balance_valid_num);
        dest.writeString(this.balance_cold_num);
        dest.writeInt(this.stone_id);
        dest.writeString(this.create_time);
        dest.writeString(this.update_time);
        dest.writeString(this.cp_sum);
        dest.writeInt(this.exp_sum);
        dest.writeInt(this.task_percent);
        dest.writeString(this.balance_group_all_num);
        dest.writeString(this.balance_group_day_num);
        dest.writeString(this.balance_group_cold_num);
        dest.writeInt(this.invite_num);
        dest.writeInt(this.invite_unname_num);
        dest.writeString(this.cp_task_sum);
        dest.writeString(this.cp_game_sum);
        dest.writeString(this.is_vip);
        dest.writeString(this.cp_origin_sum);
        // is_spec_code is the last value, so a new field appended after it must also be read after
        // is_spec_code in the constructor.
        dest.writeInt(this.is_spec_code);
    }

    /**
     * Leaves ints at 0 and Strings and nested beans null.
     */
    public WalletsBean() {
    }

    /**
     * Reads the 35 values in the order writeToParcel writes them; the nested reads at positions 8
     * and 9 consume each child's whole embedded stream before day is read.
     */
    protected WalletsBean(Parcel in) {
        this.uid = in.readInt();
        this.gfcoin = in.readString();
        this.balance = in.readString();
        this.level_id = in.readInt();
        this.classes_id = in.readInt();
        this.uid_code = in.readString();
        this.stone_list_id = in.readInt();
        // Each nested read is given the class loader of its own class so the stored class name can
        // be resolved to that class's CREATOR.
        this.userLevel = in.readParcelable(UserLevelBean.class.getClassLoader());
        this.userStone = in.readParcelable(UserStoneBean.class.getClassLoader());
        this.day = in.readString();
        this.gc_all_sum = in.readString();
        this.gc_estimate = in.readString();
        this.gc_withdraw = in.readString();
        this.gc_cold_num = in.readString();
        this.gc_to_balance = in.readString();
        this.gc_sum = in.readString();
        this.gc_plus_num = in.readString();
        this.balance_valid_num = in.readString();
        this.balance_cold_num = in.readString();
        this.stone_id = in.readInt();
        this.create_time = in.readString();
        this.update_time = in.readString();
        this.cp_sum = in.readString();
        this.exp_sum = in.readInt();
        this.task_percent = in.readInt();
        this.balance_group_all_num = in.readString();
        this.balance_group_day_num = in.readString();
        this.balance_group_cold_num = in.readString();
        this.invite_num = in.readInt();
        this.invite_unname_num = in.readInt();
        this.cp_task_sum = in.readString();
        this.cp_game_sum = in.readString();
        this.is_vip = in.readString();
        this.cp_origin_sum = in.readString();
        this.is_spec_code = in.readInt();
    }

    /**
     * The platform finds this by name to rebuild a WalletsBean from a Parcel, for example when the
     * bean is passed in an Intent extra or a Bundle.
     */
    public static final Parcelable.Creator<WalletsBean> CREATOR = new Parcelable.Creator<WalletsBean>() {
        @Override
        public WalletsBean createFromParcel(Parcel source) {
            return new WalletsBean(source);
        }

        @Override
        public WalletsBean[] newArray(int size) {
            // Returns an array of null slots of the requested size.
            return new WalletsBean[size];
        }
    };

    /**
     * Returns the constant 0 for every instance, so all wallet items report one and the same item
     * type through IViewItem.
     */
    @Override
    public int getIViewItemType() {
        return 0;
    }
}
