// Stands in for domain.PList of the longevitysoft android-plist-parser library: the parsed document.
package com.longevitysoft.android.xml.plist.domain;

public class PList {
	private PListObject rootElement;

	public PListObject getRootElement() {
		return rootElement;
	}

	public void setRootElement(PListObject rootElement) {
		this.rootElement = rootElement;
	}
}
