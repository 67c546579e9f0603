/*
 * Holds two lists, PowersBean entries that each carry a nested PowerIdsBean list, and ListBean
 * entries, and moves the whole tree through a Parcel. Each level writes its fields in one fixed
 * order, and its Parcel constructor reads them back in that order, so both methods must change
 * together. The outer lists and the nested powerIds list go through writeList and readList, which
 * store each Parcelable element with its class name and rebuild it using the given class loader. A
 * null list becomes an empty ArrayList after the round trip, because the reader always starts from
 * a fresh list.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CECategoryInitBean implements Parcelable {
    /**
     * After unparceling both are non-null ArrayLists, but on a bean from the no-arg constructor
     * they stay null until set.
     */
    private List<PowersBean> powers;
    private List<ListBean> list;

    public List<PowersBean> getPowers() {
        return powers;
    }

    public void setPowers(List<PowersBean> powers) {
        this.powers = powers;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        // 0 tells Parcel that no special objects such as file descriptors are inside.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes a length, or -1 for null, and then each element through writeValue; the
        // reader below expects powers before list.
        dest.writeList(this.powers);
        dest.writeList(this.list);
    }

    public CECategoryInitBean() {
    }

    protected CECategoryInitBean(Parcel in) {
        // A fresh ArrayList is needed because readList only appends to the list it is given; with
        // a length of -1 it appends nothing, so a null list written earlier reads back empty.
        this.powers = new ArrayList<PowersBean>();
        // The class loader lets readList find PowersBean.CREATOR for each element; a loader that
        // cannot see this class would fail to rebuild the items.
        in.readList(this.powers, PowersBean.class.getClassLoader());
        this.list = new ArrayList<ListBean>();
        // Reading list before powers would put ListBean objects into powers, since readList
        // follows the class names in the stream and generics are not checked at run time.
        in.readList(this.list, ListBean.class.getClassLoader());
    }

    /**
     * Must stay a public static field named CREATOR, which Parcel looks up by reflection; newArray
     * only returns an array of nulls.
     */
    public static final Parcelable.Creator<CECategoryInitBean> CREATOR = new Parcelable.Creator<CECategoryInitBean>() {
        @Override
        public CECategoryInitBean createFromParcel(Parcel source) {
            return new CECategoryInitBean(source);
        }

        @Override
        public CECategoryInitBean[] newArray(int size) {
            return new CECategoryInitBean[size];
        }
    };

    /**
     * One entry of powers; its write and read sequence is id, circleId, roleName, roleType,
     * roleLogo, the two dates, uid, the five Strings, relation, then powerIds.
     */
    public static class PowersBean implements Parcelable{


        /**
         * id : 17
         * circleId : 67
         * roleName : 圈主
         * roleType : C
         * roleLogo : null
         * createDate : 1558513274000
         * updateDate : 1558513274000
         * roleStaus : 1
         * forbiddenWords :
         * allowWords :
         * visible : 1
         * roleCode :
         * relation : false
         * powerIds : [{"id":"1,2","powerName":null,"powerUrl":null,"powerStatus":null,"powerBelong":"1","cerateDate":0,"updateDate":0,"uid":0,"relation":true}]
         */

        private int id;
        private int circleId;
        private String roleName;
        private String roleType;
        /**
         * Declared as Object because the sample shows null. It goes through
         * writeValue/readValue, so any value set here must be a type Parcel can write.
         */
        private Object roleLogo;
        /**
         * createDate and updateDate are written with writeLong, so the read side must use readLong
         * in the same slots.
         */
        private long createDate;
        private long updateDate;
        private int uid;
        /**
         * roleStaus and visible are Strings although the sample shows digits, so compare them as
         * text, for example "1".equals(visible).
         */
        private String roleStaus;
        private String forbiddenWords;
        private String allowWords;
        private String visible;
        private String roleCode;
        private boolean relation;
        /**
         * After unparceling this is never null, but on a bean filled through setters it may be.
         */
        private List<PowerIdsBean> powerIds;

        /**
         * The getters and setters below pass values straight through with no checks.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCircleId() {
            return circleId;
        }

        public void setCircleId(int circleId) {
            this.circleId = circleId;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public String getRoleType() {
            return roleType;
        }

        public void setRoleType(String roleType) {
            this.roleType = roleType;
        }

        public Object getRoleLogo() {
            return roleLogo;
        }

        public void setRoleLogo(Object roleLogo) {
            this.roleLogo = roleLogo;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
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

        public String getRoleStaus() {
            return roleStaus;
        }

        public void setRoleStaus(String roleStaus) {
            this.roleStaus = roleStaus;
        }

        public String getForbiddenWords() {
            return forbiddenWords;
        }

        public void setForbiddenWords(String forbiddenWords) {
            this.forbiddenWords = forbiddenWords;
        }

        public String getAllowWords() {
            return allowWords;
        }

        public void setAllowWords(String allowWords) {
            this.allowWords = allowWords;
        }

        public String getVisible() {
            return visible;
        }

        public void setVisible(String visible) {
            this.visible = visible;
        }

        public String getRoleCode() {
            return roleCode;
        }

        public void setRoleCode(String roleCode) {
            this.roleCode = roleCode;
        }

        public boolean isRelation() {
            return relation;
        }

        public void setRelation(boolean relation) {
            this.relation = relation;
        }

        /**
         * Returns the stored list, so edits made through it change what writeToParcel writes
         * later.
         */
        public List<PowerIdsBean> getPowerIds() {
            return powerIds;
        }

        public void setPowerIds(List<PowerIdsBean> powerIds) {
            this.powerIds = powerIds;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.circleId);
            dest.writeString(this.roleName);
            dest.writeString(this.roleType);
            dest.writeValue(this.roleLogo);
            dest.writeLong(this.createDate);
            dest.writeLong(this.updateDate);
            dest.writeInt(this.uid);
            dest.writeString(this.roleStaus);
            dest.writeString(this.forbiddenWords);
            dest.writeString(this.allowWords);
            dest.writeString(this.visible);
            dest.writeString(this.roleCode);
            // relation is stored as a byte, 1 for true and 0 for false; the reader treats any
            // nonzero byte as true.
            dest.writeByte(this.relation ? (byte) 1 : (byte) 0);
            // powerIds goes last, so the PowerIdsBean entries are read only after every scalar
            // field.
            dest.writeList(this.powerIds);
        }

        public PowersBean() {
        }

        /**
         * Reads back in exactly the order writeToParcel wrote; adding a field on one side only
         * would shift every later read onto the wrong value.
         */
        protected PowersBean(Parcel in) {
            this.id = in.readInt();
            this.circleId = in.readInt();
            this.roleName = in.readString();
            this.roleType = in.readString();
            // The PowersBean class loader is passed so readValue can resolve any class name stored
            // with the value.
            this.roleLogo = in.readValue(PowersBean.class.getClassLoader());
            this.createDate = in.readLong();
            this.updateDate = in.readLong();
            this.uid = in.readInt();
            this.roleStaus = in.readString();
            this.forbiddenWords = in.readString();
            this.allowWords = in.readString();
            this.visible = in.readString();
            this.roleCode = in.readString();
            this.relation = in.readByte() != 0;
            // A fresh ArrayList gives readList a target; a null powerIds written earlier comes
            // back empty, not null.
            this.powerIds = new ArrayList<PowerIdsBean>();
            in.readList(this.powerIds, PowerIdsBean.class.getClassLoader());
        }

        /**
         * Parcel reaches this CREATOR when it reads a PowersBean element from the outer powers
         * list.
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

        /**
         * One entry of powerIds; it holds only Strings, longs, an int and a boolean, so its write
         * and read pair uses plain Parcel calls and no class loader.
         */
        public static class PowerIdsBean implements Parcelable{
            /**
             * id : 1,2
             * powerName : null
             * powerUrl : null
             * powerStatus : null
             * powerBelong : 1
             * cerateDate : 0
             * updateDate : 0
             * uid : 0
             * relation : true
             */

            private String id;
            /**
             * id, declared above, is a String, and the sample shows "1,2" in it;
             * Integer.parseInt("1,2") throws NumberFormatException, so code that needs numbers has
             * to split on the comma first.
             */
            private String powerName;
            private String powerUrl;
            private String powerStatus;
            private String powerBelong;
            /**
             * cerateDate and updateDate stay 0, as in the sample, when never set.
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
                // writeString keeps null apart from the empty string, so a null powerName,
                // powerUrl or powerStatus reads back as null.
                dest.writeString(this.powerName);
                dest.writeString(this.powerUrl);
                dest.writeString(this.powerStatus);
                dest.writeString(this.powerBelong);
                dest.writeLong(this.cerateDate);
                dest.writeLong(this.updateDate);
                dest.writeInt(this.uid);
                // Same byte encoding for relation as in PowersBean.
                dest.writeByte(this.relation ? (byte) 1 : (byte) 0);
            }

            public PowerIdsBean() {
            }

            /**
             * Field order here mirrors writeToParcel one for one.
             */
            protected PowerIdsBean(Parcel in) {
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
             * Parcel finds this CREATOR through the class loader passed in the readList call for
             * powerIds.
             */
            public static final Creator<PowerIdsBean> CREATOR = new Creator<PowerIdsBean>() {
                @Override
                public PowerIdsBean createFromParcel(Parcel source) {
                    return new PowerIdsBean(source);
                }

                @Override
                public PowerIdsBean[] newArray(int size) {
                    return new PowerIdsBean[size];
                }
            };
        }
    }
   /**
    * One entry of the outer list; its Parcel order is the six Strings from id to mustRequirement,
    * both dates, uid, styleStatus, styleIcoSelection, then relation.
    */
   public static class ListBean implements Parcelable{


        /**
         * id : 67
         * styleName : 页面key
         * styleIco : 页面icon
         * stylePattern : 页面跳转类型
         * styleAbstract : 风格描述
         * mustRequirement : 必要条件
         * styleIcoSelection : 选中icon
         */

        private String id;
        /**
         * id, declared above, is a String although the sample shows 67, so compare it as text, for
         * example "67".equals(getId()).
         */
        private String styleName;
        private String styleIco;
        private String stylePattern;
        private String styleAbstract;
        private String mustRequirement;
        private long createDate;
        private long updateDate;
        private int uid;
        private String styleStatus;
        private String styleIcoSelection;
        private boolean relation;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStyleName() {
            return styleName;
        }

        public void setStyleName(String styleName) {
            this.styleName = styleName;
        }

        public String getStyleIco() {
            return styleIco;
        }

        public void setStyleIco(String styleIco) {
            this.styleIco = styleIco;
        }

        public String getStylePattern() {
            return stylePattern;
        }

        public void setStylePattern(String stylePattern) {
            this.stylePattern = stylePattern;
        }

        public String getStyleAbstract() {
            return styleAbstract;
        }

        public void setStyleAbstract(String styleAbstract) {
            this.styleAbstract = styleAbstract;
        }

        public String getMustRequirement() {
            return mustRequirement;
        }

        public void setMustRequirement(String mustRequirement) {
            this.mustRequirement = mustRequirement;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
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

        public String getStyleStatus() {
            return styleStatus;
        }

        public void setStyleStatus(String styleStatus) {
            this.styleStatus = styleStatus;
        }

        public String getStyleIcoSelection() {
            return styleIcoSelection;
        }

        public void setStyleIcoSelection(String styleIcoSelection) {
            this.styleIcoSelection = styleIcoSelection;
        }

        public boolean isRelation() {
            return relation;
        }

        public void setRelation(boolean relation) {
            this.relation = relation;
        }

       /**
        * 0 means no file descriptors among these fields.
        */
       @Override
       public int describeContents() {
           return 0;
       }

       @Override
       public void writeToParcel(Parcel dest, int flags) {
           dest.writeString(this.id);
           dest.writeString(this.styleName);
           dest.writeString(this.styleIco);
           dest.writeString(this.stylePattern);
           dest.writeString(this.styleAbstract);
           dest.writeString(this.mustRequirement);
           // The dates and uid sit between the String groups, so a new field must go in at the
           // same position in both methods.
           dest.writeLong(this.createDate);
           dest.writeLong(this.updateDate);
           dest.writeInt(this.uid);
           dest.writeString(this.styleStatus);
           dest.writeString(this.styleIcoSelection);
           dest.writeByte(this.relation ? (byte) 1 : (byte) 0);
       }

       public ListBean() {
       }

       /**
        * ListBean has no nested list, so unlike PowersBean its read side needs no class loader.
        */
       protected ListBean(Parcel in) {
           this.id = in.readString();
           this.styleName = in.readString();
           this.styleIco = in.readString();
           this.stylePattern = in.readString();
           this.styleAbstract = in.readString();
           this.mustRequirement = in.readString();
           this.createDate = in.readLong();
           this.updateDate = in.readLong();
           this.uid = in.readInt();
           this.styleStatus = in.readString();
           this.styleIcoSelection = in.readString();
           this.relation = in.readByte() != 0;
       }

       /**
        * Parcel finds this CREATOR through the ListBean class loader passed in the outer readList.
        */
       public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
           @Override
           public ListBean createFromParcel(Parcel source) {
               return new ListBean(source);
           }

           @Override
           public ListBean[] newArray(int size) {
               return new ListBean[size];
           }
       };
   }


}
