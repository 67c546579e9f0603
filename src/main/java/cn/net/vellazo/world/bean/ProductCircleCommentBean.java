/*
 * Carries a comment summary for one item between Android components by implementing Parcelable at
 * every level. The outer bean holds a short review string, an int flag, a nested grade summary and
 * a list of individual appraisals, and the grade summary in turn holds tag and star lists. Each
 * class writes its fields in a fixed order in writeToParcel and reads them back in the same order
 * in its protected Parcel constructor, which its static CREATOR calls. The outer writeToParcel
 * drives the whole tree, handing the nested beans to writeParcelable and writeList.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ProductCircleCommentBean implements Parcelable {

    /**
     * Written with writeString, so a null review survives a parcel round trip as null.
     */
    private String shortReview;
    private GradeInfoDtoBean gradeInfoDto;
    /**
     * Kept as a raw int that nothing in this class interprets; it stays 0 unless set.
     */
    private int allowAppraise;
    private List<AppraiseListBean> appraiseList;

    public String getShortReview() {
        return shortReview;
    }

    public void setShortReview(String shortReview) {
        this.shortReview = shortReview;
    }

    public GradeInfoDtoBean getGradeInfoDto() {
        return gradeInfoDto;
    }

    public void setGradeInfoDto(GradeInfoDtoBean gradeInfoDto) {
        this.gradeInfoDto = gradeInfoDto;
    }

    public int getAllowAppraise() {
        return allowAppraise;
    }

    public void setAllowAppraise(int allowAppraise) {
        this.allowAppraise = allowAppraise;
    }

    public List<AppraiseListBean> getAppraiseList() {
        return appraiseList;
    }

    public void setAppraiseList(List<AppraiseListBean> appraiseList) {
        this.appraiseList = appraiseList;
    }

    /**
     * Nested aggregate that the outer bean parcels through writeParcelable; it serializes its own
     * scalars first and then its two lists.
     */
    public static class GradeInfoDtoBean implements Parcelable {

        /**
         * A double, unlike the int grade on each appraisal, and parcelled with
         * writeDouble/readDouble so that precision is kept.
         */
        private double grade;
        private int starNum;
        private int usings;
        private int appraises;
        private List<TagListBean> tagList;
        private List<StarListBean> starList;

        public double getGrade() {
            return grade;
        }

        public void setGrade(double grade) {
            this.grade = grade;
        }

        public int getStarNum() {
            return starNum;
        }

        public void setStarNum(int starNum) {
            this.starNum = starNum;
        }

        public int getUsings() {
            return usings;
        }

        public void setUsings(int usings) {
            this.usings = usings;
        }

        public int getAppraises() {
            return appraises;
        }

        public void setAppraises(int appraises) {
            this.appraises = appraises;
        }

        public List<TagListBean> getTagList() {
            return tagList;
        }

        public void setTagList(List<TagListBean> tagList) {
            this.tagList = tagList;
        }

        public List<StarListBean> getStarList() {
            return starList;
        }

        public void setStarList(List<StarListBean> starList) {
            this.starList = starList;
        }

        /**
         * One tag entry of two ints and a string, parcelled flat with no nested objects.
         */
        public static class TagListBean implements Parcelable {
            private int tag_id;
            private String tag_name;

            public int getTag_id() {
                return tag_id;
            }

            public void setTag_id(int tag_id) {
                this.tag_id = tag_id;
            }

            public String getTag_name() {
                return tag_name;
            }

            public void setTag_name(String tag_name) {
                this.tag_name = tag_name;
            }

            /**
             * Declared after the accessors but still parcelled last, after tag_id and tag_name;
             * the position in writeToParcel, not in the source, fixes the wire order.
             */
            private int users;

            public int getUsers() {
                return users;
            }

            public void setUsers(int users) {
                this.users = users;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Order here must match the Parcel constructor exactly: Parcel stores no field
                // names, so swapping two writes would shift every later read.
                dest.writeInt(this.tag_id);
                dest.writeString(this.tag_name);
                dest.writeInt(this.users);
            }

            public TagListBean() {
            }

            /**
             * Reached through CREATOR.createFromParcel when a Parcel rebuilds a TagListBean,
             * including from inside GradeInfoDtoBean's readList.
             */
            protected TagListBean(Parcel in) {
                this.tag_id = in.readInt();
                this.tag_name = in.readString();
                this.users = in.readInt();
            }

            /**
             * Parcel finds this static field by the name CREATOR when it recreates the object from
             * a stored class name, so it must stay public, static and named this way.
             */
            public static final Parcelable.Creator<TagListBean> CREATOR = new Parcelable.Creator<TagListBean>() {
                @Override
                public TagListBean createFromParcel(Parcel source) {
                    return new TagListBean(source);
                }

                @Override
                public TagListBean[] newArray(int size) {
                    return new TagListBean[size];
                }
            };
        }

        /**
         * Star entry of two ints, written and read as star then rate.
         */
        public static class StarListBean implements Parcelable {

            private int star;


            private int rate;

            public int getStar() {
                return star;
            }

            public void setStar(int star) {
                this.star = star;
            }

            public int getRate() {
                return rate;
            }

            public void setRate(int rate) {
                this.rate = rate;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.star);
                dest.writeInt(this.rate);
            }

            public StarListBean() {
            }

            protected StarListBean(Parcel in) {
                this.star = in.readInt();
                this.rate = in.readInt();
            }

            public static final Parcelable.Creator<StarListBean> CREATOR = new Parcelable.Creator<StarListBean>() {
                @Override
                public StarListBean createFromParcel(Parcel source) {
                    return new StarListBean(source);
                }

                @Override
                public StarListBean[] newArray(int size) {
                    return new StarListBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Scalars go first and lists last; the constructor below reads in this same sequence.
            dest.writeDouble(this.grade);
            dest.writeInt(this.starNum);
            dest.writeInt(this.usings);
            dest.writeInt(this.appraises);
            // writeList stores the element count, with -1 for a null list, then each element with
            // its class name before its own writeToParcel data.
            dest.writeList(this.tagList);
            dest.writeList(this.starList);
        }

        public GradeInfoDtoBean() {
        }

        protected GradeInfoDtoBean(Parcel in) {
            this.grade = in.readDouble();
            this.starNum = in.readInt();
            this.usings = in.readInt();
            this.appraises = in.readInt();
            // A new list is created first because readList fills the list it is given; a list
            // written as null therefore comes back empty rather than null.
            this.tagList = new ArrayList<TagListBean>();
            // The class loader lets Parcel resolve the class names stored by writeList; without a
            // suitable loader the elements cannot be recreated.
            in.readList(this.tagList, TagListBean.class.getClassLoader());
            this.starList = new ArrayList<StarListBean>();
            in.readList(this.starList, StarListBean.class.getClassLoader());
        }

        public static final Parcelable.Creator<GradeInfoDtoBean> CREATOR = new Parcelable.Creator<GradeInfoDtoBean>() {
            @Override
            public GradeInfoDtoBean createFromParcel(Parcel source) {
                return new GradeInfoDtoBean(source);
            }

            @Override
            public GradeInfoDtoBean[] newArray(int size) {
                return new GradeInfoDtoBean[size];
            }
        };
    }

    /**
     * One user's appraisal made only of ints and strings, so it parcels flat; grade here is an int
     * while the summary grade is a double.
     */
    public static class AppraiseListBean implements Parcelable {

        private int uid;
        private String user_name;
        private String avatar;
        private int grade;
        private int starNum;
        private String content;
        private String pubTime;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public int getStarNum() {
            return starNum;
        }

        public void setStarNum(int starNum) {
            this.starNum = starNum;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPubTime() {
            return pubTime;
        }

        public void setPubTime(String pubTime) {
            this.pubTime = pubTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Ints and strings are interleaved; the constructor repeats exactly this order of uid,
            // user_name, avatar, grade, starNum, content, pubTime.
            dest.writeInt(this.uid);
            dest.writeString(this.user_name);
            dest.writeString(this.avatar);
            dest.writeInt(this.grade);
            dest.writeInt(this.starNum);
            dest.writeString(this.content);
            dest.writeString(this.pubTime);
        }

        public AppraiseListBean() {
        }

        protected AppraiseListBean(Parcel in) {
            this.uid = in.readInt();
            this.user_name = in.readString();
            this.avatar = in.readString();
            this.grade = in.readInt();
            this.starNum = in.readInt();
            this.content = in.readString();
            this.pubTime = in.readString();
        }

        public static final Parcelable.Creator<AppraiseListBean> CREATOR = new Parcelable.Creator<AppraiseListBean>() {
            @Override
            public AppraiseListBean createFromParcel(Parcel source) {
                return new AppraiseListBean(source);
            }

            @Override
            public AppraiseListBean[] newArray(int size) {
                return new AppraiseListBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shortReview);
        // writeParcelable records the class name before the contents, and writes a null marker for
        // a null gradeInfoDto, so readParcelable can return null on the other side.
        dest.writeParcelable(this.gradeInfoDto, flags);
        dest.writeInt(this.allowAppraise);
        // appraiseList goes last with writeList, so each appraisal carries its class name in the
        // stream.
        dest.writeList(this.appraiseList);
    }

    public ProductCircleCommentBean() {
    }

    protected ProductCircleCommentBean(Parcel in) {
        this.shortReview = in.readString();
        // Uses GradeInfoDtoBean's class loader to resolve the class name written by
        // writeParcelable.
        this.gradeInfoDto = in.readParcelable(GradeInfoDtoBean.class.getClassLoader());
        this.allowAppraise = in.readInt();
        // Same fill-an-empty-list pattern as GradeInfoDtoBean: a null appraiseList written on one
        // side is read back as an empty list.
        this.appraiseList = new ArrayList<AppraiseListBean>();
        in.readList(this.appraiseList, AppraiseListBean.class.getClassLoader());
    }

    /**
     * Entry point for rebuilding the whole tree: createFromParcel calls the protected constructor,
     * which in turn recreates GradeInfoDtoBean and each AppraiseListBean through their own CREATOR
     * fields.
     */
    public static final Parcelable.Creator<ProductCircleCommentBean> CREATOR = new Parcelable.Creator<ProductCircleCommentBean>() {
        @Override
        public ProductCircleCommentBean createFromParcel(Parcel source) {
            return new ProductCircleCommentBean(source);
        }

        @Override
        public ProductCircleCommentBean[] newArray(int size) {
            return new ProductCircleCommentBean[size];
        }
    };
}
