/*
 * Caches Java-serialized objects on shared external storage, one file per class name under
 * CACHE_DIR. It also offers file helpers for creating, measuring and deleting files and
 * directories, and for choosing a disk cache directory. writeObj and readObj both go through
 * getCacheFile, so an object is read back by passing the same class it was written as. Both check
 * the external storage state first and turn I/O errors into a printed stack trace, with readObj
 * then returning null. On reading, every class in the stream is filtered through isCacheType
 * before it is resolved.
 */
package cn.net.vellazo.world.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;

/**
 * 文件读取工具类
 */
public class FileUtils {
    /**
     * Created eagerly when the class loads; getInstance hands back this single instance.
     */
    private static FileUtils mInstance = new FileUtils();

    public static FileUtils getInstance() {
        if (mInstance == null) {
            mInstance = new FileUtils();
        }
        return mInstance;
    }

    /**
     * Full cache file names are this prefix plus a fully qualified class name, which is why the
     * prefix ends with a separator.
     */
    public static final String CACHE_DIR = Environment.getExternalStorageDirectory() + File.separator
            + "cn.net.vellazo.world" + File.separator + "cachedata" + File.separator;

    private FileUtils() {

    }

    public boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts as writable; read-only media are accepted by the read check
        // below.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    public boolean isExternalStorageReadable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            return true;
        }
        return false;
    }

    /**
     * 写数据
     */
    public <T> void writeObj(T obj) {
        // Without writable storage, the object is not cached and no error is reported.
        if (!isExternalStorageWritable()) {
            return;
        }
        // The file is named after the runtime class: writing an ArrayList lands in
        // .../java.util.ArrayList and must be read with ArrayList.class, not List.class.
        File f = getCacheFile(obj);
        FileOutputStream fileStream = null;
        ObjectOutputStream objectStream = null;
        try {
            createIfFileNotExist(f);
            // append=false truncates the file, so each write replaces the previous cached copy for
            // that class.
            fileStream = new FileOutputStream(f, false);
            objectStream = new ObjectOutputStream(fileStream);
            // A non-serializable object throws NotSerializableException here; it is an
            // IOException, so it is only printed.
            objectStream.writeObject(obj);
            objectStream.flush();
            objectStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileStream != null) {
                try {
                    fileStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (objectStream != null) {
                try {
                    objectStream.close();
                } catch (IOException e) {

                    e.printStackTrace();
                }
            }

        }

    }

    /**
     * 读数据
     */
    public <T> T readObj(Class<T> objClass) {
        // Returns null when storage is neither mounted nor mounted read-only.
        if (!isExternalStorageReadable()) {
            return null;
        }
        File f = getCacheFile(objClass);
        FileInputStream fileStream = null;
        ObjectInput objectStream = null;
        try {
            // Ensures the file exists. A freshly created, empty file makes the ObjectInputStream
            // constructor fail on the missing stream header, which lands in the IOException catch
            // and yields null.
            createIfFileNotExist(f);
            fileStream = new FileInputStream(f);
            objectStream = new ObjectInputStream(fileStream) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    // Each class named in the stream passes through here, including field and
                    // element types of the object graph, so all of them must satisfy isCacheType.
                    // A rejection surfaces as InvalidClassException and the read returns null.
                    Class<?> clazz = super.resolveClass(desc);
                    if (!isCacheType(clazz, objClass)) {
                        throw new InvalidClassException(desc.getName(), "unexpected class in cache file");
                    }
                    return clazz;
                }
            };
            Object result = objectStream.readObject();
            // A stream holding a different allowed type returns null rather than a wrongly typed
            // object.
            return objClass.isInstance(result) ? (T) result : null;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fileStream != null) {
                try {
                    fileStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (objectStream != null) {
                try {
                    objectStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Array types are first reduced to their element type, e.g. String[][] to String. Then
     * primitives, the requested class, and classes under java.lang., java.util. or the app's own
     * package are accepted.
     */
    private static boolean isCacheType(Class<?> clazz, Class<?> objClass) {
        Class<?> type = clazz;
        while (type.isArray()) {
            type = type.getComponentType();
        }
        if (type.isPrimitive() || type == objClass) {
            return true;
        }
        String name = type.getName();
        return name.startsWith("java.lang.") || name.startsWith("java.util.")
                || name.startsWith("cn.net.vellazo.world.");
    }

    /**
     * Uses the object's runtime class name. When a Class is passed, as in readObj, the overload
     * below is chosen instead.
     */
    private <T> File getCacheFile(T obj) {
        String className = obj.getClass().getName();
        return new File(CACHE_DIR + className);
    }

    private <T> File getCacheFile(Class<T> jsObj) {
        String className = jsObj.getName();
        return new File(CACHE_DIR + className);
    }

    /**
     * 创建文件的时候看文件是否存在， 如果文件不存在，继续查看文件所在目录及上级目录是否全部存在，如果不存在 将依次创建
     *
     * @param javaFile 需要创建的文件file对象
     * @return 文件的绝对路径
     */
    public static String createIfFileNotExist(File javaFile) {

        // An existing file is left alone, and only its absolute path is returned.
        if (!javaFile.exists()) {
            try {

                File testFile = javaFile.getParentFile();
                // Parent directories are created unless the parent is the external storage root
                // itself. Failures are only logged, and the path is returned whether or not
                // creation worked.
                if (!testFile.getAbsolutePath().equals(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                    boolean b = testFile.mkdirs();
                    Log.i("ls", "b:" + b);
                }
                boolean c = javaFile.createNewFile();
                Log.i("ls", "c:" + c);
            } catch (Exception e) {
                Log.i("ls", "createIfFileNotExist" + e.getMessage());
            }
        }
        return javaFile.getAbsolutePath();
    }

    public String createFileDir(String dirPath){
        File javaFile = new File(dirPath);
        // Creates the whole missing directory chain; the path is returned even when mkdirs reports
        // failure.
        if (!javaFile.exists()){
            boolean isCreate = javaFile.mkdirs();
            Log.i("ls","isCreate"+isCreate);
        }
        return javaFile.getAbsolutePath();
    }



    /**
     * 获得缓存的文本大小 取得文件夹大小
     */
    public static long getFolderSize(File file){
        long size = 0;
        try {
            // Sums file lengths recursively: a folder with files of 10 and 20 bytes and a
            // subfolder holding a 5-byte file gives 35. listFiles returns null for a plain file or
            // an unreadable folder; the resulting exception is caught, so the sum so far is
            // returned, which is 0 for a plain file.
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++){
                // 如果下面还有文件
                if (fileList[i].isDirectory())
                {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }


    public static Boolean deleteFolderFile(String filePath, boolean deleteThisPath) {

        // A null or empty path counts as nothing to delete and reports true.
        if (!TextUtils.isEmpty(filePath)) {
            try {
                boolean isDelDirSuccess = true;
                File file = new File(filePath);
                // 如果是文件夹

                if (file.isDirectory()) {
                    File[] files = file.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        // Children are always removed, depth first, and their results are ignored.
                        deleteFolderFile(files[i].getAbsolutePath(), true);
                    }
                }
                // With deleteThisPath false, the directory is emptied but kept, and true is
                // returned.
                if (deleteThisPath) {

                    // A directory is deleted only once it is empty. If children remain, it is left
                    // in place and isDelDirSuccess keeps its initial true.
                    if (!file.isDirectory()) {
                        // 如果是文件，删除
                        isDelDirSuccess = file.delete();
                    } else {
                        // 目录
                        if (file.listFiles().length == 0) {
                            // 目录下没有文件或者目录，删除
                            isDelDirSuccess= file.delete();
                        }
                    }
                }
                Log.i("ls","isDelDirSuccess:"+isDelDirSuccess);
                return isDelDirSuccess;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }


    public static void deleteAllFiles(File root) {
        // Removes everything under root depth first, children before their directory, and keeps
        // root itself. A null listing, when root is a file or unreadable, ends the recursion.
        File files[] = root.listFiles();
        if (files != null)
            for (File f : files) {
                if (f.isDirectory()) { // 判断是否为文件夹
                    deleteAllFiles(f);
                    try {
                        f.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    if (f.exists()) { // 判断是否存在
                        // For a plain file, this recursive call finds a null listing and returns
                        // at once, so only the delete below acts.
                        deleteAllFiles(f);
                        try {
                            f.delete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
    }

    /**
     * 判断一个文件是否存在
     */
    public static boolean isFileExists(File path, String name) {
        File file = new File(path, name);
        return file.exists();
    }

    /**
     * 获取硬盘缓存的路径地址
     */
    public static String getDiskCacheDir(Context context) {
        String cachePath;
        // Uses the app-specific external cache when external storage is mounted or built in;
        // otherwise uses the internal cache directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return cachePath;
    }


}
