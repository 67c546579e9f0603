/*
 * Unchecked exception carrying the server's status code and message, both as strings.
 * CustomGsonResponseBodyConverter throws it, and msg is also the exception message.
 */
package cn.net.vellazo.world.retrofit.exception;

/**
 * 服务器返回失败状态且结果无法按接口类型解析时抛出，携带服务器的状态码和说明
 */
public class ResultException extends RuntimeException {
    private final String code;
    private final String msg;

    public ResultException(String code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
