/*
 * Checks that the holder class exposes the compiled schema type system, and that its static
 * initializer fails with an explanatory message when loading goes wrong. The first test reads the
 * static field and looks for a document type whose element is note in urn:note. The second copies
 * only the holder's class file into a temporary folder. It then initializes the holder through
 * isolated class loaders, first without the XMLBeans library and then with it.
 */
package schemaorg_apache_xmlbeans.system.s40CD242FD24C99D9909BF8887148ADAE;

import static org.junit.Assert.*;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SchemaTypeSystem;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TypeSystemHolderTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void loadsTheCompiledTypeSystem()
    {
        SchemaTypeSystem system = TypeSystemHolder.typeSystem;
        assertEquals(TypeSystemHolder.class.getPackage().getName(), system.getName());
        boolean found = false;
        for (SchemaType type : system.documentTypes())
            found |= type.getDocumentElementName().equals(new QName("urn:note", "note"));
        assertTrue(found);
    }

    @Test
    public void loadFailuresSayWhatIsWrong() throws Exception
    {
        // The holder's class file alone, without the compiled metadata beside it.
        String file = TypeSystemHolder.class.getName().replace('.', '/') + ".class";
        Path copy = folder.getRoot().toPath().resolve(file);
        Files.createDirectories(copy.getParent());
        Files.copy(TypeSystemHolder.class.getResourceAsStream("/" + file), copy, StandardCopyOption.REPLACE_EXISTING);
        URL holder = folder.getRoot().toURI().toURL();
        URL xmlbeans = SchemaTypeSystem.class.getProtectionDomain().getCodeSource().getLocation();

        assertInitFails("make sure xbean.jar is on the classpath.", holder);
        // Adding the XMLBeans jar lets the classes resolve, but the copied folder holds only the
        // class file, so initialization must still fail, with a different message.
        assertInitFails("is the version of xbean.jar correct?", holder, xmlbeans);
    }

    private static void assertInitFails(String message, URL... urls) throws Exception
    {
        // A null parent means only these URLs supply classes, so the holder on the test classpath
        // is not picked up.
        try (URLClassLoader loader = new URLClassLoader(urls, null))
        {
            // Passing true runs the static initializer, whose failure arrives as
            // ExceptionInInitializerError.
            Class.forName(TypeSystemHolder.class.getName(), true, loader);
            fail("initialized without " + message);
        }
        catch (ExceptionInInitializerError e)
        {
            // Using the cause's message as the assertion text shows the actual wording when the
            // suffix does not match.
            assertTrue(e.getCause().getMessage(), e.getCause().getMessage().endsWith(message));
        }
    }
}
