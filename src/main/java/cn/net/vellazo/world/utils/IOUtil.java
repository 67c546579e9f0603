/*
 * UTF-8 text file helpers that report failure through return values: an IOException is printed and
 * turned into false or null instead of being thrown. writeFile relies on createFile to make
 * missing parent directories, then truncates and rewrites the whole file.
 */
package cn.net.vellazo.world.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * 文本文件的读写、创建、删除与改名（UTF-8）
 */
public class IOUtil {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * 连同父目录一起创建空文件，已存在时不动
     */
    public static boolean createFile(File file) {
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            // exists() is checked first, so an existing file returns true and is left untouched.
            return file.exists() || file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.exists() && file.delete();
    }

    public static boolean rename(String from, String to) {
        return new File(from).renameTo(new File(to));
    }

    /**
     * 文件不存在或读取失败时返回 null
     */
    public static String readFile(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized once from file.length(). The loop keeps reading because read may
            // return fewer bytes than asked, and it stops early if the stream ends. Only the bytes
            // actually read are decoded.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, UTF8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 覆盖写入
     */
    public static boolean writeFile(String path, String content) {
        File file = new File(path);
        if (!createFile(file)) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file, false)) {
            // Null content writes an empty file instead of failing.
            out.write(content == null ? new byte[0] : content.getBytes(UTF8));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
