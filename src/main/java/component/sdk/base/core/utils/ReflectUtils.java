/*
 * Looks up a public static method by class name through reflection and turns a missing class or
 * method into null, so callers can probe optional code without catching exceptions.
 */
package component.sdk.base.core.utils;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class ReflectUtils {
    /**
     * Returns the public static method, or null when the class or the method is absent.
     */
    public static Method getMethod(String className, String methodName, Class<?>[] parameterTypes) {
        try {
            // Class.forName also initialises the class, and getMethod finds public methods only,
            // inherited ones included.
            Method method = Class.forName(className).getMethod(methodName, parameterTypes);
            // Instance methods are rejected, so a non-null result can always be invoked with a
            // null receiver.
            return Modifier.isStatic(method.getModifiers()) ? method : null;
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            return null;
        }
    }
}
