package oracle.ops.verification.framework.config;

import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;

import oracle.ops.mgmt.trace.Trace;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Creates and populates the AdminDataSegment object from the admin data
 * XML file.
 */

class AdminLoader {
    final static String TAG_ROOTPROPERTY   = "RootProperty";

    final static String TAG_PROPERTY       = "Property";

    final static String TAG_NAME           = "Name";

    final static String TAG_VALUE          = "Value";

    /**
     * Static, so constructing an AdminLoader with a file name changes the file read by every later
     * createSegment() call.
     */
    private static String m_adminXmlFile   = VDMUtil.getAdminDataFilename();

    AdminLoader() {

    }

    AdminLoader(String filename) {
        m_adminXmlFile = filename;
    }

    final static AdminDataSegment createSegment() throws
            InvalidAdminDataException {
        AdminDataSegment ads = new AdminDataSegment("admin_data");

        String errtxt;

        // Each parse failure below is wrapped in InvalidAdminDataException, the only checked
        // exception callers have to handle.
        try {
            // Step 1: create a DocumentBuilderFactory
            DocumentBuilderFactory factory = DocumentBuilderFactory.
                    newInstance();
            // Step 2: use the factory to obtain a validating document builder
            factory.setValidating(true);
            // Validation is on, but DefaultHandler ignores validation errors, so only fatal
            // well-formedness errors abort the parse.
            DocumentBuilder parser = factory.newDocumentBuilder();
            // Step 3: obtain the parser's build in error handler, this can be
            // replaced with registering ErrorHandler Interface
            ErrorHandler handler = new DefaultHandler();
            // Step 4: set the error handler to the parser
            parser.setErrorHandler(handler);
            // Step 5: Parser the data set
            Document doc = parser.parse(m_adminXmlFile);

            Trace.out("Parser validation set to: " + parser.isValidating());

            // if it reaches here then the file is well-formed
            Trace.out(m_adminXmlFile + " is well-formed");

            // set the root element of the document
            Element rtElm = doc.getDocumentElement();
            String rootElmTxt = rtElm.getTagName();

            // is the root element matches with the user intended root element
            // proceed with the processing, else report an error to the user
            if (rootElmTxt.equalsIgnoreCase(AdminLoader.TAG_ROOTPROPERTY)) {

                NodeList allProperties = rtElm
                        .getElementsByTagName(AdminLoader.TAG_PROPERTY);
                // Property elements are matched at any depth under the root; a missing Name or
                // Value attribute becomes an empty string, not null.
                for (int k = 0; k < allProperties.getLength(); k++) {
                    Element prop = (Element) allProperties.item(k);
                    String propName = prop.getAttribute(AdminLoader.TAG_NAME);
                    String propValue = prop
                            .getAttribute(AdminLoader.TAG_VALUE);
                    ads.setProperty(propName, propValue);
                    Trace.out("==== Added Property[" + propName + " = "
                            + propValue + "]");
                }
            } else {
                Trace.out("ERROR: Invalid root element");
                errtxt = "Invalid root element " + "'" + rootElmTxt + "'";
                throw new InvalidAdminDataException(errtxt);
            }

        } catch (SAXException e) {
            // SAXException also covers fatal errors raised through the handler, so the message
            // names the file as not well-formed.
            errtxt = "'" + m_adminXmlFile + " is not " + "well-formed. ";
            throw new InvalidAdminDataException(errtxt + e.getMessage());
        } catch (IOException ex) {
            throw new InvalidAdminDataException(ex.getClass().getName() + ":"
                    + ex.getMessage());
        } catch (FactoryConfigurationError err) {
            throw new InvalidAdminDataException(err.getClass().getName() + ":"
                    + err.getMessage());
        } catch (ParserConfigurationException ep) {
            throw new InvalidAdminDataException(ep.getClass().getName() + ":"
                    + ep.getMessage());
        }

        return ads;
    }
}
