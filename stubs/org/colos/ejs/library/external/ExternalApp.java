// Stand-in: an external application a model may talk to; this project has none.
package org.colos.ejs.library.external;

public interface ExternalApp { }
