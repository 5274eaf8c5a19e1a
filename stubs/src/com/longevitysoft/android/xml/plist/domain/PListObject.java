// Stands in for domain.PListObject of the longevitysoft android-plist-parser library: any plist value.
package com.longevitysoft.android.xml.plist.domain;

public abstract class PListObject {
}
