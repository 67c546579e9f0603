// Replaces top.zibin.luban.CompressionPredicate (Luban, not served): says whether an image path is to be
// compressed (false passes the file on as it is).
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
