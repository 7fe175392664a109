// Stand-in: the translation helper a model holds; this project translates nothing.
package org.colos.ejs.library.utils;

public class TranslatorUtil { }
