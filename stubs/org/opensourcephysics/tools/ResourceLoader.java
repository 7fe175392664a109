// Stand-in: finds resources, such as icons, in the class path or in files under the search paths.
package org.opensourcephysics.tools;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>(List.of(""));
  private static final Map<String,Icon> icons = new HashMap<>();

  public static void addSearchPath(String path) { if (!searchPaths.contains(path)) searchPaths.add(path); }

  public static void addAppletSearchPath(String path) { addSearchPath(path); }

  /**
   * Searches only the class path and plain files; the library's loader also reads URLs and
   * archives.
   */
  public static Icon getIcon(String name) {
    if (name == null) return null;
    return icons.computeIfAbsent(name, key -> {
      for (String path : searchPaths) {
        URL url = ResourceLoader.class.getResource("/" + (path + key).replaceFirst("^/+", ""));
        File file = new File(path + key);
        try {
          if (url == null && file.isFile()) url = file.toURI().toURL();
        } catch (Exception exc) { /* not a file name */ }
        if (url != null) return new ImageIcon(url);
      }
      return null;
    });
  }
}
