// Stands in for domain.Dict of the longevitysoft android-plist-parser library: a <dict>, keys sorted.
package com.longevitysoft.android.xml.plist.domain;

import java.util.Map;
import java.util.TreeMap;

public class Dict extends PListObject {
	private final Map<java.lang.String, PListObject> configMap = new TreeMap<java.lang.String, PListObject>();

	public Map<java.lang.String, PListObject> getConfigMap() {
		return configMap;
	}

	public void putConfig(java.lang.String key, PListObject value) {
		configMap.put(key, value);
	}
}
