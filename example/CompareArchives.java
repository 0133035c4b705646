/*
 * Does the host IDE's part, which is not to be had here: loads the extension from its manifest,
 * then compares two archives the way the host does when the user picks them.
 *
 *   mvn -q compile exec:java -Dexec.args="old.jar new.jar"
 */
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.util.ResourceBundle;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.ide.Addin;
import oracle.javatools.compare.CompareFailedException;
import oracle.javatools.compare.CompareModel;
import oracle.javatools.compare.CompareModelFactory;
import oracle.javatools.compare.CompareViewFactory;
import oracle.jdeveloper.compare.BinaryCompareContributor;
import oracle.jdeveloper.compare.CompareManager;
import oracle.jdeveloper.compare.CompareMethod;
import oracle.jdeveloper.compare.StreamType;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class CompareArchives {
    public static void main(String[] args) throws Exception {
        // Exactly two paths are needed; exit never returns, since System.exit ends the VM, so
        // nothing runs past the usage message.
        if (args.length != 2) {
            exit("Usage: CompareArchives <first archive> <second archive>");
        }

        // Addins start before any lookup, because the algorithm and view factories keep their
        // types in maps that start out empty.
        loadExtension();

        // A relative path is resolved against the working directory by File.toURI.
        URL url1 = new File(args[0]).toURI().toURL();
        URL url2 = new File(args[1]).toURI().toURL();
        // The same two contributors are passed to canCompare and then to compare, so whatever
        // canCompare reads from them is what gets compared.
        BinaryCompareContributor first = new BinaryCompareContributor(url1);
        BinaryCompareContributor second = new BinaryCompareContributor(url2);

        // Methods are tried in the manager's order, and the first one that takes both archives
        // wins.
        for (CompareMethod method : CompareManager.getCompareManager().getCompareMethods()) {
            // Both URLs must be recognized on their own, and the pair must also be comparable as
            // binary streams; for example, a .zip beside a .tar is recognized by the archive
            // method but refused by canCompare.
            if (method.recognizeContent(url1) && method.recognizeContent(url2) &&
                method.canCompare(first, second, StreamType.BINARY)) {
                try {
                    // The algorithm is a fresh instance created for the method's compare type.
                    CompareModel model = CompareModelFactory.createCompareAlgorithm(method.getCompareType()).compare(first, second);

                    // A view of the same type prints the model to standard output.
                    CompareViewFactory.createCompareView(method.getCompareType()).show(model, System.out);
                    return;
                } catch (CompareFailedException e) {
                    // A failed comparison ends with status 1 and the exception's message, and
                    // later methods are not tried.
                    exit("Comparison failed: " + e.getMessage());
                }
            }
        }

        // This is reached only when no method accepted the pair.
        exit("No compare method takes " + args[0] + " beside " + args[1]);
    }

    /**
     * Reads META-INF/extension.xml, shows the extension's name from its bundle, and creates and
     * starts each of its addins.
     */
    private static void loadExtension() throws Exception {
        // The manifest is read from the root of the classpath, and the stream is closed when the
        // block ends.
        try (InputStream in = CompareArchives.class.getResourceAsStream("/META-INF/extension.xml")) {
            Element extension = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
            // The rsbundle-class attribute gives the bundle's base name; a class such as a
            // ListResourceBundle under that name is loaded.
            ResourceBundle bundle = ResourceBundle.getBundle(extension.getAttribute("rsbundle-class"));
            // Only the first name element is used, and its rskey attribute is the key looked up in
            // the bundle.
            Element name = (Element)extension.getElementsByTagName("name").item(0);
            // getElementsByTagName finds addin elements at any depth, in document order, so addins
            // start in that order.
            NodeList addins = extension.getElementsByTagName("addin");

            System.out.println("Loaded " + bundle.getString(name.getAttribute("rskey")));

            for (int i = 0; i < addins.getLength(); i++) {
                // The trimmed text of each addin element is taken as a class name, and that class
                // needs a constructor with no arguments.
                Constructor<?> constructor = Class.forName(addins.item(i).getTextContent().trim()).getDeclaredConstructor();

                // setAccessible lets a constructor that is not public be called, such as that of a
                // package-private addin class.
                constructor.setAccessible(true);
                ((Addin)constructor.newInstance()).initialize();
            }
        }
    }

    /**
     * Prints the message on standard error and ends the process with status 1.
     */
    private static void exit(String message) {
        System.err.println(message);
        System.exit(1);
    }
}
