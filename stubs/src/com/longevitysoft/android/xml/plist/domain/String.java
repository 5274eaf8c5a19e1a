// Stands in for domain.String of the longevitysoft android-plist-parser library: a <string>.
package com.longevitysoft.android.xml.plist.domain;

public class String extends PListObject {
	private java.lang.String value;

	public java.lang.String getValue() {
		return value;
	}

	public void setValue(java.lang.String value) {
		this.value = value;
	}
}
