// Stands in for PListXMLHandler of the longevitysoft android-plist-parser library: builds a PList
// of Dict, String, Real and Integer objects; other value elements are skipped with their key.
package com.longevitysoft.android.xml.plist;

import com.longevitysoft.android.xml.plist.domain.Dict;
import com.longevitysoft.android.xml.plist.domain.Integer;
import com.longevitysoft.android.xml.plist.domain.PList;
import com.longevitysoft.android.xml.plist.domain.PListObject;
import com.longevitysoft.android.xml.plist.domain.Real;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

import java.io.StringReader;
import java.util.ArrayDeque;
import java.util.Deque;

public class PListXMLHandler extends DefaultHandler {
	private PList plist;
	private final Deque<Dict> dicts = new ArrayDeque<Dict>();
	private final Deque<java.lang.String> keys = new ArrayDeque<java.lang.String>();
	private final StringBuilder text = new StringBuilder();
	private int skip;

	public PList getPlist() {
		return plist;
	}

	/** The plist DOCTYPE names Apple's DTD on the web; it is not fetched. */
	@Override
	public InputSource resolveEntity(java.lang.String publicId, java.lang.String systemId) {
		return new InputSource(new StringReader(""));
	}

	@Override
	public void startElement(java.lang.String uri, java.lang.String localName, java.lang.String qName, Attributes attributes) {
		text.setLength(0);
		// Arrays, true, false, date and data elements go into the skip count here, unlike the
		// library's handler, which turns each of them into a PListObject.
		if (skip > 0 || !(qName.equals("plist") || qName.equals("dict") || qName.equals("key")
				|| qName.equals("string") || qName.equals("real") || qName.equals("integer"))) {
			skip++;
		} else if (qName.equals("plist")) {
			plist = new PList();
		} else if (qName.equals("dict")) {
			dicts.push(new Dict());
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		text.append(ch, start, length);
	}

	@Override
	public void endElement(java.lang.String uri, java.lang.String localName, java.lang.String qName) {
		if (skip > 0) {
			if (--skip == 0 && !dicts.isEmpty() && !keys.isEmpty()) keys.pop();
			return;
		}
		PListObject value = null;
		if (qName.equals("key")) {
			keys.push(text.toString());
		} else if (qName.equals("dict")) {
			value = dicts.pop();
		} else if (qName.equals("string")) {
			com.longevitysoft.android.xml.plist.domain.String s = new com.longevitysoft.android.xml.plist.domain.String();
			s.setValue(text.toString());
			value = s;
		} else if (qName.equals("real")) {
			Real r = new Real();
			r.setValue(text.toString());
			value = r;
		} else if (qName.equals("integer")) {
			Integer i = new Integer();
			i.setValue(text.toString());
			value = i;
		}
		if (value == null) return;
		if (dicts.isEmpty()) {
			plist.setRootElement(value);
		} else {
			dicts.peek().putConfig(keys.pop(), value);
		}
	}
}
