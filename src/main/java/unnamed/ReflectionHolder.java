/*
 * Holds one Kotlin ReflectionFactory for the class and forwards class lookups and lambda rendering
 * to it. When the class loads, it tries to create the full reflection implementation by name. It
 * falls back to the base ReflectionFactory when that class is absent, cannot be instantiated, or
 * is not a ReflectionFactory.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;

public class ReflectionHolder {

    public static final ReflectionFactory factory = createFactory();

    private static ReflectionFactory createFactory() {
        ReflectionFactory reflectionFactory;
        try {
            reflectionFactory = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException unused) {
            reflectionFactory = null;
        }
        // Each caught failure ends in the plain factory, so the factory field is never null.
        return reflectionFactory != null ? reflectionFactory : new ReflectionFactory();
    }

    public static KClass getKotlinClass(Class clazz) {
        return factory.getOrCreateKotlinClass(clazz);
    }

    public static String renderType(Lambda lambda) {
        return factory.renderLambdaToString(lambda);
    }
}
