// Stand-in for the host IDE framework: proxies that forward to a weakly referenced target.
package oracle.javatools.util;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

public final class ProxyFactory {
    private ProxyFactory() {
    }

    /**
     * A proxy implementing iface that forwards each call to target while it is reachable; once
     * target has been collected, calls do nothing and return null / zero / false.
     */
    public static Object newWeakProxy(Class<?> iface, Object target) {
        WeakReference<Object> ref = new WeakReference<>(target);
        return Proxy.newProxyInstance(iface.getClassLoader(), new Class<?>[] {iface}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "equals":
                    if (method.getParameterCount() == 1 && method.getParameterTypes()[0] == Object.class) {
                        return proxy == args[0];
                    }
                    break;
                case "hashCode":
                    if (method.getParameterCount() == 0) {
                        return System.identityHashCode(proxy);
                    }
                    break;
                case "toString":
                    if (method.getParameterCount() == 0) {
                        return "WeakProxy[" + ref.get() + "]";
                    }
                    break;
                default:
                    break;
            }
            Object current = ref.get();
            if (current == null) {
                Class<?> type = method.getReturnType();
                return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
            }
            try {
                method.setAccessible(true);
                return method.invoke(current, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        });
    }
}
