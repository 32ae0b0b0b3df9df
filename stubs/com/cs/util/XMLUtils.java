// Plain stand-in for the UI toolkit's XML helpers, on the JDK's DOM parser.
package com.cs.util;

import java.io.InputStream;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class XMLUtils {
   public static Document readDocument(InputStream is) throws Exception {
      return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is);
   }

   public static String getAttributeValue(Element e, String name) {
      return e.getAttribute(name);
   }

   public static Element getElementByTagName(Element e, String name) {
      return (Element) e.getElementsByTagName(name).item(0);
   }

   public static String getChildNodeValue(Element e, String name) {
      Element c = getElementByTagName(e, name);
      return c == null ? null : c.getTextContent();
   }
}
