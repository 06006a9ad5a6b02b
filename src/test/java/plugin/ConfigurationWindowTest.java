/*
 * Checks that configure() on an object with a configuration window blocks while the modal dialog
 * is shown, and returns true after OK and false after Cancel. Because configure() holds the
 * calling thread, a helper thread waits for the dialog to appear and clicks the button on the
 * Swing event thread.
 */
package plugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.GraphicsEnvironment;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Test;

public class ConfigurationWindowTest {

	/** An object with a dialog for two parameters, as a plugin author writes it. */
	static class Configurable extends AbstractFNNXObject {
		Configurable () {
			configurationWindow=new AbstractFNNXConfigurationWindow(new String[]{"a","b"}) {};
		}
	}

	/** Presses the named button once the dialog shows, and gives what configure() returned. */
	static boolean configurePressing (Configurable object,String button) throws Exception {
		Thread presser=new Thread(() -> {
			// The button can only close the dialog once configure() has shown it, so the helper
			// thread waits for that first.
			while (!object.configurationWindow.isShowing()) {
				Thread.onSpinWait();
			}
			// Swing components are clicked on the event-dispatch thread.
			SwingUtilities.invokeLater(() -> {
				for (Component component : object.configurationWindow.getContentPane().getComponents()) {
					if (component instanceof JButton && ((JButton)component).getText().equals(button)) {
						((JButton)component).doClick();
					}
				}
			});
		});
		presser.start();
		// Blocks until the click hides the modal dialog.
		boolean result=object.configure();
		presser.join();
		return result;
	}

	@Test
	public void configureIsTrueOnOKAndFalseOnCancel () throws Exception {
		// A JDialog cannot be created without a display, so the test is skipped on headless
		// machines.
		Assume.assumeFalse("needs a display",GraphicsEnvironment.isHeadless());
		Configurable object=new Configurable();
		object.setParameterText(new String[]{"1","x"});
		assertArrayEquals(new String[]{"1","x"},object.getParameterText());
		assertTrue(configurePressing(object,"OK"));
		assertFalse(configurePressing(object,"Cancel"));
	}
}
