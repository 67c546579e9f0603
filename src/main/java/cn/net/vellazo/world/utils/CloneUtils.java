/*
 * Deep-copies a list by writing it to an in-memory object stream and reading it back, so the
 * elements and everything they reference must be serializable. Null input or any failure returns
 * null.
 */
package cn.net.vellazo.world.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 通过序列化深拷贝列表（元素须实现 Serializable）；失败或传入 null 时返回 null
 */
public class CloneUtils {

    @SuppressWarnings("unchecked")
    public static <T extends Serializable> List<T> deepCopyList(List<T> src) {
        if (src == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // Wrapping in ArrayList gives a serializable container whatever list type the caller
            // passed, so the copy always comes back as an ArrayList.
            out.writeObject(new ArrayList<>(src));
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            return (List<T>) in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
