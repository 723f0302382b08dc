package uk.co.jemos.podam.api;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Map;

public interface DataProviderStrategy {

    /**
     * The order passed to h and j when they sort constructors and methods.
     */
    enum Order {
        HEAVY_FIRST,
        LIGHT_FIRST;
    }

    /**
     * A declaration only, so every strategy implementation must provide it.
     */
    int c(Class<?> type);

    <T> T d(e_2 metadata, Map<String, Type> genericTypesArgumentsMap, Class<T> attributeType);

    void a(e_2 metadata, Object value);

    Object b(e_2 metadata);

    /**
     * Returns an implementation class for the given type.
     */
    <T> Class<? extends T> f(Class<T> theInterface);

    Class<?> e(Class<?> type);

    h.a.a.a.a.c_2<?> g(Class<? extends Annotation> strategyType);

    /**
     * Sorts the given constructors in the given order.
     */
    void h(Constructor<?>[] ctrArray, Order order);

    /**
     * Sorts the given methods in the given order.
     */
    void j(Method[] mArray, Order order);

    int i(Class<?> type);
}
