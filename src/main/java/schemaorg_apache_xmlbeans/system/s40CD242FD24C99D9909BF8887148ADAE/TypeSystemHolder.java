/*
 * Builds one shared SchemaTypeSystem when the class initializes, by reflectively loading the
 * XMLBeans implementation through this class's loader and calling its constructor that takes a
 * Class, passing this holder class. Load or construction failures become RuntimeExceptions thrown
 * during class initialization.
 */
package schemaorg_apache_xmlbeans.system.s40CD242FD24C99D9909BF8887148ADAE;

import java.lang.reflect.Constructor;

import org.apache.xmlbeans.SchemaTypeSystem;

public class TypeSystemHolder
{
    static Class class$java$lang$Class;
    static Class class$schemaorg_apache_xmlbeans$system$s40CD242FD24C99D9909BF8887148ADAE$TypeSystemHolder;
    public static final SchemaTypeSystem typeSystem;

    private static final SchemaTypeSystem loadTypeSystem()
    {
        // Looks the class up by name once and caches it in the static field, so later calls reuse
        // it.
        Class holderClass = class$schemaorg_apache_xmlbeans$system$s40CD242FD24C99D9909BF8887148ADAE$TypeSystemHolder == null ? (class$schemaorg_apache_xmlbeans$system$s40CD242FD24C99D9909BF8887148ADAE$TypeSystemHolder = class$("schemaorg_apache_xmlbeans.system.s40CD242FD24C99D9909BF8887148ADAE.TypeSystemHolder")) : class$schemaorg_apache_xmlbeans$system$s40CD242FD24C99D9909BF8887148ADAE$TypeSystemHolder;
        String className = "org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl";

        try
        {
            // Passing true initializes the implementation class on load.
            Class implClass = Class.forName(className, true, holderClass.getClassLoader());
            Class classClass = class$java$lang$Class == null ? (class$java$lang$Class = class$("java.lang.Class")) : class$java$lang$Class;
            Constructor constructor = implClass.getConstructor(classClass);
            // Any constructor failure lands in the general catch below.
            return (SchemaTypeSystem)constructor.newInstance(holderClass);
        }
        catch (ClassNotFoundException e)
        {
            throw new RuntimeException("Cannot load org.apache.xmlbeans.impl.SchemaTypeSystemImpl: make sure xbean.jar is on the classpath.", e);
        }
        catch (Exception e)
        {
            throw new RuntimeException("Could not instantiate SchemaTypeSystemImpl (" + e.toString() + "): is the version of xbean.jar correct?", e);
        }
    }

    private TypeSystemHolder()
    {
    }

    static Class class$(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e)
        {
            // The ClassNotFoundException becomes the cause of an unchecked NoClassDefFoundError.
            throw sneakyThrow(new NoClassDefFoundError().initCause(e));
        }
    }

    // Rethrows any throwable without requiring it to be declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast is unchecked, so the throwable is thrown unchanged whatever its type.
        throw (T) thrown;
    }

    static
    {
        // Runs once; an exception here makes class initialization fail, and the JVM reports later
        // uses of the class as NoClassDefFoundError.
        typeSystem = loadTypeSystem();
    }
}
