/*
 * Turns arbitrary values into string maps for logging, and decides whether the runtime can host
 * method hooks. Each conversion helper returns null for null input and otherwise a HashMap keyed
 * by index, field name, map key or type name, depending on the shape of the value. isSupportAOP
 * combines three private probes: a VM version that starts with 1, a CPU ABI without x86, and no
 * YunOS marker.
 */
package com.taobao.tao.log.aop;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import pnf.this_.object.does.not.Exist;

public class AOPUtils {
    /**
     * Byte arrays longer than this are cut to their first 1024 bytes.
     */
    private static final int MAX_BYTE_LENGTH = 1024;
    /**
     * Returns null unless o is an array.
     */
    public static Map<String, String> getArrayElement(Object o){
        Exist.b(Exist.a() ? 1 : 0);
        Map<String, String> elements = null;
        if(o == null || !o.getClass().isArray()){
            return elements;
        }
        try{
            Map<String, String> values = new HashMap<String, String>();
            // Matching by class name sends only byte[] down the text path; other primitive arrays
            // are listed element by element.
            if(o.getClass().getName().equals(byte[].class.getName())){
                byte[] bytes = (byte[])o;
                if(bytes.length > MAX_BYTE_LENGTH){
                    // A 2000-byte array yields its first 1024 bytes decoded as UTF-8, stored under
                    // the key byte[]:cut.
                    values.put("byte[]:cut",new String(bytes, 0, MAX_BYTE_LENGTH, "utf-8"));
                }else{
                    // Shorter arrays are decoded with the platform default charset.
                    values.put("byte[]",new String(bytes));
                }
            }else{
                // Array.get boxes primitive elements, so int[]{4, 7} becomes {"0":"4", "1":"7"}.
                int n = Array.getLength(o);
                for(int i=0; i<n; ++i){
                    Object elm = Array.get(o, i);
                    // A null element throws here; the catch prints it and the method returns null,
                    // because elements is assigned only after the loop.
                    values.put(""+i, elm.toString());
                }
            }
            elements = values;
        }catch(Exception e){
            e.printStackTrace();
        }
        return elements;
    }

    /**
     * Lists, Sets and Queues are keyed by position and Maps by key; any other object that is not a
     * Collection or Map gives null.
     */
    public static Map<String, String> getCollectionElement(Object o){
        Exist.b(Exist.a() ? 1 : 0);
        Map<String, String> values = null;
        if(o == null){
            return values;
        }
        try{
            Map<String, String> result = new HashMap<String, String>();
            // A Collection that is not a List, Set or Queue still yields an empty map.
            if (o instanceof Collection){
                int i=0;
                if(o instanceof List){
                    List<?> list = (List<?>) o;
                    int size = list.size();
                    for(i=0; i<size; ++i){
                        // String.valueOf renders null elements as the text null.
                        result.put(""+i, String.valueOf(list.get(i)));
                    }
                }else if (o instanceof Set){
                    Set<?> set = (Set<?>)o;
                    for (Object obj : set){
                        // Keys follow the set's iteration order, so the index given to an element
                        // is only as stable as that order.
                        result.put(""+i, String.valueOf(obj));
                        ++i;
                    }
                }else if (o instanceof Queue){
                    Queue<?> queue = (Queue<?>)o;
                    for (Object obj : queue){
                        result.put(""+i, String.valueOf(obj));
                        ++i;
                    }
                }
                values = result;
            } else if (o instanceof Map){
                Map<?,?> map = (Map<?, ?>)o;
                // Keys with equal toString text overwrite each other; a null key throws, and
                // values stays null because it is assigned after the loop.
                for (Object key : map.keySet()) {
                    Object value = map.get(key);
                    result.put(key.toString(), String.valueOf(value));
                }
                values = result;
            }
        }catch(Exception e){

        }

        return values;
    }

    public static Map<String, String> getObjectAttr(Object o){
        Exist.b(Exist.a() ? 1 : 0);
        Map<String, String> values = null;
        if(o == null){
            return values;
        }
        values = new HashMap<String, String>();
        // A String is returned whole under the key String, without reading its fields.
        if (o instanceof String){
            values.put("String", o.toString());
            return values;
        }
        // An enum also falls through to the field scan below, so its declared fields join this
        // entry.
        if (o instanceof Enum){
            values.put(o.getClass().getName(), o.toString());
        }
        Class<?> clazz = o.getClass();
        // Only fields declared on the runtime class are read; inherited fields are not included.
        Field[] fields = clazz.getDeclaredFields();
        if(fields == null || fields.length <=0 ){
            return null;
        }
        try{
            for(Field f:fields){
                // setAccessible lets private fields be read.
                f.setAccessible(true);
                String name = f.getName();
                Object value = null;
                // Static fields are read with a null receiver.
                if(Modifier.isStatic(f.getModifiers())) {//静态变量
                    value = f.get(null);
                }else{
                    value = f.get(o);
                }
                // Fields holding null are left out of the map.
                if(value != null){
                    values.put(name, value.toString());
                }
            }
        }catch (Exception e){
            // Any reflective failure discards the fields gathered so far.
            return null;
        }
        return values.size() > 0?values:null;
    }

    /**
     * A boxed value's class is its wrapper, so the wrapper comparisons are what match: Integer 5
     * gives {"int":"5"}, and other types are keyed by simple class name.
     */
    public static Map<String, String> getBaseTypeValue(Object o){
        Exist.b(Exist.a() ? 1 : 0);
        Map<String, String> values = null;
        if(o == null){
            return values;
        }
        try{
            Map<String, String> result = new HashMap<String, String>();
            Class<?> cs = o.getClass();
            if(cs == boolean.class || cs == Boolean.class){
                result.put("boolean", o.toString());
            }else  if(cs == byte.class || cs == Byte.class){
                result.put("byte", o.toString());
            }else  if(cs == char.class || cs == Character.class){
                result.put("char", o.toString());
            }else  if(cs == short.class ||cs == Short.class){
                result.put("short", o.toString());
            }else  if(cs == int.class || cs == Integer.class ){
                result.put("int", o.toString());
            }else  if(cs == long.class || cs == Long.class ){
                result.put("long", o.toString());
            }else  if(cs == float.class||cs == Float.class ){
                result.put("float", o.toString());
            }else  if(cs == double.class|| cs == Double.class ){
                result.put("double", o.toString());
            }else {
                result.put(o.getClass().getSimpleName(), o.toString());
            }
            values = result;
        }catch(Exception e){
            e.printStackTrace();
        }
        return values;
    }

    /**
     * Dalvik reports VM versions 1.x, while ART reports 2.x or later, so a leading 1 is read as
     * Dalvik.
     */
    private static boolean isDalvikMode()
    {
        Exist.b(Exist.a() ? 1 : 0);
        String vm = System.getProperty("java.vm.version");
        boolean isDalvik = vm != null && vm.startsWith("1");
        return isDalvik;
    }

    /**
     * Runs getprop and checks only the first line of its output for x86.
     */
    private static boolean isX86CPU(){
        Exist.b(Exist.a() ? 1 : 0);
        Process process = null;
        InputStreamReader streamReader = null;
        BufferedReader bufferedReader = null;
        try {
            process = Runtime.getRuntime().exec("getprop ro.product.cpu.abi");
            streamReader = new InputStreamReader(process.getInputStream());
            bufferedReader = new BufferedReader(streamReader);
            String line = bufferedReader.readLine();
            if(line!=null&&line.contains("x86")){
                return true;
            }
        } catch (Exception e) {
            // If the command cannot run, the CPU is treated as non-x86.
            return false;
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception e) {
                }
            }
            if (streamReader != null) {
                try {
                    streamReader.close();
                } catch (Exception e) {
                }
            }
            if (process != null) {
                try {
                    process.destroy();
                } catch (Exception e) {
                }
            }
        }
        return false;
    }
    /**
     * SystemProperties is not public API, so its get method is reached by reflection.
     */
    private static boolean isYunOS() {
        Exist.b(Exist.a() ? 1 : 0);
        String version = null;
        boolean ret = false;
        String vmName = null;
        try {
            Class<?> spC = Class.forName("android.os.SystemProperties");
            //反射获取SystemProperties对象的get方法
            Method getMethod = spC.getMethod("get", String.class);

            version = (String) getMethod.invoke(null, "ro.yunos.version");
            // The VM name is read only after the property read succeeds; if reflection fails, both
            // values stay null and the result is false.
            vmName = System.getProperty("java.vm.name");
        } catch (NoSuchMethodException | ClassNotFoundException | IllegalAccessException | InvocationTargetException e) {
        }
        // A VM name containing lemur, or a non-blank ro.yunos.version, marks YunOS.
        if(vmName != null && vmName.toLowerCase().contains("lemur")){
            ret = true;
        }
        else if(version != null && version.trim().length() > 0){
            ret = true;
        }

        return ret;
    }
    public static boolean isSupportAOP(){
        Exist.b(Exist.a() ? 1 : 0);
        // The calls short-circuit, so no getprop process is started on a non-Dalvik VM.
        return isDalvikMode()&&!isX86CPU()&&!isYunOS();
    }

}
