/*
 * Wraps a single returnStatus string, null until set, with a getter and setter.
 */
package cn.net.vellazo.world.bean;

public class PostManagerResultBean {

    private String returnStatus;

    public String getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(String returnStatus) {
        this.returnStatus = returnStatus;
    }
}
