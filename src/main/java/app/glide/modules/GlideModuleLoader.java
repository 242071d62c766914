/*
 * Turns a class name into a GlideModule instance by reflection. The class is looked up, built
 * through its no-argument constructor and checked against GlideModule before it is returned. Each
 * failure is rethrown as an unchecked exception that carries the original cause.
 */
package app.glide.modules;

import com.bumptech.glide.module.GlideModule;
import util.MessageFormatter;

import java.lang.reflect.InvocationTargetException;

@Deprecated
public final class GlideModuleLoader {
  public static GlideModule loadModule(String className) {
    Class<?> generatedRootClass;
    try {
      generatedRootClass = Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
    }

    Object result;
    try {
      // getDeclaredConstructor() needs a no-argument constructor, so a class without one ends in
      // NoSuchMethodException. An exception thrown by the constructor itself arrives wrapped in
      // InvocationTargetException.
      result = generatedRootClass.getDeclaredConstructor().newInstance();
    } catch (InstantiationException e) {
      throwInstantiationError(generatedRootClass, e);
      // throwInstantiationError always throws, so this throw is not reached; it lets the compiler
      // see that result is assigned on every path.
      throw new AssertionError("Unrecheable error");
    } catch (IllegalAccessException e) {
      throwInstantiationError(generatedRootClass, e);
      throw new AssertionError("Unrecheable error");
    } catch (NoSuchMethodException e) {
      throwInstantiationError(generatedRootClass, e);
      throw new AssertionError("Unrecheable error");
    } catch (InvocationTargetException e) {
      throwInstantiationError(generatedRootClass, e);
      throw new AssertionError("Unrecheable error");
    }

    if (!(result instanceof GlideModule)) {
      throw new RuntimeException(
          MessageFormatter.format("Expected instanceof GlideModule, but found: ", result));
    }
    return (GlideModule) result;
  }

  public static void throwInstantiationError(Class<?> clazz, Exception exception) {
    throw new RuntimeException(
        "Unable to instantiate GlideModule implementation for " + clazz, exception);
  }
}
