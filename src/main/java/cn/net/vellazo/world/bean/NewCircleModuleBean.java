/*
 * Describes a module with an id, name, type and bigNumber flag. It also holds a list of linked
 * entries, each with an id, logo, name, link mode and source url. All values are read-only.
 */
package cn.net.vellazo.world.bean;

import java.util.List;

public class NewCircleModuleBean {
    /**
     * bigNumber is a boolean and is false unless set.
     */
    private boolean bigNumber;
    private List<CircleReturnInforListBean> circleReturnInforList;
    private int moduleId;
    private String moduleName;
    private String moduleType;

    public boolean isBigNumber() {
        return bigNumber;
    }

    public List<CircleReturnInforListBean> getCircleReturnInforList() {
        return circleReturnInforList;
    }

    public int getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getModuleType() {
        return moduleType;
    }

    public static class CircleReturnInforListBean {
        /**
         * attType is an int code and linkMode is a String, and this class validates neither.
         */
        private int attType;
        private int id;
        private String linkMode;
        private String logo;
        private String name;
        private String sourceUrl;

        public int getAttType() {
            return attType;
        }

        public int getId() {
            return id;
        }

        public String getLinkMode() {
            return linkMode;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getSourceUrl() {
            return sourceUrl;
        }
    }
}
