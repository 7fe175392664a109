// Stand-in: a locale by name ("default" or an available Java locale such as "es" or "en_US").
package org.colos.ejs.library.utils;

import java.util.Locale;
import java.util.Objects;

public class LocaleItem {
  private final Locale locale; // null for the default item

  private LocaleItem(Locale locale) { this.locale = locale; }

  public static LocaleItem getLocaleItem(String name) {
    if ("default".equals(name)) return new LocaleItem(null);
    for (Locale locale : Locale.getAvailableLocales()) if (locale.toString().equals(name)) return new LocaleItem(locale);
    return null;
  }

  public boolean isDefaultItem() { return locale == null; }

  @Override public boolean equals(Object other) { return other instanceof LocaleItem && Objects.equals(locale, ((LocaleItem) other).locale); }

  @Override public int hashCode() { return Objects.hashCode(locale); }
}
