// Stands in for PListXMLParser of the longevitysoft android-plist-parser library: a SAX parse of a
// plist stream into the objects of the handler it is given.
package com.longevitysoft.android.xml.plist;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

public class PListXMLParser {
	private DefaultHandler handler;

	public void setHandler(DefaultHandler handler) {
		this.handler = handler;
	}

	public DefaultHandler getHandler() {
		return handler;
	}

	public void parse(InputStream is) throws IllegalStateException, IOException {
		if (handler == null) {
			throw new IllegalStateException("handler is null");
		}
		try {
			SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(is), handler);
		} catch (SAXException e) {
			throw new IOException(e);
		} catch (ParserConfigurationException e) {
			throw new IllegalStateException(e);
		}
	}
}
