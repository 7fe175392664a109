// Does a launcher's part: a frame of its own with the model's pane in it.
import javax.swing.JFrame;

import users.egy.ahmed.AtwoodMachineInFluid_pkg.AtwoodMachineInFluid;

public class LauncherHost {
  public static void main(String[] args) {
    JFrame frame = new JFrame("Launcher");
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    // The model gets the raw arguments and the caller's frame and returns a pane; pack() then
    // sizes the frame to that pane.
    frame.add(AtwoodMachineInFluid.getModelPane(args, frame));
    frame.pack();
    frame.setVisible(true);
  }
}
