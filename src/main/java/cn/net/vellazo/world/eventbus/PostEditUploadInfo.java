/*
 * Holds the result of an attachment upload: a status code string, an error message and the
 * PostEditInfo it concerns.
 */
package cn.net.vellazo.world.eventbus;

import cn.net.vellazo.world.dao.PostEditInfo;

/**
 * 上传附件返回信息
 */

public class PostEditUploadInfo {
    /**
     * Builds a debug string with the two strings quoted and postEditInfo rendered through its own
     * toString; string concatenation prints null for any unset field.
     */
    @Override
    public String toString() {
        return "PostEditUploadInfo{" +
                "statusCode='" + statusCode + '\'' +
                ", errorMsg='" + errorMsg + '\'' +
                ", postEditInfo=" + postEditInfo +
                '}';
    }

    public String statusCode;//状态
    public String errorMsg;//错误信息
    public PostEditInfo postEditInfo;//上传对象

    public PostEditUploadInfo(String statusCode,String errorMsg,PostEditInfo postEditInfo){
        this.statusCode=statusCode;
        this.errorMsg=errorMsg;
        this.postEditInfo=postEditInfo;
    }
}
