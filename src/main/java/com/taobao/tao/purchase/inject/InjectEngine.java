package com.taobao.tao.purchase.inject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Joins provider classes (marked {@link Implementation}) to the code that uses them through
 * {@link ExternalInject} fields. A STATIC provider is created at join and set into each static
 * field of its targets that its type fits; a DYNAMIC provider is registered under each
 * {@link Definition} interface it implements and reaches {@code Lazy} fields through
 * {@link #inject(Object)}. The name only labels the caller's group; a later join of the same
 * definition replaces the earlier provider.
 */
public class InjectEngine {

    private static final Map<Class<?>, Class<?>> providers = new HashMap<Class<?>, Class<?>>();

    private static final Map<Class<?>, Object> singletons = new HashMap<Class<?>, Object>();

    public static synchronized void join(String name, Class<?>... implementations) {
        for (Class<?> impl : implementations) {
            Implementation spec = impl.getAnnotation(Implementation.class);
            if (spec == null) {
                continue;
            }
            if (spec.injectType() == InjectType.STATIC) {
                Object instance = create(impl);
                if (instance == null) {
                    continue;
                }
                for (Class<?> target : spec.target()) {
                    setStaticFields(target, instance);
                }
            } else {
                register(impl, impl);
            }
        }
    }

    private static void register(Class<?> impl, Class<?> type) {
        for (Class<?> itf : type.getInterfaces()) {
            if (Definition.class.isAssignableFrom(itf) && itf != Definition.class) {
                providers.put(itf, impl);
                singletons.remove(itf);
            }
            register(impl, itf);
        }
        if (type.getSuperclass() != null && type.getSuperclass() != Object.class) {
            register(impl, type.getSuperclass());
        }
    }

    private static void setStaticFields(Class<?> target, Object instance) {
        for (Field field : target.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.isAnnotationPresent(ExternalInject.class)
                    && field.getType().isInstance(instance)) {
                try {
                    field.setAccessible(true);
                    field.set(null, instance);
                } catch (IllegalAccessException e) {
                    // A field that cannot be set keeps its value; the target checks for null.
                }
            }
        }
    }

    /** Fills each {@code Lazy} field marked {@link ExternalInject} of the object and its superclasses. */
    public static void inject(Object object) {
        if (object == null) {
            return;
        }
        for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || !field.isAnnotationPresent(ExternalInject.class)
                        || field.getType() != Lazy.class) {
                    continue;
                }
                Type type = field.getGenericType();
                if (!(type instanceof ParameterizedType)) {
                    continue;
                }
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (!(arg instanceof Class)) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(object, new Lazy<Object>((Class<Object>) arg));
                } catch (IllegalAccessException e) {
                    // Left null, as before injection.
                }
            }
        }
    }

    static synchronized <T> T newInstance(Class<T> definition) {
        Class<?> impl = providers.get(definition);
        if (impl == null) {
            return null;
        }
        Implementation spec = impl.getAnnotation(Implementation.class);
        if (spec != null && spec.singleton()) {
            Object instance = singletons.get(definition);
            if (instance == null) {
                instance = create(impl);
                if (instance != null) {
                    singletons.put(definition, instance);
                }
            }
            return definition.cast(instance);
        }
        return definition.cast(create(impl));
    }

    private static Object create(Class<?> impl) {
        try {
            java.lang.reflect.Constructor<?> constructor = impl.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
