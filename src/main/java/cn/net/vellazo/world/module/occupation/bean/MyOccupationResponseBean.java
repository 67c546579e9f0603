/*
 * Response wrapper carrying the occupation lists and the currently used occupation.
 */
package cn.net.vellazo.world.module.occupation.bean;

import java.util.List;

public class MyOccupationResponseBean {

    public List<MyOccupationBean> classesList;
    public List<MyOccupationBean> allClasses;
    public MyOccupationBean usingClasses;
}
