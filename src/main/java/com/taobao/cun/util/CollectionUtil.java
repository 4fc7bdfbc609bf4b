/*
 * Static helpers that remove, filter, convert and index collections, plus one that turns an
 * Android Bundle into a String map. convert and filter build their result by reflectively creating
 * a new instance of the input's runtime class, so that class needs an accessible no-argument
 * constructor. Otherwise convert returns null silently and filter logs the exception and returns
 * null.
 */
package com.taobao.cun.util;

import android.os.Bundle;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionUtil {

    public interface Filter<T> {
        boolean accept(T object);
    }

    public static interface Equalor<E> {
        boolean matches(E entry);
    }

    public static interface Converter<S, T> {
        T convert(S source);
    }

    /**
     * Keeps every non-null element, for use with filter.
     */
    public static final Filter<Object> NON_NULL = new Filter<Object>() {
        @Override
        public boolean accept(Object object) {
            return object != null;
        }
    };

    /**
     * Matches exactly when StringUtil.isEmptyOrWhitespace is true, so removeMatching with it drops
     * those entries.
     */
    public static final Equalor<String> NON_EMPTY = new Equalor<String>() {
        @Override
        public boolean matches(String entry) {
            return StringUtil.isEmptyOrWhitespace(entry);
        }
    };


    /**
     * Remove all elements matched by the equalor.
     * 
     * @param list
     * @param equalor
     */
    public static <E> void removeMatching(List<E> list, Equalor<E> equalor) {
        if (list == null) {
            return;
        }
        // Walks backwards so that removing index i does not shift elements still to be visited.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (equalor.matches(list.get(i))) {
                list.remove(i);
            }
        }
    }

    /**
     * Convert every element into a new collection of the same type; null if that fails.
     *
     * @param sources
     * @param converter
     * @return
     */
    public static <S, T> Collection<T> convert(Collection<S> sources, Converter<S, T> converter) {
        if (sources == null) {
            return null;
        }

        Collection<T> result;
        try {
            // An ArrayList input gives a new ArrayList. A class without an accessible no-argument
            // constructor, or an exception thrown by the converter, makes the method return null.
            result = sources.getClass().newInstance();
            for (S source : sources) {
                result.add(converter.convert(source));
            }
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    public static <S, T> void fillMap(Collection<S> sources, Converter<S, T> converter,
                    Map<T, S> targetMap) {
        // Only the map is checked for null; a null sources collection throws. Converted values
        // become keys, so sources converting to the same key keep only the last one, e.g.
        // "a1","a2" keyed by first letter leaves "a2".
        if (targetMap == null) {
            return;
        }

        for (S source : sources) {
            targetMap.put(converter.convert(source), source);
        }
    }

    /**
     * transfer Bundle to Map<String,String>
     * 
     * @param bundle
     * @return
     */
    public static HashMap<String, String> bundleToMap(Bundle bundle) {
        HashMap<String, String> params = new HashMap<String, String>();
        if (bundle != null) {
            // Null values are skipped and the rest are stored through toString, so an int 5
            // becomes "5".
            for (String key : bundle.keySet()) {
                Object object = bundle.get(key);
                if (object != null) {
                    params.put(key, object.toString());
                }
            }
        }
        return params;
    }

    /**
     * filter elements in the collection. if accept(element) ==true, the
     * element is kept.
     *
     */
    public static <T, S extends T> Collection<S> filter(Collection<S> collection, Filter<T> filter) {
        try {
            if (collection == null) {
                return null;
            }
            // Same reflective copy as convert, except that a failure is logged.
            Collection<S> result = collection.getClass().newInstance();
            for (S source : collection) {
                // The filter is typed on the supertype T, so a Filter<Object> such as NON_NULL
                // works on a collection of any element type.
                if (filter.accept(source)) {
                    result.add(source);
                }
            }

            return result;
        } catch (Exception e) {
            Logger.logException(e);
            return null;
        }
    }
}
