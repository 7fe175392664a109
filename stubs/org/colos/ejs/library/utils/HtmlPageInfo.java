// Stand-in: an HTML page of a model, for one locale.
package org.colos.ejs.library.utils;

public class HtmlPageInfo {
  private final LocaleItem localeItem;

  /**
   * The url and title are dropped in this stub, while the library's page keeps them.
   */
  public HtmlPageInfo(LocaleItem localeItem, String url, String title) { this.localeItem = localeItem; }

  public LocaleItem getLocaleItem() { return localeItem; }
}
