/*
 * Carries two lists of role groups, each group holding its users, between Android components
 * through Parcelable. RoleBean.writeToParcel writes the first list with writeTypedList and the
 * second with writeList, and the protected constructor reads them back in that order through
 * createTypedArrayList and readList. The nested CircleJoinmapListBean and ManagermapListBean
 * parcel their own user lists, and ManagermapListBean also its PowersBean entries. Every class
 * keeps matching write and read orders and a public static CREATOR that Parcel calls to rebuild
 * it.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RoleBean implements Parcelable{
    private List<CircleJoinmapListBean> circleJoinmapList;
    private List<ManagermapListBean> managermapList;

    public List<CircleJoinmapListBean> getCircleJoinmapList() {
        return circleJoinmapList;
    }

    public void setCircleJoinmapList(List<CircleJoinmapListBean> circleJoinmapList) {
        this.circleJoinmapList = circleJoinmapList;
    }

    public List<ManagermapListBean> getManagermapList() {
        return managermapList;
    }

    public void setManagermapList(List<ManagermapListBean> managermapList) {
        this.managermapList = managermapList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores only a count, -1 for a null list, and each element's data with no
        // class name, so the reader must name the element CREATOR itself.
        dest.writeTypedList(this.circleJoinmapList);
        // writeList instead tags every element with its class name, which is why the matching read
        // needs a class loader rather than a CREATOR.
        dest.writeList(this.managermapList);
    }

    public RoleBean() {
    }

    protected RoleBean(Parcel in) {
        // createTypedArrayList returns null when the stored count is -1, so a null
        // circleJoinmapList round-trips as null.
        this.circleJoinmapList = in.createTypedArrayList(CircleJoinmapListBean.CREATOR);
        // readList fills the list it is given, so a null managermapList on the writing side
        // becomes an empty list here, unlike circleJoinmapList.
        this.managermapList = new ArrayList<ManagermapListBean>();
        in.readList(this.managermapList, ManagermapListBean.class.getClassLoader());
    }

    /**
     * Parcel looks up this public static field by name when recreating a RoleBean from a stream.
     */
    public static final Parcelable.Creator<RoleBean> CREATOR = new Parcelable.Creator<RoleBean>() {
        @Override
        public RoleBean createFromParcel(Parcel source) {
            return new RoleBean(source);
        }

        @Override
        public RoleBean[] newArray(int size) {
            return new RoleBean[size];
        }
    };


    /**
     * Role group with a name, an int id, a type string and a typed list of users; same layout as
     * ManagermapListBean minus powers.
     */
    public static class CircleJoinmapListBean implements Parcelable{

        private String roleName;
        private int id;
        private String roleType;
        private List<RoleUsersBean> userList;

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRoleType() {
            return roleType;
        }

        public void setRoleType(String roleType) {
            this.roleType = roleType;
        }

        public List<RoleUsersBean> getUserList() {
            return userList;
        }

        public void setUserList(List<RoleUsersBean> userList) {
            this.userList = userList;
        }

        public CircleJoinmapListBean() {
        }

        /**
         * Reads in the order writeToParcel writes: roleName, id, roleType, then the user list;
         * changing one without the other misaligns every later field.
         */
        protected CircleJoinmapListBean(Parcel in) {
            this.roleName = in.readString();
            this.id = in.readInt();
            this.roleType = in.readString();
            // Requires RoleUsersBean to expose a CREATOR, matching writeTypedList on the write
            // side.
            this.userList = in.createTypedArrayList(RoleUsersBean.CREATOR);
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.roleName);
            dest.writeInt(this.id);
            dest.writeString(this.roleType);
            dest.writeTypedList(this.userList);
        }


        /**
         * Referenced directly by RoleBean's createTypedArrayList, so renaming or removing it
         * breaks RoleBean's constructor as well as the reflective lookup.
         */
        public static final Creator<CircleJoinmapListBean> CREATOR = new Creator<CircleJoinmapListBean>() {
            @Override
            public CircleJoinmapListBean createFromParcel(Parcel source) {
                return new CircleJoinmapListBean(source);
            }

            @Override
            public CircleJoinmapListBean[] newArray(int size) {
                return new CircleJoinmapListBean[size];
            }
        };
        /**
         * Returns 0 because none of the fields are file descriptors; it sits after CREATOR, but
         * member order does not affect parcelling.
         */
        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Same fields as CircleJoinmapListBean plus a list of PowersBean; the outer RoleBean parcels
     * it through writeList, so its class name precedes its data.
     */
    public static class ManagermapListBean implements Parcelable{

        private String roleName;
        private int id;
        private String roleType;
        private List<RoleUsersBean> userList;
        private List<PowersBean> powers;

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRoleType() {
            return roleType;
        }

        public void setRoleType(String roleType) {
            this.roleType = roleType;
        }

        public List<RoleUsersBean> getUserList() {
            return userList;
        }

        public void setUserList(List<RoleUsersBean> userList) {
            this.userList = userList;
        }

        public List<PowersBean> getPowers() {
            return powers;
        }

        public void setPowers(List<PowersBean> powers) {
            this.powers = powers;
        }
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.roleName);
            dest.writeInt(this.id);
            dest.writeString(this.roleType);
            dest.writeTypedList(this.userList);
            // powers follows userList; both use typed lists, so each reads back as null if it was
            // null when written.
            dest.writeTypedList(this.powers);
        }

        public ManagermapListBean() {
        }

        protected ManagermapListBean(Parcel in) {
            this.roleName = in.readString();
            this.id = in.readInt();
            this.roleType = in.readString();
            this.userList = in.createTypedArrayList(RoleUsersBean.CREATOR);
            // PowersBean.CREATOR decodes each entry; this read must stay after the user list to
            // mirror writeToParcel.
            this.powers = in.createTypedArrayList(PowersBean.CREATOR);
        }

        public static final Creator<ManagermapListBean> CREATOR = new Creator<ManagermapListBean>() {
            @Override
            public ManagermapListBean createFromParcel(Parcel source) {
                return new ManagermapListBean(source);
            }

            @Override
            public ManagermapListBean[] newArray(int size) {
                return new ManagermapListBean[size];
            }
        };

        /**
         * Single permission entry of strings, two longs, an int and a boolean, all parcelled flat.
         */
        public static class PowersBean implements Parcelable{

            private String id;
            private String powerName;
            private String powerUrl;
            private String powerStatus;
            private String powerBelong;
            /**
             * Written with writeLong so the full 64-bit value survives the round trip.
             */
            private long cerateDate;
            private long updateDate;
            private int uid;
            private boolean relation;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPowerName() {
                return powerName;
            }

            public void setPowerName(String powerName) {
                this.powerName = powerName;
            }

            public String getPowerUrl() {
                return powerUrl;
            }

            public void setPowerUrl(String powerUrl) {
                this.powerUrl = powerUrl;
            }

            public String getPowerStatus() {
                return powerStatus;
            }

            public void setPowerStatus(String powerStatus) {
                this.powerStatus = powerStatus;
            }

            public String getPowerBelong() {
                return powerBelong;
            }

            public void setPowerBelong(String powerBelong) {
                this.powerBelong = powerBelong;
            }

            public long getCerateDate() {
                return cerateDate;
            }

            public void setCerateDate(long cerateDate) {
                this.cerateDate = cerateDate;
            }

            public long getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(long updateDate) {
                this.updateDate = updateDate;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public boolean isRelation() {
                return relation;
            }

            public void setRelation(boolean relation) {
                this.relation = relation;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.id);
                dest.writeString(this.powerName);
                dest.writeString(this.powerUrl);
                dest.writeString(this.powerStatus);
                dest.writeString(this.powerBelong);
                dest.writeLong(this.cerateDate);
                dest.writeLong(this.updateDate);
                dest.writeInt(this.uid);
                // The boolean travels as a byte: true becomes 1, false 0, and the constructor maps
                // any nonzero byte back to true.
                dest.writeByte(this.relation ? (byte) 1 : (byte) 0);
            }

            public PowersBean() {
            }

            /**
             * Reads nine values in exactly the writeToParcel order; the two longs must be read
             * with readLong, since reading them as ints would throw off every later value in the
             * stream.
             */
            protected PowersBean(Parcel in) {
                this.id = in.readString();
                this.powerName = in.readString();
                this.powerUrl = in.readString();
                this.powerStatus = in.readString();
                this.powerBelong = in.readString();
                this.cerateDate = in.readLong();
                this.updateDate = in.readLong();
                this.uid = in.readInt();
                this.relation = in.readByte() != 0;
            }

            /**
             * Used by createTypedArrayList in ManagermapListBean's constructor to rebuild each
             * entry.
             */
            public static final Creator<PowersBean> CREATOR = new Creator<PowersBean>() {
                @Override
                public PowersBean createFromParcel(Parcel source) {
                    return new PowersBean(source);
                }

                @Override
                public PowersBean[] newArray(int size) {
                    return new PowersBean[size];
                }
            };
        }
    }
}
