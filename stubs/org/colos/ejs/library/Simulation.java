// Stand-in: runs a model's life cycle (reset, initialize, step, update) and plays it on a Swing timer.
package org.colos.ejs.library;

import java.net.URL;

import javax.swing.Timer;

import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

public abstract class Simulation {
  protected VideoUtil videoUtil;
  private Model model;
  private View view;
  private LocaleItem localeItem = LocaleItem.getLocaleItem("default");
  private int stepsPerDisplay = 1;
  private boolean stepping;
  private final Timer timer = new Timer(100, event -> {
    if (stepping) return; // a dialog opened by a step lets the timer fire again
    stepping = true;
    try {
      for (int i = 0; i < stepsPerDisplay; i++) model._stepModel();
      update();
    } finally { stepping = false; }
  });

  public static void setPathToLibrary(String path) { }

  /**
   * Only two keys map to a text here, always in English, and every other key comes back unchanged;
   * the library reads these strings from its translated resources.
   */
  public static String getEjsString(String key) {
    switch (key) {
      case "ODEError.Continue": return "The ODE solver could not complete the step.\nContinue and ignore further errors?\n(No: continue, Cancel: pause)";
      case "Error": return "Error";
      default: return key;
    }
  }

  public void setModel(Model model) { this.model = model; }
  public Model getModel() { return model; }
  public void setView(View view) { this.view = view; }
  public View getView() { return view; }
  public void setFPS(int fps) { timer.setDelay(1000 / fps); }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  /**
   * Autoplay is ignored here, so playing starts only on a play call.
   */
  public void setAutoplay(boolean autoplay) { }
  public void setUnderEjs(boolean underEjs) { }
  public void setCodebase(URL codebase) { }
  public void processArguments(String[] args) { }
  public void initEmersion() { }

  public LocaleItem getLocaleItem() { return localeItem; }
  public void setLocaleItem(LocaleItem item, boolean translate) {
    localeItem = item;
    setViewLocale();
  }
  protected void setViewLocale() { }

  public boolean isPaused() { return !timer.isRunning(); }
  public void play() { timer.start(); }
  public void pause() { timer.stop(); }
  public void step() {
    model._stepModel();
    update();
  }
  public void reset() {
    pause();
    model._resetModel();
    initialize();
  }
  public void initialize() {
    model._initializeModel();
    view.clearData();
    update();
  }
  public void update() {
    model._updateModel();
    view.update();
  }
  public void onExit() {
    pause();
    model._freeMemory();
  }
}
