/*
 * Wraps every API reply in one shape. The helper accessors read the status block null-safely, so
 * callers can branch on success and show a reason without checking for a missing status.
 */
package cn.net.vellazo.world.base;

import cn.net.vellazo.world.bean.TkDataBean;

import java.util.List;

/**
 * 接口返回的统一结构：status（statusCode/statusReason）+ result，以及部分接口附带的任务奖励提示 tk_data、HTML 模板 html_temp
 * statusCode 为 "0" 表示成功
 */
public class BaseResponse<T> {

    public static final String SUCCESS_CODE = "0";

    private StatusBean status;
    private T result;
    private List<TkDataBean> tk_data;
    /**
     * 部分列表接口附带的 HTML 模板（关注页缓存用）
     */
    private String html_temp;

    public boolean isSuccess() {
        // A missing status counts as failure, and the code must equal "0" exactly, so "00" fails.
        return status != null && SUCCESS_CODE.equals(status.getStatusCode());
    }

    public String getStatusCode() {
        // Returns an empty string only when the whole status is missing; a status with a null code
        // still yields null.
        return status == null ? "" : status.getStatusCode();
    }

    public String getErrorMsg() {
        // Empty string if either the status or its reason is missing.
        return status == null || status.getStatusReason() == null ? "" : status.getStatusReason();
    }

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public List<TkDataBean> getTk_data() {
        return tk_data;
    }

    public String getHtml_temp() {
        return html_temp;
    }

    @Override
    public String toString() {
        // Leaves out tk_data and html_temp.
        return "BaseResponse{status=" + status + ", result=" + result + '}';
    }

    /**
     * Status block; its fields have setters, unlike tk_data and html_temp on the outer class.
     */
    public static class StatusBean {
        private String statusCode;
        private String statusReason;

        public String getStatusCode() {
            return statusCode;
        }

        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
        }

        public String getStatusReason() {
            return statusReason;
        }

        public void setStatusReason(String statusReason) {
            this.statusReason = statusReason;
        }

        @Override
        public String toString() {
            return "{statusCode='" + statusCode + "', statusReason='" + statusReason + "'}";
        }
    }
}
