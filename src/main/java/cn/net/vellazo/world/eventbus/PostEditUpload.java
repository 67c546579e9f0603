/*
 * Reports upload progress as bytes written against total content length for a circle, optionally
 * with the PostEditInfo being uploaded.
 */
package cn.net.vellazo.world.eventbus;

import cn.net.vellazo.world.dao.PostEditInfo;

/**
 * 上传附件通信对象
 */

public class PostEditUpload {
    public long bytesWritten;
    public long contentLength;
    public String circleId;//圈子Id
    public PostEditInfo postEditInfo;//上传对象

    /**
     * Leaves postEditInfo null; use the four-argument form when the upload object has to travel
     * with the progress values.
     */
    public PostEditUpload(long bytesWritten,long contentLength,String circleId){
        this.bytesWritten=bytesWritten;
        this.contentLength=contentLength;
        this.circleId=circleId;
    }

    public PostEditUpload(long bytesWritten, long contentLength, String circleId, PostEditInfo postEditInfo) {
        this.bytesWritten=bytesWritten;
        this.contentLength=contentLength;
        this.postEditInfo=postEditInfo;
        this.circleId=circleId;
    }
}
