// Does an applet viewer's part: a stub with a code base, a frame, init() and start(), then stop() and destroy() on close.
// With any argument, init() runs before the applet is in the frame, as in a browser.
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;

import javax.swing.JFrame;

import users.egy.ahmed.AtwoodMachineInFluid_pkg.AtwoodMachineInFluid;
import users.egy.ahmed.AtwoodMachineInFluid_pkg.AtwoodMachineInFluidApplet;

public class AppletHost {
  public static void main(String[] args) throws Exception {
    // Resolved against the working directory; File.toURI() ends the URL with a slash only if that
    // directory exists.
    URL codeBase = new File("target/classes/").toURI().toURL();
    AtwoodMachineInFluidApplet applet = new AtwoodMachineInFluidApplet();
    // Both bases get the same URL. There are no parameters and no applet context, and resize
    // requests are ignored.
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return codeBase; }
      public URL getCodeBase() { return codeBase; }
      public String getParameter(String name) { return null; }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    JFrame frame = new JFrame("Applet");
    // A JFrame only hides on close by default, so this listener stops and destroys the applet
    // before exiting.
    frame.addWindowListener(new WindowAdapter() {
      @Override public void windowClosing(WindowEvent event) {
        applet.stop();
        applet.destroy();
        System.exit(0);
      }
    });
    if (args.length == 0) frame.add(applet);
    applet.init();
    // With no arguments the applet was already added above; adding it again only moves it within
    // the same content pane, because AWT first removes a component from its old parent.
    frame.add(applet);
    frame.setSize(AtwoodMachineInFluid._getEjsAppletDimension());
    frame.setVisible(true);
    applet.start();
  }
}
