/*
 * Holds a circle name and description, filled only through setters since the class has just the
 * default constructor.
 */
package cn.net.vellazo.world.eventbus;

/**
 * 更新圈子基本名称和简介
 */
public class UpdateCircleBaseInfoEB {
    /**
     * Both fields stay null until their setters are called.
     */
    private String circleName;
    private String descName;

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public String getDescName() {
        return descName;
    }

    public void setDescName(String descName) {
        this.descName = descName;
    }
}
