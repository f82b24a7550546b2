/*
 * Wraps Android SharedPreferences with static helpers for three kinds of data. These are single
 * typed values in a named file, whole objects stored as Base64 text of their Java serialised form,
 * and one cookie string kept under fixed names. Each helper opens the preferences file by name on
 * every call. Writers and readers pair up by file name and key: saveKeyValue with getValueByKey,
 * saveUser with getUser, and saveCookiePreference with getCookiePreference. A lazily created
 * instance can also be obtained through getInstance.
 */
package com.example.admin.gsjz.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 轻量级存储和读取工具类
 */

public class SharedPreferencesUtil {

    public  final static String ISLOGINED="islogined";//存储cookie的文件名
    public static final String COOKIE = "cookie";//存储cookie



    private static SharedPreferencesUtil sInstance = null;
    private SharedPreferences mSharedPreferences;

    /**
     * The null check is repeated inside the lock, so two threads that both saw null still create
     * only one instance.
     */
    public static SharedPreferencesUtil getInstance() {
        if (sInstance == null) {
            synchronized (SharedPreferencesUtil.class) {
                if (sInstance == null) {
                    sInstance = new SharedPreferencesUtil();
                }
            }
        }
        return sInstance;
    }


    // 保存key,value
    public static void saveKeyValue(Context context, String filename,  // 文件名
                                    String key, Object value) {  // key-value
        SharedPreferences sp = context.getSharedPreferences(filename,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // The runtime type of value picks the typed setter. Any other type, such as a Double 1.5,
        // falls to the last branch and is stored as the string "1.5". A null value matches no
        // branch, and value.toString() throws NullPointerException.
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value.toString());
        }
        // commit blocks until the write finishes.
        editor.commit();
    }



    // 取出key的值
    public static Object getValueByKey(Context context, String filename,
                                       // 文件名
                                       String key, Object defaultobj) {
        SharedPreferences sp = context.getSharedPreferences(filename,
                Context.MODE_PRIVATE);
        // The default's type decides which getter runs, so it must match the type that was stored.
        // Reading a key saved as an Integer with a String default makes getString throw
        // ClassCastException.
        if (defaultobj instanceof String) {
            return sp.getString(key, (String) defaultobj);
        } else if (defaultobj instanceof Integer) {
            return sp.getInt(key, (Integer) defaultobj);
        } else if (defaultobj instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultobj);
        } else if (defaultobj instanceof Float) {
            return sp.getFloat(key, (Float) defaultobj);
        } else if (defaultobj instanceof Long) {
            return sp.getLong(key, (Long) defaultobj);
        } else {
            // A Double default of 1.5 is read through getString with the fallback "1.5", which
            // matches how saveKeyValue stores such values.
            return sp.getString(key, defaultobj.toString());
        }
    }

    // 保存user对象
    public static void saveUser(Context context, String filename,
                                String key, Object user) throws Exception {
        SharedPreferences sp = context.getSharedPreferences(filename,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // The object is serialised to bytes in memory and then Base64-encoded so it fits in a
        // string preference; getUser reverses both steps.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            // 创建对象输出流
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(
                    byteArrayOutputStream);
            // 序列化对象
            objectOutputStream.writeObject(user);

            // 将字节流编码成base64的字符串
            String userBase64 = new String(Base64.encode(
                    byteArrayOutputStream.toByteArray(), Base64.DEFAULT));

            editor.putString(key, userBase64);
            editor.commit();
        } catch (IOException e) {
            // If user is not Serializable, writeObject throws an IOException: nothing is saved, and
            // the exception goes on to the caller.
            e.printStackTrace();
            throw e;
        }

    }

    // 得到user对象
    public static Object getUser(Context context, String filename, String key) {
        SharedPreferences sp = context.getSharedPreferences(filename,
                Context.MODE_PRIVATE);
        // 获取字符串格式
        String userBase64 = sp.getString(key, "");

        // 对base64格式的字符串进行解码
        // 读取字节
        byte[] base64 = Base64.decode(userBase64.getBytes(), Base64.DEFAULT);

        Object user = null;
        // 封装到字节流
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(
                base64);
        try {
            // 再次封装
            ObjectInputStream objectInputStream = new ObjectInputStream(
                    byteArrayInputStream);
            // readObject returns a plain Object. The caller must cast it to the saved class, and
            // that class must be loadable here.
            user = objectInputStream.readObject();
            return user;
        } catch (IOException | ClassNotFoundException e) {
            // Read failures are printed and swallowed, so callers get null and must check for it.
            e.printStackTrace();
        }
        return user;
    }


    /**
     * 保存在手机里面的cookie
     */
    public static void saveCookiePreference(Context context, String content) {
        // Uses the fixed ISLOGINED file and COOKIE key. apply writes to disk in the background,
        // unlike the commit calls above, but the new value is visible to reads at once.
        SharedPreferences.Editor editor = context.getSharedPreferences(ISLOGINED, Context.MODE_PRIVATE).edit();
        editor.putString(COOKIE, content);
        editor.apply();
    }

    public static  String getCookiePreference(Context context){
        SharedPreferences sharedPreferences = context
                .getSharedPreferences(ISLOGINED, Context.MODE_PRIVATE);
        // Returns an empty string when no cookie has been saved.
        return  sharedPreferences.getString(COOKIE, "");
    }


}
