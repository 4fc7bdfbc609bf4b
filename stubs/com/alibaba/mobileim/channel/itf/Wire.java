package com.alibaba.mobileim.channel.itf;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the chat channel SDK stand-in: the byte form of the packets that pass between the
 * channel and the in-process chat server stand-in. A packet's instance fields are written in
 * declaration order (byte, boolean, int, long, String, byte[], lists and string maps; a list of
 * other objects writes each object's fields the same way); unpack reads them back in that order.
 */
public final class Wire {

    private Wire() {
    }

    public static byte[] pack(Object packet) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            writeFields(out, packet);
            out.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /** @return 0 when read, 3 when the bytes are not a packet of this kind */
    public static int unpack(Object packet, byte[] buff) {
        if (buff == null) {
            return 3;
        }
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(buff));
            readFields(in, packet);
            return 0;
        } catch (Exception e) {
            return 3;
        }
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> list = new ArrayList<Field>();
        if (type.getSuperclass() != null && type.getSuperclass() != Object.class
                && !type.getSuperclass().getName().startsWith("android.")) {
            list.addAll(fields(type.getSuperclass()));
        }
        for (Field f : type.getDeclaredFields()) {
            int m = f.getModifiers();
            if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic()) {
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static void writeFields(DataOutputStream out, Object obj) throws IOException, IllegalAccessException {
        for (Field f : fields(obj.getClass())) {
            write(out, f.getGenericType(), f.get(obj));
        }
    }

    private static void readFields(DataInputStream in, Object obj) throws Exception {
        for (Field f : fields(obj.getClass())) {
            f.set(obj, read(in, f.getGenericType()));
        }
    }

    private static Class<?> raw(Type t) {
        return t instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) t).getRawType() : (Class<?>) t;
    }

    private static void write(DataOutputStream out, Type t, Object v) throws IOException, IllegalAccessException {
        Class<?> c = raw(t);
        if (c == byte.class) {
            out.writeByte((Byte) v);
        } else if (c == boolean.class) {
            out.writeBoolean((Boolean) v);
        } else if (c == int.class) {
            out.writeInt((Integer) v);
        } else if (c == long.class) {
            out.writeLong((Long) v);
        } else {
            out.writeBoolean(v != null);
            if (v == null) {
                return;
            }
            if (c == String.class) {
                byte[] b = ((String) v).getBytes("UTF-8");
                out.writeInt(b.length);
                out.write(b);
            } else if (c == byte[].class) {
                out.writeInt(((byte[]) v).length);
                out.write((byte[]) v);
            } else if (Collection.class.isAssignableFrom(c)) {
                Type e = ((ParameterizedType) t).getActualTypeArguments()[0];
                out.writeInt(((Collection<?>) v).size());
                for (Object o : (Collection<?>) v) {
                    write(out, e, o);
                }
            } else if (Map.class.isAssignableFrom(c)) {
                Type[] kv = ((ParameterizedType) t).getActualTypeArguments();
                out.writeInt(((Map<?, ?>) v).size());
                for (Map.Entry<?, ?> en : ((Map<?, ?>) v).entrySet()) {
                    write(out, kv[0], en.getKey());
                    write(out, kv[1], en.getValue());
                }
            } else {
                writeFields(out, v);
            }
        }
    }

    private static Object read(DataInputStream in, Type t) throws Exception {
        Class<?> c = raw(t);
        if (c == byte.class) {
            return in.readByte();
        } else if (c == boolean.class) {
            return in.readBoolean();
        } else if (c == int.class) {
            return in.readInt();
        } else if (c == long.class) {
            return in.readLong();
        }
        if (!in.readBoolean()) {
            return null;
        }
        if (c == String.class || c == byte[].class) {
            byte[] b = new byte[in.readInt()];
            in.readFully(b);
            return c == String.class ? new String(b, "UTF-8") : b;
        } else if (Collection.class.isAssignableFrom(c)) {
            Type e = ((ParameterizedType) t).getActualTypeArguments()[0];
            int n = in.readInt();
            List<Object> list = new ArrayList<Object>();
            for (int i = 0; i < n; i++) {
                list.add(read(in, e));
            }
            return list;
        } else if (Map.class.isAssignableFrom(c)) {
            Type[] kv = ((ParameterizedType) t).getActualTypeArguments();
            int n = in.readInt();
            Map<Object, Object> map = new HashMap<Object, Object>();
            for (int i = 0; i < n; i++) {
                Object k = read(in, kv[0]);
                map.put(k, read(in, kv[1]));
            }
            return map;
        }
        java.lang.reflect.Constructor<?> ctor = c.getDeclaredConstructor();
        ctor.setAccessible(true);
        Object o = ctor.newInstance();
        readFields(in, o);
        return o;
    }
}
