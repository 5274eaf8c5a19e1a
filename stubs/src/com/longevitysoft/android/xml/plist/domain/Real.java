// Stands in for domain.Real of the longevitysoft android-plist-parser library: a <real>.
package com.longevitysoft.android.xml.plist.domain;

public class Real extends PListObject {
	private Float value;

	public Float getValue() {
		return value;
	}

	public void setValue(java.lang.String value) {
		this.value = Float.valueOf(value.trim());
	}
}
