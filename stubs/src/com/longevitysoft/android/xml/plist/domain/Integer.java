// Stands in for domain.Integer of the longevitysoft android-plist-parser library: an <integer>.
package com.longevitysoft.android.xml.plist.domain;

public class Integer extends PListObject {
	private java.lang.Integer value;

	public java.lang.Integer getValue() {
		return value;
	}

	public void setValue(java.lang.String value) {
		this.value = java.lang.Integer.valueOf(value.trim());
	}
}
