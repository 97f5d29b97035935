// Stand-in for the app maker's helper library (com.ideal.library, not available): SharedPreferences wrapper.
package com.ideal.library.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SPUtil {

    private static final String FILE_NAME = "sp_util";
    private final SharedPreferences sp;

    private SPUtil(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** A wrapper over the shared "sp_util" preferences file (the platform caches the file itself). */
    public static SPUtil getInstance(Context context) {
        return new SPUtil(context);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /** Stored string, or "" when absent. */
    public String getString(String key) {
        return sp.getString(key, "");
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    /** Stores a Serializable object (e.g. an ArrayList) in Java serialized form. */
    public void saveObjectToShare(String key, Object object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject((Serializable) object);
            out.close();
            sp.edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot store " + key, e);
        }
    }

    /** Object saved by saveObjectToShare, or null when none is stored or it cannot be read. */
    public Object getObjectFromShare(String key) {
        String data = sp.getString(key, null);
        if (data == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(data, Base64.NO_WRAP)));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
