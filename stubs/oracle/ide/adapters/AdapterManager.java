// Stand-in for the host IDE framework: registry of AdapterFactories, chosen by their generic types.
package oracle.ide.adapters;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AdapterManager {
    private final List<Registration> registrations = new CopyOnWriteArrayList<>();

    /**
     * Registers factory under the S and T of the AdapterFactory&lt;S,T&gt; its class (or a
     * superclass, or an interface extending AdapterFactory) implements.
     */
    public void registerFactory(AdapterFactory<?, ?> factory) {
        Type[] args = null;
        for (Class<?> c = factory.getClass(); c != null && args == null; c = c.getSuperclass()) {
            args = findTypeArguments(c.getGenericInterfaces());
        }
        Class<?> source = args == null ? Object.class : rawClass(args[0]);
        Class<?> target = args == null ? Object.class : rawClass(args[1]);
        registrations.add(new Registration(factory, source, target));
    }

    /**
     * The first non-null result of the factories, in registration order, whose source type accepts
     * o and whose target type is the requested type or a subtype of it; null when there is none.
     */
    @SuppressWarnings("unchecked")
    public <T> T adapt(Object o, Class<T> type) {
        if (o == null || type == null) {
            return null;
        }
        for (Registration r : registrations) {
            if (r.source.isInstance(o) && type.isAssignableFrom(r.target)) {
                Object result = ((AdapterFactory<Object, Object>) r.factory).adapt(o);
                if (type.isInstance(result)) {
                    return type.cast(result);
                }
            }
        }
        return null;
    }

    private static Type[] findTypeArguments(Type[] interfaces) {
        for (Type t : interfaces) {
            if (rawClass(t) == AdapterFactory.class) {
                return t instanceof ParameterizedType
                        ? ((ParameterizedType) t).getActualTypeArguments()
                        : new Type[] {Object.class, Object.class};
            }
            Type[] inherited = findTypeArguments(rawClass(t).getGenericInterfaces());
            if (inherited != null) {
                return inherited;
            }
        }
        return null;
    }

    private static Class<?> rawClass(Type t) {
        if (t instanceof Class) {
            return (Class<?>) t;
        } else if (t instanceof ParameterizedType) {
            return rawClass(((ParameterizedType) t).getRawType());
        } else if (t instanceof GenericArrayType) {
            return Array.newInstance(rawClass(((GenericArrayType) t).getGenericComponentType()), 0).getClass();
        } else if (t instanceof TypeVariable) {
            return rawClass(((TypeVariable<?>) t).getBounds()[0]);
        } else if (t instanceof WildcardType) {
            return rawClass(((WildcardType) t).getUpperBounds()[0]);
        }
        return Object.class;
    }

    private static final class Registration {
        final AdapterFactory<?, ?> factory;
        final Class<?> source;
        final Class<?> target;

        Registration(AdapterFactory<?, ?> factory, Class<?> source, Class<?> target) {
            this.factory = factory;
            this.source = source;
            this.target = target;
        }
    }

    /** Access to the one AdapterManager. */
    public static class Factory {
        private static final AdapterManager INSTANCE = new AdapterManager() { };

        public static AdapterManager getAdapterManager() {
            return INSTANCE;
        }
    }
}
