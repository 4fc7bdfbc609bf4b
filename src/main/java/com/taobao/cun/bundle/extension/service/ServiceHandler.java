package com.taobao.cun.bundle.extension.service;

import com.taobao.cun.bundle.extension.BundleRuntime;
import com.taobao.cun.bundle.extension.service.annotation.DefBoolValue;
import com.taobao.cun.bundle.extension.service.annotation.DefIntValue;
import com.taobao.cun.bundle.extension.service.annotation.DefLongValue;
import com.taobao.cun.bundle.extension.service.annotation.DefStringValue;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Handler behind each cached proxy. It forwards calls to the current target and returns a default
 * value instead of throwing when none is bound or the call fails.
 */
public class ServiceHandler<T> implements IHandlerAssist<T>, InvocationHandler {
    /**
     * volatile so an attach or detach on one thread is seen by proxy calls on another.
     */
    private volatile T target;
    private Method[] interfaceMethods;

    public ServiceHandler(T target) {
        this.target = target;
        this.interfaceMethods = IHandlerAssist.class.getMethods();
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object ret = null;

        // IHandlerAssist calls (attach, detach, isNull) run on this handler, not the target, which
        // is how the proxy is rebound.
        if (isInterfaceMethod(method)) {
            /*
             * process interface methods by proxy self.
             */
            try {
                ret = method.invoke(this, args);
            } catch (Exception e) {
                BundleRuntime.debugLog("Service Proxy", "Exception happened in ServiceHandler.");
            }
        } else {
            /*
             * process other methods by target.
             */
            T target = this.target;
            if (target != null) {
                try {
                    // Any exception thrown by the target arrives wrapped in
                    // InvocationTargetException, so callers get the default value, never the
                    // target's exception.
                    return method.invoke(target, args);
                } catch (IllegalAccessException e) {
                    BundleRuntime.printIfDebug(e);
                } catch (IllegalArgumentException e) {
                    BundleRuntime.printIfDebug(e);
                } catch (InvocationTargetException e) {
                    BundleRuntime.printIfDebug(e);
                }
            } else {
                BundleRuntime.debugLog("Service Proxy", "Invoking a method on a null pointer.");
            }
            /*
             * If we reached here, the target was missing or the call failed, so the result will be
             * replaced with a default value, taken from annotations or the return type.
             */
            ret = getDefaultValue(method, args);
        }
        return ret;
    }

    /**
     * Get default value according to method's annotations or return type.
     */
    private Object getDefaultValue(Method method, Object[] args) {
        Object ret = null;
        // void.class counts as primitive and matches no branch below, so void methods return null.
        Class type = method.getReturnType();

        if (type.isPrimitive()) {
            /*
             * Primitive default values.
             */
            if (boolean.class.equals(type)) {
                // A method annotation wins over an annotated argument, and with neither the result
                // is false. For example, @DefIntValue(5) on the method gives 5; a @DefIntValue
                // parameter called with 7 gives 7.
                Annotation a = findAnnotation(method, DefBoolValue.class);
                if (a != null) {
                    ret = ((DefBoolValue) a).value();
                } else {
                    //find value from args, if there is any
                    ret = findAnnotatedArg(method, DefBoolValue.class, args, Boolean.FALSE);
                }
            } else if (byte.class.equals(type)) {
                ret = (byte) 0;
            } else if (short.class.equals(type)) {
                ret = (short) 0;
            } else if (int.class.equals(type)) {
                Annotation a = findAnnotation(method, DefIntValue.class);
                if (a != null) {
                    ret = ((DefIntValue) a).value();
                } else {
                    //find value from args, if there is any
                    ret = findAnnotatedArg(method, DefIntValue.class, args, 0);
                }
            } else if (long.class.equals(type)) {
                Annotation a = findAnnotation(method, DefLongValue.class);
                if (a != null) {
                    ret = ((DefLongValue) a).value();
                } else {
                    //find value from args, if there is any
                    ret = findAnnotatedArg(method, DefLongValue.class, args, Long.valueOf(0));
                }
            } else if (float.class.equals(type)) {
                ret = Float.valueOf(0);
            } else if (double.class.equals(type)) {
                ret = Double.valueOf(0);
            } else if (char.class.equals(type)) {
                ret = Character.valueOf((char) 0);
            }
        } else {
            /*
             * Non-primitive default values.
             */
            if (type == String.class) {
                Annotation a = findAnnotation(method, DefStringValue.class);
                if (a != null) {
                    ret = ((DefStringValue) a).value();
                } else {
                    //find value from args, if there is any
                    ret = findAnnotatedArg(method, DefStringValue.class, args, "");
                }
            } else {
                try {
                    // Other types need a public no-arg constructor. Interfaces, abstract classes
                    // and types without one yield null.
                    ret = type.newInstance();
                } catch (Exception e) {
                }
            }
        }

        return ret;
    }

    /**
     * Find annotation on method.
     * 
     * @return first annotation of the given class declared on the method, or null
     */
    private Annotation findAnnotation(Method method, Class<? extends Annotation> annotationClass) {
        for (Annotation a : method.getDeclaredAnnotations()) {
            if (annotationClass.isInstance(a)) {
                return a;
            }
        }
        return null;
    }

    /**
     * Find annotated param value on method.
     * 
     * @return first annotated param value from the given args, or the default value
     */
    @SuppressWarnings("unchecked")
    private <V> V findAnnotatedArg(Method method, Class<? extends Annotation> annotationClass,
                                   Object[] args, V defaultValue) {
        int argCount = 0;
        Annotation[][] annotations = method.getParameterAnnotations();
        for (Annotation[] paramAnnotations : annotations) {
            for (Annotation annotation : paramAnnotations) {
                if (annotationClass.isInstance(annotation)) {
                    // The argument must have the default value's boxed type (Boolean, Integer,
                    // Long or String). Otherwise later annotated parameters are tried.
                    if (defaultValue.getClass().isInstance(args[argCount])) {
                        try {
                            //type cast 
                            return (V) args[argCount];
                        } catch (Exception e) {
                        }
                    }
                }
            }
            // Advances once per parameter so argCount stays aligned with the args index.
            argCount ++;
        }
        return defaultValue;
    }

    @Override
    public void _handlerAssist$attach(T target) {
        this.target = target;
    }

    @Override
    public void _handlerAssist$deattach() {
        this.target = null;
    }

    @Override
    public boolean _handlerAssist$isNull() {
        return this.target == null;
    }

    /**
     * Check whether a method is defined by the IHandlerAssist<T>.
     */
    private boolean isInterfaceMethod(Method method) {
        if (interfaceMethods != null) {
            for (Method m : interfaceMethods) {
                // Matching is by name only, so any method named like an IHandlerAssist method is
                // routed to this handler.
                if (m.getName().equals(method.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True for anything not backed by this handler, including null and unproxied service objects.
     */
    public static boolean isNullService(Object service) {
        if (service instanceof IHandlerAssist<?>) {
            return ((IHandlerAssist) service)._handlerAssist$isNull();
        }
        return true;
    }
}
